/*
 * Strip of four square toggle labels on the left and a text label on the right, drawn over a
 * background filled with the skin's font colour. layout sizes the squares from both height and
 * width, and touches pass through without being taken.
 */
package lorviDex.tabs;

import lorviDex.knob.ToggleLabel;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.text2.Label;

public final class TabHeader extends GroupPanel {

	public final ToggleLabel titleLabel;
	public final ToggleLabel secondLabel;
	public final ToggleLabel thirdLabel;
	public final ToggleLabel fourthLabel;
	
	public final Label progressBar;
	
	public TabHeader(final GameRoot r) {
		super(r);
		// Only the first toggle gets the hover frame and is inverted.
		this.titleLabel = new ToggleLabel(owner, "", skin.hoverFrame);
		this.titleLabel.inverted = true;
		this.secondLabel = new ToggleLabel(owner, "G");
		this.thirdLabel = new ToggleLabel(owner, "E");
		this.fourthLabel = new ToggleLabel(owner, "D");
		this.progressBar = new Label(owner, "");
		
		this.addChild(this.titleLabel);
		this.addChild(this.secondLabel);
		this.addChild(this.thirdLabel);
		this.addChild(this.fourthLabel);
		this.addChild(this.progressBar);
	}

	@Override
	public final void invalidate() {
		this.titleLabel.invalidate();
		this.secondLabel.invalidate();
		this.thirdLabel.invalidate();
		this.fourthLabel.invalidate();
		this.progressBar.invalidate();
	}

	@Override
	public final void layout() {
		final float ly = this.y;
		// Squares are at most an eighth of the width: with width 160 and height 30, lsize is 20,
		// the squares cover x to x+80 centred vertically, and the right label spans x+80 to x+160.
		final float lsize = Math.min(this.height, (this.width * 0.5f) / 4) ;

		final float fmx = 0.5f * lsize;
		final float hh = this.height * 0.5f;
		this.titleLabel.place(this.x, ly + hh - fmx, lsize, lsize);
		this.secondLabel.place(this.x + lsize, ly + hh - fmx, lsize, lsize);
		this.thirdLabel.place(this.x + 2 * lsize, ly + hh - fmx, lsize, lsize);
		this.fourthLabel.place(this.x + 3 * lsize, ly + hh - fmx, lsize, lsize);
		
		final float px = this.x + this.width;
		final float pwidth = lsize * 4;
		this.progressBar.place(px - pwidth, this.y, pwidth, this.height);
	}
	
	@Override
	public final void draw(final com.badlogic.gdx.graphics.g2d.Batch batch, final float parentAlpha) {
		batch.setPackedColor(skin.fontColor);
		batch.draw(sharedBatch, x, y, width, height);
	    super.draw(batch, parentAlpha);
	}
	
	@Override
	public final boolean touchDown(final float x, final float y, int st) {
		// Returns false, so the header never takes a touch.
		return false;
	}

	@Override
	public final void touchDragged(final float x, final float y) { }

	@Override
	public final void touchUp(final float x, final float y, final int btn) { }

}
