package lorviDex.slider2;

import lorviDex.listeners.Dimens;
import lorviDex.listeners.IntValueListener;
import lorviDex.mixer2.MixerTrack;
import lorviDex.observable.Value;
import lorviDex.range.ValueRange;
import lorviDex.text2.Label;
import lorviDex.ui.GameRoot;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Vertical fader with tick marks along its track, evenly spaced over the positions. Scaled (Fine),
 * each tick also shows the range's value at it and a drag moves the value half as far.
 */
public class TickSlider extends SplitSlider {

	private static final int TICKS = 11;
	private final Label[] tickLabels = new Label[TICKS];
	private boolean scaled;
	/** Told selectedIndex whenever the fader is moved by hand. */
	public IntValueListener onChange;
	/** What the fader stands for in its group, reported to onChange; -1 while unbound. */
	public int selectedIndex = -1;

	public TickSlider(GameRoot owner) {
		super(owner);
		for (int i = 0; i < TICKS; i++) {
			tickLabels[i] = new Label(owner, "", 0, 0);
		}
	}

	public final void setScaled(boolean scaled) {
		this.scaled = scaled;
		updateTicks();
	}

	public final void bind(Value item) {
		bindItem(item);
	}

	/**
	 * Binds the fader to a channel's level.
	 */
	public final void bindSelection(Value level) {
		bindItem(level);
	}

	/**
	 * Binds the fader to a group track's level, the average of its members.
	 */
	public final void bindSelection(MixerTrack track) {
		bindItem(track.meter.first);
	}

	@Override
	public void onFloat(float delta) {
		super.onFloat(scaled ? delta * 0.5f : delta);
		if (onChange != null) onChange.onValue(selectedIndex);
	}

	public final void setLabel(String text) {
		setLabelText(text);
	}

	@Override
	public void bind(Value item, ValueRange range, String label) {
		super.bind(item, range, label);
		updateTicks();
	}

	private void updateTicks() {
		for (int i = 0; i < TICKS; i++) {
			tickLabels[i].setText(scaled && range != null ? range.valueAt(i / (TICKS - 1f)) : "");
		}
	}

	@Override
	public void layout() {
		super.layout();
		// The ticks sit on the left third of the track and their texts on the right of it.
		final float textHeight = trackHeight / TICKS;
		for (int i = 0; i < TICKS; i++) {
			tickLabels[i].place(x + width * 0.5f, tickY(i) - textHeight * 0.5f, width * 0.5f, textHeight);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!enabled) return;
		super.draw(batch, parentAlpha);
		batch.setPackedColor(skin.borderColor);
		for (int i = 0; i < TICKS; i++) {
			batch.draw(sharedBatch, trackX, tickY(i), trackWidth / 3f, Dimens.unit);
			if (scaled) tickLabels[i].draw(batch, parentAlpha);
		}
	}

	/**
	 * Screen y of tick i; tick 0 is at position 0, which is at the bottom unless reversed.
	 */
	private float tickY(int i) {
		final float position = i / (TICKS - 1f);
		return trackY + trackHeight * (reversed ? position : 1f - position);
	}
}
