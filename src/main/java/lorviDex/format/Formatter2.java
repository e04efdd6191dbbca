package lorviDex.format;

import java.io.IOException;
import java.io.Writer;

/**
 * Streaming character formatter interface.
 */
public interface Formatter2 {
    /** Increases indentation level. */
    void indent();
    /** Writes a separator character. */
    void writeSeparator(Writer w) throws IOException;
    /** Decreases indentation level. */
    void outdent();
    /** Writes a newline character. */
    void writeNewline(Writer w) throws IOException;
    /** Writes the current indentation level. */
    void writeIndentation(Writer w) throws IOException;
}
