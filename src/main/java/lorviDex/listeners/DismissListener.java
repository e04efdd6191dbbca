/*
 * Callback with no arguments, invoked through dismissed() by its holder.
 */
package lorviDex.listeners;

public interface DismissListener
{
	void dismissed();
}
