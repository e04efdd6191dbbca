/*
 * Abstract base for mixer tracks. The Request constructor sets the request's tag from nameAt and
 * then calls each protected create hook in a fixed order. The base hooks return null, so
 * subclasses override those they support. Afterwards it adds a default signal when both sample and
 * output exist, and monitor buses when the layer is enabled. The has*, slots and wrapSignal
 * methods read the fields filled this way; the no-arg constructor leaves them unset.
 */
package lorviDex.track;

import lorviDex.bind.ConditionalBinding;
import lorviDex.band.Band;
import lorviDex.band.BandArray;
import lorviDex.band.BandGroup;
import lorviDex.band.BandImpl;
import lorviDex.band.Token;
import lorviDex.listeners.Listener;
import lorviDex.listeners.ListenerSet;
import lorviDex.mixer.MixerBase;
import lorviDex.model.BandBase;
import lorviDex.model.Bounds;
import lorviDex.model.BaseSlot;
import lorviDex.model.Channel;
import lorviDex.model.Limits;
import lorviDex.model.Sheet;
import lorviDex.model.Toggle;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.PeakFloatValue;
import lorviDex.params.Request;
import lorviDex.scene2.Parameter;
import lorviDex.timing.ToggleScheduler;
import lorviDex.track2.TrackBase;

public abstract class Track
{
    public final Listener store = new ListenerSet();
    public Layer layer;
    @Parameter(level=1)
    public BaseSlot node;
	@Parameter(level=1)
	public BandBase effect;
	@Parameter(level=2)
	public Sheet     gain;
	@Parameter(level=8)
	public Channel   pan;
	@Parameter(level=4)
	public BandGroup sample;
	@Parameter(level=4)
	public BandArray output;
	@Parameter(level=16)
	public TrackBase meter;
	@Parameter(level=1)
	public Toggle    wave;
	public Value     signal;
	@Parameter(level=1)
	public Limits    envelope;
	@Parameter(level=1)
	public Bounds    filter;
	public Value     fallbackSignal;
	/**
	 * mainBus and auxBus exist on every track; monitorBus and monitorTap stay null unless the
	 * Request constructor finds an enabled layer.
	 */
	public PeakFloatValue mainBus = new PeakFloatValue();
	public PeakFloatValue auxBus = new PeakFloatValue();
	public PeakFloatValue monitorBus;
	public PeakFloatValue monitorTap;

	public Track()
	{
	}

	public Track(Request request)
	{
		// The tag is set before any hook runs, so the hooks can read request.tag.
		request.tag = nameAt(request.start);
		// Subclasses using this constructor must return a non-null layer, since layer.enabled is
		// read below.
		layer = createLayer(request);
		node = createNode(request);
		effect = createEffect(request);
		gain = createGain(request);
		pan = createPan(request);
		sample = createSample(request);
		output = createOutput(request);
		meter = createMeter(request);
		wave = createWave(request);
		signal = createSignal(request);
		envelope = createEnvelope(request);
		filter = createFilter(request);

		// tracks with both samples and outputs get a default signal
		if (output != null && sample != null && fallbackSignal == null)
		{
			fallbackSignal = ObservableValue.of(Integer.valueOf(0));
		}

		if (layer.enabled)
		{
			monitorBus = new PeakFloatValue();
			monitorTap = new PeakFloatValue();
		}
	}

	// one band per sample spec, followed by the effect band when present
	public final Band[] slots()
	{
		boolean effects = hasEffect();
		// With 3 sample specs and an effect, size is 4: bands 0 to 2 come from the specs and the
		// effect goes last at 3. With neither, the method returns null rather than an empty array.
		int size = effects? 1: 0;

		if (sample != null)
		{
			size += sample.specs.length;
		}

		if (size == 0)
		{
			return null;
		}

		Band[] list = new Band[size];

		if (sample != null)
		{
			for (int i = 0; i < sample.specs.length; ++i)
			{
				list[i] = new BandImpl(sample, sample.specs[i], i);
			}
		}

		if (hasEffect())
		{
			// An effect whose main is null fails hasEffect and is left out.
			list[size - 1] = effect;
		}

		return list;
	}

	public final Value wrapSignal(ToggleScheduler scheduler)
	{
		if (wave != null)
		{
			// The meter's signal is gated by the wave's enabled flag through the scheduler;
			// without a wave the raw signal is returned, and both paths need a non-null meter.
			return new ConditionalBinding(meter.second, wave.enabled, scheduler);
		}

		return meter.second;
	}

	public PeakFloatValue getPrimaryBus()
	{
		return mainBus;
	}

	public PeakFloatValue getMonitorBus()
	{
		return monitorBus;
	}

	protected BandBase createEffect(Request request)
	{
		return null;
	}

	protected BaseSlot createNode(Request request)
	{
		return null;
	}

	protected Sheet createGain(Request request)
	{
		return null;
	}

	protected Channel createPan(Request request)
	{
		return null;
	}

	protected BandGroup createSample(Request request)
	{
		return null;
	}

	protected BandArray createOutput(Request request)
	{
		return null;
	}

	protected TrackBase createMeter(Request request)
	{
		return null;
	}

	protected Toggle createWave(Request request)
	{
		return null;
	}

	protected Value createSignal(Request request)
	{
		return null;
	}

	protected Limits createEnvelope(Request request)
	{
		return null;
	}

	protected Bounds createFilter(Request request)
	{
		return null;
	}

	protected Layer createLayer(Request request)
	{
		return null;
	}

	protected String nameAt(int index)
	{
		return null;
	}

	public final boolean hasEffect()
	{
		return effect != null && effect.main != null;
	}

	public final boolean hasGain()
	{
		return gain != null;
	}

	public final boolean hasSample()
	{
		return sample != null;
	}

	public final boolean hasPan()
	{
		return pan != null;
	}

	public final boolean hasMeter()
	{
		// Dereferences meter, so this throws on a track without a meter.
		return meter.segments != null;
	}

	public Token[] getEqModes()
	{
		// Builds a new two-token array on each call: PEQ is 0 and GEQ is 1.
		return new Token[] { new Token("PEQ", 0), new Token("GEQ", 1) };
	}

	 public BandArray getOutputs(MixerBase mix)
	 {
		 // Subclasses can replace this lookup, as MixerTrack does by returning null.
		 return output;
	 }

	@Override
	public String toString()
	{
		// Shows the node's name, which must be a String, or its default ("CH 01") while the name is
		// empty, or "-" without a node.
		return node != null? (String)node.input.valueOrDefault(): "-";
	}

	public abstract boolean isMultiChannel();
}
