package lorviDex.geometry2;

/**
 * An item that can be positioned within a bounding box by its parent layout.
 */
public interface Placeable
{
	/**
	 * Positions this item within the given bounding box.
	 * @param x      left edge.
	 * @param y      top edge.
	 * @param width  allocated width.
	 * @param height allocated height.
	 */
	void place(float x, float y, float width, float height);
}
