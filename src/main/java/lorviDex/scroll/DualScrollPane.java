/*
 * Scrolls content on both axes. A drag past the threshold on either axis starts panning. Layout
 * pins a horizontal bar strip near y + height and a vertical bar strip near the right edge. Each
 * constrain call moves and sizes its axis's bar in proportion to the scroll position, and
 * collapses it when the content fits. The vertical bar is drawn after the base pane draws its
 * children and the horizontal bar.
 */
package lorviDex.scroll;

import lorviDex.geometry.BoundingBox;
import lorviDex.listeners.Dimens;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

public class DualScrollPane extends ScrollPaneBase {
	protected BoundingBox verticalBar;

	public DualScrollPane(GameRoot host) {
		super(host);
		verticalBar = new BoundingBox();
	}
	@Override
	protected final boolean exceedsDragThreshold(float x, float y, float newX, float newY) {
		// Movement on either axis alone is enough to start panning.
		return(
			Math.abs(newX - x) > Dimens.dragThreshold || 
			Math.abs(newY - y) > Dimens.dragThreshold
		);
	}
	
	@Override
	public final void  layout() {
		super.layout();
		// Both bars are strips two edge sizes thick. Their bottom and right fields hold sizes
		// rather than coordinates, because they are passed to batch.draw as width and height.
		horizontalBar.top = y + height  - Dimens.edgeSize *2;
		horizontalBar.bottom = Dimens.edgeSize *2;
		verticalBar.left = x + width - Dimens.edgeSize *2;
		verticalBar.right = Dimens.edgeSize *2;
	}
	@Override
	protected final float constrainX(float amountX) {
		//set the bar dimensions proportional to the scroll position
		if ( ratioX>=1 ) { 
			// The content fits horizontally, so the bar collapses to zero height and the x step is
			// dropped.
			horizontalBar.top = 0;
			horizontalBar.bottom = 0;
			return 0;
		} else {
			// Example: width 100 and content 400 give ratioX 0.25 and overflowX -300. At scrollX
			// -150 the fraction is 0.5, the bar is 25 long, and it sits 37.5 right of x.
			float ypor = (scrollX / overflowX);
			float len = (width * ratioX); 
			float diff = width - len;
			horizontalBar.left = x + (ypor * diff);
			horizontalBar.right = len;
		}
		return amountX;
	}
	
	@Override
	protected final float constrainY(float amountY) {
		if(ratioY>=1){ 
			verticalBar.top =  0;
			verticalBar.bottom =  0; 
			return 0;
		} else {
			// scrollY stays between overflowY and 0, so this fraction runs from 0 to 1 across the
			// scroll range.
			float xpor = (scrollY / overflowY); 
			float len = (height * ratioY) ; 
			float diff = height - len;
			verticalBar.top = y + (xpor * diff);
			verticalBar.bottom = len;
		}
		
		return amountY;
	}

	@Override
	public final void scrollToChild(int indexOfChild) {
		if(indexOfChild<0 || indexOfChild>=children.size())
			return;
		BaseWidget child = children.get(indexOfChild);
		//make sure child is visible first and don't change anything if it is
		float childTopBelowBottom = x-scrollX;
		float childBottomBelowBottom = childTopBelowBottom + width;
		// The child counts as hidden if any part lies outside the visible window; the vertical
		// test below can set this flag but never clears it.
		int childBelowBottom = ((childTopBelowBottom > child.x) || (childBottomBelowBottom < child.x + child.width)) ?
				1://outside the visible area horizontally
				0;
		
		float childLeftLeftOf = y-scrollY;
		float childRightLeftOf = childLeftLeftOf + height;
		if((childLeftLeftOf > child.y) || (childRightLeftOf < child.y + child.height))
			childBelowBottom = 1;
		if(childBelowBottom !=0){
			scrollIntoView(x- child.x,y-child.y, child.width,child.height);
		}
	}
	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float deltaTime) {
		super.draw(batch,deltaTime);
		if(barsVisible){
			// The batch still carries the bar colour, which the base draw set under the same
			// barsVisible condition; drawing here, after the scissor and transform are restored,
			// leaves the bar unclipped and unscrolled.
			batch.draw(sharedBatch, verticalBar.left, verticalBar.top, verticalBar.right, verticalBar.bottom);
		}
	}
	
	@Override
	protected final boolean isBeyondEdge(float overflowX, float overflowY) {
		// Overflow is the pane size minus the content extent, so a negative value on either axis
		// means there is something to scroll.
		return overflowX <0 || overflowY <0;
	}
}
