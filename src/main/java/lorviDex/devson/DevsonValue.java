/*
 * Holds one Devson value or a same-typed array of them: values keeps the elements, and type
 * records the single type bit they share, which setType enforces on every append. parse reads one
 * scalar, one nested object or one bracketed list from a Reader and returns as soon as it is
 * complete, so DevsonObject.parse can continue with the next key. write emits the elements in a
 * form that parse reads back.
 */
package lorviDex.devson;

import lorviDex.format.Formatter2;
import lorviDex.io.StringEscaper;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/** Class representing non keyed values in the {@link DevsonObject} structure.<br/>
 * This value may either be a single string, int, long, boolean, float or json object or can be a array
 * of multiple values of the same type<br/> */
public final class DevsonValue implements DevsonWritable
{
	// type bits: 1 = int, 2 = float, 4 = boolean, 8 = string, 16 = object, 32 = long
	byte type;
	
	/**
	 * Elements are boxed Integer, Float, Long, Boolean, String or DevsonObject, matching the type
	 * bits.
	 */
	List values;

	public DevsonValue()
	{
		values = new ArrayList();
	}
	
	public DevsonValue(Reader reader) throws IOException
	{
		this();
		parse(reader);
	}
	
	public final Object getAs(int index, Class c)
	{
		return c.cast(values.get(index));
	}
	
	public final int getInt(int index)
	{
		// Float values are truncated, e.g. 2.9f gives 2; string values are parsed and may throw
		// NumberFormatException; long values fail the Integer cast.
		return (type & 2) != 0 ? (int) (float) (Float) values.get(index) :
			(type & 8) != 0 ? Integer.parseInt((String) values.get(index)) : (Integer) getAs(index, Integer.class);
	}
	
	public final DevsonObject getObject(int index)
	{
		return (DevsonObject) getAs(index, DevsonObject.class);
	}

	private boolean isArray()
	{
		// A single element is written without brackets, so a parsed "[5]" is written back as 5.
		return values.size() > 1;
	}

	public final DevsonValue setFloat(float value)
	{
		setType((byte) 2);
		values.add(value);
		return this;
	}
	
	public final DevsonValue setLong(long value)
	{
		setType((byte) 32);
		values.add(value);
		return this;
	}
	
	public final DevsonValue setInt(int value)
	{
		setType((byte) 1);
		values.add(value);
		return this;
	}
	
	public final DevsonValue setBoolean(boolean value)
	{
		setType((byte) 4);
		values.add(value);
		return this;
	}
	
	public final DevsonValue setString(String value)
	{
		setType((byte) 8);
		values.add(value);
		return this;
	}
	
	public final DevsonValue setObject(DevsonObject value)
	{
		setType((byte) 16);
		values.add(value);
		return this;
	}

