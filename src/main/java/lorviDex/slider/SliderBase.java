/*
 * Shared drawing and touch handling for the two-handle sliders. layout places a tick track and
 * builds a circle mesh, and subclasses call a build method from refresh to make an outline whose
 * knob and second handle end up in knobX/knobY and dragX/dragY. Touches near either handle turn
 * drags into unit positions for setProgress or applyDrag, and applyValue and applyBound turn those
 * into range values written back to the model. Outline points are track-local, while knob and drag
 * positions include the widget's x and y.
 */
package lorviDex.slider;

import lorviDex.device.Device;
import lorviDex.range.ValueRange;
import lorviDex.geometry.BoundingBox;
import lorviDex.gesture.TapGesture;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.model.Sheet;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.observable.Value;
import lorviDex.shapes.ArcMeshBuilder;
import lorviDex.shapes.ClippedStroke;
import lorviDex.shapes.StrokeBase;
import lorviDex.track.Track;

import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

public abstract class SliderBase extends BaseWidget implements ClickListener {

	protected float dragX;
	protected float dragY;
	protected float knobX;
	protected float knobY;
	
	public final TickTrack track;
	public int index = 0;
	
	private boolean showUpper = false;
	private boolean showLower = false;
	
	protected boolean hoverUpper = false;
	protected boolean hoverLower = false;
	
	private float offsetX, offsetY;
	
	private final TapGesture dpad;
	
	private float halfWidth;
	private float highlightRadius;
	private PolygonRegion upperHighlight;
	private PolygonRegion mainOutline;

	private final float curveFill = (Float) skin.scrollStyle.second;
	
	public ClickListener listener;
	
	public SliderBase(GameRoot r, int ticks, boolean withLabels) {
		super(r);
		this.dpad = new TapGesture(this,this,null);
		if (withLabels) {
			this.track = new LabeledTickTrack(r, ticks);
		} else {
			this.track = new TickTrack(r, ticks);
		}
	}
	
	@Override
	public final void layout() {
		this.track.place(this.x, this.y, this.width, this.height);
		this.halfWidth = Dimens.unit * 1.3f;
		// The radius is a twentieth of the track width, capped at 14 units, so a 200-wide track
		// gives 10 when that is smaller; it also sizes the touch boxes in touchDown.
		this.highlightRadius = Math.min(this.track.trackWidth/20, Dimens.unit * 14);
		this.upperHighlight = ArcMeshBuilder.createCircle(this.highlightRadius, Dimens.spacing, sharedBatch);
		// Runs after the sizes above so the subclass rebuilds the outline with the new track size
		// and radius.
		refresh();
	}

	protected void refresh() { }
	
	protected final void buildUpperPath(final float x1, final float y1) {
		final ClippedStroke path = new ClippedStroke(this.halfWidth, BoundingBox.ofSize(this.track.startX, this.track.startY, this.track.width, this.track.height));
		final float tx = this.track.startX;
		final float ty = this.track.startY;
		final float h = this.track.trackHeight;
		final float w = this.track.trackWidth;
		
		// The knob lies on the track's diagonal: with a 200 by 100 track, x1 = 0.25 gives the
		// offsets (50, 75).
		final float startX = scaleX(x1) + tx;
		final float startY = scaleY(x1) + ty;
		path.moveTo(tx + w, ty);
		path.lineTo(startX, startY);
		
		updateUpper(startX, startY);
		
		// y1 is a fraction of trackHeight added to the knob's y; the drawn segment is capped at
		// trackHeight while the lower handle keeps the uncapped value.
		final float lowerY = startY + h * y1;
		
		updateLower(startX, lowerY);
		
		path.lineTo(startX, Math.min(this.track.trackHeight, lowerY));
		path.lineTo(Math.min(tx + w * y1, startX), ty + h);
		this.mainOutline = path.build(sharedBatch);
	}
	
	protected final void buildLowerPath(final float x1, final float y1) {
		final StrokeBase path = new ClippedStroke(this.halfWidth, BoundingBox.ofSize(this.track.startX, this.track.startY, this.track.width, this.track.height));
		final float tx = this.track.startX;
		final float ty = this.track.startY;
		final float h = this.track.trackHeight;
		final float w = this.track.trackWidth;
		
		final float startX = scaleX(x1) + tx;
		final float startY = scaleY(x1) + ty;
		path.moveTo(tx, ty + h);
		path.lineTo(startX, startY);
		
		updateUpper(startX, startY);
		
		final float lowerY = startY + h * y1;
		
		final float right = tx + w;
		final float dx = right - startX;
		final float rx = right - dx;
		
		path.lineTo(rx, Math.min(this.track.trackHeight, lowerY));
		
		updateLower(rx, lowerY);
		
		path.lineTo(right, lowerY - dx);
		this.mainOutline = path.build(sharedBatch);
	}
	
