/*
 * Callback that receives a single int index through onIndex.
 */
package lorviDex.listeners;

public interface IndexListener
{
	void onIndex(int index);
}
