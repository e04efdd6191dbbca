package lorviDex.io;

import java.io.IOException;
import java.io.OutputStream;

/** An interface used to control indentation on a {@link OutputStream}.<br/>
 * {@link Indenter#writeIndent(OutputStream)} writes the current indentation level.<br/>
 * @see TabIndenter */
public interface Indenter {
	
	/** Called when a downwards indentation should occur.<br/> */
	public abstract void indent();
	
	/** Called when a upwards indentation should occur.<br/> */
	public abstract void unindent();
	
	/** Should write the current indentation level to the specified {@link OutputStream}.<br/>
	 * @param out The stream to write to.
	 * @throws IOException If the underlying stream fails. */
	public abstract void writeIndent(OutputStream out) throws IOException;
}