	protected final void buildCurve(final float x1, final float y0, final float y1) {
		final StrokeBase path = new StrokeBase(3, this.halfWidth);
		final float tx = this.track.startX;
		final float ty = this.track.startY;
		final float h = this.track.trackHeight;
		final float w = this.track.trackWidth;
		
		
		final float startX = scaleX(x1) + tx;
		final float startY = scaleY(x1) + ty;
		
		updateUpper(startX, startY);
		
		path.moveTo(tx + w, ty);
		
		// A zero y1 draws a straight line to the knob; otherwise the line stops further along the
		// diagonal, at x1 plus a quarter of y1, clamped to 1.
		if (y1 == 0) {
			path.lineTo(startX, startY);
		} else {
			float highX = x1 + y1*0.25f;
			if (highX > 1) {
				highX = 1;
			}
			path.lineTo(scaleX(highX) + tx, scaleY(highX) + ty);
		}
		// y0 divides the knob's distance from the left edge: with 100 units and y0 = 2 the line
		// meets the bottom 50 units left of the knob; y0 must be nonzero.
		final float rx = startX - (startX - tx)/y0;
		final float ry = ty + h;
		path.lineTo(rx, ry);
		// The lower handle is raised by one radius from the bottom edge.
		updateLower(rx, ry - this.highlightRadius);

		this.mainOutline = path.build(sharedBatch);
	}
	
	// y0: slope towards the right edge, y1: width of the curved part (0 draws a straight line)
	protected final void buildRamp(final float x1, final float y0, final float y1) {
		float from = 0;
		final int m = (y1 > 0) ? 13 : 3;
		final StrokeBase path = new StrokeBase(m, this.halfWidth);
		final float tx = this.track.startX;
		final float ty = this.track.startY;
		final float h = this.track.trackHeight;
		final float w = this.track.trackWidth;
		
		final float startX = scaleX(x1) + tx;
		final float startY = scaleY(x1) + ty;
		
		updateUpper(startX, startY);
		
		path.moveTo(tx, h + ty);

		if (y1 == 0) {
			path.lineTo(startX, startY);
		} else {
			// The curve spans a quarter of y1 on each side of x1 along the diagonal, clamped to
			// [0, 1], and its end keeps the slope 1/y0 from the knob.
			final float sx = x1 - 0.25f * y1;
			final float ex = x1 + 0.25f * y1;
			if (!(sx < 0)) {
				from = sx;
			}
			final float to = (ex > 1) ? 1 : ex;
			path.lineTo(scaleX(from) + tx, scaleY(from) + ty);
			final float cx1 = scaleX(to) + tx;
			final float cy1 = startY - (cx1 - startX)/y0;
			path.quadTo(startX + y1, y1 + startY, cx1, cy1);
		}
		final float rx = tx + w;
		// Right-edge point: with the knob 60 units from ty and y0 = 3, it sits 20 units nearer ty
		// than the knob; y0 must be nonzero.
		final float ry = startY - (startY - ty)/y0;
		path.lineTo(rx, ry);
		updateLower(rx, ry);
		mainOutline = path.build(sharedBatch);
	}

	private void updateUpper(final float startX, final float startY) {
		this.knobX = this.x + startX;
		this.knobY = this.y + startY;
		this.showUpper = this.knobY + this.highlightRadius < this.y + this.height;
	}

	private void updateLower(final float rx, final float ry) {
		this.dragX = this.x + rx;
		this.dragY = this.y + ry;
		
		this.showLower = this.dragY + this.highlightRadius < this.y + this.height;
	}

	// horizontal offset of a unit position inside the track
	private float scaleX(final float f) {
		return f * this.track.trackWidth;
	}
	
	// vertical offset of a unit position inside the track, measured from the top
	private float scaleY(final float g) {
		return (1 - g) * this.track.trackHeight;
	}
	
	protected final void applyValue(final Value m, final ValueRange q, final float normalX) {
		// Converting to steps and back gives the stored value; it is written, with this as source,
		// only when it differs from the current Float, but the outline is rebuilt either way.
		final float cuttoff = q.toSteps(normalX);
		final float value = q.fromSteps(cuttoff);
		if (value != ((Float) m.getValue()).floatValue())
			m.setValue(Float.valueOf(value), this); 
		refresh();
	}
	
