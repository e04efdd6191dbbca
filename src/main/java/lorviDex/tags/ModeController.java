/*
 * Keeps its value set to the channel pair for the track node's current mode. Mode 0 picks the
 * strip display for layers whose index is below the input count and the effect's main pair
 * otherwise. Mode 1 picks the meter and feeds its last tag into BoolListener, and mode 2 picks the
 * effect's sub pair. Without a node default value, the effect's main pair is set once and modes
 * are not tracked. onLastObserverRemoved undoes the listener registrations made in the
 * constructor.
 */
package lorviDex.tags;

import lorviDex.bind.LifecycleBase;
import lorviDex.mixer.ChannelPair;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer4.ChannelStrip;
import lorviDex.observable.ValueListener;
import lorviDex.track.Track;

public final class ModeController extends LifecycleBase implements ValueListener
{
	private final MixerBase model;
	private final Track source;
	/**
	 * Starts at -2 so that a first mode of 0, 1 or 2 is never mistaken for a repeat and skipped.
	 */
	private int currentMode = -2;
	private final BoolListener flagListener = new BoolListener (this);
	private final FlagTrigger triggerListener = new FlagTrigger (this);

	@Override
	public final void dataChanged (Object newValue, Object oldValue, Object origin)
	{
		onModeChanged ((Integer) newValue);
	}

	public ModeController (MixerBase model, Track source)
	{
		this.model = model;
		this.source = source;
		final var switcher = source.node.createValue ();
		if (switcher != null)
			switcher.addListener (triggerListener);
		if (source.node.defaultValue != null)
		{
			source.node.defaultValue.addListener (this);
			onModeChanged ((Integer) source.node.defaultValue.getValue ());
		}
		else
		{
			if (source.effect != null)
				setValue (new ChannelPair (source.effect.main, null), null);
		}
	}

	private void onModeChanged (Integer newValue)
	{
		if (newValue == currentMode)
			return;
		// Detaching first takes the flag listener off the old pair's optional value before the
		// value moves to a new pair.
		detach ();
		currentMode = newValue;
		switch (newValue)
		{
		case 0:
			if (source.layer.index < model.channelTypes.inputs.count)
				setValue (((ChannelStrip) source.node).display, this);
			else
				setValue (new ChannelPair (source.effect.main, null), this);
			break;
		case 1:
			applyFlag ();
			break;
		case 2:
			setValue (new ChannelPair (source.effect.sub, null), this);
			break;
		}
	}

	final void applyFlag ()
	{
		final var meter = ((ChannelStrip) source.node).meter;
		setValue (meter, this);
		meter.lastTag.addListener (flagListener);
		flagListener.applyValue ((Boolean) meter.lastTag.getValue ());
	}

	@Override
	public final void onLastObserverRemoved ()
	{
		detach ();
		if (source.node.defaultValue != null)
			source.node.defaultValue.removeListener (this);
		final var switcher = source.node.createValue ();
		if (switcher != null)
			switcher.removeListener (triggerListener);
	}

	private void detach ()
	{
		if (getValue () != null)
		{
			final var flag = ((ChannelPair) getValue ()).getOptional ();
			if (flag != null)
				flag.removeListener (flagListener);
		}
	}
}
