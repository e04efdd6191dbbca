/*
 * Callback that receives a click as one integer x position.
 */
package lorviDex.listeners;

public interface ClickListener
{
	void onClick(int positionX);
}
