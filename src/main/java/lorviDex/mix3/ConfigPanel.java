/*
 * Builds one row per pair of segments in the track's meter, with a label, an option selector and
 * an Apply button per row. Each label shows a Value supplied by the subclass through
 * addChild(Segment). Each selector edits an ObservableValue in busStates, starting at 0. Every
 * Apply button shares one BusSetupListener, which reads busStates, opens the progress panel stored
 * in the progress field and calls createBusHandle on a worker thread. All rows go into a vertical
 * scroll pane.
 */
package lorviDex.mix3;

import lorviDex.chart.BarGroup;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.ui.GameRoot;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.panels.BasePanel;
import lorviDex.panels.TextPanel;
import lorviDex.scroll.VerticalScrollPane;
import lorviDex.selector.OptionSelector;
import lorviDex.text2.Label;
import lorviDex.toggle.IntButton;
import lorviDex.track.Track;
import lorviDex.track2.NamedFlag;
import lorviDex.track2.Segment;
import lorviDex.track2.TrackAction;
import lorviDex.track2.TrackBase;

/** Panel for the mixer's global bus configuration, with a label, a selector and an Apply button per bus */
public abstract class ConfigPanel extends BasePanel
{
	final Track mixerConfig;
	protected final MixerBase mixer;
	private final Label[] inputs;
	final  ObservableValue[] busStates;
	private final OptionSelector[] levelMeters;
	private final IntButton[] applyButtons;
	TextPanel progress;
	private final VerticalScrollPane sections = new VerticalScrollPane(owner);

	public ConfigPanel(GameRoot context, Track meter, MixerBase mixer)
	{
		super(context);
		this.mixer = mixer;
		mixerConfig = meter;
		setTitle("Global " + meter.meter.reader.tag + " config");
		// One row per two segments; e.g. 7 segments give 3 rows and the last segment gets no row.
		inputs = new Label[meter.meter.segments.length / 2];
		busStates = new ObservableValue[inputs.length];
		levelMeters = new OptionSelector[inputs.length];
		applyButtons = new IntButton[inputs.length];
		for (int i = 0; i < busStates.length; i++)
			busStates[i] = ObservableValue.of(0);
		TrackBase meter2 = meter.meter;
		for (int i = 0; i < inputs.length; i++)
		{
			Label label = new Label(context, "");
			// Only the even segment of each pair gets a label.
			Segment node_i = meter2.segments[i << 1];
			Value value = addChild(node_i);
			label.setSource(value);
			sections.appendChild(label);
			inputs[i] = label;
		}
		for (int i = 0; i < levelMeters.length; i++)
		{
			// The selector's choices for row i come from tracksAt(i) and write into busStates[i].
			NamedFlag[] tracksAt = meter2.tracksAt(i);
			OptionSelector trackState = new OptionSelector(context);
			trackState.bind(busStates[i], tracksAt);
			sections.appendChild(trackState);
			levelMeters[i] = trackState;
		}
		// A single listener serves all rows; the button's int, set to the row index, tells it
		// which row was clicked.
		BusSetupListener setupListener = new BusSetupListener(this);
		for (int i = 0; i < applyButtons.length; i++)
		{
			IntButton initBus = new IntButton(context, "Apply", i);
			initBus.onClickListener = setupListener;
			sections.appendChild(initBus);
			applyButtons[i] = initBus;
		}
		addChild(sections);
	}

	@Override
	public final void layoutChildren(float left, float top, float width, float height)
	{
		// The layout is rebuilt on every call from the same three arrays, so each index must line
		// up across inputs, levelMeters and applyButtons.
		LinearLayout pLayout = new VerticalLayout(0, Dimens.spacing);
		for (int i = 0; i < inputs.length; i++)
		{
			// Row widths split 1:2:1 between label, selector and Apply button.
			BarGroup bar = new BarGroup(1);
			bar.addBar(inputs[i], 1);
			bar.addBar(levelMeters[i], 2);
			bar.addBar(applyButtons[i], 1);
			pLayout.addChild(bar.computeExtent());
		}
		pLayout.prepare().place(left, top, width, 9000);
		sections.place(left, top, width, height);
	}

	/** Value shown in the label for the given segment */
	protected abstract Value addChild(Segment slide);

	/** Action that sets up a bus on the mixer */
	protected abstract TrackAction createBusHandle();

	@Override
	public final float widthFor(float width, float height)
	{
		// Width is fixed by cell width and spacing and ignores both arguments.
		return 4 * Dimens.cellWidth + 2 * Dimens.spacing;
	}

	@Override
	public final float heightFor(float width)
	{
		// Height follows the width at a fixed 0.85 ratio.
		return 0.85f * width;
	}
}
