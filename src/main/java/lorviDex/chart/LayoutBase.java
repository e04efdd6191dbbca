/*
 * Common base of the chart layouts, keeping the bounds given by place, a child list and a
 * preferred size starting at 0x0. getPreferredSize hands out that same point object, so writing to
 * it changes this item's preference.
 */
package lorviDex.chart;

import lorviDex.geometry.FloatPoint;
import lorviDex.geometry.FloatRect;
import lorviDex.geometry2.LayoutItem;

import java.util.ArrayList;
import java.util.List;

public abstract class LayoutBase implements LayoutItem
{
	public float x,y,width,height;

	protected final List<LayoutItem> children=new ArrayList<>();
	protected final FloatPoint preferredSize=new FloatPoint(0,0);

	@Override public final void invalidate() {}

	@Override
	public FloatRect getBounds() {
		// Returns a fresh rect each call, which PaddedBox relies on when it grows bounds in place.
		return new FloatRect(x,y,width,height);
	}

	@Override
	public FloatPoint getPreferredSize() {
		return preferredSize;
	}

	@Override
	public void setPreferredWidth(float x) {
		preferredSize.x=x;
	}

	@Override
	public void setPreferredHeight(float y) {
		preferredSize.y=y;
	}

	@Override
	public void setPreferredSize(float x, float y) {
		preferredSize.x=x;
		preferredSize.y=y;
	}

}
