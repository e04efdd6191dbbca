/*
 * Insets its content by four paddings, all starting at Dimens.spacing: place shrinks the offered
 * box by them and getBounds grows the content's bounds back out. The preferred size changes only
 * in refreshPreferredSize, so call it after the content's preference or the paddings change.
 */
package lorviDex.chart;

import lorviDex.geometry.FloatPoint;
import lorviDex.geometry.FloatRect;
import lorviDex.geometry2.LayoutItem;
import lorviDex.listeners.Dimens;
import lorviDex.marker.Recorded;

public final class PaddedBox extends LayoutBase
{
	public float paddingLeft, paddingRight, paddingBottom, paddingTop;

	private LayoutItem content;

	public PaddedBox(LayoutItem c) {
		content=c;
		setPadding(Dimens.spacing);
	}

	@Recorded
	public final PaddedBox setPadding(float value) {
		paddingBottom=paddingTop=paddingLeft=paddingRight=value;
		return this;
	}

	public final PaddedBox setHorizontalPadding(float value) {
		paddingLeft=paddingRight=value;
		return this;
	}

	@Override
	public final void place(float x, float y, float width, float height) {
		this.x=x; this.y=y; this.width=width; this.height=height;
		float nx=x+paddingLeft;
		float ny=y+paddingTop;
		float nw=width-paddingLeft-paddingRight;
		float nh=height-paddingTop-paddingBottom;
		content.place(nx, ny, nw, nh);
	}

	@Override
	public final FloatRect getBounds() {
		FloatRect bounds=content.getBounds();
		// Edits the rect the content returns, which is fresh when the content is a LayoutBase.
		bounds.left-=paddingLeft;
		bounds.top-=paddingTop;
		bounds.width+=paddingLeft+paddingRight;
		bounds.height+=paddingTop+paddingBottom;
		return bounds;
	}

	public final LayoutBase refreshPreferredSize() {
		FloatPoint pref=content.getPreferredSize();
		float prefX=pref.x, prefY=pref.y;
		// -1 stays -1 so filling passes through; otherwise e.g. 40 wide with 8 on each side gives
		// 56.
		if (prefX==-1) preferredSize.x=-1;
		else preferredSize.x=prefX+paddingLeft+paddingRight;
		if (prefY==-1) preferredSize.y=-1;
		else preferredSize.y=prefY+paddingTop+paddingBottom;
		return this;
	}

}
