/*
 * Channel tab screen: a SplitPanel with three fixed sections whose content area is a
 * ChannelListPanel. Every widget added to this tab is forwarded into that list's chip grid.
 */
package lorviDex.channels4;

import lorviDex.engine.GameEngine;
import lorviDex.menu.OptionItem;
import lorviDex.mixer10.SplitPanel;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

/**
 * Mixer-specific extension of {@link SplitPanel} for channel-oriented sections.
 */
public class MixerTabPanel extends SplitPanel {

	private final ChannelListPanel channelListPanel = new ChannelListPanel(owner);

	public MixerTabPanel(GameRoot owner, GameEngine engine) {
		super(owner, engine, new OptionItem[] { new OptionItem(15, "GENERAL"), new OptionItem(16, "MIXER"),
				new OptionItem(17, "CHANNEL STRIP") });
		// Added through super so the list itself becomes a direct child instead of being forwarded
		// into its own grid.
		super.addChild(channelListPanel);
	}

	@Override
	public final void addChild(BaseWidget child) {
		channelListPanel.addChild(child);
	}

	@Override
	public final void layoutContent(float x, float y, float width, float height) {
		channelListPanel.place(x, y, width, height);
	}
}
