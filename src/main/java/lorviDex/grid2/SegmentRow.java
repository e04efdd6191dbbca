/*
 * Draws alternating coloured bands, one per Item in segments and as wide as that Item's entries in
 * cells, plus the grid's rule lines. drawColumns draws horizontal rules from segmentX and
 * segmentY, and drawRows draws vertical rules from columnX and columnY; ComposedPanel.place
 * assigns all four origins. totalWidth, the cellCount field times cellSize, sizes the grid.
 */
package lorviDex.grid2;

import lorviDex.listeners.Dimens;
import lorviDex.items.Item;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.List;

public final class SegmentRow extends BaseWidget {

	public List segments;

	private final int rowCount;
	private final int cellCount;

	private float rowTop;
	private final float labelColor;
	private final float doubleUnit;
	protected float cellSize;

	public SegmentRow(GameRoot owner, int cellCount, int rowCount) {
		super(owner);
		this.cellCount = rowCount;
		this.rowCount = cellCount;
		this.labelColor = ((Float) skin.borderColor).floatValue();
		float twoUnits = Dimens.unit * 2;
		this.doubleUnit = twoUnits;
		cellSize = Dimens.unit * 35;
	}

	@Override
	public final void layout() {
		// rowTop is the horizontal rule length: x's offset from segmentX plus rowCount cells. It
		// reads segmentX, which place assigns.
		rowTop = x - segmentX + rowCount * cellSize;
	}

	public final float totalWidth() {
		return cellCount * cellSize;
	}

	public final void drawColumns(Batch batch) {
		float now = segmentY;
		batch.setPackedColor(labelColor);
		for (int line = 0; line < cellCount; line++) {
			batch.draw(sharedBatch, segmentX, now, rowTop, doubleUnit);
			now += cellSize;
		}
	}

	public final void drawRows(Batch batch) {
		float now = columnX;
		batch.setPackedColor(labelColor);
		for (int line = 0; line < rowCount; line++) {
			batch.draw(sharedBatch, now, columnY, doubleUnit, height);
			now += cellSize;
		}
	}

	@Override
	public final void draw(Batch batch, float alpha) {
		float now = x;
		float y = this.y;
		float h = height;
		for (int i = 0; i < segments.size(); i++) {
			// Even-indexed segments use the first toggle colour and odd ones the second, so
			// neighbouring bands alternate.
			if (i % 2 == 0)
				batch.setPackedColor(((Float) skin.toggleStyle.first).floatValue());
			else
				batch.setPackedColor(((Float) skin.toggleStyle.second).floatValue());
			// Items with 3 and 2 entries at cellSize 35 give bands 105 and 70 wide, starting at x
			// and x+105.
			float widthUnit = ((Item) segments.get(i)).items.size() * cellSize;
			batch.draw(sharedBatch, now, y, widthUnit, h);
			now += widthUnit;
		}
	}

	@Override
	public final boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	@Override
	public final void touchUp(float x, float y, int pointer) {
	}

	@Override
	public final void touchDragged(float x, float y) {
	}

	@Override
	public final void invalidate() {
	}

	float segmentX, segmentY;
	float columnY, columnX;
}
