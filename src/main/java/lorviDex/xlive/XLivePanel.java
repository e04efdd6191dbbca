/*
 * Main XLive recorder screen, with session and marker lists on top and, below them, the position,
 * session info, meters, a channel meter view and transport buttons. bindCard connects each widget
 * to values of the card control, builds one list row per session name and marker time, and
 * registers listeners on the card's session and marker positions. invalidate removes those
 * listeners again and dereferences card, so it relies on an earlier bindCard. Clicking a row
 * writes a 1-based number to the card, and changes to the card's position values select the
 * matching 0-based rows.
 */
package lorviDex.xlive;

import lorviDex.bind.FloatToIntBinding;
import lorviDex.bind.FormatBinding;
import lorviDex.bind.IntEqualsBinding;
import lorviDex.bind.IntToStringBinding;
import lorviDex.bind.StringArrayBinding;
import lorviDex.bind.StringToIntBinding;
import lorviDex.chart.AffixedBox;
import lorviDex.chart.BarGroup;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.listeners.Dimens;
import lorviDex.menu.TriangleWidget;
import lorviDex.mixer8.MixerBase;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.theme.ColorTheme;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.storage2.CardSelectView;
import lorviDex.storage2.ChannelMeterView;
import lorviDex.storage2.PlayPauseController;
import lorviDex.storage2.SdCardsView;
import lorviDex.storage2.SdInputField;
import lorviDex.storage2.SdNameField;
import lorviDex.storage2.SdRecordingView;
import lorviDex.storage2.ThresholdSlider;
import lorviDex.text2.Label;
import lorviDex.text3.StackPanel;
import lorviDex.toggle.IntButton;
import lorviDex.toggle.ScrollToggle;
import lorviDex.toggle.ToggleButton;
import lorviDex.urec.SessionName;
import lorviDex.urec.UrecControl;
import lorviDex.widget.HighlightWidget;

final class XLivePanel extends GroupPanel implements ValueListener {

	// header
	private final HighlightWidget sessionsHeader = new HighlightWidget(owner);
	private final StackPanel sessionList = new StackPanel(owner);
	private final Label sessionsLabel = new Label(owner, "Sessions");

	private final HighlightWidget markersHeader = new HighlightWidget(owner);
	final StackPanel markerList = new StackPanel(owner);
	private final Label markersLabel = new Label(owner, "Markers");

	private final HighlightWidget playbackHeader = new HighlightWidget(owner);
	private final Label positionLabel = new Label(owner, "02h 22m 22s 22", 1);
	private final Label sessionInfoLabel = new Label(owner, "Session 98: 161130-17:15:56", 1);
	private final Label sessionNameLabel = new Label(owner, "SD-2 Session: 1", 1);
	private final Label formatLabel = new Label(owner, "48kHz, 32 tracks", 1);
	private final Label durationLabel = new Label(owner, "25h 12m 12s", 1);

	private final SdCardsView levelMeter = new SdCardsView(owner);
	private final SdRecordingView trackMeter = new SdRecordingView(owner, 1);
	private final CardSelectView outputMeter = new CardSelectView(owner, 1);
	private final ChannelMeterView waveformView = new ChannelMeterView(owner);

	private final IntButton playButton = new IntButton(owner, "Play", 0);
	/**
	 * The controller wraps the play button; its playState is attached in bindCard and detached in
	 * invalidate.
	 */
	private final PlayPauseController playbackController = new PlayPauseController(playButton);
	private final ToggleButton recordButton = new ToggleButton(owner, "Rec");
	private final ToggleButton prevButton = new ScrollToggle(owner, -1, new TriangleWidget(owner, 0));
	private final ToggleButton nextButton = new ScrollToggle(owner, 1, new TriangleWidget(owner, 1));
	private final ToggleButton stopButton = new ToggleButton(owner, "Stop");
	private final ToggleButton addMarkerButton = new ToggleButton(owner, "+");

	/**
	 * Set by bindCard; invalidate and selectSessionIndex dereference it, so both depend on an
	 * earlier bindCard.
	 */
	UrecControl card;

	XLivePanel(GameRoot owner) {
		super(owner);

		// record button dark red icon
		recordButton.setStyle(skin.hoverFrame);

		// primary color
		positionLabel.setFontSize(ColorTheme.primary);

		addChild(playbackHeader);
		addChild(positionLabel);
		addChild(sessionInfoLabel);
		addChild(formatLabel);
		addChild(durationLabel);
		addChild(sessionNameLabel);
		addChild(levelMeter);
		addChild(outputMeter);
		addChild(trackMeter);

		addChild(recordButton);
		addChild(prevButton);
		addChild(playButton);
		addChild(nextButton);
		addChild(stopButton);
		addChild(addMarkerButton);
		addChild(waveformView);

		addChild(sessionsHeader);
		addChild(markersHeader);
		addChild(sessionList);
		addChild(sessionsLabel);
		addChild(markerList);
		addChild(markersLabel);
	}

