/*
 * Stores a keyed Devson object: each String key maps to a DevsonValue, typed setters wrap one
 * value in a fresh DevsonValue, and getters read element 0 back. parse reads keys itself and hands
 * each value to the DevsonValue reading constructor, which returns once the value is complete.
 * write mirrors this layout through a Formatter2 and hands each value to its own write.
 */
package lorviDex.devson;

import lorviDex.format.Formatter2;
import lorviDex.io.StringEscaper;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** An {@link Object} representation in the json like Devson format, backed by a {@link HashMap}.<br/>
 * For reflective serialization/deserialization see {@link DevsonSerializer} and {@link ReflectiveBinder}.<br/>
 * To read devson, use {@link DevsonObject#parse(Reader, boolean)}. */
public class DevsonObject implements DevsonWritable
{
	public final Map values;
	
	public DevsonObject()
	{
		values = new HashMap();
	}
	
	public final void merge(DevsonObject o)
	{
		// Same-named keys are replaced by the entries of o; the DevsonValue objects are shared
		// between both maps, not copied.
		values.putAll(o.values);
	}
	
	public final void setString(String key, String value)
	{
		values.put(key, new DevsonValue().setString(value));
	}
	
	public final void setBoolean(String key, boolean value)
	{
		values.put(key, new DevsonValue().setBoolean(value));
	}
	
	public final void setInt(String key, int value)
	{
		values.put(key, new DevsonValue().setInt(value));
	}
	
	public final void setFloat(String key, float value)
	{
		values.put(key, new DevsonValue().setFloat(value));
	}
	
	public final void setObject(String key, DevsonObject value)
	{
		values.put(key, new DevsonValue().setObject(value));
	}
	
	public final void setValue(String key, DevsonValue value)
	{
		values.put(key, value);
	}
	
	public final DevsonValue getValue(String key)
	{
		return (DevsonValue) values.get(key);
	}
	
	public final <T> T getTyped(String key, Object defValue, Class<T> type)
	{
		DevsonValue painGroup = getValue(key);
		try
		{
			// Only element 0 is read. A missing key or a ClassCastException from getAs yields
			// defValue, but an empty stored value makes values.get(0) throw out of this method.
			return painGroup != null ? (T) painGroup.getAs(0, type) : (T) defValue;
		}
		catch(ClassCastException e)
		{
			return (T) defValue;
		}
	}
	
	/** The name the console settings readers call {@link #getTyped(String, Object, Class)} by. */
	public final Object get(String key, Object defValue, Class type)
	{
		return getTyped(key, defValue, type);
	}
	
	public final int getInt(String key, int defValue)
	{
		return (Integer) getTyped(key, defValue, Integer.class);
	}
	
	public final DevsonObject getDevsonObject(String key)
	{
		DevsonValue vals = (DevsonValue) values.get(key);
		return vals == null ? null : ((DevsonObject) vals.getAs(0, DevsonObject.class));
	}
	
	public final Object[] getArray(String key, Object[] defValue, Class type)
	{
		DevsonValue painGroup = getValue(key);
		if(painGroup == null) return defValue;
		int size = painGroup.size();
		// type must be a reference class, since the new array is cast to Object[]; one element of
		// another class makes getAs throw ClassCastException.
		Object[] result = (Object[]) Array.newInstance(type, size);
		for(int i = 0; i < size; i++) result[i] = painGroup.getAs(i, type);
		return result;
	}
	
	public final DevsonObject[] getObjects(String key)
	{
		DevsonValue painGroup = getValue(key);
		if(painGroup == null) return null;
		int size = painGroup.size();
		DevsonObject[] objs = new DevsonObject[size];
		for(int i = 0; i < size; i++) objs[i] = painGroup.getObject(i);
		return objs;
	}
	
	public final boolean parse(Reader reader, boolean isMain) throws IOException
	{
		StringBuilder strBuilder = new StringBuilder(30);
		String key = null;
		// syntax: 0 = before '{', 1 = expecting key, 2 = inside key, 3 = expecting ':'
		int syntax;
		// A nested call comes from DevsonValue after it has already consumed the '{', so it starts
		// by expecting a key.
		if(isMain)
			syntax = 0;
		else
			syntax = 1;
		boolean escape = false;
		char c;
		do
		{
			// read() returns -1 at end of stream, and this cast turns it into the char that the
			// loop condition tests for.
			c = (char) reader.read();
			if(escape)
			{
				escape = false;
				// Backslash and escaped char are both kept for StringEscaper.unescape, which is
				// also what stops an escaped quote from ending the key.
				strBuilder.append('\\').append(c);
				continue;
			}
			switch(syntax)
			{
			case 0:
				if(c == '{')
				{
					syntax = 1;
					continue;
				}
				else if(c == '}')
					return true;
				continue;
			case 1:
				if(c == '"')
				{
					syntax = 2;
					strBuilder.setLength(0);
					continue;
				}
				else if(c == '}')
					return true;
				// Commas, whitespace and any other characters between entries are skipped without
				// being checked.
				continue;
			case 2:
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
				key = StringEscaper.unescape(strBuilder.toString());
				syntax = 3;
				continue;
			case 3:
				if(c == ':')
				{
					// The constructor reads one value or one bracketed array and returns, leaving
					// the reader at the next entry; a repeated key replaces the earlier value.
					DevsonValue parsed = new DevsonValue(reader);
					values.put(key, parsed);
					syntax = 1;
					continue;
				}
				else if(c != ' ')
				{
					// Only plain spaces may sit between the closing quote of the key and ':'; a
					// tab or newline here fails.
					throw new IOException("Syntax error: Expected ':' - got (char)'"+c+"' for key "+key);
				}
				continue;
			}
		}
		while(c != (char) -1);
		// Only a '}' returns from the loop, so reaching end of stream in any state is an error.
		switch(syntax)
		{
		case 0:
			throw new IOException("Expected group key or ({})");
		case 1:
			throw new IOException("Excepted end of string (\")");
		default:
			throw new IOException("Unknown syntax error");
		}
	}

	@Override
	public final void write(Writer writer, Formatter2 formatter) throws IOException
	{
		writer.write('{');
		formatter.writeNewline(writer);
		formatter.indent();
		// HashMap iteration order, not insertion order, decides the order in which keys are
		// written.
		Set<String> keys = values.keySet();
		int size = keys.size();
		int i = 0;
		for(String key : keys)
		{
			formatter.writeIndentation(writer);
			DevsonWritable group = (DevsonWritable) values.get(key);
			writer.write(StringEscaper.escape(key));
			writer.write(": ");
			group.write(writer, formatter);
			i++;
			// Separators go only between entries: three keys get two, and none follows the last.
			if(i < size)
			{
				formatter.writeSeparator(writer);
				formatter.writeNewline(writer);
			}
		}
		formatter.writeNewline(writer);
		formatter.outdent();
		formatter.writeIndentation(writer);
		writer.write('}');
	}
}
