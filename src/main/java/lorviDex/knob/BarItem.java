/*
 * Draws a vertical column of cells, one per step of a MeterScale, and fills each cell according to
 * whether the current value has reached that step's value. The current value is read from a
 * FloatValue source at the start of every draw, through updateFromSource, which subclasses
 * override to read other sources. layout splits the height into equal slots, giving 80% of each to
 * the cell and 20% to the gap above it. It also places the optional captions, which sit every
 * labelStep slots. setSource enables the widget and invalidate drops the source.
 */
package lorviDex.knob;

import lorviDex.text2.Label;
import lorviDex.scales.MeterScale;
import lorviDex.tuple.HeaderStyle;
import lorviDex.text.TimeFormat;
import lorviDex.observable.FloatValue;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

public class BarItem extends BaseWidget {
	private FloatValue source;
	private float gap = 0;
	protected float itemHeight = 0, itemWidth = 0, currentValue = 0;
	protected final HeaderStyle palette = skin.panelStyle;
	
	private float[] values;
	
	private Label[] labels;
	private int labelStep;
	
	public BarItem(GameRoot game, MeterScale data, boolean showLabels) {
		super(game);
		
		colorRef.x = 20;
		colorRef.y = -1;
		
		// With no scale, no steps or labels are built.
		if (data == null) return;
		
		values = data.steps();
		
		if (showLabels) {
			
			String[] strings = data.captions();
			
			if (strings != null) { // explicit captions, spread evenly
				
				labels = new Label[strings.length];
				for (int i = 0; i < strings.length; i++) {
					labels[i] = new Label(owner, strings[i], 0, 1);
				}
				
				// Captions are spread over the steps by a rounded ratio, for example 10 steps and
				// 4 captions give round(2.5) = 3.
				labelStep = (int)Math.round(values.length / (double)strings.length);
				return;
			} 
			
			// a caption on every second step
			labelStep = 2;
			// Without captions, each label shows the odd step 2i+1, for example 7 steps give 3
			// labels for steps 1, 3 and 5.
			labels = new Label[values.length / 2];

			for (int i = 0; i < labels.length; i++) {
				String time = TimeFormat.formatFixed(values[(i << 1) + 1], 0, false);
				labels[i] = new Label(owner, time, 0, 1);
			}
			
		}
		
	}
		
	public BarItem(GameRoot game, MeterScale data) {
		this(game, data, false);
	}
	
	/**
	 * A null source only disables the widget. Any earlier source is kept.
	 */
	public final void setSource(FloatValue source) {
		
		if (source != null) {
			this.source = source;
			setEnabled(true);
			
		} else setEnabled(false);
	}
	
	/**
	 * After this, updateFromSource stops changing currentValue, so the bar keeps its last level.
	 */
	@Override
	public void invalidate() {
		if (source != null) 
			source = null;
	}
	
	@Override
	public final void layout() {
		
		// Example: height 100 with 10 steps gives slots of 10, split into a gap of 2 and a cell of
		// 8.
		float itemTotalSize = height / values.length;
		
		gap = 0.2f * itemTotalSize;
		itemHeight = itemTotalSize * 0.8f;
		itemWidth = width;
		
		// labels
		if (labels == null) return;
		
		float textGap = labelStep * (itemHeight + gap);
		
		// The first label goes in slot labelStep - 1 and each next one labelStep slots higher,
		// which lines up with the odd steps chosen when labelStep is 2.
		float y = this.y + (itemHeight + gap) * (labelStep - 1);
		float x = this.x;
		
		for (int i = 0; i < labels.length; i++) {
			
			labels[i].place(x, y, itemWidth, itemHeight);
			y += textGap;
		}
		
	}
	
	@Override
	public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float delta) {
		if (!enabled) return;
		
		updateFromSource();
		
		// background
		float y = this.y;
		float x = this.x;
		
		int labelId = 0;

		for (int k = 0; k < values.length; k++) {
			float value = values[k];
			
			// Cells whose step is above the current value use fifth, and reached cells use sixth.
			batch.setPackedColor((Float)(currentValue < value ? palette.fifth : palette.sixth));
			batch.draw(sharedBatch, x, y, itemWidth, itemHeight);
			
			y += itemHeight + gap;
		}
		
		// labels
		if (labels == null) return;
		
		for (; labelId < labels.length; labelId++) {
			labels[labelId].draw(batch, delta);
		}
		
	}
	
	protected void updateFromSource() {
		if (source == null) return;
			
		currentValue = source.value;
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
