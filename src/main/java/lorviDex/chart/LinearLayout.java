/*
 * place gives each child a main length by scaling preferred lengths, sharing space equally or
 * stretching gaps, sizes it on the cross axis by crossMode, centres it there, and reports the used
 * extents through applyLayout. Call prepare after adding children, since place reads the preferred
 * size it computes.
 */
package lorviDex.chart;

import lorviDex.geometry.FloatPoint;
import lorviDex.geometry2.LayoutItem;
import lorviDex.marker.Recorded;

/**
 * Lays out children along a main axis; subclasses map the main and cross axes to x and y.
 */
public abstract class LinearLayout extends LayoutBase
{
	public int distribution=1, crossMode=0, crossPlacement=0;
	public float spacing;

	private final int axis;

	public LinearLayout(int axis, float spacing) {
		this.axis=axis;
		this.spacing=spacing;
	}

	@Recorded
	public final void addChild(LayoutItem c) {
		children.add(c);
	}

	@Override
	public final void place(float x, float y, float width, float height) {
		this.x=x; this.y=y; this.width=width; this.height=height;
		float gap=this.spacing;
		int n=children.size();
		float mainFree=mainExtent();
		float mainExtent=mainSizeOf(preferredSize);
		float crossFree=crossExtent();
		float crossExtent=crossSizeOf(preferredSize);
		// -1 means the offered space is used.
		if (mainExtent==-1) mainExtent=mainFree;
		if (crossExtent==-1) crossExtent=crossFree;
		// Zero offered cross space falls back to the preferred cross size.
		float crossMax=crossFree==0 ? crossSizeOf(preferredSize) : crossFree;
		float sx=1, estimated=0;
		if (axis==2)
		{
			switch (distribution) {
				case 1 -> {
					float availableMain=mainFree-(n-1)*gap;
					float desiredMain=mainExtent-(n-1)*gap;
					// Scale factor with gaps excluded: free 220, preferred 120, 3 children, gap 10
					// give 200/100 = 2.
					sx=availableMain/desiredMain;
				}
				// Equal share of the smaller length; gaps are not subtracted.
				case 2 -> estimated=Math.min(mainFree, mainExtent)/n;
			}
		}
		else {
			if (axis==4 || (mainExtent>mainFree))
			{
				// Spreads the difference over the gaps and overwrites the stored preferred size:
				// spacing 10, free 160, preferred 130, 3 children give gap 25; with free 100 the
				// gap clamps to 0, preferred becomes 110 and children scale by 100/110.
				gap=spacing+(mainFree-mainExtent)/(n-1);
				gap=Math.max(gap,0);
				updatePreferredSize(gap);
				mainExtent=mainSizeOf(preferredSize);
				if (gap==0) sx=mainFree/mainExtent;
			}
		}
		float lx=mainStart(), ly=crossStart();
		for (LayoutItem c : children)
		{
			FloatPoint pref=c.getPreferredSize();
			float prefLen= distribution==1 ? sx* mainSizeOf(pref): estimated;
			// A child preferring -1 takes the preferred main length left after the children before
			// it.
			if (distribution==1 && mainSizeOf(pref)==-1) prefLen=mainExtent-(lx-mainStart());
			float sy;
			switch(crossMode)
			{
				case 0 -> {
					sy=Math.min(crossMax, crossSizeOf(pref));
					// min(crossMax, -1) stays -1, so this catches a -1 preference and fills
					// instead.
					if (sy==-1) sy=crossMax;
				}
				case 1 -> sy=crossMax;
				case 2 -> sy=Math.min(crossMax,crossExtent);
				default -> sy=0;
			}
			float cy=ly+(crossMax-sy)*0.5f;
			placeChild(c,lx,cy,prefLen, sy);
			lx+=prefLen+gap;
		}
		if (crossPlacement!=0)
		{
			if (crossPlacement==1)
			{
				// Centres the preferred cross extent in the offered one and reports that as the
				// cross size.
				ly+=(crossMax-crossExtent)*0.5f;
				crossMax=crossExtent;
			}
			else crossMax=0;
		}
		// Axis 0 reports the length actually used, without the trailing gap; other axes report the
		// whole offered length.
		applyLayout(ly, axis==0 ? lx-gap-mainStart():mainFree, crossMax);
	}

	public final LayoutBase prepare() {
		updatePreferredSize(spacing);
		return this;
	}

	protected abstract float mainStart();
	protected abstract float crossStart();
	protected abstract float mainSizeOf(FloatPoint p);
	protected abstract float crossSizeOf(FloatPoint p);
	protected abstract float mainExtent();
	protected abstract float crossExtent();
	protected abstract void updatePreferredSize(float spacing);
	protected abstract void placeChild(LayoutItem child, float mainStart, float crossStart, float mainLen, float crossLen);
	protected abstract void applyLayout(float crossStart, float mainLen,float crossLen);

	protected final float sumWidths(float gap) {
		float len=0;
		for (LayoutItem c : children)
		{
			FloatPoint pref=c.getPreferredSize(); float w=pref.x;
			if (w==-1) return -1;
			len+=w+gap;
		}
		// Drops the last gap; e.g. widths 20 and 30 with gap 5 give 55.
		return len-gap;
	}

	protected final float sumHeights(float gap) {
		float len=0;
		for (LayoutItem c : children)
		{
			FloatPoint pref=c.getPreferredSize(); float h=pref.y;
			if (h==-1) return -1;
			len+=h+gap;
		}
		return len-gap;
	}

	protected final float maxHeight() {
		float maxH=0;
		for (LayoutItem c : children)
		{
			FloatPoint pref=c.getPreferredSize(); float h=pref.y;
			if (h==-1) return -1;
			if (h>maxH) maxH=h;
		}
		return maxH;
	}

	protected final float maxWidth() {
		float maxW=0;
		for (LayoutItem c : children)
		{
			FloatPoint pref=c.getPreferredSize(); float w=pref.x;
			if (w==-1) return -1;
			if (w>maxW) maxW=w;
		}
		return maxW;
	}

}
