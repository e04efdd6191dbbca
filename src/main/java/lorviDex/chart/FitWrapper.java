/*
 * Centres its child in the offered box at the child's preferred size clamped to the box, treating
 * -1 as filling that axis; bounds and preferred size are the child's own.
 */
package lorviDex.chart;

import lorviDex.geometry.FloatPoint;
import lorviDex.geometry.FloatRect;
import lorviDex.geometry2.LayoutItem;

public final class FitWrapper extends LayoutBase
{
	private LayoutItem child;

	public FitWrapper(LayoutItem child) {
		this.child=child;
	}

	@Override
	public final void place(float x, float y, float width, float height) {
		FloatPoint pref=child.getPreferredSize(); float prefX=pref.x, prefY=pref.y;
		float prefW= pref.x==-1 ? width : prefX;
		float prefH= pref.y==-1 ? height : prefY;
		// E.g. box 100x50 with preference 40x-1 gives a 40x50 child at x+30, y.
		float childW=Math.min(width, prefW);
		float childH=Math.min(height, prefH);
		child.place(x+width*0.5f-childW*0.5f, y+height*0.5f-0.5f*childH, childW, childH);
	}

	@Override
	public final FloatRect getBounds() {
		return child.getBounds();
	}

	@Override
	public final FloatPoint getPreferredSize() {
		return child.getPreferredSize();
	}

}
