package lorviDex.devson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

/** A class which can read DevSON objects from files. */
public final class DevsonFileReader
{
	/**
	 * Always true here, so every read requires the header.
	 */
	private boolean checkVersion;
	
	public DevsonFileReader()
	{
		checkVersion = true;
	}
	
	/** Reads the DevSON Object represented by the given file.<br/>
	 * The version tag is checked before the geneal parsing starts. */
	public final DevsonObject read(File file) throws DevsonVersionException, IOException
	{
		BufferedReader reader = new BufferedReader(new FileReader(file));
		try
		{
			DevsonObject obj = new DevsonObject();
			if(checkVersion && !checkHeader(reader))
			{
				throw new DevsonVersionException();
			}
			// The reader now sits right after "v2", so parsing begins by waiting for the opening
			// brace.
			obj.parse(reader, true);
			return obj;
		}
		finally
		{
			reader.close();
		}
	}
	
	/** Checks if the version tag at the beginning of the document is present and valid. */
	private static boolean checkHeader(Reader reader) throws IOException
	{
		boolean foundV = false;
		char c;
		while(true)
		{
			// Skips leading whitespace, accepts one 'v', then reads exactly one more character as
			// the version.
			c = (char) reader.read();
			if(foundV)
				break;
			switch(c)
			{ 
			case ' ':
			case '\r':
			case '\n':
			case '\t':
				continue;
			case 'v':
				foundV = true;
				continue;
			default:
				return false;
			}
		}
		// The character right after 'v' must be '2', e.g. "  v2{" passes and "v3" fails.
		return c == '2';
	}
}
