package lorviDex.io;

import java.io.IOException;
import java.io.OutputStream;

/** An {@link Indenter} which uses tabulators.<br/>
 * The tab lengths not specified. That means that each level results in a single tabulator.<br/><br/> */
public final class TabIndenter implements Indenter {
	private int level;
	
	public TabIndenter() {
		level = 0;
	}
	
	@Override
	public final void indent() {
		level++;
	}
	
	@Override
	public final void unindent() {
		// Not clamped at zero; below zero writeIndent writes nothing because the loop never runs.
		level--;
	}
	
	@Override
	public final void writeIndent(OutputStream out) throws IOException {
		// Level 3 writes three tab bytes.
		for(int i = 0; i < level; i++) {
			out.write('\t');
		}
	}
}
