/*
 * Flows children left to right at their preferred sizes, starting a new row when the next one
 * would pass the width. place rebuilds the rows for the offered width, which also sets the
 * preferred height to the summed row heights, then places the children row by row.
 */
package lorviDex.chart;

import lorviDex.geometry.FloatPoint;
import lorviDex.geometry2.LayoutItem;
import lorviDex.listeners.Dimens;
import lorviDex.marker.Recorded;

import java.util.ArrayList;
import java.util.List;

public final class WrappingFlow extends LayoutBase
{
	private final List<Line> lines=new ArrayList<>();
	private int wrapMode=0;
	private float fallbackSpacing=0;

	public WrappingFlow(byte x) {
		preferredSize.x=-1;
		wrapMode=0;
	}

	public WrappingFlow() {
		this((byte) 0);
	}

	@Recorded
	public final void addChild(LayoutItem child) {
		children.add(child);
	}

	@Override
	public final void place(float x, float y, float w, float h) {
		this.x=x; this.y=y; width=w; height=h;
		// Restarted so addLine's running minimum covers only this pass; width is set first because
		// addLine measures against it.
		fallbackSpacing=Float.MAX_VALUE;
		updatePreferredHeight(w);
		if (lines.size()==0) return;
		float startX=x;
		Line line=lines.get(0);
		float spacing=spacingFor(line);
		int lineIdx=0, count=0;
		for (LayoutItem c : children)
		{
			if (count>=line.count)
			{
				y+=line.height;
				++lineIdx;
				line=lines.get(lineIdx);
				spacing=spacingFor(line);
				x=startX;
				count=0;
			}
			FloatPoint pref=c.getPreferredSize(); float spx=pref.x, spy=pref.y;
			c.place(x, y, spx, spy);
			x+=spx+spacing;
			++count;
		}
	}

	public final void updatePreferredHeight(float w) {
		preferredSize.y=wrapLines(w);
	}

	private float wrapLines(float w) {
		lines.clear();
		float tmpLen=0, tmpMax=0, len=0;
		int n=0;
		for (LayoutItem c : children)
		{
			FloatPoint pref=c.getPreferredSize(); float x=pref.x, y=pref.y;
			// Spacing is not counted: with w=100, widths 40, 50 and 30 form rows of 90 and 30.
			if (tmpLen+x>w)
			{
				addLine(new Line(tmpLen, tmpMax, n));
				len+=tmpMax;
				tmpLen=x; n=1; tmpMax=y;
			}
			else{
				tmpLen+=x; ++n; tmpMax=Math.max(tmpMax, y);
			}
		}
		if (tmpLen>0)
		{
			addLine(new Line(tmpLen, tmpMax, n));
			len+=tmpMax;
		}
		return len;
	}

	private float spacingFor(Line l) {
		if (wrapMode==1) return l.gapFor(width);
		// One row uses Dimens.spacing; with several, every row takes the smallest leftover gap of
		// any row, e.g. rows of 80 over 3 children and 60 over 2 in width 100 share 10.
		return lines.size()==1 ? Dimens.spacing : fallbackSpacing;
	}

	private void addLine(Line line) {
		fallbackSpacing=Math.min(fallbackSpacing,line.gapFor(width));
		lines.add(line);
	}

}
