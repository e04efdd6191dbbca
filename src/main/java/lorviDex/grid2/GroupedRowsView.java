/*
 * Lays out and draws two header rows above the grid. The first row has one label per Item, as wide
 * as that Item's Span count in cells; the second has one cell-wide label per extraLabels entry.
 * items must be set, and labels must hold one Label per item, before layout or draw runs. Height
 * is two cells.
 */
package lorviDex.grid2;

import lorviDex.listeners.Dimens;
import lorviDex.items.Item;
import lorviDex.items.Span;
import lorviDex.text2.Label;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GroupedRowsView extends BaseWidget {

	public final List labels = new ArrayList();
	public final List extraLabels = new ArrayList();

	public List items;

	private float cellSize;
	private float textColor;

	public final LabeledRowList rowOwner;

	public GroupedRowsView(GameRoot owner, LabeledRowList parent) {
		super(owner);
		this.rowOwner = parent;
		this.textColor = ((Float) skin.borderColor).floatValue();
	}

	@Override
	public final void layout() {
		float unit = Dimens.unit * 35;
		cellSize = unit;
		float h = unit * 2;

		int maxLength = 0;
		for (Iterator i = this.items.iterator(); i.hasNext();) {
			Item item = (Item) i.next();
			for (Iterator j = item.items.iterator(); j.hasNext();) {
				Span sp = (Span) j.next();
				maxLength = Math.max(sp.text.length(), maxLength);
			}
		}

		StringBuilder temp = new StringBuilder(maxLength);
		for (int i = 0; i < maxLength; i++) {
			temp.append('X');
		}

		// With cell size 35 and items of 3 and 2 spans, the labels sit at x and x+105 with widths
		// 105 and 70.
		float now = this.x;
		for (int i = 0; i < items.size(); i++) {
			Item item = (Item) items.get(i);
			float w = unit * item.items.size();
			Label label = (Label) labels.get(i);
			label.setBounds(now, y, w, unit);
			now += w;
		}

		now = this.x;
		for (int i = 0; i < extraLabels.size(); i++) {
			Label label = (Label) extraLabels.get(i);
			label.setBounds(now, y + unit, unit, unit);
			now += unit;
		}

		// Width is taken from the second row alone: extraLabels.size() * unit.
		width = now - this.x;
		height = h;
	}

	@Override
	public final void draw(Batch batch, float alpha) {

		batch.setPackedColor(textColor);

		// Horizontal rules one unit thick are drawn one cell and two cells above y, each width
		// long.
		float y = this.y + cellSize;
		drawLine(batch, x, y, width, 0, Dimens.unit);
		y = this.y + cellSize * 2;
		drawLine(batch, x, y, width, 0, Dimens.unit);

		float now = x;

		for (int i = 0; i < items.size(); i++) {
			Item item = (Item) items.get(i);
			float w = cellSize * item.items.size();
			// A one-cell-tall vertical rule marks the left edge of each item group.
			drawLine(batch, now, this.y, 0, cellSize, Dimens.unit);
			now += w;
			((Label) labels.get(i)).draw(batch, alpha);
		}

		for (int i = 0; i < extraLabels.size(); i++) {
			((Label) extraLabels.get(i)).draw(batch, alpha);
		}
	}

	/**
	 * A rule from (x, y), length along the axis whose size is not 0, thickness across it.
	 */
	private static void drawLine(Batch batch, float x, float y, float width, float height, float thickness) {
		// drawLine(batch, x, y, 100, 0, 2) draws a 100 by 2 rectangle; when both sizes are 0 it
		// draws a square whose side is thickness.
		batch.draw(sharedBatch, x, y, width == 0 ? thickness : width, height == 0 ? thickness : height);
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
}
