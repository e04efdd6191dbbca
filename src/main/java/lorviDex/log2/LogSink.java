/*
 * Receives each message and level that LogFacade.log forwards.
 */
package lorviDex.log2;

public interface LogSink {
    void log(String msg, int level);
}
