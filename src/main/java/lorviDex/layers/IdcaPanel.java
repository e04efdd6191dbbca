/*
 * Setup panel for one IDCA mixer track, with a name field, a mix selector, a target mix selector
 * and a grid of per-channel toggles. bind creates one ChannelToggle per mixer channel, all sharing
 * the target value, so the grid and the target selector work on the same mix number. The screen
 * later reaches the toggles through channelCells to refresh them.
 */
package lorviDex.layers;

import lorviDex.fields.IpInputField;
import lorviDex.panel4.StageListPanel;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer2.MixerTrack;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.observable.Value;
import lorviDex.selector.OptionSelector;
import lorviDex.text2.Label;
import lorviDex.toggle.ExtendedChoice;

final class IdcaPanel extends GroupPanel {
	ChannelToggle[] channelCells;
	private final StageListPanel cellGrid;
	private final IpInputField nameField;
	private final Label nameLabel;
	private final ExtendedChoice mixSelector;
	private final OptionSelector targetSelector;
	private final Label targetLabel;

	IdcaPanel(GameRoot r, ClickListener l) {
		super(r);
		cellGrid = new StageListPanel(owner, resources.mixer);
		nameField = new IpInputField(r, "IDCA Name");
		nameLabel = new Label(r, "Name:");
		mixSelector = new ExtendedChoice(r, 1);
		mixSelector.onClickListener = l;
		targetSelector = new OptionSelector(r);
		targetLabel = new Label(r, "Target Mix:");
		addChild(nameField);
		addChild(nameLabel);
		addChild(mixSelector);
		addChild(targetSelector);
		addChild(targetLabel);
		addChild(cellGrid);
	}

	/**
	 * Called on each screen create. It replaces channelCells with fresh toggles, each reading its
	 * state from the track when constructed.
	 */
	final void bind(MixerTrack tk, Value dt) {
		MixerBase bm = resources.mixer;
		int n, nn = bm.channels.length;
		channelCells = new ChannelToggle[nn];
		for(n = 0; n < nn; n++) {
			channelCells[n] = new ChannelToggle(bm, tk, n, dt);
		}
		cellGrid.applyInputs(channelCells);
		nameField.bindItem(tk.node.input);
		mixSelector.bindOptions(tk.node.output, bm.channelTypes.ranges);
		// The target selector and the toggles share dt, so the selected target mix is what
		// ChannelToggle reads when adding a channel.
		String[] sa = bm.getChannelNames(true);
		targetSelector.bind(dt, sa);
	}

	/**
	 * Lays out one row at the top with the grid below it. With itemWidth 100, padding 10 and width
	 * 500 (under 600), the target label starts at 10 + 100 + 100 + 120 = 330; at width 600 or more
	 * it starts at 410.
	 */
	@Override
	public final void layout() {
		float x = this.x + Dimens.padding, y = this.y + Dimens.padding;
		nameLabel.place(x, y, Dimens.itemWidth, Dimens.itemHeight);
		x += Dimens.itemWidth;
		nameField.place(x, y, Dimens.itemWidth, Dimens.itemHeight);
		x += Dimens.itemWidth;
		mixSelector.place(x, y, Dimens.itemWidth, Dimens.itemHeight);
		// narrow panels get a smaller gap before the target mix
		if(width < Dimens.itemWidth*6) {
			x += Dimens.itemWidth + Dimens.padding*2;
		} else {
			x += Dimens.itemWidth*2;
		}
		targetLabel.place(x, y, Dimens.itemWidth, Dimens.itemHeight);
		x += Dimens.itemWidth;
		targetSelector.place(x, y, Dimens.itemWidth, Dimens.itemHeight);
		// The grid starts five paddings below the row and fills the full panel width down to the
		// panel's bottom edge.
		y += Dimens.itemHeight + Dimens.padding*5;
		cellGrid.place(this.x, y, width, this.y + height - y);
	}
}
