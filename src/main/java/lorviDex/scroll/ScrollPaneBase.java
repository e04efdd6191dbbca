package lorviDex.scroll;

import lorviDex.gl.AppContext;
import lorviDex.geometry.BoundingBox;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.sample.Sample;
import lorviDex.sample.SampleRing;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.HdpiUtils;
import com.badlogic.gdx.math.Matrix4;

/**
 * Base for panes whose children can be dragged and flung. Children are drawn clipped to the pane
 * and translated by the current scroll offset.
 */
public abstract class ScrollPaneBase extends GroupPanel implements ChildTouchListener{
	private float rightEdge, topEdge;
	/** Proportion of the scrollPane height this widget is  */
	protected float ratioY;
	protected float ratioX;
	/** Primary scroll bar area */
	protected final BoundingBox horizontalBar = new BoundingBox();
	/**
	 * Pane size minus content extent. This is negative when the content is larger. scrollBy keeps
	 * each offset between this value and 0.
	 */
	protected float overflowY,overflowX;
		
	/**
	 * Written by the fling thread through scrollBy and read while drawing, so both threads share
	 * it.
	 */
	protected volatile float scrollX=0,scrollY=0;

	/**
	 * Recent drag positions with timestamps, used only to estimate fling velocity on release.
	 */
	private final SampleRing touchTracker = new SampleRing();
	private float startX, startY;
	
	/** True if the content is scrollable. */
	private boolean scrollable = false;
	public boolean locked;
	public boolean panning;
	protected boolean barsVisible = false;
	/** System time when the user began dragging the list. Used to compute how long scroll bars should be displayed. */
	long touchStartTime=0;
	/** Fling velocity handed to the fling thread */
	float velocityX, velocityY;
	protected float barColor = skin.highlightColor;

	public ScrollPaneBase(GameRoot host) {
		super(host);
	}

	@Override
	public void invalidate(){
		synchronized(children){
			for(BaseWidget child: children)
				child.invalidate();
		}
	}
	@Override
	public final void addChild(BaseWidget child) {
		appendChild(child);
	}
	
	public final void appendChild(BaseWidget child) {
		synchronized(children){
			children.add(child);
		}
	}

	@Override
	public void layout() {
		// Snaps the pane to whole pixels, because the scissor rectangle below is built from int
		// casts.
		x = (float) Math.floor(x);
		y = (float) Math.floor(y);
		width = (float) Math.ceil(width);
		height = (float) Math.ceil(height);
		rightEdge = x + width;
		topEdge = y + height;
		updateLimits();
	}
	
	protected abstract boolean exceedsDragThreshold(float x, float y, float newX, float newY);

	public final void updateLimits() {
		//find items on the bottom of the list
		int len = children.size();
		// With no children the pane is never scrollable, and scrollBy also refuses to move.
		if(len==0){
			scrollable=false;
			return;
		}
		float maxX=0, maxY=0;
		int farRight=0,taller=0;
		for(int i=0; i< len;i++){
			BaseWidget child = children.get(i);
			float currentX = child.x;
			float currentY = child.y;
			float thisWidth = child.width;
			float thisHeight = child.height;
			//get the position of the farthest to the right
			float right = currentX + thisWidth;
			if(right>maxX){
				farRight=i;
				maxX=right;
			}
			float top = currentY + thisHeight;
			if(top>maxY){
				taller=i;
				maxY=top;
			}
		}
		BaseWidget child = children.get(farRight);
		// Extent runs from the pane origin to the farthest right edge. For example, a width of 100
		// with content reaching x+250 gives an extent of 250, overflowX -150 and ratioX 0.4.
		float horizontalWindow = child.x + child.width - x;
		overflowX = width - horizontalWindow;
		ratioX = width / horizontalWindow;
		BaseWidget child1 = children.get(taller);
		float lengthWindow = child1.y+ child1.height - y;
		overflowY = height - lengthWindow;
		ratioY = height / lengthWindow;
		scrollable = isBeyondEdge(overflowX, overflowY);
		
		//if we have reflow re-populate the available items
		scrollX=0;
		scrollY=0;
		scrollBy(scrollX, scrollY );
	}
	
	protected abstract boolean isBeyondEdge(float x, float y);
	private boolean savedTouchable;
	@Override
	public final void setFocused(boolean focus) {
		super.setFocused(focus);
		savedTouchable=focus;
	}
	
	private Thread flingThread;
	