	/**
	 * XLiveModule.onCreate calls this on every create, possibly on the same panel again, which is
	 * why both lists are cleared before their rows are rebuilt.
	 */
	protected final void bindCard(UrecControl card, MixerBase mixer) {
		this.card = card;

		// level meter
		this.levelMeter.bind(card);

		trackMeter.bind(card);

		this.outputMeter.bind(card);

		// chart
		ChannelMeterView meter = this.waveformView;
		meter.urec = card;
		final ThresholdSlider threshold = meter.slider;
		// The meter view and its slider each keep their own reference to the card.
		threshold.urec = card; // ref
		// listen
		card.sessionLength.addListener(threshold.thresholdListener);
		card.sessionOffset.addListener(threshold.gainListener);
		card.sessionSpan.addListener(threshold.gainListener);
		// bind
		threshold.bind(new FloatToIntBinding(card.positionHelper), threshold.scale);
		// sync
		threshold.thresholdListener.applyThreshold((Integer) card.sessionLength.getValue());
		card.sessionOffset.getValue();
		// Applies the current length and gain once so the slider matches the card before any
		// change arrives.
		threshold.gainListener.applyGain();
		// listen
		card.markerMax.addListener(meter);
		// Sizes the slots to the current marker maximum now; the meter is registered as a listener
		// above so it can follow later changes.
		meter.syncSlots((Integer) card.markerMax.getValue());

		// marker add
		this.addMarkerButton.bindSourceNoSave(card.addMarker);

		// state update
		this.recordButton.bindSourceNoSave(new IntEqualsBinding(card.urecState, 3));

		// playback
		PlayPauseController controller = this.playbackController;
		(controller.playState = card.urecState).addListener(controller);

		// stop button
		this.stopButton.bindSourceNoSave(new IntEqualsBinding(card.urecState, 0));

		// session
		FormatBinding sessionName = new FormatBinding();
		// Example: sdSelect 1 and sessionSpan 2 give "SD-2 Part 2/2"; sessionSpan 0 maps to an
		// empty string, so sdSelect 0 gives "SD-1 ".
		sessionName.configure("SD-%s %s", new StringArrayBinding(card.sdSelect, new String[]{"1", "2"}), new StringArrayBinding(card.sessionSpan, new String[]{"", "Part 1/2", "Part 2/2", " using SD-2"}));
		sessionNameLabel.setSource(sessionName);

		// time
		positionLabel.setSource(new IntToStringBinding(card.positionHelper));

		// remaining recording time
		IntToStringBinding recordRemainigTime = new IntToStringBinding(card.recordRemaining);
		recordRemainigTime.signed = true;
		durationLabel.setSource(recordRemainigTime);

		// format
		FormatBinding format = new FormatBinding();
		// A clock rate of 0 reads "48kHz" and 1 reads "44.1kHz", so with 32 tracks the label reads
		// "48kHz, 32 tracks".
		format.configure("%s, %s tracks", new StringArrayBinding(mixer.clockRate, new String[]{"48kHz", "44.1kHz"}), new StringToIntBinding(card.trackCount));
		formatLabel.setSource(format);

		// session names; a rebind of the kept panel (onCreate again after a resume) starts anew
		sessionList.clearItems();
		// Row text counts from 1 while list indices start at 0; the third session name is shown as
		// "3 - " followed by its value.
		for (int i = 0; i < card.sessionNames.length; i++) {
			SdNameField nameField = new SdNameField(owner, sessionList, sessionList);
			Value value = card.sessionNames[i];
			nameField.source = value;

			FormatBinding fb = new FormatBinding();
			fb.configure((i + 1) + " - %s", value);

			nameField.setSource(fb);
			sessionList.addCell(nameField);
		}

		// marker
		markerList.clearItems();
		// Marker rows are built the same way, with each time value turned into text by
		// IntToStringBinding.
		for (int i = 0; i < card.markerTimes.length; i++) {
			SdInputField timeField = new SdInputField(owner, markerList, markerList);
			Value value = card.markerTimes[i];
			timeField.source = value;

			FormatBinding fb = new FormatBinding();
			fb.configure((i + 1) + " - %s", new IntToStringBinding(value));
			timeField.setSource(fb);
			markerList.addCell(timeField);
		}

		// index click listener
		sessionList.clickListener = session_index -> setSessionNumber(card, session_index);

		// index click listener
		markerList.clickListener = marker_index -> setMarkerNumber(card, marker_index);

		// menu
		markerList.changeListener = new MarkerMenuListener(this);
		// A click selects the row on the card, and a change opens the row's menu (Update/Delete
		// for markers, Delete for sessions).
		sessionList.changeListener = new SessionMenuListener(this);

		// click
		this.prevButton.onClickListener = new PrevClickListener(this);

		// click
		this.nextButton.onClickListener = new NextClickListener(this);

		// listen
		card.sessionPosition.addListener(this);
		// The panel's own dataChanged handles session positions and the separate selectionListener
		// handles marker positions, so invalidate can remove each one by reference.
		card.markerPosition.addListener(selectionListener);

		// set current
		selectionListener.selectMarker((Integer) card.markerPosition.getValue());
		// Applies the current positions once so the rows match the card right after binding.
		selectSessionIndex((Integer) card.sessionPosition.getValue());

		sessionInfoLabel.setSource(new SessionName(card));
	}

