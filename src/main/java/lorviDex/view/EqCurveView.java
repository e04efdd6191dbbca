/*
 * Draws an equalizer response graph. Each Band fills a per-bucket response through a FilterBank,
 * and the buckets are summed into one overall curve. The per-band paths and the summed curve are
 * rebuilt as polygon meshes, along with one draggable handle per band. setBands sets up the bands,
 * the FilterBank, the bucket array and the HandleSet, registers listeners on each band's values
 * and sets ready, which most methods check first. Value changes, layout, drags and pinch zooms all
 * lead to refreshCurves. The selected index is shared with an outside Value: a selection made here
 * is written to it, and a selection made elsewhere arrives through SelectionListener.
 */
package lorviDex.view;

import lorviDex.band.Band;
import lorviDex.color.PackedColor;
import lorviDex.filter3.FilterBank;
import lorviDex.listeners.Dimens;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.rta3.RtaScale;
import lorviDex.settings2.Settings;
import lorviDex.shapes.ArcMeshBuilder;
import lorviDex.shapes.EmptyMeshBuilder;
import lorviDex.shapes.StepStroke;
import lorviDex.shapes.StrokeBase;
import lorviDex.text2.Label;
import lorviDex.theme.ColorTheme;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.ColorUtil;
import lorviDex.ui.GameRoot;
import lorviDex.ui.PinchZoomListener;
import lorviDex.ui.ZoomCallback;
import lorviDex.device.Device;
import lorviDex.range.ValueRange;

import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

public class EqCurveView extends BaseWidget implements ValueListener, ZoomCallback {
	/**
	 * The three listener objects are kept as fields so that invalidate can remove the same
	 * instances that setBands and bindData added.
	 */
	private final UpdateListener updateListener = new UpdateListener(this);
	private final RedrawListener redrawListener = new RedrawListener(this);
	private final SelectionListener selectionListener = new SelectionListener(this);

	/**
	 * Holds one summed response value per FilterBank bucket; it is reallocated only when the
	 * bucket count changes.
	 */
	float[] curveValues;
	PolygonRegion curveSprite;
	private PolygonRegion handleSprite;
	private PolygonRegion selectedHandleSprite;
	/**
	 * Set in layout to 1.5 times the small handle radius; it also sizes the touch hit box and the
	 * gap between a handle and the readout.
	 */
	private float handleSize;
	/**
	 * Handle centre minus touch point, saved at touchDown and added back during drags so the
	 * handle keeps its offset from the finger instead of jumping to it.
	 */
	private float dragOffsetX;
	private float dragOffsetY;
	private boolean dragging;

	protected Band[] bands;
	/**
	 * -1 means no band is selected.
	 */
	private int selectedBand = -1;
	/**
	 * Plot area copied from the backdrop in layout; all handle and curve coordinates are computed
	 * inside this rectangle.
	 */
	public float left, top;
	public float width2, height2;

	private Device frequencyScale;
	private FilterBank filterResponse;
	private HandleSet handleSet;

	/**
	 * True only between a successful setBands and invalidate.
	 */
	boolean ready = false;
	/**
	 * The selected band's tertiary value converted by fromRaw; onZoom interpolates from it and
	 * stores the result back, so successive pinch steps build on each other.
	 */
	private float lastValue;

	/**
	 * Scales how far a pinch factor may move from 1 in onZoom.
	 */
	private final float animScale = Settings.getPinchRatio();

	private final int resolution;
	private final float[] bandColors;
	private final RtaScale backdrop;
	private final Label readout;
	private final boolean showCurve;
	private Value valueHolder;
	private final PinchZoomListener touchHandler;

	public EqCurveView(GameRoot pl, boolean showCurve, boolean showAveraging, boolean showReadout, int resolution, PackedColor[] bandColors) {
		super(pl);

		// Stays false until setBands, so draw returns early before bands exist.
		enabled = false;

		this.showCurve = showCurve;
		this.resolution = resolution;

		// A null color array gives an empty array; draw reads bandColors[i] for each band path, so
		// it needs one entry per band.
		this.bandColors = new float[bandColors == null ? 0 : bandColors.length];

		for (int i = 0; i < this.bandColors.length; ++i) {
			this.bandColors[i] = ColorUtil.colorToFloat(bandColors[i]);
		}

		backdrop = new RtaScale(pl, showAveraging, RtaScale.gainLabels);

		// Without a readout, updateReadout, positionReadout and the readout drawing in draw all
		// skip their work.
		if (showReadout) {
			readout = new Label(pl, "", 1, 2);
			readout.setPackedColor((Float) skin.menuStyle.third);
		} else {
			readout = null;
		}

		// Pinch gestures come back through onZoom, since this view is the ZoomCallback.
		touchHandler = new PinchZoomListener(this);
	}

