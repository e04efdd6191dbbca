/*
 * Draws one marker per row at the column given by that row's SelectionListener.selectedIndex, and
 * turns a tap into a value change: a tap on column c of row r sets row r's source Value to
 * cells[c].length. touchDown records the pressed cell, and touchUp acts only when the release
 * lands in that same cell.
 */
package lorviDex.grid2;

import lorviDex.listeners.Dimens;
import lorviDex.items.Span;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.ArrayList;
import java.util.List;

public final class GridView extends BaseWidget {

	public final List cells = new ArrayList();

	protected float cellUnit = Dimens.unit * 35;
	private float cellDraw;
	private float cellGap;

	List rows;

	private float lastColumn;
	private float lastRow;

	public GridView(GameRoot owner) {
		super(owner);
	}

	@Override
	public final void invalidate() {
		// Runs a ClearTask and waits for it, which detaches all row listeners and clears rows.
		new ClearTask(this).runAndWait();
	}

	@Override
	public final void layout() {
	}

	@Override
	public final void draw(Batch batch, float alpha) {

		if (rows == null)
			return;

		// With unit 1, cellUnit is 35, so each marker is 26.25 square and is inset 5.375 from its
		// cell corner.
		cellDraw = cellUnit * .75f;
		cellGap = Dimens.unit + cellUnit * .125f;

		for (int i = 0, n = rows.size(); i < n; i++) {
			SelectionListener select = (SelectionListener) rows.get(i);
			int column = select.selectedIndex;

			// Marker for the selected column of this row
			float x = this.x + cellGap + cellUnit * column;
			float y = this.y + cellGap + cellUnit * i;
			batch.setPackedColor(((Float) skin.toggleStyle.third).floatValue());
			batch.draw(sharedBatch, x, y, cellDraw, cellDraw);
		}
	}

	@Override
	public final boolean touchDown(float x, float y, int pointer) {
		int column = (int) Math.floor(x / cellUnit);
		int row = (int) Math.floor(y / cellUnit);

		// Negative cells are not recorded, so lastColumn and lastRow keep their previous values.
		if (column >= 0 && row >= 0) {
			lastColumn = column;
			lastRow = row;
		}
		return true;
	}

	@Override
	public final void touchUp(float x, float y, int pointer) {
		int column = (int) Math.floor(x / cellUnit);
		int row = (int) Math.floor(y / cellUnit);

		if (column != lastColumn || row != lastRow)
			return;

		if (column < 0 || column >= cells.size()) {
			return;
		}

		if (rows != null) {
			if (row >= 0 & row < rows.size()) {
				int value = ((Span) cells.get(column)).length;
				SelectionListener select = (SelectionListener) rows.get(row);
				select.source.setValue(Integer.valueOf(value), select);
			}
		}

	}

	@Override
	public final void touchDragged(float x, float y) {
	}
}
