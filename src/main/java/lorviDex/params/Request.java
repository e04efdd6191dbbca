/*
 * Bundles the parameters that Track's create hooks receive. Besides the given range, listener and
 * loop flag, it copies the level device, the registry's modified flag and the factory's engine
 * settings from the project. Only tag stays mutable; the Track constructor fills it from nameAt
 * before calling the hooks.
 */
package lorviDex.params;

import lorviDex.devson.DevsonObject;
import lorviDex.device.Device;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;

public final class Request
{
	public final MixerBase project;
	public final Device device;
	public final int start;
	public final int end;
	public final ChangeListener mode;
	public final boolean loop;
	public final boolean reverse;
	public final DevsonObject settings;

	public String tag;

	public Request(MixerBase project, int start, int end, ChangeListener request, boolean loop)
	{
		this.project = project;
		this.device = project.levelSource;
		this.start = start;
		this.end = end;
		this.mode = request;
		this.loop = loop;
		// Copies the flag at construction time, so later registry changes do not show here.
		this.reverse = project.channelTypes.modified;
		this.settings = project.getFactory().getEngine();
	}
}
