package lorviDex.devson;

import lorviDex.format.Formatter2;
import lorviDex.format.IndentingFormatter;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Writes a {@link DevsonWritable} object to a file using a {@link Formatter2}.<br/>
 * If enabled, the version tag "v2" is written at the beginning of the file. */
public final class DevsonFileWriter
{
	private final DevsonWritable devson;
	private Formatter2 formatter = new IndentingFormatter();
	private boolean writeVersion = true;
	
	public DevsonFileWriter(DevsonObject devson)
	{
		this.devson = devson;
	}
	
	public final void write(File file) throws IOException
	{
		if(devson == null)
			throw new IOException("Devson property is null");
		
		// FileWriter with append false truncates an existing file, so old contents are replaced.
		if(!file.exists() && !file.createNewFile()) throw new IOException("Could not create file: "+file.getName());
		BufferedWriter writer = new BufferedWriter(new FileWriter(file, false));
		try
		{
			if(writeVersion)
				writer.write("v2");
			devson.write(writer, formatter);
		}
		finally
		{
			// Closing flushes the buffer; the file is incomplete until then.
			writer.close();
		}
	}
}