	/**
	 * Returns null for -1 and for an index at or past the current band count, for example when a
	 * shorter band array has replaced a longer one.
	 */
	public final Band getSelectedBand() {
		if (selectedBand < 0 || selectedBand >= bands.length) {
			return null;
		}

		return bands[selectedBand];
	}

	/**
	 * External index changes then reach selectBand through selectionListener; invalidate removes
	 * this listener.
	 */
	public void bindData(Value data) {
		valueHolder = data;
		data.addListener(selectionListener);
	}

	/**
	 * A null band array only disables the view and clears ready; it keeps the previous bands,
	 * FilterBank and handles.
	 */
	public final void setBands(Band[] bands, Device device) {
		if (bands == null) {
			ready = false;
			setEnabled(false);
			return;
		} else {
			this.bands = bands;
		}

		// The device is compared by reference, so a new FilterBank and backdrop range are built
		// only when a different device object is passed in.
		if (frequencyScale == null || device != frequencyScale) {
			frequencyScale = device;
			filterResponse = new FilterBank(resolution, device.frequencyRange, device.filterSetup);
			backdrop.setOffsetModel(device.frequencyRange);
		}

		// A new FilterBank may have a different bucket count, which also forces the handles to be
		// rebuilt below.
		boolean bucketsChanged = curveValues == null || curveValues.length != filterResponse.bandCount;

		if (bucketsChanged) {
			curveValues = new float[filterResponse.bandCount];
		}

		int bandAmount = bands.length;

		//one path and one point per band
		if (bucketsChanged || handleSet == null || handleSet.points.length != bandAmount) {
			// Handles are rebuilt only when the number of bands or buckets changes.
			PolygonRegion[] dynamicPaths = new PolygonRegion[bandAmount];
			BandPoint[] linkedPoints = new BandPoint[bandAmount];

			for (int i = 0; i < bandAmount; ++i) {
				// Each band gets an empty mesh so draw has something to render until rebuildCurve
				// replaces it.
				dynamicPaths[i] = EmptyMeshBuilder.createEmpty(sharedBatch);
				// Each BandPoint is sized to the bucket count, so buildPath can read
				// curveValues.length entries from it.
				linkedPoints[i] = new BandPoint(filterResponse.bandCount, bands[i]);
			}

			handleSet = new HandleSet(dynamicPaths, linkedPoints);
		}

		// Changes to range, secondary and tertiary go to dataChanged, which also refreshes the
		// cached level; limit goes to redrawListener and primary to updateListener, and those two
		// only recompute the curves.
		for (Band b : bands) {
			connect(b.range(), this);
			connect(b.secondary(), this);
			connect(b.tertiary(), this);
			connect(b.limit(), redrawListener);
			connect(b.primary(), updateListener);
		}

		// ready must be true before update runs, because update returns early otherwise.
		ready = true;

		// Before the first layout the width is 0 and the plot area is not yet known; layout calls
		// refreshCurves later.
		if (width > 0) {
			updateListener.update();
		}

		enabled = true;
	}

	/**
	 * Null values are skipped because a band may lack some controls, such as secondary or
	 * tertiary.
	 */
	private static void connect(Value data, ValueListener hub) {
		if (data == null) {
			return;
		}

		data.addListener(hub);
	}

	private static void disconnect(Value data, ValueListener hub) {
		if (data == null) {
			return;
		}

		data.removeListener(hub);
	}

	@Override
	public final void invalidate() {
		// Undoes everything setBands and bindData registered, but leaves enabled and the meshes as
		// they are.
		ready = false;
		selectedBand = -1;

		if (bands != null) {
			for (Band band : bands) {
				disconnect(band.range(), this);
				disconnect(band.secondary(), this);
				disconnect(band.tertiary(), this);
				disconnect(band.limit(), redrawListener);
				disconnect(band.primary(), updateListener);
			}
		}

		if (valueHolder != null) {
			valueHolder.removeListener(selectionListener);
		}
	}

	/**
	 * updateLevel runs first so that lastValue belongs to the new band before any zoom. The index
	 * is then pushed out with this view as origin, and SelectionListener skips that origin, so the
	 * write does not loop back here.
	 */
	void selectBand(int index) {
		if (!ready) {
			return;
		}

		selectedBand = index;
		updateLevel();
		updateReadout();
		positionReadout();

		if (valueHolder != null) {
			valueHolder.setValue(selectedBand, this);
		}
	}

