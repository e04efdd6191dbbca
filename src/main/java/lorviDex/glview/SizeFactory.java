package lorviDex.glview;

/**
 * Creates Size instances from a width and height
 */
public interface SizeFactory
{
	/**
	 * Argument order is width then height, matching the Size constructor.
	 */
	Size createSize(int width, int height);
}
