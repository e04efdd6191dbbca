/*
 * Notified once an engine task such as ActivityTask has run.
 */
package lorviDex.engine;

public interface Callback {
    void onDone();
}
