package lorviDex.holder;

import lorviDex.control.MenuItem;
import lorviDex.mixer.MixerBase;
import lorviDex.track.Track;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the path names of a channel action ("fader", "sndLvl/3", "gateThr" ...) to the values of a
 * track, and lists those paths as a menu. The parameters every console has are handled here; a
 * console family adds its own paths in a subclass and passes the rest on.
 */
public class Binding
{
	protected final MixerBase model;

	public Binding(MixerBase model)
	{
		this.model = model;
	}

	/**
	 * The holder for a path such as "sndLvl/2", split at the slash, on the given track.
	 */
	public final ValueHolder holderFor(Track track, String path, int index)
	{
		if (track == null || path == null) return null;
		return resolve(path.split("/"), track, index);
	}

	/**
	 * The value the path names on the track; null for a path the track does not have.
	 */
	public ValueHolder resolve(String[] path, Track track, int index)
	{
		int p = path.length > 1 ? Integer.parseInt(path[1]) : 0;
		ValueHolder holder = new ValueHolder();
		switch (path[0])
		{
			case "fader" : holder.value = track.meter == null ? null : track.meter.first; break;
			case "on" : holder.value = track.meter == null ? null : track.meter.second; break;
			case "pan" : holder.value = track.meter == null ? null : track.meter.fourth; break;
			case "gain" : holder.value = track.effect == null ? null : track.effect.start; break;
			case "phase" : holder.value = track.effect == null ? null : track.effect.header; break;
			case "sndOn" :
				if (track.meter == null || track.meter.segments == null || p >= track.meter.segments.length) return null;
				holder.value = track.meter.segments[p].end;
				break;
			case "sndLvl" :
				if (track.meter == null || track.meter.segments == null || p >= track.meter.segments.length) return null;
				holder.value = track.meter.segments[p].start;
				break;
			case "gateOn" : holder.value = track.gain == null ? null : track.gain.heading; break;
			case "gateThr" : holder.value = track.gain == null ? null : track.gain.padding; break;
			case "dynOn" : holder.value = track.pan == null ? null : track.pan.target; break;
			case "dynThr" : holder.value = track.pan == null ? null : track.pan.minValue; break;
			default : return null;
		}
		return holder.value == null ? null : holder;
	}

	/**
	 * The paths resolve handles, as menu groups whose entries store their valueText under "path".
	 * Kind 1 marks on/off entries and kind 2 graded values.
	 */
	public List getMenuItems()
	{
		List list = new ArrayList();
		MenuItem channel = MenuItem.withLabel("Channel");
		channel.label = "path";
		channel.addChild(entry("Fader", "fader", 2));
		channel.addChild(entry("On", "on", 1));
		channel.addChild(entry("Pan", "pan", 2));
		list.add(channel);
		return list;
	}

	private static MenuItem entry(String name, String path, int kind)
	{
		MenuItem item = MenuItem.withLabel(name);
		item.valueText = path;
		item.kind = kind;
		return item;
	}
}
