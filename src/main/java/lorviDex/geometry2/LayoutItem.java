package lorviDex.geometry2;

import lorviDex.geometry.FloatPoint;
import lorviDex.geometry.FloatRect;

/**
 * A view that participates in layout.
 * <p>
 * {@link #setPreferredSize} and its single-axis variants set the desired dimensions
 * (where {@code -1} means the available space is used).
 * {@link #place} allocates the final geometry, which {@link #getBounds} reports.
 * </p>
 */
public interface LayoutItem extends Placeable
{
	/**
	 * A value of -1 on either axis means that axis takes whatever space the parent offers.
	 */
	void setPreferredSize(float x, float y);
	void setPreferredWidth(float w);
	void setPreferredHeight(float h);

	/**
	 * @return the current allocated bounding box after {@link #place}.
	 */
	FloatRect getBounds();

	/**
	 * @return the preferred dimensions.
	 */
	FloatPoint getPreferredSize();

	void invalidate();

}
