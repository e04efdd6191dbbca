/*
 * Row of eight TabButtons sharing one mixer, laid out horizontally with 2.5 spacings between them.
 * Its preferred height comes from the last button built, and the buttons are all built alike.
 * setListener gives every button the same click target.
 */
package lorviDex.tabs;

import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.Container;
import lorviDex.ui.GameRoot;

public final class TabGroup extends Container {
	
	public TabGroup(final GameRoot r, final MixerBase c) {
		super(r);
		TabButton tb = null;
		for (int i = 0; i < 8; i++) {
			tb = new TabButton(r, c);
			this.addChild((BaseWidget) tb);
		}
		this.setPreferredSize(-1,tb.getPreferredSize().y);
	}
	
	public final void setListener(final ClickListener clickTarget) {
		// Every child is cast to TabButton, so only TabButtons may be added.
		for (final Object c : children)
			((TabButton) c).listener = clickTarget;
	}
	
	@Override
	public final void layout() {
		final LinearLayout layout = new HorizontalLayout(2, Dimens.spacing * 2.5f);
		layout.crossMode = 1;
		
		for (final Object button : children)
			layout.addChild((TabButton) button);
		layout.prepare();
		
		layout.place(this.x, this.y, width, height);
	}
}
