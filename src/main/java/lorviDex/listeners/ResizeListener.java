/*
 * Callback that receives a new integer width and height through onResize.
 */
package lorviDex.listeners;

public interface ResizeListener
{
	void onResize(int sizeX, int sizeY);
}
