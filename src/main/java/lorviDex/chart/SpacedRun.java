/*
 * Stacks bars down the owner's width with owner.gap between them: computeSpan is the owner height
 * less those gaps, and each bar's height is its value over owner.total times step.
 */
package lorviDex.chart;

import lorviDex.geometry2.LayoutItem;

final class SpacedRun extends BarLayout
{
	final BarGroup owner;

	SpacedRun(BarGroup owner) {
		super(owner);
		this.owner=owner;
	}

	@Override
	protected final float computeSpan() {
		return owner.height-owner.gap*(owner.children.size()-1);
	}

	@Override
	protected final void drawBar(LayoutItem c, float v) {
		v/=owner.total;
		float h=v*step;
		c.place(originX, originY, owner.width, h);
		originY+=h+owner.gap;
	}

}
