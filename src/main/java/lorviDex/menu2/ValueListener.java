/*
 * Callback for an int value; Paginator calls it with the new page number after each accepted
 * change.
 */
package lorviDex.menu2;

public interface ValueListener {

	void onValue(int value);
}