	final void refreshCurves() {
		if (!ready) {
			return;
		}

		Band[] src = bands;
		BandPoint[] sets = handleSet.points;

		//update unit influences
		for (int i = 0; i < src.length; ++i) {
			Band band = src[i];
			BandPoint values = sets[i];

			// applyScores fills this band's bucket values and returns whether the band counts
			// toward the sum.
			values.enabled = band.applyScores(filterResponse, values.values, i);

			// computeScore and computeWeight give fractions of the plot width and height, which
			// are then mapped to screen coordinates.
			values.screenX = left + width2 * band.computeScore(frequencyScale, i);
			values.screenY = top + height2 * band.computeWeight(frequencyScale, i);
		}

		if (selectedBand >= 0) {
			positionReadout();
		}

		//update overall influences
		float[] target = curveValues;

		// Example: with two enabled bands holding 3 and -1 in bucket i and one disabled band
		// holding 5, target[i] becomes 2.
		for (int i = 0; i < target.length; ++i) {
			target[i] = 0;

			//plus the sums of each enabled unit
			for (int j = 0, n = sets.length; j < n; ++j) {
				BandPoint state = sets[j];

				if (state.enabled) {
					target[i] += state.values[i];
				}
			}
		}

		rebuildCurve();
	}

	/**
	 * Each band's path is built in clipped step mode and the summed curve as a plain stroke, then
	 * the readout text is refreshed to match.
	 */
	protected void rebuildCurve() {
		HandleSet set = handleSet;

		int unitCount = set.sprites.length;

		for (int i = 0; i < unitCount; ++i) {
			set.sprites[i] = buildPath(set.points[i].values, true);
		}

		curveSprite = buildPath(curveValues, false);
		updateReadout();
	}

	/**
	 * Values go through the device gainRange, and the result is flipped so that normalized 1 maps
	 * to py 0. Example: normalized 0.25 with height2 200 gives py 150. X positions come from the
	 * FilterBank weights as fractions of width2.
	 */
	final PolygonRegion buildPath(float[] values, boolean clip) {
		StrokeBase stroke;

		if (clip) {
			// A clipped path starts at the left edge on the mid-height line and, after the
			// buckets, ends at the right edge on that same line, with baseY set to it.
			StepStroke st = new StepStroke(curveValues.length + 1);
			st.baseY = top + height2 * 0.5f;
			st.moveTo(left, top + height2 * 0.5f);
			stroke = st;
		} else {
			stroke = new StrokeBase(curveValues.length + 1, 0.8f);
		}

		//Draw curve top
		for (int i = 0; i < curveValues.length; ++i) {
			float py = height2 - frequencyScale.gainRange.normalize(values[i]) * height2;

			// Gains outside the gainRange are clamped to the plot height so the path never leaves
			// the plot.
			if (py > height2) {
				py = height2;
			} else if (py < 0) {
				py = 0;
			}

			//calculate connection points
			float px = filterResponse.weights[i] * width2;

			//start the stroke at the first point
			if (!clip && i == 0) {
				stroke.moveTo(left + px, top + py);
			}

			stroke.lineTo(left + px, top + py);
		}

		if (clip) {
			stroke.lineTo(left + width2, top + height2 * 0.5f);
		}

		return stroke.build(sharedBatch);
	}

	/**
	 * Does nothing when no band is selected or the band has no tertiary control.
	 */
	private void updateLevel() {
		Band band = getSelectedBand();

		if (band == null) {
			return;
		}

		Value levelControl = band.tertiary();

		if (levelControl != null) {
			ValueRange valueUnit = levelControl.getRange();
			lastValue = valueUnit.fromRaw((float) levelControl.getValue());
		}
	}

	/**
	 * Builds four lines: the label, then secondary, range and tertiary. A missing optional control
	 * leaves its line empty, but range must be present.
	 */
	final void updateReadout() {
		if (getSelectedBand() == null || readout == null) {
			return;
		}

		String q = "";
		String freq = "";
		String level = "";

		Band band = bands[selectedBand];
		Value freqControl = band.range();
		Value bandControl = band.secondary();
		Value levelControl = band.tertiary();

		ValueRange freqUnit = freqControl.getRange();
		String name = band.getLabel();
		freq = "Freq: " + format(freqControl, freqUnit);

		if (bandControl != null) {
			ValueRange bandUnit = bandControl.getRange();
			q = "Gain: " + format(bandControl, bandUnit);
		}

		if (levelControl != null) {
			ValueRange levelUnit = levelControl.getRange();
			level = "Q: " + format(levelControl, levelUnit);
		}

		readout.setText(name + '\n' + q + '\n' + freq + '\n' + level);
	}

