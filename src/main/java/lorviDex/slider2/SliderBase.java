package lorviDex.slider2;

import lorviDex.listeners.Dimens;
import lorviDex.observable.ConstantValue;
import lorviDex.observable.Value;
import lorviDex.range.ValueRange;
import lorviDex.tuple.Pair;
import lorviDex.ui.GameRoot;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Linear fader: a track, a fill from its start to the position and a handle line across it.
 * Dragging along the track moves the position and writes the bound value, as the knob does.
 * Horizontal unless a subclass sets vertical; a vertical fader grows upwards.
 */
public class SliderBase extends lorviDex.sliders.SliderBase {

	/** A thin line for the track instead of a full bar. */
	public boolean compact;
	/** Marks the range's default position on the track. */
	public boolean showMarker;
	/** Grows from the far end: right to left, or top to bottom when vertical. */
	public boolean reversed;
	protected boolean vertical;

	/** Track bounds, placed by layout. */
	protected float trackX, trackY, trackWidth, trackHeight;
	/** The position on screen, 0..1, set through applyPosition. */
	private float shown;
	private long animationStart = -1;
	private static final float ANIMATION_MS = 300f;
	private final Pair colors = skin.radioStyle;

	public SliderBase(GameRoot owner) {
		super(owner);
	}

	/**
	 * Binds with the range given, keeping the label text.
	 */
	public final void bind(Value item, ValueRange range) {
		bindItemWithRange(item, range);
	}

	/**
	 * Binds the value with its own range.
	 */
	public final void setValue(Value item) {
		bindItem(item);
	}

	/**
	 * Stops listening to the bound value; the slider then stands on ConstantValue.ZERO.
	 */
	public final void unbind() {
		item.removeListener(this);
		item = ConstantValue.ZERO;
	}

	/**
	 * Shows a stand-in value and text while nothing is assigned.
	 */
	public final void showPlaceholder(Value value, ValueRange range, String text) {
		bind(value, range, text);
	}

	/**
	 * Shows the given value as the slider's name.
	 */
	public final void setText(Value text) {
		setValueSource(text);
	}

	/**
	 * Lets the fill grow from the start to the position over ANIMATION_MS.
	 */
	public final void startAnimation() {
		animationStart = System.currentTimeMillis();
	}

	@Override
	public void onFloat(float delta) {
		super.onFloat(reversed ? -delta : delta);
	}

	@Override
	protected final void applyPosition(float position) {
		shown = position;
	}

	/**
	 * One track length of drag moves the whole range at the default knob ratio.
	 */
	@Override
	protected final float getBaseSize() {
		return 1f;
	}

	@Override
	public void layout() {
		placeTrack(x, y, width, height);
	}

	protected final void placeTrack(float x, float y, float width, float height) {
		trackX = x;
		trackY = y;
		trackWidth = width;
		trackHeight = height;
		if (range != null) {
			applyValue((Float) item.getValue(), null);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!enabled) return;
		if (dragging || active) {
			batch.setPackedColor(skin.highlightColor);
			batch.draw(sharedBatch, x, y, width, height);
		}
		float position = shown;
		if (animationStart >= 0) {
			final float t = (System.currentTimeMillis() - animationStart) / ANIMATION_MS;
			if (t >= 1f) {
				animationStart = -1;
			} else {
				position *= t;
			}
		}
		batch.setPackedColor((Float) colors.first);
		drawSpan(batch, 0f, 1f);
		batch.setPackedColor((Float) colors.second);
		drawSpan(batch, 0f, position);
		batch.setPackedColor(skin.whiteColor);
		drawLine(batch, position, Dimens.unit * 3f);
		if (showMarker && range != null) {
			batch.setPackedColor(skin.borderColor);
			drawLine(batch, range.getDefault(), Dimens.unit);
		}
	}

	/**
	 * Fills the part of the track between two positions; compact fills a line along its middle.
	 */
	private void drawSpan(Batch batch, float from, float to) {
		final float thickness = compact ? Dimens.unit * 2f : (vertical ? trackWidth : trackHeight);
		if (vertical) {
			final float a = toScreen(from), b = toScreen(to);
			batch.draw(sharedBatch, trackX + (trackWidth - thickness) * 0.5f, Math.min(a, b), thickness, Math.abs(b - a));
		} else {
			final float a = toScreen(from), b = toScreen(to);
			batch.draw(sharedBatch, Math.min(a, b), trackY + (trackHeight - thickness) * 0.5f, Math.abs(b - a), thickness);
		}
	}

	/**
	 * A line across the track at the given position, centred on it.
	 */
	private void drawLine(Batch batch, float position, float thickness) {
		final float at = toScreen(position) - thickness * 0.5f;
		if (vertical) {
			batch.draw(sharedBatch, trackX, at, trackWidth, thickness);
		} else {
			batch.draw(sharedBatch, at, trackY, thickness, trackHeight);
		}
	}

	/**
	 * Screen coordinate of a position along the track. Screen y grows downwards, so a vertical
	 * fader starts at the bottom.
	 */
	private float toScreen(float position) {
		final boolean fromFar = vertical != reversed;
		if (vertical) {
			return fromFar ? trackY + trackHeight * (1f - position) : trackY + trackHeight * position;
		}
		return fromFar ? trackX + trackWidth * (1f - position) : trackX + trackWidth * position;
	}
}