	@Override
	public final void dataChanged(Object new_value, Object old_value, Object source) {
		// goto session
		Integer session_index = (Integer) new_value;
		// Out-of-range positions, such as 0, clear the session selection inside
		// selectSessionIndex.
		selectSessionIndex(session_index);
	}

	private void setSessionNumber(final UrecControl card, final int session_index) {
		// Row index 0 is sent as session 1; any later sessionPosition change comes back through
		// dataChanged to select the row.
		Integer session_number = session_index + 1;
		// set session
		card.selectSession.setValue(session_number, this);
	}

	private void setMarkerNumber(final UrecControl card, final int marker_index) {
		// Uses the same 1-based conversion for markers; marker position changes come back through
		// selectionListener.
		Integer marker_number = marker_index + 1;
		// set marker
		card.selectMarker.setValue(marker_number, this);
	}

	@Override
	public final void invalidate() {
		// Removes the listeners that bindCard added to playState, markerPosition and
		// sessionPosition, so the next bindCard on this kept panel registers them only once.
		super.invalidate();
		PlayPauseController controller = this.playbackController;
		if (controller.playState != null) {
			controller.playState.removeListener(controller);
		}
		card.markerPosition.removeListener(selectionListener);
		card.sessionPosition.removeListener(this);
	}

	@Override
	public final void layout() {
		// Weight 0.35 goes to the session and marker lists side by side and 0.65 to the playback
		// block below them.
		BarGroup layout = new BarGroup(1);

		BarGroup sessionMarkerBar = new BarGroup(2);

		AffixedBox sessionBox = new AffixedBox(sessionsLabel, sessionsHeader, sessionList);
		sessionBox.alignment = 1;
		sessionMarkerBar.addBar(sessionBox.build(), 1.0f);

		// playback
		LinearLayout iconbar = new VerticalLayout(0, Dimens.unit);
		iconbar.crossMode = 1;

		AffixedBox markerBox = new AffixedBox(markersLabel, markersHeader, markerList);
		markerBox.alignment = 1;
		sessionMarkerBar.addBar(markerBox.build(), 1.0f);
		layout.addBar(sessionMarkerBar.computeExtent(), 0.35f);

		// info box
		LinearLayout infoBox = new VerticalLayout(0, 0);
		infoBox.crossMode = 1;
		infoBox.addChild(sessionNameLabel);
		infoBox.addChild(sessionInfoLabel);
		infoBox.addChild(formatLabel);
		infoBox.addChild(durationLabel);

		// The position label serves as the title of the info stack.
		AffixedBox playbackBox = new AffixedBox(positionLabel, playbackHeader, infoBox.prepare());
		playbackBox.alignment = 1;

		// The center holds the playback info and the right side holds the three meters; the
		// preferred height is recomputed after both are set.
		BorderLayout borderLayout = new BorderLayout(Dimens.unit);

		borderLayout.center = playbackBox.build();
		LinearLayout right = new VerticalLayout(0, Dimens.unit);
		right.crossMode = 2;
		right.addChild(levelMeter);
		right.addChild(outputMeter);
		right.addChild(trackMeter);

		borderLayout.right = right.prepare();
		borderLayout.updatePreferredHeight();

		iconbar.addChild(borderLayout);

		iconbar.addChild(waveformView);

		HorizontalLayout buttonbar = new HorizontalLayout(4, Dimens.unit);
		buttonbar.addChild(stopButton);
		buttonbar.addChild(playButton);
		buttonbar.addChild(prevButton);
		buttonbar.addChild(nextButton);
		buttonbar.addChild(recordButton);
		buttonbar.addChild(addMarkerButton);
		iconbar.addChild(buttonbar.prepare());

		PaddedBox paddedBox = new PaddedBox(iconbar.prepare());
		// Top and bottom padding are zeroed so the playback block fills its whole share.
		paddedBox.paddingBottom = 0;
		paddedBox.paddingTop = 0;

		layout.addBar(paddedBox.refreshPreferredSize(), 0.65f);

		layout.computeExtent().place(x, y, width, height);
	}

	/**
	 * Kept as a field so invalidate removes the same instance that bindCard registered.
	 */
	private final SelectionListener selectionListener = new SelectionListener(this);

	/**
	 * Example: session 1 selects row 0, while session 0 or any value above the number of session
	 * names selects -1, which clears the selection.
	 */
	private void selectSessionIndex(Integer session) {
		Integer session_index = session - 1;
		if (session_index >= 0 && session_index < card.sessionNames.length) {
			// select
			sessionList.select(session_index);
		} else {
			// deselect
			sessionList.select(-1);
		}
	}
}
