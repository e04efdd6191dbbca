/*
 * Draws a bar split at the source value. The value is normalized between the first and last step
 * of the scale, and the part below it is filled with fifth and the part above with sixth. The
 * boxes store x and y in left and top, and width and height in right and bottom, which are passed
 * to batch.draw as they stand. layout sets the full extents, and each draw with a source moves the
 * split.
 */
package lorviDex.knob;

import lorviDex.geometry.BoundingBox;
import lorviDex.scales.MeterScale;
import lorviDex.observable.FloatValue;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

public final class RangeBar extends BaseWidget {
	protected FloatValue source;
	
	private final BoundingBox upperBox = new BoundingBox();
	private final BoundingBox lowerBox = new BoundingBox();
	
	private final float minValue;
	private final float valueRange;

	
	public RangeBar(GameRoot game, MeterScale data) {
		super(game);
		
		float[] values = data.steps();
		
		// Example: steps running from 0 to 50 give minValue 0 and valueRange 50.
		minValue = values[0];
		valueRange = values[values.length - 1] - minValue;
	}
		
	
	public final void setSource(FloatValue source) {
		
		if (source != null) {
			setEnabled(true);
			this.source = source;
			
		} else setEnabled(false);
	}
	
	@Override
	public final void invalidate() {
		source = null;
	}
		
	@Override
	public final void layout() {
		
		upperBox.left = x;
		upperBox.top = y;
		
		upperBox.right = width;
		upperBox.bottom = height;
		
		lowerBox.left = upperBox.left;
		lowerBox.right = upperBox.right;
		
		lowerBox.top = y;
		// The lower part has zero height until a draw with a source sets it.
		lowerBox.bottom = 0;
	}
	
	
	@Override
	public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float delta) {
		if (!enabled) return;
		
		// split the bar at the current value
		
		FloatValue temp = source;
		
		if (temp != null) {
			// Example: value 20 over range 0..50 gives 0.4. With height 100 the lower part is 40
			// high and the upper part starts 40 up and is 60 high. Values outside the range are
			// clamped to 0..1.
			float value = (temp.value - minValue) / valueRange;
			
			value = Math.min(1, Math.max(0, value));
			
			float h = height;
			lowerBox.bottom = h * value;
			
			upperBox.top = y + h * value;
			upperBox.bottom = h - h * value;
		}
		
		batch.setPackedColor((Float)skin.panelStyle.sixth);
		batch.draw(sharedBatch, upperBox.left, upperBox.top, upperBox.right, upperBox.bottom);
		
		batch.setPackedColor((Float)skin.panelStyle.fifth);
		batch.draw(sharedBatch, lowerBox.left, lowerBox.top, lowerBox.right, lowerBox.bottom);
	}

	@Override
	public final boolean touchDown(float localX, float localY, int pointer) {
		return false;
	}
	
	@Override
	public final void touchDragged(float localX, float localY) {
	}
	
	@Override
	public final void touchUp(float localX, float localY, int pointer) {
	}

}
