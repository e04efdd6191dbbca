/*
 * Two-call contract for objects that can be suspended and later resumed.
 */
package lorviDex.gl;

public interface Suspendable {

    void suspend();

    void resume();
}
