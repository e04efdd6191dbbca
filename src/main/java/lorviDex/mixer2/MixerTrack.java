/*
 * A track that stands for a group of mixer channels rather than one channel. It can be built from
 * a DevsonObject, which gives name, color, mixID and a channel list, or from LayerData, which
 * gives channel and mix-id pairs. Each channel is stored in entries as a Range whose start is the
 * channel index and whose end is the mix id. The channel's selection values are then registered
 * with the meter's averaging and majority aggregates. Most of the Track factory hooks are
 * overridden to return null.
 */
package lorviDex.mixer2;

import lorviDex.aggregate.FloatAverage;
import lorviDex.aggregate.MajorityValue;
import lorviDex.devson.DevsonObject;
import lorviDex.band.BandArray;
import lorviDex.band.BandGroup;
import lorviDex.device.Device;
import lorviDex.layer.LayerData;
import lorviDex.mixer.MixerBase;
import lorviDex.model.BandBase;
import lorviDex.model.BandSource;
import lorviDex.model.BaseSlot;
import lorviDex.model.Bounds;
import lorviDex.model.Channel;
import lorviDex.model.FixedSlot;
import lorviDex.model.Limits;
import lorviDex.model.Selection;
import lorviDex.model.Sheet;
import lorviDex.model.Toggle;
import lorviDex.observable.Value;
import lorviDex.params.Request;
import lorviDex.track.Layer;
import lorviDex.track.Track;
import lorviDex.track2.TrackBase;

import java.util.ArrayList;
import java.util.List;

public final class MixerTrack extends Track
{
	/**
	 * Raw list holding Range items (start = channel index, end = mix id), so readers cast on
	 * access.
	 */
	public final List entries = new ArrayList(10);

	public MixerTrack(Device levelSource)
	{
		node = new FixedSlot();
		// addSlot casts meter to BandSource, so every constructor must pass through this one.
		meter = new BandSource(levelSource);
	}

	@Override
	public final boolean isMultiChannel()
	{
		return true;
	}

	public MixerTrack(DevsonObject data, MixerBase project)
	{
		this(project.levelSource);
		// The name goes into node.input and the color into node.output; the other constructor
		// reuses these two slots for tag and layer index.
		node.input.setValue(data.getTyped("name", null, String.class), null);
		node.output.setValue(data.getTyped("color", Integer.valueOf(0), Integer.class), null);
		// The default of -100 is the same "no common id" value that commonMixId returns.
		final int mixId = (Integer)data.getTyped("mixID", Integer.valueOf(-100), Integer.class);
		Integer[] numbers;

		try
		{
			// The channel list is read as integers first; if that read throws, it is read again as
			// strings.
			numbers = (Integer[])data.getTyped("channels", new Integer[0], Integer[].class);
		}
		catch (Exception e)
		{
			String[] getNewString = (String[])data.getTyped("channels", new String[0], String[].class);
			numbers = new Integer[getNewString.length];

			// Strings that are null or fail to parse leave a null slot, e.g. ["3","x",null]
			// becomes [3,null,null], and null slots are skipped below.
			for (int i = 0; i < numbers.length; i++)
			{
				String string = getNewString[i];

				if (string != null)
				{
					try
					{
						numbers[i] = Integer.parseInt(string);
					}
					catch (NumberFormatException d)
					{
						//do nothing
					}
				}
			}
		}

		for (Integer i : numbers)
		{
			if (i != null)
			{
				int channelNumber = i.intValue();
				// The number indexes project.channels directly, so a value outside the array
				// throws.
				addChannel(project, project.channels[channelNumber], channelNumber, mixId);
			}
		}
	}

	public MixerTrack(LayerData array, MixerBase project)
	{
		this(project.levelSource);
		node.output.setValue(Integer.valueOf(array.layerIndex), null);
		node.input.setValue(array.tag, null);

		if (array.channels != null)
		{
			for (int i = 0; i < array.channels.length; i++)
			{
				Range object = array.channels[i];
				// The layer's ranges already have the entries layout: start is the channel index
				// and end is the mix id.
				addChannel(project, project.channels[object.start], object.start, object.end);
			}
		}
	}

	public final boolean containsChannel(int channel)
	{
		// Only the channel index is compared, so the same channel under two mix ids still matches.
		for (Range item: (List<Range>)entries)
		{
			if (item.start == channel)
			{
				return true;
			}
		}

		return false;
	}

	public final Range[] asArray()
	{
		// Builds a new array, so changing it does not alter entries.
		Range[] array = new Range[entries.size()];

		for (int i = 0; i < array.length; i++)
		{
			array[i] = (Range)entries.get(i);
		}

		return array;
	}

	// mix id shared by every entry, or -100 when there are none or they differ
	public final int commonMixId()
	{
		int size = entries.size();
		int result = -100;

		if (size == 0)
		{
			return result;
		}

		int x = -100;

		// The first entry's mix id is the reference; for ends [4,4,4] the result is 4, while [4,5]
		// returns -100 at the second entry.
		for (int i = 0; i < size; i++)
		{
			if (i == 0)
			{
				x = ((Range)entries.get(i)).end;
			}
			else
			{
				if (x != ((Range)entries.get(i)).end)
				{
					return result;
				}
			}
		}

		return x;
	}

	/**
	 * item is always added to the meter's FloatAverage; value is optional and goes to a
	 * MajorityValue.
	 */
	private void addSlot(Value item, Value value, Range slot)
	{
		entries.add(slot);
		BandSource source = (BandSource)meter;
		((FloatAverage)source.first).addObserver(item);

		if (value != null)
		{
			// The MajorityValue is created lazily on the first non-null value, so second stays
			// null until then.
			if (source.second == null)
			{
				source.second = new MajorityValue();
			}

			((MajorityValue)source.second).addObserver(value);
		}
	}

	public final void addChannel(MixerBase project, Track channel, int index, int mixId)
	{
		Selection selection;

		Range slot = new Range(index, mixId);
		// The project supplies the selection for this channel and mix id; its first value feeds
		// the average and its second feeds the majority.
		selection = project.getChannelInfo(channel, mixId);
		addSlot(selection.first, selection.second, slot);
	}

	// bypassed methods

	@Override
	public final BandArray getOutputs(MixerBase mix)
	{
		// Returns null instead of the inherited output field.
		return null;
	}

	@Override
	public final BandBase createEffect(Request request)
	{
		return null;
	}

	@Override
	public final Layer createLayer(Request request)
	{
		return null;
	}

	@Override
	public final BaseSlot createNode(Request request)
	{
		return null;
	}

	@Override
	public final Sheet createGain(Request request)
	{
		return null;
	}

	@Override
	public final Channel createPan(Request request)
	{
		return null;
	}

	@Override
	public final BandGroup createSample(Request request)
	{
		return null;
	}

	@Override
	public final BandArray createOutput(Request request)
	{
		return null;
	}

	@Override
	public final TrackBase createMeter(Request request)
	{
		return null;
	}

	@Override
	public final Toggle createWave(Request request)
	{
		return null;
	}

	@Override
	public final Value createSignal(Request request)
	{
		return null;
	}

	@Override
	public final Limits createEnvelope(Request request)
	{
		return null;
	}

	@Override
	public final Bounds createFilter(Request request)
	{
		return null;
	}

	@Override
	public final String nameAt(int size)
	{
		return null;
	}
}
