/*
 * Hands its child an unbounded size on one axis: fillAxis is only ever 0 here, so the child gets
 * the offered width and Float.MAX_VALUE height. Bounds and every preferred-size call go straight
 * to the child, so the wrapper keeps no size of its own.
 */
package lorviDex.chart;

import lorviDex.geometry.FloatPoint;
import lorviDex.geometry.FloatRect;
import lorviDex.geometry2.LayoutItem;

public final class StretchWrapper extends LayoutBase
{
	private int fillAxis=0;
	private final LayoutItem child;

	public StretchWrapper(LayoutItem child) {
		this.child=child;
		fillAxis=0;
	}

	@Override
	public final void place(float x, float y, float width, float height) {
		float h= fillAxis==0 ? Float.MAX_VALUE:height;
		float w= fillAxis==1 ? Float.MAX_VALUE:width;
		child.place(x, y, w, h);
	}

	@Override
	public final FloatRect getBounds() {
		return child.getBounds();
	}

	@Override
	public final FloatPoint getPreferredSize() {
		return child.getPreferredSize();
	}

	@Override
	public final void setPreferredHeight(float y) {
		child.setPreferredHeight(y);
	}

	@Override
	public final void setPreferredWidth(float x) {
		child.setPreferredWidth(x);
	}

	@Override
	public final void setPreferredSize(float x, float y) {
		child.setPreferredSize(x,y);
	}

}
