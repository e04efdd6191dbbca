/*
 * A Writer that gathers characters into a line buffer and empties it at each newline, flush or
 * close. The buffered text is discarded and not written anywhere.
 */
package lorviDex.glview;

import java.io.Writer;

final class LineBufferWriter extends Writer
{
    private StringBuilder buffer;
    
    LineBufferWriter() {
        super();
        this.buffer = new StringBuilder();
    }

    public final void close() {
        this.flushLine();
    }

    public final void flush() {
        this.flushLine();
    }

    public final void write(final char[] buf, final int offset, final int count) {
        for (int i = 0; i < count; ++i) {
            final char ch = buf[offset + i];
            // The newline itself is never stored. Two newlines in a row give two flushes, and the
            // second finds an empty buffer and does nothing.
            if (ch == '\n') {
                this.flushLine();
            }
            else {
                this.buffer.append(ch);
            }
        }
    }
    
    private void flushLine() {
        if (this.buffer.length() > 0) {
            this.buffer.delete(0, this.buffer.length());
        }
    }
}
