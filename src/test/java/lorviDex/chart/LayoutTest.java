package lorviDex.chart;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import lorviDex.geometry.FloatPoint;
import lorviDex.geometry.FloatRect;
import lorviDex.geometry2.LayoutItem;

/** The layouts the screens use most give their children the places their rules say. */
public class LayoutTest {

	/** A child with a fixed preferred size that keeps where it was placed. */
	static final class Box implements LayoutItem {
		final FloatPoint pref;
		float x, y, w, h;

		Box(float prefWidth, float prefHeight) { pref = new FloatPoint(prefWidth, prefHeight); }

		@Override public void place(float x, float y, float width, float height) { this.x = x; this.y = y; w = width; h = height; }
		@Override public FloatRect getBounds() { return new FloatRect(x, y, w, h); }
		@Override public FloatPoint getPreferredSize() { return pref; }
		@Override public void setPreferredSize(float x, float y) { pref.setPosition(x, y); }
		@Override public void setPreferredWidth(float w) { pref.x = w; }
		@Override public void setPreferredHeight(float h) { pref.y = h; }
		@Override public void invalidate() { }
	}

	static void assertPlaced(Box b, float x, float y, float w, float h) {
		assertEquals("x", x, b.x, 0.01f);
		assertEquals("y", y, b.y, 0.01f);
		assertEquals("width", w, b.w, 0.01f);
		assertEquals("height", h, b.h, 0.01f);
	}

	@Test
	public void columnStacksChildrenDownwardCentredAcrossAndReportsTheHeightUsed() {
		Box a = new Box(40, 20), b = new Box(100, 30);
		VerticalLayout column = new VerticalLayout(0, 10);
		column.addChild(a);
		column.addChild(b);
		column.prepare().place(5, 50, 80, 200);
		assertPlaced(a, 25, 50, 40, 20);
		// Wider than the column: clamped to its width.
		assertPlaced(b, 5, 80, 80, 30);
		assertEquals(60, column.height, 0.01f);
	}

	@Test
	public void rowThatOverflowsDropsItsGapsThenShrinksItsChildren() {
		Box a = new Box(60, 20), b = new Box(60, 20), c = new Box(60, 20);
		HorizontalLayout row = new HorizontalLayout(0, 10);
		row.addChild(a);
		row.addChild(b);
		row.addChild(c);
		row.prepare().place(0, 0, 150, 20);
		assertPlaced(a, 0, 0, 50, 20);
		assertPlaced(b, 50, 0, 50, 20);
		assertPlaced(c, 100, 0, 50, 20);
	}

	/** The dialogs' button row. */
	@Test
	public void fillingRowScalesChildrenToTheWidthAndCentresThemVertically() {
		Box a = new Box(40, 20), b = new Box(60, 30);
		HorizontalLayout row = new HorizontalLayout(2, 10);
		row.addChild(a);
		row.addChild(b);
		row.prepare().place(0, 0, 210, 50);
		assertPlaced(a, 0, 15, 80, 20);
		assertPlaced(b, 90, 10, 120, 30);
	}

	@Test
	public void spreadingRowPutsTheFreeSpaceIntoTheGaps() {
		Box a = new Box(40, 20), b = new Box(60, 20);
		HorizontalLayout row = new HorizontalLayout(4, 10);
		row.addChild(a);
		row.addChild(b);
		row.prepare().place(0, 0, 300, 20);
		assertPlaced(a, 0, 0, 40, 20);
		assertPlaced(b, 240, 0, 60, 20);
	}

	@Test
	public void borderLayoutGivesEdgesTheirPreferredDepthAndTheCentreTheRest() {
		Box top = new Box(0, 20), bottom = new Box(0, 30), left = new Box(50, 0), right = new Box(40, 0), centre = new Box(0, 0);
		BorderLayout border = new BorderLayout(5);
		border.top = top;
		border.bottom = bottom;
		border.left = left;
		border.right = right;
		border.center = centre;
		border.place(0, 0, 300, 200);
		assertPlaced(top, 0, 0, 300, 20);
		assertPlaced(bottom, 0, 170, 300, 30);
		assertPlaced(left, 0, 25, 50, 140);
		assertPlaced(right, 260, 25, 40, 140);
		assertPlaced(centre, 55, 25, 200, 140);
	}

	@Test
	public void paddedBoxInsetsItsContentAndAddsThePaddingToItsPreferredSize() {
		Box content = new Box(80, -1);
		PaddedBox box = new PaddedBox(content).setPadding(8);
		box.place(10, 20, 100, 50);
		assertPlaced(content, 18, 28, 84, 34);
		box.refreshPreferredSize();
		assertEquals(96, box.getPreferredSize().x, 0f);
		assertEquals(-1, box.getPreferredSize().y, 0f);
	}
}
