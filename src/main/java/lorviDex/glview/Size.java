/*
 * Holds a width and a height in final fields, set once by the constructor.
 */
package lorviDex.glview;

/**
 * Dimension holder
 */
public final class Size
{
	public final int width;
	public final int height;
	
	public Size(final int w, final int h)
	{
		super();
		this.width = w;
		this.height = h;
	}
}
