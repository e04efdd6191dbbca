/*
 * Lays out a meter page for 32 channels in four groups of eight. Each channel has a gate strip
 * above two bar rows, each group has channel, gate and dynamics labels, and a highlight sits
 * behind each group. The constructor builds and adds every widget, the owning page sets their
 * sources, and layoutContent derives column width and row heights from the area it is given.
 */
package lorviDex.pages;

import lorviDex.engine.GameEngine;
import lorviDex.knob.BarItem;
import lorviDex.knob.ItemStrip;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer10.SplitPanel;
import lorviDex.text2.Label;
import lorviDex.ui.GameRoot;
import lorviDex.widget.HighlightWidget;

public final class ChannelMetersView extends SplitPanel {
	final MetersPage page;

	/**
	 * One entry per group of eight channels.
	 */
	private final HighlightWidget[] highlights = new HighlightWidget[4];
	private final Label[] channelLabels = new Label[4];
	private final Label[] dynLabels = new Label[4];
	private final Label[] gateLabels = new Label[4];
	/**
	 * One entry per channel. MetersPage reads these arrays by channel index.
	 */
	final ItemStrip[] channelGates = new ItemStrip[32];
	final BarItem[] bottomBars = new BarItem[32];
	final BarItem[] faderBars = new BarItem[32];

	public ChannelMetersView(MetersPage source, GameRoot owner,
			GameEngine context, MixerBase mixer) {
		super(owner, context, ChannelGridPanel.tabs());
		this.page = source;

		for (int i = 0; i < channelLabels.length; ++i) {
			highlights[i] = new HighlightWidget(owner);
			gateLabels[i] = new Label(owner, "Gr Gate");
			dynLabels[i] = new Label(owner, "Gr Dyn");
			// Group i names channels 8i+1 to 8i+8; for i = 2 that is "Channel 17-24".
			channelLabels[i] = new Label(owner, "Channel " + ((i << 3) + 1)
					+ "-" + ((i + 1) << 3));
			addChild(highlights[i]);
			addChild(gateLabels[i]);
			addChild(dynLabels[i]);
			addChild(channelLabels[i]);
		}

		for (int i = 0; i < channelGates.length; ++i) {
			channelGates[i] = new ItemStrip(owner, mixer);
			bottomBars[i] = new BarItem(owner, mixer.levelSource.dynamicsScale);
			faderBars[i] = new BarItem(owner, mixer.levelSource.gateScale);
			addChild(channelGates[i]);
			addChild(bottomBars[i]);
			addChild(faderBars[i]);
		}
	}

	@Override
	public final void layoutContent(float x, float y, float width, float height) {
		final float labelHeight = Dimens.labelHeight;
		final float margin = Dimens.meterWidth;
		// 32 meters in four groups of eight, with 36 gaps between and around them
		final float pad = (width - 32.0F * margin) / 36.0F;

		// The height left after three label rows and eight spacings splits into four units. The
		// gate strips take two units, and each bar row takes one.
		final float fader = (height - 3.0F * labelHeight - Dimens.spacing * 8.0F)
				/ 4.0F;
		final float col = margin + pad;
		// A group label spans eight columns. Labels advance by this plus pad, which matches the
		// extra pad the strips get at each group break.
		final float groupSpacing = 8.0F * col;
		float xPos = x + pad;

		final float cursor = y + Dimens.spacing * 2.0F;
		float labelPos = xPos;
		for (int i = 0; i < 4; ++i) {
			channelLabels[i].place(labelPos, cursor, groupSpacing, labelHeight);
			labelPos += groupSpacing + pad;
		}

		final float gates = cursor + (Dimens.spacing + labelHeight);
		final float gateHeight = fader * 2.0F;
		final float faders = gates + gateHeight + Dimens.spacing * 2.0F
				+ labelHeight;
		final float labels = faders + fader + Dimens.spacing * 2.0F
				+ labelHeight;
		// Gate labels sit one spacing and one label height above the fader bars. The dynamics
		// labels sit the same distance above the bottom bars.
		final float labelColumn = faders - Dimens.spacing - labelHeight;
		labelPos = xPos;
		for (int i = 0; i < 4; ++i) {
			gateLabels[i].place(labelPos, labelColumn, groupSpacing,
					labelHeight);
			labelPos += groupSpacing + pad;
		}
		final float row = labels - Dimens.spacing - labelHeight;
		labelPos = xPos;
		for (int i = 0; i < 4; ++i) {
			dynLabels[i].place(labelPos, row, groupSpacing, labelHeight);
			labelPos += groupSpacing + pad;
		}

		int stripColumn = 8;
		int stripCount = 32;
		for (int i = 0; i < stripCount; ++i) {
			// Adds the extra pad before channels 8, 16 and 24.
			if (i != 0 && (i % stripColumn == 0)) {
				xPos += pad;
			}
			channelGates[i].place(xPos, gates, margin, gateHeight);
			faderBars[i].place(xPos, faders, margin, fader);
			bottomBars[i].place(xPos, labels, margin, fader);
			xPos += col;
		}

		// Each highlight reaches one spacing beyond its group's first and last gate strip, and
		// from one spacing above the channel labels to one spacing below the bottom bars.
		float highlightReturn = channelGates[0].x - Dimens.spacing;
		float highlightReturn31 = channelLabels[0].y - Dimens.spacing;
		float rowSpan = bottomBars[0].y + bottomBars[0].height + Dimens.spacing
				- highlightReturn31;
		float highlightSize = channelGates[7].x + channelGates[7].width
				+ Dimens.spacing - highlightReturn;
		highlights[0].place(highlightReturn, highlightReturn31,
				highlightSize, rowSpan);
		highlightReturn = channelGates[8].x - Dimens.spacing;
		highlightSize = channelGates[15].x + channelGates[7].width + Dimens.spacing
				- highlightReturn;
		highlights[1].place(highlightReturn, highlightReturn31,
				highlightSize, rowSpan);
		highlightReturn = channelGates[16].x - Dimens.spacing;
		highlightSize = channelGates[23].x + channelGates[7].width + Dimens.spacing
				- highlightReturn;
		highlights[2].place(highlightReturn, highlightReturn31,
				highlightSize, rowSpan);
		highlightReturn = channelGates[24].x - Dimens.spacing;
		highlightSize = channelGates[31].x + channelGates[7].width + Dimens.spacing
				- highlightReturn;
		highlights[3].place(highlightReturn, highlightReturn31,
				highlightSize, rowSpan);
	}
}
