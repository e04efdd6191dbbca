/*
 * Builds the USB player setup panel. The constructor creates the labels, four item strips, two
 * send details, five transport buttons and a button stack that shares the screen's sourceIndex,
 * and adds them all as children. refreshWidgets must run before any listener callback, because it
 * sets session from the mixer's volumeControl, binds the widgets to it, registers this panel on
 * pendingIndex and the SessionListener on state, and adds one stack cell per track name.
 * invalidate unregisters both listeners. layout nests border, vertical and horizontal layouts and
 * draws the highlight around the button stack.
 */
package lorviDex.usbplayer;

import lorviDex.bind.DurationBinding;
import lorviDex.bind.FormatBinding;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.knob.ItemStrip;
import lorviDex.listeners.Dimens;
import lorviDex.listeners.PositionListener;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.sends.SendDetail;
import lorviDex.settings2.Settings;
import lorviDex.tape.BracketedText;
import lorviDex.tape.TapeControl;
import lorviDex.text2.Label;
import lorviDex.text3.StackPanel;
import lorviDex.toggle.MuteButton;
import lorviDex.toggle.ToggleButton;
import lorviDex.track.Track;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.widget.HighlightWidget;

public final class UsbConfigPanel extends GroupPanel implements ValueListener {
	/**
	 * Null until refreshWidgets runs; invalidate checks this before unregistering listeners.
	 */
	TapeControl session;
	final UsbConfigScreen screen;
	private final Label timeLabel;
	private final HighlightWidget highlight;
	private final Label currentLabel;
	private final Label currentValueLabel;
	private final Label selectedLabel;
	/**
	 * A single kept instance, so invalidate can remove the same listener object it added.
	 */
	private final SessionListener sessionListener;
	private final Label titleLabel;
	private final Label positionLabel;
	private final ItemStrip stripFirst;
	private final ItemStrip stripSecond;
	private final ItemStrip stripThird;
	private final ItemStrip stripFourth;
	private final SendDetail detailFirst;
	private final SendDetail detailSecond;
	/**
	 * Package-private, like recordButton, so SessionListener can update its checked state and
	 * text.
	 */
	final ToggleButton playButton;
	private final ToggleButton stopButton;
	private final ToggleButton rewindButton;
	private final ToggleButton fastForwardButton;
	final ToggleButton recordButton;
	private final StackPanel buttonStack;

	@Override
	public final void dataChanged(Object newValue, Object sender, Object sub) {
		Integer seekValue = (Integer) newValue;
		int current = seekValue.intValue();
		updateSourceLabel(current);
	}

	public UsbConfigPanel(UsbConfigScreen screen, GameRoot root, PositionListener positionCallback, Value sourceIndex) {
		super(root);
		sessionListener = new SessionListener(this);
		this.screen = screen;
		timeLabel = new Label(root, "Time:", 1, 1);
		highlight = new HighlightWidget(root);
		currentLabel = new Label(root, "Current:", 1, 1);
		currentValueLabel = new Label(root, "", 1, 1);
		selectedLabel = new Label(root, "Selected:", 1, 1);
		titleLabel = new Label(root, "", 1, 1);
		positionLabel = new Label(root, "", 1, 1);
		// The constructor reads screen.display, so display must already be set when the panel is
		// built.
		MixerBase mixer = screen.display.mixer;
		Settings settings = screen.display.settings;
		stripFirst = new ItemStrip(root, mixer);
		stripSecond = new ItemStrip(root, mixer);
		stripThird = new ItemStrip(root, mixer);
		stripFourth = new ItemStrip(root, mixer);
		detailFirst = new SendDetail(root, mixer, settings);
		detailSecond = new SendDetail(root, mixer, settings);
		playButton = new ToggleButton(root, "");
		stopButton = new ToggleButton(root, "Stop");
		rewindButton = new ToggleButton(root, "REW");
		fastForwardButton = new ToggleButton(root, "FF");
		recordButton = new MuteButton(root);
		recordButton.invertState = false;
		buttonStack = new StackPanel(root);
		// The stack shares the screen's sourceIndex value, and forwardTarget receives the listener
		// passed in as positionCallback.
		buttonStack.setBinding(sourceIndex);
		buttonStack.forwardTarget = positionCallback;

		addChild(highlight);
		addChild(buttonStack);
		addChild(currentLabel);
		addChild(titleLabel);
		addChild(selectedLabel);
		addChild(currentValueLabel);
		addChild(positionLabel);
		addChild(stopButton);
		addChild(playButton);
		addChild(rewindButton);
		addChild(fastForwardButton);
		addChild(recordButton);
		addChild(detailFirst);
		addChild(detailSecond);
		addChild(timeLabel);
		addChild(stripFirst);
		addChild(stripSecond);
		addChild(stripThird);
		addChild(stripFourth);
	}

