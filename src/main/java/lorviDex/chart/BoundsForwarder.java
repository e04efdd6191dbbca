/*
 * Pairs an item with an overlay that follows it: preferred-size reads and writes go only to the
 * source, so a parent measures the pair as the source alone.
 */
package lorviDex.chart;

import lorviDex.geometry.FloatPoint;
import lorviDex.geometry.FloatRect;
import lorviDex.geometry2.LayoutItem;

/**
 * Places a source {@link LayoutItem}, then places a target item over the source's resulting bounds.
 */
public final class BoundsForwarder extends LayoutBase
{
	private LayoutItem source, target;

	/**
	 * Leaves both items null; place needs both set.
	 */
	public BoundsForwarder() {}

	public BoundsForwarder(LayoutItem source, LayoutItem target) {
		this.source=source;
		this.target=target;
	}

	@Override
	public final void place(float x, float y, float width, float height) {
		source.place(x, y, width, height);
		// Bounds are read back after placing, since the source may report a box other than the one
		// offered.
		FloatRect sb=source.getBounds();
		target.place(sb.left,sb.top,sb.width,sb.height);
	}

	@Override
	public final FloatPoint getPreferredSize() {
		return source.getPreferredSize();
	}

	@Override
	public final void setPreferredHeight(float y) {
		source.setPreferredHeight(y);
	}

	@Override
	public final void setPreferredWidth(float x) {
		source.setPreferredWidth(x);
	}

	@Override
	public final void setPreferredSize(float x, float y) {
		source.setPreferredSize(x,y);
	}


}
