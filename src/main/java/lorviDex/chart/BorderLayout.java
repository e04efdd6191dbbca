/*
 * Arranges up to five optional items with gap between neighbours: top and bottom get their
 * preferred heights, left and right their preferred widths, and center the rest. The preferred
 * size starts at -1 on both axes, so the layout fills what it is offered until
 * updatePreferredHeight sets a height.
 */
package lorviDex.chart;

import lorviDex.geometry.FloatPoint;
import lorviDex.geometry.FloatRect;
import lorviDex.geometry2.LayoutItem;

public final class BorderLayout extends LayoutBase
{
	public LayoutItem top,left,right,center,bottom;
	@LevelMode public int sideSpanMode=0;
	@FitMode public int centerFitMode=0;

	private float gap;

	public BorderLayout(float gap) {
		this.gap=gap;
		preferredSize.x=preferredSize.y=-1;
	}

	/**
	 * Stacks the top, bottom and center heights, then lets a taller side win; gaps are not
	 * counted.
	 */
	public final void updatePreferredHeight() {
		FloatPoint pref=preferredSize;
		CoordSelector cs=p -> p.y;
		LayoutItem l=left, r=right, c=center, t=top, b=bottom;
		float h=0;
		if (t!=null) h+=cs.getCoord(t.getPreferredSize());
		if (b!=null) h+=cs.getCoord(b.getPreferredSize());
		if (c!=null) h+=cs.getCoord(c.getPreferredSize());
		if (l!=null) h=Math.max(h,cs.getCoord(l.getPreferredSize()));
		if (r!=null) h=Math.max(h,cs.getCoord(r.getPreferredSize()));
		pref.y=h;
	}

	@Override
	public final void place(float x, float y, float w, float h) {
		this.x=x; this.y=y; width=w; height=h;
		float sideH=h, sideY=y, cY=y, cH=h;
		float topH=0;
		if (top!=null)
		{
			topH=top.getPreferredSize().y;
			cH-=gap+topH;
			cY=y+topH+gap;
			// Mode 0 lets top and bottom span the full width with the sides fitted between them;
			// mode 1 below narrows top and bottom to lie between full-height sides.
			if (sideSpanMode==0)
			{
				sideH-=topH+gap;
				sideY+=topH+gap;
			}
		}
		float leftW=0, sideX=x, sideW=w;
		if (left!=null)
		{
			leftW=left.getPreferredSize().x;
			if (sideSpanMode==1)
			{
				sideX=x+leftW+gap;
				sideW=w-(leftW+gap);
			}
		}
		float rightW=0;
		if (right!=null)
		{
			rightW=right.getPreferredSize().x;
			if (sideSpanMode==1) sideW-=rightW+gap;
		}
		float bottomH=0;
		if (bottom!=null)
		{
			bottomH=bottom.getPreferredSize().y;
			cH-=gap+bottomH;
			if (sideSpanMode==0) sideH-=gap+bottomH;
		}
		float bodyW=w-leftW-rightW-2*gap;
		// Center is placed before the edges because fit mode 1 sizes top and bottom from its
		// actual bounds.
		if (center!=null)
		{
			center.place(x+leftW+gap, cY, bodyW, cH);
			if (centerFitMode==1)
			{
				// E.g. y=0, h=100, gap=5 and center bounds top 30, height 40 give topH 25 and
				// bottomH 25, so each edge reaches the center.
				FloatRect centerBounds=center.getBounds();
				topH=centerBounds.top-y-gap;
				bottomH=y+h-centerBounds.top-centerBounds.height-gap;
			}
		}
		if (top!=null) top.place(sideX, y, sideW, topH);
		if (bottom!=null) bottom.place(sideX, y+h-bottomH, sideW, bottomH);
		if (left!=null) left.place(x, sideY, leftW, sideH);
		if (right!=null) right.place(x+w-rightW, sideY, rightW, sideH);

	}

}