	public final void refreshWidgets() {
		MixerBase mixer = screen.display.mixer;
		// session is replaced from the mixer on every call, so invalidate unregisters from
		// whichever control was bound last.
		session = mixer.volumeControl;
		// The mixer needs at least four groups, or this throws ArrayIndexOutOfBoundsException.
		stripFirst.setSource(mixer.groups[0]);
		stripSecond.setSource(mixer.groups[1]);
		stripThird.setSource(mixer.groups[2]);
		stripFourth.setSource(mixer.groups[3]);

		playButton.bindSourceNoSave(session.playToggle);
		stopButton.bindSourceNoSave(session.stopButton);
		rewindButton.bindSourceNoSave(session.rewindButton);
		fastForwardButton.bindSourceNoSave(session.fastForwardButton);
		recordButton.bindSourceNoSave(session.recordButton);

		titleLabel.setSource(session.title);

		// The listener is registered before the current value is read, and the label is filled at
		// once instead of waiting for the next change.
		session.pendingIndex.addListener(this);
		Integer seekValue = (Integer) session.pendingIndex.getValue();
		int current = seekValue.intValue();
		updateSourceLabel(current);

		int[] autoSendValues = new int[] { 39, 40 };
		// Both details start disabled, so a send with no channel routed to its value stays
		// disabled. A later match rebinds a detail until both are found. With channel values 39,
		// 39, 40, detailFirst binds the first channel, is rebound to the second, and the third
		// binds detailSecond and stops the loop.
		detailFirst.setEnabled(false);
		detailSecond.setEnabled(false);
		// Bind the send details to channels routed to either value
		for (Track track : mixer.channels) {
			// Channels with no source are skipped.
			if (track.node.source != null) {
				int value = ((Integer) track.node.source.getValue()).intValue();
				if (value == autoSendValues[0]) {
					detailFirst.bindTrack(track);
					detailFirst.setEnabled(true);
					if (detailSecond.enabled)
						break;
				} else if (value == autoSendValues[1]) {
					detailSecond.bindTrack(track);
					detailSecond.setEnabled(true);
					if (detailFirst.enabled)
						break;
				}
			}
		}

		session.state.addListener(sessionListener);
		// Pushes the current play and record state onto the buttons right away; SessionListener
		// reads session, which was set above.
		sessionListener.refreshAll();
		// The position label shows elapsed and remaining time joined by " / ".
		FormatBinding positionFormat = new FormatBinding();
		positionFormat.configure("%s / %s",
				new DurationBinding(session.elapsedTime),
				new DurationBinding(session.remainingTime));
		positionLabel.setSource(positionFormat);

		// Adds cells in trackNames order, so a cell's position matches the index updateSourceLabel
		// uses; each button's source is the track name value itself.
		BracketedText[] indexValues = session.trackNames;
		int i = 0;
		int n = indexValues.length;
		while (i < n) {
			Value indexValue = indexValues[i];
			StackPanel stackPanel = buttonStack;
			ToggleButton button = stackPanel.createCell((String) indexValue.getValue());
			button.setSource(indexValue);
			stackPanel.addCell(button);
			i++;
		}
	}

	@Override
	public final void invalidate() {
		super.invalidate();
		// Without this check, invalidating before refreshWidgets would throw NullPointerException.
		if (session != null) {
			session.pendingIndex.removeListener(this);
			session.state.removeListener(sessionListener);
		}
	}

	@Override
	public final void layout() {
		float margin = Dimens.spacing;

		BorderLayout outer = new BorderLayout(margin);
		outer.sideSpanMode = 1;

		BorderLayout centerBorder = new BorderLayout(margin);
		LinearLayout sideColumn = new VerticalLayout(2, margin);
		sideColumn.crossMode = 1;
		sideColumn.addChild(currentLabel);
		sideColumn.addChild(selectedLabel);
		sideColumn.addChild(timeLabel);
		sideColumn.prepare();
		centerBorder.left = sideColumn;

		LinearLayout textColumn = new VerticalLayout(2, margin);
		textColumn.crossMode = 1;
		textColumn.addChild(titleLabel);
		textColumn.addChild(currentValueLabel);
		textColumn.addChild(positionLabel);
		textColumn.prepare();
		centerBorder.center = textColumn;

		centerBorder.updatePreferredHeight();
		outer.top = centerBorder;

		HorizontalLayout controlRow = new HorizontalLayout(4, margin);
		controlRow.addChild(stopButton);
		controlRow.addChild(playButton);
		controlRow.addChild(rewindButton);
		controlRow.addChild(fastForwardButton);
		controlRow.addChild(recordButton);
		controlRow.prepare();
		outer.bottom = controlRow;

		HorizontalLayout detailRow = new HorizontalLayout(0, margin);
		detailRow.crossMode = 1;
		detailRow.addChild(detailFirst);
		detailRow.addChild(detailSecond);
		detailRow.prepare();
		outer.right = detailRow;

		// The meter border uses four times the usual gap around the button stack.
		BorderLayout meterBorder = new BorderLayout(4f * margin);
		HorizontalLayout leftMeters = new HorizontalLayout(0, margin);
		leftMeters.crossMode = 1;
		leftMeters.addChild(stripFirst);
		leftMeters.addChild(stripSecond);
		leftMeters.prepare();
		meterBorder.left = leftMeters;

		HorizontalLayout rightMeters = new HorizontalLayout(0, margin);
		rightMeters.crossMode = 1;
		rightMeters.addChild(stripThird);
		rightMeters.addChild(stripFourth);
		rightMeters.prepare();
		meterBorder.right = rightMeters;

		meterBorder.center = buttonStack;
		outer.center = meterBorder;
		outer.place(x, y, width, height);

		// Must run after place, because it reads the stack bounds that place just set. Example:
		// margin 8 and a stack at (100, 50) sized 200x300 put the highlight at (92, 42) sized
		// 216x316.
		float pad = margin;
		highlight.setBounds(
				buttonStack.x - pad,
				buttonStack.y - pad,
				buttonStack.width + pad * 2f,
				buttonStack.height + pad * 2f
		);
	}

	/**
	 * A negative index, such as the -1 the screen writes, empties the label. Any other index must
	 * be below trackNames.length or the lookup throws.
	 */
	private void updateSourceLabel(int index) {
		if (index >= 0)
			currentValueLabel.setText((String) session.trackNames[index].getValue());
		else
			currentValueLabel.setText("");
	}
}