	private boolean parse(Reader reader) throws IOException
	{
		StringBuilder strBuilder = new StringBuilder(32);
		boolean escape = false;
		// syntax: 0 = value start, 1 = string, 2 = int, 3 = float, 4 = true, 5 = false, 6 = long
		int syntax = 0;
		boolean isArray = false;
		char c;
		do
		{
			c = (char) reader.read();
			if(escape)
			{
				escape = false;
				strBuilder.append('\\').append(c);
				continue;
			}
			switch(syntax)
			{
			case 0:
				switch(c)
				{
				// 'N' and 'I' start NaN and Infinity through the number state, which switches to float on their letters.
				case 'N':
				case 'I':
				case '-':
				case '0':
				case '1':
				case '2':
				case '3':
				case '4':
				case '5':
				case '6':
				case '7':
				case '8':
				case '9':
					strBuilder.setLength(0);
					strBuilder.append(c);
					// mark records the position after each consumed char so that reset can push
					// back the char that ends the number, letting the caller still see a following
					// ',', ']' or '}'. The reader must support mark, as the BufferedReader used by
					// DevsonFileReader does.
					reader.mark(1);
					syntax = 2;
					continue;
				case 't':
					strBuilder.setLength(0);
					strBuilder.append(c);
					syntax = 4;
					continue;
				case 'f':
					strBuilder.setLength(0);
					strBuilder.append(c);
					syntax = 5;
					continue;
				case '"':
					strBuilder.setLength(0);
					syntax = 1;
					continue;
				case '{':
					DevsonObject obj = new DevsonObject();
					obj.parse(reader, false);
					setObject(obj);
					if(!isArray)
						return true;
					continue;
				case '}':
					throw new RuntimeException("when does diz happn?");
				case '[':
					// Once inside brackets, values are appended until ']', with commas and
					// whitespace between them skipped.
					isArray = true;
					continue;
				case ']':
					if(isArray)
						return true;
					throw new IOException("Syntax error: Unexpected char: ']'");
				case ',':
					if(!isArray)
						throw new IOException("Syntax error: Unexpected char: ','");
					continue;
				}
				continue;
			case 1:
				if(c == '\\')
				{
					escape = true;
					continue;
				}
				else if(c != '"')
				{
					strBuilder.append(c);
					continue;
				}
				// Escapes were kept raw while reading and are resolved only here.
				setString(StringEscaper.unescape(strBuilder.toString()));
				if(!isArray)
					return true;
				syntax = 0;
				continue;
			case 2:
			case 3:
			case 6:
				if(c == 'L')
				{
					// The 'L' suffix is not added to the text, so "12L" parses as the long 12.
					syntax = 6;
					continue;
				}
				switch(c)
				{
				case '-':
				case '0':
				case '1':
				case '2':
				case '3':
				case '4':
				case '5':
				case '6':
				case '7':
				case '8':
				case '9':
					strBuilder.append(c);
					reader.mark(1);
					continue;
				case 'N':
				case 'a':
				case 'E':
				case 'I':
				case 'n':
				case 'f':
				case 'i':
				case 't':
				case 'y':
					strBuilder.append(c);
					reader.mark(1);
					// A letter switches to float, which covers exponents as well as NaN and
					// Infinity; e.g. "1E-5" takes '-' as a digit and parses as the float 1.0E-5.
					syntax = 3;
					continue;
				case '.':
					if(syntax == 2)
					{
						strBuilder.append(c);
						syntax = 3;
						continue;
					}
					throw new IOException("Syntex error: Only one '.' in float allowed");
				case '"':
				default:
					// Any other char, including the end-of-stream char, ends the number, and reset
					// returns the reader to the last mark. Integer.parseInt throws
					// NumberFormatException for values beyond int range, e.g. 3000000000 written
					// without the L suffix.
					reader.reset();
					if(syntax == 3)
						setFloat(Float.parseFloat(strBuilder.toString()));
					else if(syntax == 2)
						setInt(Integer.parseInt(strBuilder.toString()));
					else
						setLong(Long.parseLong(strBuilder.toString()));
					if(!isArray)
						return true;
					syntax = 0;
					continue;
				}

			case 4:
				strBuilder.append(c);
				if(strBuilder.length() == 4)
				{
					// Case is ignored after the first char, so "tRUE" is accepted; the same holds
					// for false below.
					String bool = strBuilder.toString().toLowerCase();
					if("true".equals(bool))
					{
						setBoolean(true);
						if(!isArray)
							return true;
						syntax = 0;
						continue;
					}
					throw new IOException("Syntax error: Expected 'true' - got '"+bool+"'");
				}
				continue;
			case 5:
				strBuilder.append(c);
				if(strBuilder.length() == 5)
				{
					String bool = strBuilder.toString().toLowerCase();
					if("false".equals(bool))
					{
						setBoolean(false);
						if(!isArray)
							return true;
						syntax = 0;
						continue;
					}
					throw new IOException("Syntax error: Expected 'false' - got '"+bool+"'");
				}
				continue;
			}
		}
		while(c != (char) -1);
		switch(syntax)
		{
		case 0:
			throw new IOException("Syntex error: Expected value start (\"{) or array end (])");
		case 1:
			throw new IOException("Syntex error: Expected value end (\")");
		default:
			throw new IOException("Syntex error: Unknown");
		}
	}

	@Override
	public final void write(Writer writer, Formatter2 formatter) throws IOException
	{
		int size = values.size();
		// Brackets are written for zero or several elements, e.g. an empty value as "[]", which
		// parse reads back as an empty value.
		if(isArray() || size == 0)
		{
			writer.write('[');
		}
		for(int i = 0; i < size;)
		{
			// The switch matches the exact type value, and elements are separated by a single
			// space, not by the separator of the formatter.
			switch(type)
			{
			case 8:
				writer.write(StringEscaper.escape((String) getAs(i, String.class)));
				break;
			case 2:
				writer.write(Float.toString((Float) getAs(i, Float.class)));
				break;
			case 4:
				writer.write(Boolean.toString((Boolean) getAs(i, Boolean.class)));
				break;
			case 1:
				writer.write(Integer.toString(getInt(i)));
				break;
			case 32:
				// The L suffix makes parse read the number back as a long.
				writer.write(getAs(i, Long.class) + "L");
				break;
			case 16:
				DevsonObject obj = getObject(i);
				obj.write(writer, formatter);
				break;
			}
			i++;
			if(i < size)
				writer.write(' ');
		}
		if(isArray() || size == 0)
		{
			writer.write(']');
		}
	}

	public final int size()
	{
		return values.size();
	}
	
	private void setType(byte type)
	{
		if(this.type != 0)
		{
			// Appending a type that shares no bit with the current one throws; type 0 accepts
			// anything, which is how DevsonBuilder resets a value.
			if((this.type & type) == 0)
				throw new DevsonTypeException();
		}
		this.type = type;
	}
}
