/*
 * Callback receiving the new value, the sender tag and the changed object.
 */
package lorviDex.observable;

public interface ValueListener
{
    void dataChanged(Object newValue, Object sender, Object sub);
}