	/**
	 * Converts the raw value into range units and then uses the range's own text format.
	 */
	private static String format(Value values, ValueRange valueUnit) {
		String quality = valueUnit.format(valueUnit.fromRaw((float) values.getValue()));
		return quality;
	}

	/**
	 * The box is 12 em wide and 5 em tall, centered on the handle and pulled left if it would pass
	 * the widget's right edge. If the handle lies above plot mid-height in y, the box goes below
	 * it by three handle sizes plus a quarter of the box height; otherwise it goes above by the
	 * same gap.
	 */
	private void positionReadout() {
		if (readout == null || getSelectedBand() == null) {
			return;
		}

		BandPoint selectedPoint = handleSet.points[selectedBand];

		float heightEm = ColorTheme.emHeight * 5;
		float widthEm = ColorTheme.emWidth * 12;

		float px = selectedPoint.screenX - widthEm * 0.5f;
		float py;

		float off = heightEm / 4;

		if (px + widthEm > x + width) {
			px = x + width - widthEm;
		}

		if (selectedPoint.screenY > top + height2 * 0.5f) {
			py = selectedPoint.screenY - handleSize * 3 - off - heightEm;
		} else {
			py = selectedPoint.screenY + handleSize * 3 + off;
		}

		// The readout is placed again only when its bounds actually change.
		if (readout.x != px || readout.y != py || readout.width != widthEm || readout.height != heightEm) {
			readout.place(px, py, widthEm, heightEm);
		}
	}

	@Override
	public final void layout() {
		backdrop.place(x, y, width, height);

		left = backdrop.labelX;
		top = backdrop.labelY;
		width2 = backdrop.labelSpacing;
		height2 = backdrop.barHeight;

		// Example: width2 1000 gives 20, unless 14 Dimens units is smaller, so handles grow with
		// the plot up to a cap.
		float minSquare = Math.min(width2 / 50, Dimens.unit * 14);
		handleSize = minSquare * 1.5f;

		// Both handle meshes are rebuilt on every layout, and refreshCurves then moves the handles
		// and paths to the new plot area.
		handleSprite = ArcMeshBuilder.createCircle(minSquare, minSquare, sharedBatch);
		float outerSize = Dimens.padding;
		selectedHandleSprite = ArcMeshBuilder.createCircle(handleSize, outerSize, sharedBatch);

		refreshCurves();
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.Batch canvas, float parentAlpha) {
		if (!enabled) {
			return;
		}

		// The batch must be a PolygonSpriteBatch, or the cast fails.
		PolygonSpriteBatch customSprite = (PolygonSpriteBatch) canvas;

		// When showCurve is set, the whole widget is filled with the second menu color before
		// anything else is drawn.
		if (showCurve) {
			canvas.setPackedColor(((Float) skin.menuStyle.second).floatValue());
			canvas.draw(sharedBatch, x, y, width, height);
		}

		backdrop.draw(canvas, parentAlpha);

		HandleSet all = handleSet;
		PolygonRegion[] paths = all.sprites;
		BandPoint[] points = all.points;

		// Each band's path and handle are drawn in that band's color; the summed curve and the
		// selected handle come after, so they appear on top.
		for (int i = 0; i < paths.length; ++i) {
			canvas.setPackedColor(this.bandColors[i]);
			customSprite.draw(paths[i], 0, 0);

			BandPoint unit = points[i];
			customSprite.draw(handleSprite, unit.screenX, unit.screenY);
		}

		canvas.setPackedColor(((Float) skin.menuStyle.first).floatValue());

		customSprite.draw(curveSprite, 0, 0);

		if (selectedBand >= 0 && selectedBand < bands.length) {
			canvas.setPackedColor((Float) skin.menuStyle.fourth);

			BandPoint point = points[selectedBand];
			customSprite.draw(selectedHandleSprite, point.screenX, point.screenY);

			if (readout != null) {
				canvas.setPackedColor((Float) skin.menuStyle.fifth);
				// Fills a background rectangle behind the readout text before the text itself is
				// drawn.
				canvas.draw(sharedBatch, readout.x, readout.y, readout.width, readout.height);

				readout.draw(canvas, parentAlpha);
			}
		}
	}

	/**
	 * The pinch listener gets touch-ups only inside the widget, while touch-downs and drags are
	 * always passed to it.
	 */
	@Override
	public final boolean onTouchUp(int screenX, int screenY, int pointer, int button) {
		if (containsPoint(screenX, screenY)) {
			touchHandler.onTouchUp(screenX, screenY, pointer, button);
		}

		return super.onTouchUp(screenX, screenY, pointer, button);
	}

