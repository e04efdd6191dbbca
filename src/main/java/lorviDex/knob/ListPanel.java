/*
 * Vertical list of BindableSelector rows, one per model segment. The model and rows are assigned
 * from outside, and rows must hold at least segments.length entries for layout. Taps go through
 * TapGesture, which calls onClick. onClick reports 1 or 0 to the listener depending on which half
 * of the panel the touch ended in. invalidate unbinds the rows and clears the model, after which
 * layout does nothing.
 */
package lorviDex.knob;

import lorviDex.gesture.TapGesture;
import lorviDex.track2.TrackBase;
import lorviDex.slider2.BindableSelector;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

/**
 * Column of selectors, one per segment of the model, with a divider after every eighth.
 * <br>
 * A tap reports 1 for the upper half of the panel and 0 for the lower half.
 * */
public final class ListPanel extends BaseWidget
						     implements ClickListener
{
	public ClickListener listener;
	public TrackBase model;
	
	public BindableSelector[] rows;
	
    private final TapGesture dragHandler;
	
    private float pressY;
		
	public ListPanel(GameRoot game) {
		super(game);
		
		dragHandler = new TapGesture(this, this, null);
		
	}
	
	
	@Override
	public final void invalidate() {
		if (model == null) return;
		
		for (BindableSelector strip: rows) {
			strip.invalidate();
		}
		
		model = null;
	}
	
	@Override
	public final void layout() {
		if (model == null) return;
		
		int rowCount = model.segments.length;
		
		// Example: 16 rows give one divider of 7 spacings and 24 rows give two. Fewer than 16 rows
		// give none.
		int dividerCount = Math.max(0, rowCount / 8 - 1);
		float dividersHeight = dividerCount * (Dimens.spacing * 7);
		float rowHeight = (height - dividersHeight) / rowCount;
		
		float x = this.x;
		// Rows start one spacing above the bottom edge.
		float y = this.y + Dimens.spacing;
		
		for (int i = 0; i < rowCount; i++) {
			BindableSelector row = rows[i];
			row.place(x, y, width, rowHeight);
			
			y += rowHeight;
			// The divider gap goes after the 8th, 16th and later rows, counting from one.
			if (i > 0 && (i + 1) % 8 == 0)
				y += Dimens.spacing * 7;
		}	
		
	}
	
	@Override
	public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float delta) {
	
		// Rows are drawn whether or not a model is bound.
		for (int i = 0; i < rows.length; i++) {
			BindableSelector row = rows[i];
			row.draw(batch, delta);
		}
		
	}
	
	@Override
	public final boolean touchDown(float localX, float localY, int pointer) {
		dragHandler.touchDown();
		return true;
	}
	
	@Override
	public final void touchDragged(float localX, float localY) {
		dragHandler.onDrag(localX, localY);
	}
	
	@Override
	public final void touchUp(float localX, float localY, int pointer) {
		// The release position is stored before release is called, so onClick reads this touch's
		// height.
		pressY = localY;
		
		dragHandler.release();
	}
	
	@Override
	public final void onClick(int id) {
		if (listener != null)
				
			// pointer position: top/bottom
			if (pressY > height / 2)
				listener.onClick(1);
			else listener.onClick(0);
	}
	
	
}
