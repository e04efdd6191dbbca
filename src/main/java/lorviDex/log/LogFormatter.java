/*
 * Formats each log record as timestamp in milliseconds, level name, padding and message on one
 * line, followed by any stack trace.
 */
package lorviDex.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

public final class LogFormatter extends Formatter
{
    @Override
    public final String format( LogRecord record )
    {
        StringBuilder buffer = new StringBuilder();
        buffer.append( String.valueOf( record.getMillis() ) );
        buffer.append( " " );
        
        String message = formatMessage( record );

        buffer.append( record.getLevel().getLocalizedName() );
        buffer.append( ": " );
        
        // Padding shrinks as the level rises: INFO (800) gets 2 spaces and SEVERE (1000) none;
        // levels above 1000 give a negative count and no padding.
        int fill = (1000 - record.getLevel().intValue()) / 100;
        for (int i = 0; i < fill; i++) {
            buffer.append( " " );
        }
        
        buffer.append( message );
        buffer.append( "\n" );
        if( record.getThrown() != null )
        {
            try
            {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter( sw );
                // The trace is written into a StringWriter so it can be appended to the same text.
                record.getThrown().printStackTrace( pw );
                pw.close();
                buffer.append( sw.toString() );
            }
            catch( Exception ex )
            {
                // Ignore
            }
        }
        return buffer.toString();
    }
}
