/*
 * Row-label column at the left of the grid: a FROM/TO header, a mesh used as the header's
 * backdrop, and one Label per row bound to a Value. setValues rebuilds the row labels. layout
 * stacks them below the header at SegmentRow's cellSize pitch and builds the mesh. draw renders
 * only the row labels, because ComposedPanel draws the header labels and mesh itself, without
 * scrolling.
 */
package lorviDex.grid2;

import lorviDex.listeners.Dimens;
import lorviDex.observable.Value;
import lorviDex.shapes.MeshBuilder;
import lorviDex.text2.Label;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LabeledRowList extends BaseWidget {

	protected final SegmentRow owner3;
	final Label fromLabel =new Label(owner, "FROM", 2);
	final Label toLabel = new Label(owner, "TO", 1);
	private List cells = new ArrayList();
	private float labelWidth;
	private float labelHeight;

	float cellWidth;
	PolygonRegion textureRegion;

	public LabeledRowList(GameRoot owner, SegmentRow owner2) {
		super(owner);

		this.owner3 = owner2;
		// Holds the grid accent value, which ComposedPanel passes to batch.setPackedColor before drawing the
		// header.
		this.cellWidth = ((Float) skin.borderColor).floatValue();
	}

	public final void setRowValues(List values) {
		// The list becomes SegmentRow's segments, which SegmentRow.draw reads as Items.
		owner3.segments = values;
	}

	public final void setValues(Value[] values) {
		// The old labels are invalidated before they are dropped.
		invalidate();
		cells.clear();
		// Exactly 40 labels are made, so values must hold at least 40 entries or this throws
		// ArrayIndexOutOfBoundsException; any further entries are ignored.
		for (int i = 0; i < 40; i++) {
			Label label = new Label(owner, "");
			label.setSource(values[i]);
			cells.add(label);
		}
	}

	@Override
	public final void invalidate() {
		for (Iterator i = cells.iterator(); i.hasNext();) {
			((Label) i.next()).invalidate();
		}
	}

	@Override
	public final void layout() {
		float u = Dimens.unit * 35;
		labelHeight = u * 2f;
		labelWidth = labelHeight;
		// Width is fixed at 120 units and does not depend on the labels' content.
		width = Dimens.unit * 12f * 10f;
		height = owner3.height;

		float itemWidth = width * .6f;
		fromLabel.setBounds(x + u, y, itemWidth, u);
		toLabel.setBounds(x + .2f * u, y + u, itemWidth, u);

		float now = y + labelWidth;
		for (int i = 0; i < cells.size(); i++) {
			Label label = (Label) cells.get(i);
			// Row labels start below the two-cell header and step by SegmentRow.cellSize, so they
			// line up with the grid rows.
			label.setBounds(x, now + owner3.cellSize * i, itemWidth, u);
		}

		MeshBuilder d = new MeshBuilder(1);
		d.addSegment(x, y, x + width, y + labelHeight, Dimens.unit);
		textureRegion = d.build(sharedBatch);
	}

	@Override
	public final void draw(Batch batch, float alpha) {
		for (int i = 0; i < cells.size(); i++) {
			Label label = (Label) cells.get(i);
			label.draw(batch, alpha);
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

}
