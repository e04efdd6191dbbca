package lorviDex.slider2;

import lorviDex.mixer.MixerBase;
import lorviDex.track2.Segment;
import lorviDex.ui.GameRoot;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * One row of a segment list: a thin bar showing the segment's level, shaded while the segment is
 * muted. The list handles the touches.
 */
public final class BindableSelector extends SliderBase {

	private Segment segment;

	public BindableSelector(GameRoot owner) {
		super(owner);
		compact = true;
	}

	public void bindSelector(MixerBase mixer, Segment part) {
		unbind();
		segment = part;
		// A segment without a start value has no level to show.
		if (part.isUnbounded()) {
			setEnabled(false);
			return;
		}
		bindItem(part.start);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!enabled) return;
		super.draw(batch, parentAlpha);
		if (segment.end != null && segment.isMuted()) {
			batch.setPackedColor(skin.shadowColor);
			batch.draw(sharedBatch, x, y, width, height);
		}
	}
}
