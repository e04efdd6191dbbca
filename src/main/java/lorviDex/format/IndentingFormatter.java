/*
 * Implements Formatter2 with a depth counter. indent and outdent move the counter by one, and
 * writeIndentation writes that many tabs. Separators and newlines are written as a comma and '\n'.
 */
package lorviDex.format;

import java.io.IOException;
import java.io.Writer;

/**
 * Streaming character formatter that manages indentation levels and writing.
 */
public final class IndentingFormatter implements Formatter2 {

    private int depth = 0;

    @Override
    public final void indent() {
        depth++;
    }

    @Override
    public final void outdent() {
        depth--;
    }

    @Override
    public final void writeSeparator(Writer writer) throws IOException {
        writer.write(',');
    }

    @Override
    public final void writeNewline(Writer writer) throws IOException {
        writer.write('\n');
    }

    @Override
    public final void writeIndentation(Writer writer) throws IOException {
        // A depth of 2 writes two tabs; a depth of zero or below writes nothing, because the loop
        // never runs.
        for (int i = 0; i < depth; i++) {
            writer.write('\t');
        }
    }
}
