/*
 * Callback that receives the numeric id of a chosen menu entry; MenuPanel implements it and passes
 * ids on to its own listener.
 */
package lorviDex.menu2;

public interface SelectListener {

	void onSelect(int id);
}
