/*
 * Scrolls content along y only. Vertical movement past the threshold starts panning, and x steps
 * are dropped. The single bar, stored in horizontalBar, is laid out as a strip near the right
 * edge, and each y step moves and sizes it in proportion to scrollY over overflowY.
 */
package lorviDex.scroll;

import lorviDex.listeners.Dimens;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

public final class VerticalScrollPane extends ScrollPaneBase {
	public VerticalScrollPane(GameRoot host) {
		super(host);
	}
	@Override
	protected final boolean exceedsDragThreshold(float x, float y, float newX, float newY) {
		return(Math.abs(newY - y) > Dimens.dragThreshold);
	}
	@Override
	public final void  layout() {
		super.layout();
		// left and right hold the bar's x position and its thickness.
		horizontalBar.left = x + width - Dimens.edgeSize *2;
		horizontalBar.right = Dimens.edgeSize *2;
	}
	@Override
	protected final float constrainY(float amountY) {
		if(ratioY>=1){ 
			horizontalBar.top =  0;
			horizontalBar.bottom =  0; 
			return amountY;
		}
		
		// Example: height 200 and content 800 give ratioY 0.25 and overflowY -600. At scrollY -600
		// the fraction is 1, so the 50-long bar sits at y + 150.
		float xpor = (scrollY / overflowY); 
		float len = (height * ratioY) ; 
		float diff = height - len;
		horizontalBar.top = y + (xpor * diff);
		horizontalBar.bottom = len;
		
		return amountY;
	}
	
	@Override
	public final void scrollToChild(int indexOfChild) {
		if(indexOfChild<0 || indexOfChild>=children.size())
			return;
		BaseWidget child = children.get(indexOfChild);
		//make sure child is visible first and don't change anything if it is
		float childTopAboveTop = y-scrollY;
		float childBottomAboveTop = childTopAboveTop + height;
		// The child is treated as hidden unless its whole height fits inside the window that
		// starts at y - scrollY.
		float childAboveTop = ((childTopAboveTop <= child.y) && (childBottomAboveTop >= child.y + child.height)) ?
				0:
				1;
		
		if(childAboveTop !=0){
			// Only the y offset and height matter here, because constrainX drops any horizontal
			// shift.
			scrollIntoView(0,y-child.y,0, child.height);
		}
	}
	@Override
	protected final float constrainX(float amountX) {
		// Horizontal steps are always dropped, so scrollX never moves.
		return 0;
	}
	
	@Override
	protected final boolean isBeyondEdge(float overflowX, float overflowY) {
		return overflowY <0;
	}
}
