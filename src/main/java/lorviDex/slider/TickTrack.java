/*
 * Background grid for the sliders. layout insets a track rectangle from the widget's bounds and
 * builds one mesh holding tickCount evenly spaced vertical lines and as many horizontal lines.
 * draw fills the rectangle and then paints the mesh in the skin's scroll-style colours. startX,
 * startY, trackWidth and trackHeight are read by SliderBase to map values onto the track, and
 * touches are ignored.
 */
package lorviDex.slider;

import lorviDex.range.ValueRange;
import lorviDex.listeners.Dimens;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.shapes.StrokeBase;

import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

public class TickTrack extends BaseWidget {
	
	protected final int tickCount;
	protected PolygonRegion tickRegion;
	public float trackWidth, trackHeight;
	public float startX, startY;

	private final float tickColor = (Float) skin.scrollStyle.first;
	private float fillColor = (Float) skin.scrollStyle.third;
	
	public TickTrack(final GameRoot r, final int tickCount) {
		super(r);
		this.tickCount = tickCount;
	}
	
	public void buildLabels(final ValueRange c) { }
	
	@Override
	public void layout() {
		final float tickWidth = Dimens.spacing;
		final float lineWidth = Dimens.unit;
		final float gapX = Dimens.unit;
		this.startX = this.startY = gapX + tickWidth;
		// Height loses one more tick width than width does: with spacing 4, unit 2 and a 100 by
		// 100 widget, the track is 88 wide and 84 high.
		this.trackHeight = this.height - 2* gapX - 3 * tickWidth;
		this.trackWidth = this.width - 2* gapX - 2 * tickWidth;
		final StrokeBase path = new StrokeBase(this.tickCount << 1, lineWidth);
		
		// There are tickCount - 1 gaps, so tickCount must be at least 2.
		final float tickSpaceX = this.trackWidth / (this.tickCount-1);
		final float tickSpaceY = this.trackHeight / (this.tickCount-1);
		
		float spaceX = this.startX;
		final float yRange = this.startY + this.trackHeight;
		for (int i = 0; i < this.tickCount; i++) {
			path.moveTo(spaceX, this.startY);
			path.lineTo(spaceX, yRange);
			spaceX += tickSpaceX;
		}
		float spaceY = this.startY;
		for (int i = 0; i < this.tickCount; i++) {
			path.moveTo(this.startX, spaceY);
			path.lineTo(this.startX + this.trackWidth, spaceY);
			spaceY += tickSpaceY;
		}
		
		this.tickRegion = path.build(sharedBatch);
	}
	
	@Override
	public final void invalidate() { }
	
	@Override
	public void draw(final com.badlogic.gdx.graphics.g2d.Batch batch, final float parentAlpha) {
		final PolygonSpriteBatch bg = (PolygonSpriteBatch)batch;
		batch.setPackedColor(fillColor);
		batch.draw(sharedBatch, this.x + this.startX, this.y + this.startY, this.trackWidth, this.trackHeight);
		bg.setPackedColor(tickColor);
		bg.draw(this.tickRegion, this.x, this.y);
	}

	@Override
	public final boolean touchDown(float screenX, float screenY, int amount) { return false; }
	
	@Override
	public final void touchDragged(float screenX, float screenY) { }
	@Override
	public final void touchUp(float screenX, float screenY, int pointer) { }
}
