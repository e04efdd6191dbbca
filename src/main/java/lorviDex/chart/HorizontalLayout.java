/*
 * Binds LinearLayout's main axis to x and width and its cross axis to y and height, so children
 * run left to right.
 */
package lorviDex.chart;

import lorviDex.geometry.FloatPoint;
import lorviDex.geometry2.LayoutItem;

public final class HorizontalLayout extends LinearLayout
{
	public HorizontalLayout(int distribution, float spacing) {
		super(distribution, spacing);
	}

	@Override
	protected final void updatePreferredSize(float gap) {
		// Either helper returns -1 when a child prefers -1 on that axis, which makes the row fill
		// its space.
		preferredSize.x=sumWidths(gap);
		preferredSize.y=maxHeight();
	}

	@Override
	protected final void placeChild(LayoutItem child, float x, float y, float w, float h) {
		child.place(x, y, w, h);
	}

	@Override
	protected final float mainStart() {
		return x;
	}

	@Override
	protected final float crossStart() {
		return y;
	}

	@Override
	protected final float mainExtent() {
		return width;
	}

	@Override
	protected final float crossExtent() {
		return height;
	}

	@Override
	protected final void applyLayout(float crossStart, float mainLen, float crossLen) {
		// x stays as place set it; only the cross start and both final extents come from the
		// layout.
		y=crossStart; width=mainLen; height=crossLen;
	}

	@Override
	protected final float mainSizeOf(FloatPoint p) {
		return p.x;
	}

	@Override
	protected final float crossSizeOf(FloatPoint p) {
		return p.y;
	}

}
