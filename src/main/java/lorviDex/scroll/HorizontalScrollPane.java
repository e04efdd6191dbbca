/*
 * Scrolls content along x only. Panning starts on horizontal movement, every y step is discarded,
 * and scrolling is enabled only when the content is wider than the pane. Layout places the single
 * bar as a strip near y + height, and each x step moves and sizes it in proportion to the scroll
 * position.
 */
package lorviDex.scroll;

import lorviDex.listeners.Dimens;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

public final class HorizontalScrollPane extends ScrollPaneBase {
	public HorizontalScrollPane(GameRoot host) {
		super(host);
	}
	@Override
	protected final boolean exceedsDragThreshold(float x, float y, float newX, float newY) {
		return Math.abs(newX - x) > Dimens.dragThreshold;
	}
	@Override
	public final void  layout() {
		super.layout();
		horizontalBar.top = y + height  - Dimens.edgeSize *2;
		horizontalBar.bottom = Dimens.edgeSize *2;
	}
	@Override
	protected final float constrainX(float amountX) {
		if ( ratioX>=1 ) { 
			horizontalBar.top = 0;
			horizontalBar.bottom = 0;
			return amountX;
		} else {
			// scrollX stays between overflowX and 0, so the fraction runs from 0 at the left end
			// of the content to 1 at the far right.
			float ypor = (scrollX / overflowX);
			float len = (width * ratioX); 
			float diff = width - len;
			horizontalBar.left = x + (ypor * diff);
			horizontalBar.right = len;
		}
		return amountX;
	}
	
	@Override
	public final void scrollToChild(int indexOfChild) {
		if(indexOfChild<0 || indexOfChild>=children.size())
			return;
		BaseWidget child = children.get(indexOfChild);
		//make sure child is visible first and don't change anything if it is
		float childTopBelowBottom = x-scrollX;
		float childBottomBelowBottom = childTopBelowBottom + width;
		// This is 0 only when the child lies wholly inside the window that starts at x - scrollX
		// and spans the pane width.
		float childBelowBottom = ((childTopBelowBottom <= child.x) && (childBottomBelowBottom >= child.x + child.width)) ?
				0://fully visible
				1;
		if(childBelowBottom !=0){
			// A zero y and height are passed, since constrainY discards any vertical shift anyway.
			scrollIntoView(x- child.x,0, child.width,0);
		}
	}
	@Override
	protected final float constrainY(float amountY) {
		// Vertical steps are always dropped, so scrollY keeps the 0 set by updateLimits.
		return 0;
	}
	@Override
	protected final boolean isBeyondEdge(float overflowX, float overflowY) {
		return overflowX <0;
	}
}
