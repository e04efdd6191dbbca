package lorviDex.devson;

import lorviDex.format.Formatter2;
import java.io.IOException;
import java.io.Writer;

/** An interface representing the ability to write oneself to a {@link Writer}.<br/>
 * The exact format of the output can be specified by the given {@link Formatter2} object.<br/>
 * @see lorviDex.devson.DevsonObject<br/>
 * @see lorviDex.devson.DevsonValue */
public interface DevsonWritable {
	
	/** Should write this objects anonymous values data to the given {@link Writer}.<br/>
	 * This includes writing any embedded/sub objects.<br/>
	 * @param writer The writer to write to.
	 * @param formatter The {@link Formatter2} to get the output format from.
	 * @throws IOException If the underlying writer fails. */
	public abstract void write(Writer writer, Formatter2 formatter) throws IOException;
}
