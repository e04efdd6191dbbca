/*
 * Callback that receives an integer x and y pair through onPoint.
 */
package lorviDex.listeners;

public interface PointListener
{
	void onPoint(int x, int y);
}