	/**
	 * Only the fling started most recently is tracked. The reference is dropped right after
	 * interrupting, so a second call does nothing.
	 */
	public final void stopFling() {
		if (flingThread != null) {
			flingThread.interrupt();
			flingThread = null;
		}
	}
	/** Set the scroll offset so the specified rectangle is fully in view, if possible. Coordinates are in the scroll pane
	 * widget's coordinate system. */
	public final void scrollIntoView (float x, float y, float width, float height) {
		float x1=0, y1=0;
		if (scrollY > y)
			x1 = -(scrollY - y - this.height + height);
		else
			x1 = Math.abs( scrollY - y );
		
		if (scrollX > x)
			y1 = -(scrollX - x - this.width + width);
		else
			y1 = Math.abs( scrollX - x );
		
		scrollBy(y1, x1);
	}
	abstract protected float constrainX(float x);
	abstract protected float constrainY(float y);
	
	@Override
	public final  void onShow () {
		int size = children.size();
		for (int i = 0; i < size; i++){
			children.get(i).onShow();
		}
	}
	protected final Matrix4 scrollMatrix = new Matrix4();
	protected final Matrix4 savedMatrix = new Matrix4();

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float deltaTime) {
		batch.flush();
	
		AppContext.gl20.glEnable(GL20.GL_SCISSOR_TEST);
		//NB: height to flip y axis
		int y1 = Math.round( AppContext.graphics.getHeight() - height -y);
		HdpiUtils.glScissor((int) x, y1, (int) width, (int) height);
		
		//apply the scroll by translating the batch
		savedMatrix.set( batch.getTransformMatrix() );
		scrollMatrix.setToTranslation(scrollX, scrollY, 0);
		batch.setTransformMatrix(scrollMatrix);
		// Held while drawing because appendChild and clearChildren change the list under the same
		// lock.
		synchronized(children){
			int len = children.size();
			for(int i=0;i<len;i++){
				BaseWidget child = children.get(i);
				
				float childLeft = child.x+scrollX;
				float childBottom = child.y+scrollY;
				float childRight = child.width + childLeft;
				float childtTop = child.height + childBottom;
				//make sure it is within the scrollpane area (not something from offscreen)
				if((x <= childRight && y <= childtTop) || (rightEdge >= childLeft && topEdge >= childBottom) )
					child.draw(batch, deltaTime );
			}
		}
		
		batch.flush();
		
		AppContext.gl20.glDisable(GL20.GL_SCISSOR_TEST);
		batch.setTransformMatrix( savedMatrix );
		
		if(barsVisible){
			batch.setPackedColor(barColor);
			batch.draw(sharedBatch, horizontalBar.left, horizontalBar.top, horizontalBar.right, horizontalBar.bottom);
		}
	}
	@Override
	public final boolean onTouchUp(int screenX, int screenY, int pointer, int button) {
		boolean superReturn = super.touchDownInternal(screenX, screenY, pointer,button);
		
		// Forwarded only when the gesture did not pan, so a drag that scrolled is not also
		// delivered to a child. Coordinates are moved into content space by subtracting the
		// scroll.
		if(parentListener!=null && !panning && pressed){
			parentListener.onChildTouchDown( Math.round(screenX - scrollX), Math.round(screenY - scrollY), pointer, button);
			return true;
		}
		if(panning)
			onShow();
		
		return superReturn;
	}
	
	@Override
	public final boolean onTouchDown (int x, int y, int pointer){
		touchDraggedInternal(x,y,pointer);
		if( parentListener!=null && pressed ){
			parentListener.onChildDragged( Math.round(x - scrollX), Math.round(y - scrollY), pointer);
		}
		return true;//this must return true because scrollPane handles this
	}
	
	@Override
	public final boolean onTouchDragged(int x, int y, int pointer, int button) {
		// Read before touchUpInternal runs, so forwarding depends on the pressed state at entry.
		boolean pressedTmp = pressed;
		touchUpInternal(x, y, pointer, button);
		if(parentListener!=null && pressedTmp && !panning){
			parentListener.onChildTouchUp( Math.round(x - scrollX), Math.round(y - scrollY), pointer, button);
		}
		return true;
	}
	
	@Override
	public final boolean onKeyDown(int x, int y) {
		return super.onKeyDown(Math.round(x - scrollX), Math.round(y - scrollY));
	}
	
	//this is a straight and no area check pass through
	protected ChildTouchListener parentListener=this;//default to self
	
        
	@Override
	public final boolean touchDown(float startX, float startY, int pointer) {
		if(locked)
			return false;
		
		panning=false;
		// A new touch halts any running fling and drops old samples, so velocity only reflects
		// this gesture.
		stopFling();
		touchTracker.clear();
		this.startX = startX;
		this.startY = startY;
		
		return true;
	}
	
	@Override
	public final void touchDragged(float newX, float newY) {
		if(locked)
			return;
		touchTracker.add(newX, newY);
		
		if(!panning){
			//No point in bars appearing until the drag passes the threshold
			if(!exceedsDragThreshold(startX, startY, newX, newY))
				return;
			
			barsVisible=true;
			// FlingThread measures from this moment to keep the bars visible for at least 600 ms.
			touchStartTime=System.currentTimeMillis();
			panning=true;
			startX=newX; //this lets you drag slow a list a little bit before flinging it creating momentum
			startY=newY;
			onShow();
			
		}else{
			//move the view
			float deltaX = newX - startX;
			startX = newX;
			float deltaY = newY - startY;
			startY=newY;
			scrollBy(deltaX, deltaY);
		}
	}

	@Override
	public final void touchUp(float newX, float newY, int pointer) {
		if(locked)
			return;
		
		// A release flings only if the drag passed the threshold. Taps and small wobbles never
		// start a fling.
		if(panning){
			touchTracker.add(newX, newY);
			
			//calculate final drag velocity and start a fling thread.
			SampleRing tracker = this.touchTracker;
			
			int tailSampleId = 0;// need start point as it is not always zero
			//find the oldest sample
			long lowestTime = Long.MAX_VALUE;
			// A timeNanos of 0 marks an unused slot, so such slots are ignored when finding the
			// oldest sample.
			for(int i=0;i<tracker.samples.length;i++){
				long sampleTime = tracker.samples[i].timeNanos;
				//we only care about samples already set
				if(sampleTime != 0 && sampleTime < lowestTime){
					tailSampleId = i;
					lowestTime = sampleTime;
				}
			}
			//reset x and y
			tracker.x = tracker.y = 0f;
			Sample lastSample = null;
			int counter = 0;
			int len = tracker.samples.length;
			for(int i=0;i <len;i++){
				//walk the ring from the oldest sample, wrapping around to the beginning
				int index = i + tailSampleId;
				if(index >=len)
					index = index - len;
				Sample thisSample = tracker.samples[index];
				if (thisSample.timeNanos != 0){
					//samples closer than a millisecond apart are skipped for the velocity sum
					if (lastSample != null){
						// Velocity is expressed per 20 ms step to match FlingThread's sleep. For
						// example, 30 px over 40 ms is 2 steps, giving 15 px per step. Pairs are
						// then averaged.
						float diffTimeMillis = (thisSample.timeNanos - lastSample.timeNanos) / 1000000f;
						if (diffTimeMillis >= 1){
							float frames = diffTimeMillis / 20f;
							tracker.x += (thisSample.x - lastSample.x) / frames;
							tracker.y += (thisSample.y - lastSample.y) / frames;
							
							counter++;
						}
					}
					lastSample=thisSample;
				}
			}
			// With no usable pairs the velocity stays 0, and the fling stops on its first step.
			if(counter!=0){
				tracker.x = tracker.x /counter;
				tracker.y = tracker.y /counter;
			}
			 
			velocityX = touchTracker.x;
			velocityY = touchTracker.y;
			flingThread = new FlingThread(this);
			flingThread.start();
		}
	}
	
	abstract public void scrollToChild(int indexOfChild);
	
	/**
	 * Clamps so the offset stays within [overflow, 0]. For example, scrollX -10 with amountX +25
	 * becomes +10. Returns whether anything changed, which ends a fling at an edge.
	 */
	final boolean scrollBy(float amountX, float amountY) {
		if(children.size()==0)
			return false;
		if(!scrollable)
			return false;
		
		//make sure left and bottom are not being exceeded X AXIS
		if(amountX > 0 && (scrollX+amountX) > 0){
			amountX = -scrollX;
		}
		//bounds check
		if(amountX < 0 && (scrollX+amountX) < overflowX ){
			amountX = overflowX -scrollX;
		}
		float changeX = constrainX(amountX) ;
		
		// Offsets stay whole pixels. A 0.3 change from -10 rounds back to -10 yet still counts as
		// movement.
		scrollX = Math.round(scrollX +changeX);

		//make sure top and bottom are not being exceeded Y AXIS
		if(amountY > 0 && (scrollY+amountY) > 0){
			amountY = -scrollY;
		}
		//bounds check
		if(amountY < 0 && (scrollY+amountY) < overflowY ){
			amountY = overflowY -scrollY;
		}
		float changeY = constrainY(amountY);
		scrollY = Math.round(scrollY + changeY );
		return (changeX !=0) || (changeY !=0 );
	}

	public final void clearChildren() {
		// The fling is stopped first because its thread keeps calling scrollBy, which reads the
		// children.
		stopFling();
		synchronized(children){
			children.clear();
		}
	}
	@Override
	public void onChildTouchDown(int x, int y, int pointer, int button) {
		super.onTouchUp(x,y, pointer,button);
	}
	@Override
	public void onChildDragged(int x, int y, int pointer) {
		super.onTouchDown(x,y, pointer);
	}
	@Override
	public void onChildTouchUp(int x, int y, int pointer, int button) {
		super.onTouchDragged(x, y, pointer, button);
	}
}
