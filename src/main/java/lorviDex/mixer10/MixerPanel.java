/*
 * Connection form with a mix access selector, a console IP field, connect, search and offline
 * buttons, and a status label. applyState fills it from a state pair, launcher settings and a
 * device channel table, and wires the three buttons to one listener. layout rebuilds three rows
 * plus the bottom label on every call. selectedIndex reads back the selection held in mixIndex.
 */
package lorviDex.mixer10;

import lorviDex.chart.BorderLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.firmware.Device;
import lorviDex.fields.IpPanel;
import lorviDex.text2.Label;
import lorviDex.launcher.LauncherSettings;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.observable.ObservableValue;
import lorviDex.selector.OptionSelector;
import lorviDex.toggle.IntButton;
import lorviDex.text.NamedValue;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

/**
 * Selector for the mix access and the console connection.
 */
public final class MixerPanel extends GroupPanel {

	private final Label mixAccess = new Label(owner, "Mix access", 1);
	private final OptionSelector mixerList = new OptionSelector(owner);
	/**
	 * Shared between the selector and selectedIndex; it holds -1 when there is nothing to choose.
	 */
	protected final ObservableValue mixIndex = ObservableValue.of(0);
	private final Label consoleIp = new Label(owner, "Console IP", 1);
	public final IpPanel ipField = new IpPanel(owner);
	public final IntButton connectButton = new IntButton(owner, "Connect", 1);
	public final IntButton searchButton = new IntButton(owner, "Search", 0);
	private final IntButton offlineButton = new IntButton(owner, "Offline", 2);
	private final Label ipLabel;

	public MixerPanel(GameRoot owner) {
		super(owner);
		ipLabel = new Label(owner, "", 1, 1);
		mixerList.setTitle("Mix access");
		addChild(mixAccess);
		addChild(mixerList);
		addChild(consoleIp);
		addChild(ipField);
		addChild(connectButton);
		addChild(searchButton);
		addChild(offlineButton);
		addChild(ipLabel);
	}

	public final void applyState(lorviDex.model3.NamedValue state, LauncherSettings settings, Device table, ClickListener listener) {
		// Example: name "Desk" with value 3 shows "Desk (3)".
		final String ipInfo = state.name + " (" + state.value + ")";
		ipLabel.setText(ipInfo);

		// Shows the stored default IP address in the field.
		ipField.label.setValue(settings.defaultIPAddress, ipField);

		final NamedValue[] channels = table.getChannels();
		// With zero or one channel there is nothing to choose, so the selector and its title are
		// disabled and the index is set to -1.
		if (channels.length <= 1) {
			mixerList.setEnabled(false);
			mixAccess.setEnabled(false);
			mixIndex.setValue(-1, this);
		} else {
			// an out-of-range stored selection falls back to -1
			if (settings.defaultMixAccessSpinnerSelection < -1
					|| settings.defaultMixAccessSpinnerSelection >= channels.length) {
				settings.defaultMixAccessSpinnerSelection = -1;
			}
			// The selection is set before bind so the selector starts from the stored value; a
			// stored value of -1 stays -1.
			mixIndex.setValue(settings.defaultMixAccessSpinnerSelection, this);
			mixerList.bind(mixIndex, channels);
		}

		// All three buttons share one listener, which must tell them apart itself.
		connectButton.onClickListener = listener;
		searchButton.onClickListener = listener;
		offlineButton.onClickListener = listener;
	}

	/**
	 * Casts the observed value, giving either the stored default or the -1 set by applyState.
	 */
	public final int selectedIndex() {
		return (Integer) mixIndex.getValue();
	}

	@Override
	public final void layout() {
		// Each control column takes a third of the panel width, so the selector, the IP field and
		// the buttons line up.
		final float cellWidth = width / 3f;
		final float rowHeight = Dimens.rowHeight * 1.4f;
		final LinearLayout rows = new VerticalLayout(2, Dimens.spacing);
		rows.crossMode = 1;

		final BorderLayout head = new BorderLayout(0);
		LinearLayout selectorStack = new VerticalLayout(2, 0);
		selectorStack.crossMode = 2;
		selectorStack.addChild(mixAccess);
		mixerList.setPreferredSize(cellWidth, rowHeight);
		selectorStack.addChild(mixerList);
		// The title and selector stack sits on the left, with the search button on the right of
		// the same row.
		head.left = selectorStack.prepare();
		searchButton.setPreferredSize(cellWidth, rowHeight);
		head.right = searchButton;
		head.updatePreferredHeight();
		rows.addChild(head);

		final BorderLayout ipRow = new BorderLayout(0);
		LinearLayout ipStack = new VerticalLayout(2, 0);
		ipStack.crossMode = 2;
		ipStack.addChild(consoleIp);
		ipField.setPreferredSize(cellWidth, rowHeight);
		ipStack.addChild(ipField);
		ipRow.left = ipStack.prepare();
		connectButton.setPreferredSize(cellWidth, rowHeight);
		ipRow.right = connectButton;
		ipRow.updatePreferredHeight();
		rows.addChild(ipRow);

		// The offline row has only a right element, which keeps the button aligned under connect
		// and search.
		final BorderLayout offlineRow = new BorderLayout(0);
		offlineButton.setPreferredSize(cellWidth, rowHeight);
		offlineRow.right = offlineButton;
		offlineRow.updatePreferredHeight();
		rows.addChild(offlineRow);

		// The status label is pinned to the bottom and the three rows fill the rest.
		final BorderLayout layout = new BorderLayout(Dimens.spacing);
		layout.center = rows.prepare();
		layout.bottom = ipLabel;
		layout.place(x, y, width, height);
	}

	@Override
	public final void touchDragged(float dx, float dy) {
	}

	@Override
	public final void touchUp(float dx, float dy, int p) {
	}

	/**
	 * Returns false for every touch; this group handles no touch itself.
	 */
	@Override
	public final boolean touchDown(float x, float y, int p) {
		return false;
	}
}
