/*
 * Composes a scrollable grid editor from four widgets: the label column (LabeledRowList), the
 * grouped header (GroupedRowsView), the segment bands and rules (SegmentRow) and the marker grid
 * (GridView). place positions each one relative to the label column and header, and draw renders
 * them in scissored passes, each with its own scroll translation. setSegments hands the row
 * listeners to the grid. The panel sets itself as its own parentListener, and its onChild touch
 * callbacks forward to the grid unless hitsCell reports a hit.
 */
package lorviDex.grid2;

import lorviDex.gl.AppContext;
import lorviDex.scroll.DualScrollPane;
import lorviDex.ui.GameRoot;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.glutils.HdpiUtils;

import java.util.Iterator;
import java.util.List;

public final class ComposedPanel extends DualScrollPane {

	public final LabeledRowList fromRow;
	public final SegmentRow segmentRow;
	public final GridView gridView;
	public final GroupedRowsView toRow;

	public ComposedPanel(GameRoot owner, int patterns, int scalePitch) {
		super(owner);

		// LabeledRowList takes segmentRow and GroupedRowsView takes fromRow, so each is built
		// before the widget that uses it.
		segmentRow = new SegmentRow(owner, patterns, scalePitch);
		gridView = new GridView(owner);
		fromRow = new LabeledRowList(owner, segmentRow);
		toRow = new GroupedRowsView(owner, fromRow);

		// Only the grid is added as a child; draw renders the other three directly.
		addChild(gridView);

		this.parentListener = this;
	}

	@Override
	public final void invalidate() {
		super.invalidate();
		segmentRow.invalidate();
		gridView.invalidate();
		fromRow.invalidate();
		toRow.invalidate();
	}

	@Override
	public final void place(float x, float y, float width, float height) {
		// The label column is placed first because the header, segment bands and grid all start at
		// x + fromRow.width.
		fromRow.setBounds(x, y, width, 2000);
		toRow.setBounds(x + fromRow.width, y, 2000, 2000);
		// The grid's full width (cellCount * cellSize) also serves below as the grid's height and
		// the segment row's extra height.
		float segment = segmentRow.totalWidth();

		// These origins feed SegmentRow.drawColumns (segmentX, segmentY) and drawRows (columnX,
		// columnY), and they read toRow.height.
		segmentRow.segmentX = x;
		segmentRow.segmentY = y + toRow.height;
		segmentRow.columnX = x + fromRow.width;
		segmentRow.columnY = y + .5f * toRow.height;

		segmentRow.setBounds(x + fromRow.width, y, toRow.width, toRow.height
				+ segment);

		gridView.setBounds(x + fromRow.width, y + toRow.height, toRow.width, segment);

		super.place(x, y, width, height);

	}

	@Override
	public final void draw(Batch batch, float alpha) {

		// Fixed header of the label column
		LabeledRowList l = fromRow;

		batch.setPackedColor(l.cellWidth);
		((PolygonSpriteBatch) batch).draw(l.textureRegion, 0, 0);
		l.fromLabel.draw(batch, alpha);
		l.toLabel.draw(batch, alpha);
		batch.flush();

		// GL_SCISSOR_TEST
		AppContext.gl.glEnable(3089);

		// Header row, scrolled horizontally
		float y = this.y;
		float h = height;
		// Scissor boxes use bottom-left screen coordinates, so y is flipped against the screen
		// height; for example, screen 800, h 300 and y 100 give screenY 400.
		int screenY = Math.round(AppContext.graphics.getHeight() - h - y);
		int lx = (int) (fromRow.x + fromRow.width);
		int ly = (int) y;

		// The header scissor starts at the right edge of the label column, so headers never paint
		// over the labels.
		HdpiUtils.glScissor(lx, screenY, (int) (width - lx + this.x), (int) h + ly);

		// The incoming transform is saved so that it can be restored after the three passes.
		savedMatrix.set(batch.getTransformMatrix());
		scrollMatrix.setToTranslation(scrollX, 0, 0);
		batch.setTransformMatrix(scrollMatrix);

		segmentRow.draw(batch, alpha);
		segmentRow.drawRows(batch);
		toRow.draw(batch, alpha);
		batch.flush();

		// Label column, scrolled vertically
		HdpiUtils.glScissor((int) x, screenY, (int) width, (int) (h - toRow.height));

		scrollMatrix.setToTranslation(0f, scrollY, 0);
		batch.setTransformMatrix(scrollMatrix);
		segmentRow.drawColumns(batch);
		fromRow.draw(batch, alpha);
		batch.flush();

		// Grid, scrolled both ways
		scrollMatrix.setToTranslation(scrollX, scrollY, 0);
		batch.setTransformMatrix(scrollMatrix);
		lx = (int) (fromRow.x + fromRow.width);
		HdpiUtils.glScissor(lx, screenY, (int) (width - lx + this.x), (int) (h - toRow.height));
		gridView.draw(batch, alpha);
		batch.flush();

		AppContext.gl.glDisable(3089);
		batch.setTransformMatrix(savedMatrix);

	}

	/**
	 * Tests toRow with the raw x and a scroll-shifted y, and fromRow with a scroll-shifted x at
	 * the column's own y.
	 */
	private boolean hitsCell(int x, int y) {
		float cy = y + scrollY, cx = x + scrollX;
		return toRow.containsPoint(x, cy) || fromRow.containsPoint(cx, fromRow.y);
	}

	@Override
	public final void onChildTouchDown(int x, int y, int pointer, int button) {
		if (!enabled)
			return;
		boolean hit = hitsCell(x, y);
		if (!hit) {
			gridView.onTouchUp(x, y, pointer, button);
		}
	}

	@Override
	public final void onChildDragged(int x, int y, int pointer) {
		if (!enabled)
			return;
		boolean hit = hitsCell(x, y);
		if (!hit) {
			gridView.onTouchDown(x, y, pointer);
		}
	}

	@Override
	public final void onChildTouchUp(int x, int y, int pointer, int button) {
		if (!enabled)
			return;
		boolean hit = hitsCell(x, y);
		if (!hit) {
			gridView.onTouchDragged(x, y, pointer, button);
		}
	}

	/**
	 * octaves must hold SelectionListeners whose sources carry Integer values. Each listener gets
	 * a reference to the grid's cells list and is selected at its current value.
	 */
	public final void setSegments(List octaves) {
		GridView ms = gridView;
		ms.rows = octaves;
		Iterator i = octaves.iterator();
		while (i.hasNext()) {
			SelectionListener select = (SelectionListener) i.next();
			select.cells = ms.cells;
			select.select(((Integer) select.source.getValue()));
		}
	}
}