	@Override
	public final boolean onTouchDown(int screenX, int screenY, int pointer) {
		touchHandler.onTouchDown(screenX, screenY, pointer);
		return super.onTouchDown(screenX, screenY, pointer);
	}

	@Override
	public final boolean onTouchDragged(int screenX, int screenY, int pointer, int button) {
		touchHandler.onTouchDragged(screenX, screenY, pointer, button);
		return super.onTouchDragged(screenX, screenY, pointer, button);
	}

	/**
	 * The touch is shifted by x and y into the frame used by screenX and screenY. The hit box is a
	 * square reaching 1.5 handle sizes out, e.g. ±45 for handleSize 30, and the lowest band index
	 * that matches wins.
	 */
	@Override
	public boolean touchDown(float localX, float localY, int pointer) {
		localX += x;
		localY += y;

		BandPoint[] points = handleSet.points;

		for (int i = 0; i < points.length; ++i) {
			BandPoint pt = points[i];
			float maxW = pt.screenX + handleSize * 1.5f;
			float minW = pt.screenX - handleSize * 1.5f;

			float maxH = pt.screenY + handleSize * 1.5f;
			float minH = pt.screenY - handleSize * 1.5f;

			if (localX <= maxW && localX >= minW && localY <= maxH && localY >= minH) {
				dragOffsetX = pt.screenX - localX;
				dragOffsetY = pt.screenY - localY;

				selectBand(i);
				dragging = true;
				return true;
			}
		}

		dragging = false;
		return false;
	}

	@Override
	public void touchDragged(float localX, float localY) {
		// Drags are ignored while the pinch listener reports its own drag, so a pinch does not
		// also move a handle.
		if (dragging && !touchHandler.dragging) {
			localX += x;
			localY += y;

			//update values

			Band band = getSelectedBand();

			if (band == null) {
				return;
			}

			Value range = band.range();
			ValueRange innerRange = frequencyScale.frequencyRange;
			ValueRange rangeGoal = range.getRange();

			// The X fraction of the plot, clamped to 0..1, is mapped to a frequency through the
			// device frequencyRange, then normalized and quantized in the band value's own range
			// and converted to raw. Example: 250 px past left with width2 1000 gives 0.25.
			float relativeX = ((localX - left + dragOffsetX) / width2);
			float inRange = Math.max(Math.min(relativeX, 1), 0);
			relativeX = innerRange.denormalize(inRange);
			relativeX = rangeGoal.normalize(relativeX);
			relativeX = rangeGoal.quantize(relativeX);
			// The model keeps the position.
			relativeX = rangeGoal.toRaw(relativeX);
			// Writing with this view as origin makes dataChanged skip the change, which is why
			// refreshCurves is called explicitly at the end.
			range.setValue(relativeX, this);

			Value gain = band.secondary();

			if (gain != null) {
				rangeGoal = gain.getRange();
				float relativeY = ((localY - top + dragOffsetY) / height2);
				inRange = Math.max(Math.min(relativeY, 1), 0);
				// Y is inverted before toRaw, so a touch at fraction 0.2 of the height becomes
				// 0.8; unlike X, it does not pass through a device range.
				relativeY = 1 - inRange;
				relativeY = rangeGoal.toRaw(relativeY);
				gain.setValue(relativeY, this);
			}

			refreshCurves();
		}
	}

	@Override
	public void touchUp(float localX, float localY, int pointer) {
		dragging = false;
	}

	@Override
	public final boolean onZoom(float zoomAmount) {
		// A factor of exactly 1 means no change.
		if (zoomAmount == 1) {
			return false;
		}

		if (!ready) {
			return true;
		}

		// Example: animScale 0.5 and a pinch of 1.2 give 1.1.
		zoomAmount = (zoomAmount - 1) * animScale + 1;

		Band band = getSelectedBand();

		if (band == null) {
			return true;
		}

		Value valueControl = band.tertiary();

		if (valueControl == null) {
			return false;
		}

		// The result is kept in lastValue so that the next pinch step continues from it rather
		// than from the stored raw value.
		float invScale = frequencyScale.qRange.interpolate(zoomAmount, lastValue);
		lastValue = invScale;
		float newScale = frequencyScale.qRange.toRaw(invScale);
		valueControl.setValue(newScale, this);

		refreshCurves();

		return false;
	}

	@Override
	public void dataChanged(Object data, Object origin, Object ground) {
		// Changes this view made itself are skipped, because the drag and zoom paths already
		// refresh after writing.
		if (origin == this || bands == null) {
			return;
		}

		updateLevel();
		refreshCurves();
	}
}
