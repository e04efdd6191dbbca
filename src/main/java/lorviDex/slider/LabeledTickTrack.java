/*
 * Tick grid that also carries text labels. buildLabels formats one value per tick from a range and
 * makes a row of x labels and a column of y labels with the same texts. layout shrinks the grid to
 * leave room for them and places a label beside each grid line, and draw paints the grid through
 * TickTrack and then every label. buildLabels must run before layout or draw, since both read the
 * label arrays.
 */
package lorviDex.slider;

import lorviDex.range.ValueRange;
import lorviDex.listeners.Dimens;
import lorviDex.ui.GameRoot;
import lorviDex.theme.ColorTheme;
import lorviDex.shapes.StrokeBase;
import lorviDex.text.TimeFormat;
import lorviDex.text2.Label;

// track with value labels along the top and left edges
public final class LabeledTickTrack extends TickTrack {
	
	private Label[] rangeBarLabels;
	private Label[] yRangeBarLabels;

	public LabeledTickTrack(GameRoot r, int tc) {
		super(r, tc);
	}
	
	@Override
	public final void buildLabels(final ValueRange c) {
		final Label[] xRangeBar = new Label[this.tickCount];
		final String[] text = new String[this.tickCount];
		
		// Ticks are spread evenly over the unit range, so five ticks sample 0, 0.25, 0.5, 0.75 and
		// 1; tickCount must be at least 2.
		final float stepSize = 1.0f / (this.tickCount - 1);
		for (int i = 0; i < xRangeBar.length; i++) {
			final float delta = i * stepSize;
			final String f = TimeFormat.formatFixed(c.toValue(delta), 0, true);
			text[i] = f;
			xRangeBar[i] = new Label(owner, f, 0, 1);
		}
		
		final Label[] yLabels = new Label[this.tickCount];
		for (int i = 0; i < yLabels.length; i++) {
			yLabels[i] = new Label(owner, text[i], 2, 1);
		}
		
		this.rangeBarLabels = xRangeBar;
		this.yRangeBarLabels = yLabels;
	}
	
	@Override
	public final void layout() {
		final float tickWidth = Dimens.spacing;
		final float lineWidth = Dimens.unit;
		final float gapX = Dimens.unit;
		final float ratio = Dimens.labelHeight * 0.25f; 
		final float width2 = 2 * ColorTheme.spacing;
		this.startX = gapX + tickWidth + width2;
		this.startY = gapX + tickWidth;
		// ratio is a quarter of the label height; the track gives up 1.1 times it for the label
		// row, and startX is moved right by width2 for the label column.
		this.trackHeight = this.height - 2* gapX - 3 * tickWidth - ratio*1.1f;
		this.trackWidth = this.width - 2* gapX - 2 * tickWidth - 1.25f*width2;
		final StrokeBase path = new StrokeBase(this.tickCount << 1, lineWidth);
		
		final float tickSpaceX = this.trackWidth / (this.tickCount-1);
		final float tickSpaceY = this.trackHeight / (this.tickCount-1);
		
		float spaceX = this.startX;
		final float labelOffset = this.trackWidth / this.tickCount;
		
		final float startY = this.startY + this.trackHeight;
		final float labelStart = 0.5f * labelOffset;
		for (int i = 0; i < this.rangeBarLabels.length; i++) {
			// Each x label is one tickCount-th of the track width wide and is centred on its tick
			// by shifting it left by half that width.
			this.rangeBarLabels[i].place(this.x + spaceX - labelStart, this.y + this.height - ratio*1.1f, labelOffset, ratio);
			path.moveTo(spaceX, this.startY);
			path.lineTo(spaceX, startY);
			spaceX += tickSpaceX;
		}
		float spaceY = this.startY;
		for (int i = 0; i < this.yRangeBarLabels.length; i++) {
			this.yRangeBarLabels[i].place(this.x, this.y + this.height - spaceY - 1.85f*ratio, width2, ratio);
			path.moveTo(this.startX, spaceY);
			path.lineTo(this.startX + this.trackWidth, spaceY);
			spaceY += tickSpaceY;
		}
		
		this.tickRegion = path.build(sharedBatch);
	}
	
	@Override
	public final void draw(final com.badlogic.gdx.graphics.g2d.Batch batch, final float parentAlpha) {
		super.draw(batch, parentAlpha);
		for (int i = 0; i < this.rangeBarLabels.length; i++) {
			this.rangeBarLabels[i].draw(batch, parentAlpha);
			this.yRangeBarLabels[i].draw(batch, parentAlpha);
		}
	}
}
