package lorviDex.scroll;

/**
 * When you click and drag, you have pixel by pixel control of the position
 * of your items. You can stop dragging at any time and let go. When you do this
 * a flingThread is created with the last momentum. This thread operates until
 * it decelerates to zero velocity. 
 *
 */
final class FlingThread extends Thread {
	final ScrollPaneBase owner;
	
	FlingThread(ScrollPaneBase owner){
		super();
		this.owner = owner;
	}
	@Override
	public final void run() {
		float xVector=owner.velocityX, yVector=owner.velocityY;//local copies
		boolean breakX=false, breakY=false;
		while(!isInterrupted()){
			//keep the bars showing while the fling lasts
			owner.barsVisible=true;
			//X
			xVector *=0.91f;
			if(xVector != 0){
				// Speed decays 9% every 20 ms step, and an axis stops once its magnitude is 0.1 or
				// less. For example, 10 px per step falls below 0.1 after about 49 steps, roughly
				// one second.
				if( xVector >0 ? xVector <=0.1f: xVector>=-0.1f ){
					xVector=0;
					breakX=true;
				}
			}else{
				breakX=true;
			}
			//Y
			yVector *=0.91f;
			if(yVector != 0){
				if( yVector >0 ? yVector <=0.1f: yVector>=-0.1f ){
					yVector=0;
					breakY=true;
				}
			}else{
				breakY=true;
			}
			
			//if(ultimate velocity is zero) kill the fling
			if(breakX && breakY)
				break;
						
			//stop once the pane no longer moves
			if(!owner.scrollBy(xVector, yVector))
				break;
			//keep going while it's going
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// stopFling interrupts this thread, which ends the loop. The code below still
				// clears panning and hides the bars.
				break;
			}
		}
		owner.panning = false;
		
		//de-activate the scroll bars
		long msPlaying = System.currentTimeMillis()- owner.touchStartTime;
		// Keeps the bars up until 600 ms after the drag began. An interrupt skips the wait, and
		// the bars are hidden either way.
		if(msPlaying < 600 && msPlaying > 10){
			try {
				Thread.sleep(600-msPlaying);
				owner.barsVisible = false;
			} catch (InterruptedException e) {
			}
		}
		owner.barsVisible = false;
	}
}
