/*
 * Builds the XLive card setup screen as two rows of controls. The upper row holds playback mode, a
 * card view and the format controls; the lower row holds channel routing, USB interface mode and a
 * recording view. All widgets are created with the panel and added once in the constructor, while
 * layout rebuilds the bar tree each time it runs. The card field is assigned from outside and is
 * read only when the format title is clicked. That click asks for confirmation and then sets the
 * card's format flag for the currently selected SD card.
 */
package lorviDex.xlive;

import lorviDex.chart.AffixedBox;
import lorviDex.chart.BarGroup;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.menu.SpacerWidget;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.panels.MessageDialog;
import lorviDex.selector.OptionSelector;
import lorviDex.storage2.CardSelectView;
import lorviDex.storage2.SdCardsView;
import lorviDex.storage2.SdRecordingView;
import lorviDex.text2.Label;
import lorviDex.toggle.IntButton;
import lorviDex.toggle.OptionGroup;
import lorviDex.urec.UrecControl;
import lorviDex.widget.HighlightWidget;

final class SetupPanel extends GroupPanel implements ClickListener {

	private final Label playbackTitle = new Label(owner, "Playback");
	final OptionGroup playbackSelector = new OptionGroup(owner);
	private final HighlightWidget playbackHeader = new HighlightWidget(owner);
	final CardSelectView formatSelector = new CardSelectView(owner, 2);

	/**
	 * Assigned by XLiveSetupModule.onCreate; onClick reads it, so it has to be set before the
	 * format title can be clicked.
	 */
	UrecControl card;

	private final IntButton formatTitle = new IntButton(owner, "Format", 0);
	private final Label channelRoutingTitle = new Label(owner, "Channel routing");
	final OptionGroup channelRoutingSelector = new OptionGroup(owner);
	private final HighlightWidget channelRoutingHeader = new HighlightWidget(owner);

	private final Label usbInterfaceTitle = new Label(owner, "USB-Interface");
	// option selector that holds usb options
	final OptionSelector usbInterfaceSelector = new OptionSelector(owner);
	private final HighlightWidget usbInterfaceHeader = new HighlightWidget(owner);
	final SdRecordingView inputRoutingSelector = new SdRecordingView(owner, 2);
	final SdCardsView formatButton = new SdCardsView(owner);

	SetupPanel(GameRoot owner) {
		super(owner);
		addChild(playbackHeader);
		addChild(channelRoutingHeader);
		addChild(usbInterfaceHeader);
		addChild(playbackTitle);
		addChild(playbackSelector);
		addChild(formatSelector);
		addChild(formatTitle);
		addChild(channelRoutingTitle);
		addChild(channelRoutingSelector);
		addChild(usbInterfaceTitle);
		addChild(usbInterfaceSelector);
		addChild(formatButton);
		addChild(inputRoutingSelector);
		// format
		formatTitle.onClickListener = this;
	}

	@Override
	public final void layout() {
		// The outer group gets two bars of weight 1, one for the playback row and one for the
		// routing row.
		BarGroup layout = new BarGroup(2);
		// playback
		BarGroup playbackBar = new BarGroup(1);
		playbackBar.gap = Dimens.unit * 5;
		// The spacer weights 12 at each end and 25 for each of the three content bars keep the
		// content centered between equal margins.
		playbackBar.addBar(new SpacerWidget(owner), 12);
		AffixedBox playbackBox = new AffixedBox(playbackTitle, playbackHeader, playbackSelector);
		playbackBox.alignment = 1;
		playbackBar.addBar(playbackBox.build(), 25);
		playbackBar.addBar(formatButton, 25);
		// Stacks the format selector above its clickable title with a two-unit gap.
		LinearLayout formatAlign = new VerticalLayout(0, Dimens.unit * 2);
		formatAlign.crossMode = 1;
		formatAlign.addChild(formatSelector);
		formatAlign.addChild(formatTitle);
		playbackBar.addBar(formatAlign.prepare(), 25);
		playbackBar.addBar(new SpacerWidget(owner), 12);
		layout.addBar(playbackBar.computeExtent(), 1);

		// channel routings
		BarGroup routingBar = new BarGroup(1);
		routingBar.gap = Dimens.unit * 5;
		routingBar.addBar(new SpacerWidget(owner), 12);
		AffixedBox routingBox = new AffixedBox(channelRoutingTitle, channelRoutingHeader, channelRoutingSelector);
		routingBox.alignment = 1;
		routingBar.addBar(routingBox.build(), 25);

		// usb
		AffixedBox usb = new AffixedBox(usbInterfaceTitle, usbInterfaceHeader, usbInterfaceSelector);
		usb.alignment = 1;
		routingBar.addBar(usb.build(), 25);
		// The routing row repeats the playback row's weights, so the columns of the two rows line
		// up.
		routingBar.addBar(this.inputRoutingSelector, 25);
		routingBar.addBar(new SpacerWidget(owner), 12);
		layout.addBar(routingBar.computeExtent(), 1);

		// bounds
		layout.computeExtent().place(x, y, width, height);
	}

	@Override
	public final void onClick(int param) {
		// get sdCard index
		int sdCard = (Integer) card.sdSelect.getValue();
		// make dialog
		MessageDialog dialog = new MessageDialog(owner);
		// sdSelect holds a 0-based index, so a value of 1 gives the title "Format SD-2?".
		dialog.setTitle("Format SD-" + (sdCard + 1) + "?");
		dialog.setMessage("All data will be erased!");
		// The cancel button has no callback, so answering "No" leaves the card unchanged.
		dialog.addCancelButton("No", null);
		dialog.addOkButton("Yes", choice -> confirmFormat(choice));
		dialog.show();
	}

	/**
	 * Reached only from the OK button; the choice argument is ignored and the flag is set to TRUE
	 * with this panel as the source.
	 */
	private void confirmFormat(int choice) {
		card.formatCard.setValue(Boolean.TRUE, this);
	}
}
