/*
 * Lines up an optional prefix and the child in an inner VerticalLayout that build creates, with
 * the child padded and the suffix laid over the padded child's bounds. place only forwards to that
 * inner layout, so build must run before place.
 */
package lorviDex.chart;

import lorviDex.geometry2.LayoutItem;

public final class AffixedBox extends LayoutBase
{
	public int direction=0, alignment=0;

	private LinearLayout inner;
	private final LayoutItem prefix, suffix;

	public AffixedBox(LayoutItem prefix, LayoutItem suffix, LayoutItem child) {
		this.prefix=prefix;
		this.suffix=suffix;
		children.add(child);
	}

	public final LayoutBase build() {
		inner=new VerticalLayout(direction, 0);
		inner.crossMode=alignment;
		if (prefix!=null) inner.addChild(prefix);
		inner.addChild(new BoundsForwarder(new PaddedBox(children.get(0)).refreshPreferredSize(),suffix));
		inner.prepare();
		preferredSize.copyFrom(inner.preferredSize);
		return inner;
	}

	@Override
	public final void place(float x, float y, float w, float h) {
		inner.place(x,y,w,h);
	}

}
