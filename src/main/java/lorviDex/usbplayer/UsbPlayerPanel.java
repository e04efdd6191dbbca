/*
 * Builds the USB player routing panel: two item strips, two trim sliders, a mode selector and, for
 * each of two channels, a source list and a mode list with a label and highlight. The constructor
 * creates the widgets and fills the lists from the OutRouteBase taken from the mixer setup; both
 * source lists share one label array and both mode lists another. refreshWidgets binds the lists
 * to the first two recording routes, the strips to the first two groups, and the sliders and
 * selector to the mixer's TapeControl. layout rebuilds the layout tree on each call and places it
 * within the panel bounds.
 */
package lorviDex.usbplayer;

import lorviDex.chart.AffixedBox;
import lorviDex.chart.BarGroup;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.knob.ItemStrip;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.outroute.OutRouteBase;
import lorviDex.panel.SelectList;
import lorviDex.selector.OptionSelector;
import lorviDex.sliders.ArcSlider;
import lorviDex.tape.TapeControl;
import lorviDex.text2.Label;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.widget.HighlightWidget;

public final class UsbPlayerPanel extends GroupPanel {
	final UsbPlayerScreen screen;
	private final OptionSelector modeSelector;
	private final ArcSlider trimLeftSlider;
	private final ArcSlider trimRightSlider;
	private final Label sourceLeftLabel;
	private final Label sourceRightLabel;
	private final Label modesLabel;
	private final HighlightWidget leftHighlight;
	private final HighlightWidget rightHighlight;
	private final OutRouteBase routes;
	private final ItemStrip leftStrip;
	private final ItemStrip rightStrip;
	private final SelectList leftSourceList;
	private final SelectList leftModeList;
	private final SelectList rightSourceList;
	private final SelectList rightModeList;

	UsbPlayerPanel(UsbPlayerScreen screen, GameRoot root) {
		super(root);
		this.screen = screen;
		modeSelector = new OptionSelector(root);
		trimLeftSlider = new ArcSlider(root);
		trimRightSlider = new ArcSlider(root);
		sourceLeftLabel = new Label(root, "Source L", 0, 1);
		sourceRightLabel = new Label(root, "Source R", 0, 1);
		modesLabel = new Label(root, "Modes", 0, 1);
		leftHighlight = new HighlightWidget(root);
		rightHighlight = new HighlightWidget(root);
		MixerBase mixer = screen.display.mixer;
		// Looked up once at construction; refreshWidgets keeps using this same instance.
		routes = (OutRouteBase) mixer.mixerSetup.get(OutRouteBase.class);
		leftStrip = new ItemStrip(root, mixer);
		rightStrip = new ItemStrip(root, mixer);

		addChild(leftStrip);
		addChild(rightStrip);
		addChild(leftHighlight);
		addChild(rightHighlight);
		addChild(modeSelector);
		addChild(sourceLeftLabel);
		addChild(sourceRightLabel);
		addChild(modesLabel);
		addChild(trimLeftSlider);
		addChild(trimRightSlider);

		// The list items are set only here; refreshWidgets changes their bindings but not their
		// items.
		String[] sourceLabels = routes.sourceNames(mixer);
		leftSourceList = new SelectList(root);
		leftSourceList.setItems(sourceLabels);
		addChild(leftSourceList);

		String[] modeLabels = routes.insertPointNames();
		leftModeList = new SelectList(root);
		leftModeList.setItems(modeLabels);
		addChild(leftModeList);

		rightSourceList = new SelectList(root);
		rightSourceList.setItems(sourceLabels);
		addChild(rightSourceList);

		rightModeList = new SelectList(root);
		rightModeList.setItems(modeLabels);
		addChild(rightModeList);
	}

	public final void refreshWidgets() {
		MixerBase mixer = screen.display.mixer;
		// Requires at least two mixer groups, and below that at least two recording routes.
		leftStrip.setSource(mixer.groups[0]);
		rightStrip.setSource(mixer.groups[1]);

		leftSourceList.setBinding(routes.recRoutes[0].source);
		leftModeList.setBinding(routes.recRoutes[0].position);
		rightSourceList.setBinding(routes.recRoutes[1].source);
		rightModeList.setBinding(routes.recRoutes[1].position);

		TapeControl tapeControl = mixer.volumeControl;
		// Each slider receives its label text together with its binding.
		trimLeftSlider.bindItemWithLabel(tapeControl.gainLeft, "Trim L");
		trimRightSlider.bindItemWithLabel(tapeControl.gainRight, "Trim R");
		modeSelector.bind(tapeControl.autoPlay, TapeControl.modeNames());
	}

	@Override
	public final void layout() {
		float margin = Dimens.spacing;

		BarGroup centerBars = new BarGroup(1);

		// A mode list on a channel's right side is as wide as its rows' buttons.
		leftModeList.setPreferredWidth(Dimens.buttonWidth);
		rightModeList.setPreferredWidth(Dimens.buttonWidth);
		BorderLayout leftChannel = new BorderLayout(margin);
		leftChannel.center = leftSourceList;
		leftChannel.right = leftModeList;
		// Each channel entry wraps its source label, highlight and channel border into one box.
		AffixedBox leftEntry = new AffixedBox(sourceLeftLabel, leftHighlight, leftChannel);
		// Both entries are added with the same 0.5f share.
		centerBars.addBar(leftEntry.build(), 0.5f);

		BorderLayout rightChannel = new BorderLayout(margin);
		rightChannel.center = rightSourceList;
		rightChannel.right = rightModeList;
		AffixedBox rightEntry = new AffixedBox(sourceRightLabel, rightHighlight, rightChannel);
		centerBars.addBar(rightEntry.build(), 0.5f);

		BorderLayout mainBorder = new BorderLayout(margin);
		mainBorder.center = centerBars.computeExtent();

		HorizontalLayout rightColumn = new HorizontalLayout(0, margin);
		HorizontalLayout meterColumn = new HorizontalLayout(0, margin);
		meterColumn.addChild(leftStrip);
		meterColumn.addChild(rightStrip);
		meterColumn.prepare();
		// The meters take 70 percent of the panel height; at a height of 400 that is 280.
		meterColumn.setPreferredHeight(height * 0.7f);

		HorizontalLayout trimRow = new HorizontalLayout(0, margin);
		trimRow.addChild(trimLeftSlider);
		trimRow.addChild(trimRightSlider);

		VerticalLayout trimColumn = new VerticalLayout(0, margin);
		trimColumn.addChild(meterColumn);
		// The result of prepare is what gets added as the child.
		trimColumn.addChild(trimRow.prepare());
		rightColumn.addChild(trimColumn.prepare());

		VerticalLayout modeColumn = new VerticalLayout(0, margin);
		modeColumn.addChild(modesLabel);
		modeColumn.addChild(modeSelector);
		rightColumn.addChild(modeColumn.prepare());

		// The right side holds the trim column and the mode column side by side.
		mainBorder.right = rightColumn.prepare();
		mainBorder.place(x, y, width, height);
	}
}
