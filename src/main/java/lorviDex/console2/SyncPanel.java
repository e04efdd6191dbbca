/*
 * Progress view for the console sync: a status label above a percent bar, followed by a spacer.
 * The sync screen sets the bar through the package-visible syncIndicator field.
 */
package lorviDex.console2;

import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.listeners.Dimens;
import lorviDex.menu.SpacerWidget;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.theme.ColorTheme;
import lorviDex.slider2.PercentBar;
import lorviDex.text2.Label;

final class SyncPanel extends GroupPanel {
	private final Label statusLabel;
	final PercentBar syncIndicator;

	/**
	 * Touch input is ignored: touchDown reports it as unhandled, and drags and releases do
	 * nothing.
	 */
	@Override public final boolean touchDown(float ox, float oy, int dir) { return false; }
	@Override public final void touchDragged(float ox, float oy) {}
	@Override public final void touchUp(float ox, float oy, int comp) {}

	SyncPanel(GameRoot r) {
		super(r);
		statusLabel = new Label(owner, "Syncing\nGetting data from console...", 0, 0);
		statusLabel.setFontSize(ColorTheme.defaultFontSize);
		syncIndicator = new PercentBar(owner);
		addChild(statusLabel);
		addChild(syncIndicator);
	}

	@Override
	public final void layout() {
		// The layout is rebuilt on each call and placed over the whole panel area.
		LinearLayout rl = new VerticalLayout(4, Dimens.padding);
		rl.crossMode = 1;
		rl.addChild(statusLabel);
		rl.addChild(syncIndicator);
		rl.addChild(new SpacerWidget(owner));
		rl.prepare().place(x, y, width, height);
	}
}
