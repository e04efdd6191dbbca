package lorviDex.geometry2;

/**
 * An item that can have its bounds set during a layout pass.
 */
public interface Bounds
{
	/**
	 * The parent layout calls this with the final position and size.
	 */
	void setBounds(float x, float y, float width, float height);
}
