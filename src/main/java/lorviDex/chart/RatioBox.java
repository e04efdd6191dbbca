/*
 * Stacks its children top to bottom in equal boxes of width/height aspectRatio, each sized to fit
 * the offered box and aligned by the two align fields. Preferred size is the first child's, so a
 * child must be added before it is read.
 */
package lorviDex.chart;

import lorviDex.geometry.FloatPoint;
import lorviDex.geometry2.LayoutItem;
import lorviDex.marker.Recorded;

public final class RatioBox extends LayoutBase
{
	public int horizontalAlign=0; // 1: left, 2: right, otherwise centered
	public int verticalAlign=0; // 3: top, 4: bottom, otherwise centered
	private float aspectRatio;

	public RatioBox(float aspectRatio) {
		this.aspectRatio=aspectRatio;
	}

	@Override
	public final FloatPoint getPreferredSize() {
		return children.get(0).getPreferredSize();
	}

	@Recorded
	public final void addChild(LayoutItem item) {
		children.add(item);
	}

	@Override
	public final void place(float x, float y, float w, float h) {
		this.x=x; this.y=y; width=w; height=h;
		float boxW, boxH;
		// E.g. w=200, h=100, ratio 1.5 gives a 150x100 box.
		if (w/h>1)
		{
			boxW=Math.min(w, h*aspectRatio);
			boxH=boxW/aspectRatio;
		}
		else{
			boxH=Math.min(h, w/aspectRatio);
			boxW=boxH*aspectRatio;
		}
		float offX= w*0.5f-boxW*0.5f, offY= h*0.5f-children.size()*boxH*0.5f;
		if (horizontalAlign==1) offX=0;
		else if (horizontalAlign==2) offX=w-boxW;
		if (verticalAlign==3) offY=0;
		else if (verticalAlign==4) offY=h-children.size()*boxH;
		float cy=y+offY;
		for (LayoutItem c : children)
		{
			c.place(x+offX, cy, boxW, boxH);
			cy+=boxH;
		}
		// x and y stay at the offered origin even when offsets moved the boxes.
		width=boxW; height=cy-y;
	}

}
