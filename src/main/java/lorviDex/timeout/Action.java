/*
 * Single operation run by CallbackWaiter, possibly several times.
 */
package lorviDex.timeout;

public interface Action {

    void doAction();
}
