/*
 * Forwards log calls to the static sink, which must be set first.
 */
package lorviDex.log2;

public final class LogFacade {
    public static LogSink sink;

    public static void log(String msg, int level) {
        sink.log(msg, level);
    }
}
