/*
 * Callback that receives one integer x position through onPosition.
 */
package lorviDex.listeners;

public interface PositionListener
{
	void onPosition(int positionX);
}