	protected final void applyBound(final Sheet model, final Device state, final float normalX) {
		// The border position is measured from where the padding sits: with padding at unit 0.75,
		// normalX 0.5 gives 0.25 before clampUnit, and 0.1 gives -0.15.
		final float unit = state.primaryRange.toUnit((Float) model.padding.getValue());
		applyValue(model.border, state.secondaryRange, ValueRange.clampUnit(normalX - (1 - unit)));
	}
	
	public final void drawTrack(final com.badlogic.gdx.graphics.g2d.Batch batch, final float parentAlpha) {
		this.track.draw(batch, parentAlpha);
	}
	
	@Override
	public final void draw(final com.badlogic.gdx.graphics.g2d.Batch batch, final float parentAlpha) {
		// The batch must be a PolygonSpriteBatch; only the outline and the handles are drawn here,
		// and the grid comes from drawTrack.
		final PolygonSpriteBatch bg = (PolygonSpriteBatch)batch;

		bg.setPackedColor(this.curveFill);
		
		bg.draw(mainOutline, x, y);
		
		if (showUpper) {
			bg.draw(this.upperHighlight,this.knobX,this.knobY);
		}
		
		if (showLower) {
			bg.draw(this.upperHighlight,this.dragX,this.dragY);
		}
		
	}
	
	public abstract void bindState(Track model, MixerBase activeItem);

	// ClickListener
	@Override
	public void onClick(int ptr) {
		if (this.listener != null)
			this.listener.onClick(this.index);
	}
	
	@Override
	public final boolean touchDown(float screenX, float screenY, int amount) {
		dpad.touchDown();
		
		float x1 = (float)screenX + this.x;
		float y1 = (float)screenY + this.y;
		float tx = this.knobX + this.highlightRadius*2;
		float mx = this.knobX - this.highlightRadius*2;
		float ux = this.knobY + this.highlightRadius*2;
		float lx = this.knobY - this.highlightRadius*2;
		// The hit test is a square four radii wide around each handle; the upper handle is tested
		// first and wins where the squares overlap.
		this.hoverUpper = x1 <= tx && x1 >= mx && y1 <= ux && y1 >= lx;
		if (this.hoverUpper) {
			// Keeps the grab offset so a drag moves the handle by the finger's motion instead of
			// snapping it under the finger.
			this.setTouchOffset(this.knobX, this.knobY, x1, y1);
			return true;
		}
		tx = this.dragX + this.highlightRadius*2;
		mx = this.dragX - this.highlightRadius*2;
		ux = this.dragY + this.highlightRadius*2;
		lx = this.dragY - this.highlightRadius*2;
		this.hoverLower = x1 <= tx && x1 >= mx && y1 <= ux && y1 >= lx;
		if (this.hoverLower) {
			this.setTouchOffset(this.dragX, this.dragY, x1, y1);
		}
		return true;
	}
	
	private void setTouchOffset(final float knobX, final float knobY, final float x1, final float y1) {
		this.offsetX = knobX - x1;
		this.offsetY = knobY - y1;
	}
	
	@Override
	public final void touchDragged(final float screenX, final float screenY) {
		dpad.onDrag(screenX, screenY);
		
		final float dx = screenX + this.offsetX;
		// dx and dy rebuild the handle's local position from the grab offset, with one radius
		// taken off dy.
		final float dy = screenY + (this.offsetY - this.highlightRadius);
		
		final float effectiveX = dx - this.track.startX;
		final float effectiveY = dy - this.track.startY;
		
		// Positions are made relative to the track and clamped to [0, 1]: on a 200-wide track, 250
		// gives 1 and -10 gives 0.
		final float cappedX = Math.min(1, Math.max(effectiveX, 0) / this.track.trackWidth);
		final float cappedY = Math.min(1, Math.max(effectiveY, 0) / this.track.trackHeight);
		
		if (this.hoverUpper) {
			this.setProgress(cappedX);
			// The gesture tracker is cancelled once a handle moves; a drag on neither handle only
			// feeds dpad.onDrag.
			dpad.cancel();
			return;
		}
		if (this.hoverLower) {
			final float fx = this.x + dx;
			final float fy = this.y + dy;
			// The lower handle also passes the absolute point, which ValueSlider uses to compute
			// its slope.
			this.applyDrag(cappedY, fx, fy);
			dpad.cancel();
			return;
		}
	}
	
	protected abstract void setProgress(float x);
	
	protected abstract void applyDrag(float ny, float absX, float absY);

	@Override
	public final void touchUp(final float screenX, final float screenY, final int pointer) {
		// Clearing both flags lets the hover-guarded listeners of ValueSlider refresh again.
		this.hoverUpper = false;
		this.hoverLower = false;
		dpad.release();
	}
}
