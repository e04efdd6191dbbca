/*
 * Draws a level meter from three bands of scale steps stacked bottom to top. Each cell is coloured
 * by whether currentValue has reached its step, with a separate colour pair per band. A peak
 * marker is drawn on the step nearest the source's maximum. setValues must run before layout and
 * draw, either from the constructor when a mixer is given or from a subclass. Each draw first
 * calls updateFromSource, which subclasses override.
 */
package lorviDex.knob;

import lorviDex.mixer.MixerBase;
import lorviDex.scales.MeterScale;
import lorviDex.tuple.HeaderStyle;
import lorviDex.text.FloatSearch;
import lorviDex.observable.PeakFloatValue;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

public class ItemStrip extends BaseWidget {
	private PeakFloatValue source;
	private float[] firstValues;
	private float[] secondValues;
	private float[] thirdValues;
	private int activeIndex;
	private float lastPosition;
	private float gap = 0;
	protected float itemHeight = 0, itemWidth = 0, currentValue = 0;
	protected boolean showMarker = true;
	
	protected final HeaderStyle palette = skin.panelStyle;

	
	public ItemStrip(GameRoot game, MixerBase mixer) {
		super(game);
		
		colorRef.x = 20;
		colorRef.y = -1;
		
		// Without a mixer no steps exist until setValues is called.
		if (mixer == null) return;
		
		setValues(mixer.levelSource.scale);
		
	}
	
	/**
	 * allValues concatenates the bands in drawing order. Example: bands of 3, 2 and 1 steps give 6
	 * slots, with the second band starting at index 3. This is why marker indices match cell
	 * positions.
	 */
	public final void setValues(MeterScale range) {
			
		firstValues = range.steps();
		secondValues = range.upperSteps();
		thirdValues = range.topSteps();
		
		allValues = new float[firstValues.length + secondValues.length + thirdValues.length];
		System.arraycopy(firstValues, 0, allValues, 0, firstValues.length);
		System.arraycopy(secondValues, 0, allValues, firstValues.length, secondValues.length);
		System.arraycopy(thirdValues, 0, allValues, firstValues.length + secondValues.length, thirdValues.length);
	}
	
	
	public final void setSource(PeakFloatValue source) {
		
		if (source != null) {
			this.source = source;
			setEnabled(true);
			
		} else setEnabled(false);
	}
	
	@Override
	public void invalidate() {
		
	}
	
	@Override
	public final void layout() {
		
		// All bands share equal slots: 80% cell and 20% gap.
		float itemTotalSize = height / allValues.length;
		
		gap = 0.2f * itemTotalSize;
		itemHeight = itemTotalSize * 0.8f;
		itemWidth = width;
		
	}
	
	
	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float delta) {
		if (!enabled) return;
		
		updateFromSource();
		
		// draw support grid
		float y = this.y;
		float x = this.x;

		for (float value: firstValues) {
			// The colour pair here is the reverse of BarItem's: cells above the value use sixth
			// and reached cells use fifth.
			batch.setPackedColor((Float)(currentValue < value ? palette.sixth : palette.fifth));
			batch.draw(sharedBatch, x, y, itemWidth, itemHeight);
			
			y += itemHeight + gap;
		}
		
		for (float value: secondValues) {
			batch.setPackedColor((Float)(currentValue < value ? palette.fourth : palette.third));
			batch.draw(sharedBatch, x, y, itemWidth, itemHeight);
			
			y += itemHeight + gap;
		}
		
		
		for (float value: thirdValues) {
			batch.setPackedColor((Float)(currentValue < value ? palette.second : palette.first));
			batch.draw(sharedBatch, x, y, itemWidth, itemHeight);
			
			y += itemHeight + gap;
		}
		
		if (!showMarker) return;
		
		// The marker is skipped when the nearest step is the topmost one.
		if (activeIndex != allValues.length - 1) {
			float color;
			
			// The marker takes the reached colour of the band its index falls in.
			if (activeIndex < firstValues.length)
				color = (Float)palette.fifth;
			else if (activeIndex < firstValues.length + secondValues.length)
				color = (Float)palette.third;
			else 
				color = (Float)palette.first;
			
			
			y = this.y + (itemHeight + gap) * activeIndex;
			batch.setPackedColor(color);
			batch.draw(sharedBatch, x, y, itemWidth, itemHeight);
		}
		
	}
	
	protected void updateFromSource() {
		if (source == null) return;
		
		currentValue = source.value;
		
		// The nearest-step search runs only when the maximum changes. lastPosition starts at 0,
		// matching the initial activeIndex of 0.
		if (lastPosition != source.maximum) {
			lastPosition = source.maximum;
			activeIndex = FloatSearch.nearestIndex(allValues, lastPosition);
		}
		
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


	private float[] allValues;

}
