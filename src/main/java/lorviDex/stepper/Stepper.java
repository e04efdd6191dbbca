/*
 * Abstract step builder tied to a ProviderBase. It copies the owner's project and enabled flag and
 * the project's level device and engine. Subclasses create tracks. advance moves position and
 * index forward by one and rebuilds the label.
 */
package lorviDex.stepper;

import lorviDex.device.Device;
import lorviDex.in.BaseHandler;
import lorviDex.mixer.MixerBase;
import lorviDex.track.Track;

public abstract class Stepper
{
	protected final ProviderBase owner;
	public final MixerBase project;
	public int position;
	public int index;
	public final Device device;
	public boolean active;
	public final BaseHandler clock;
	protected String label;

	public Stepper(ProviderBase owner, int index)
	{
		this.owner = owner;
		this.project = owner.project;
		this.active = owner.enabled;
		this.device = project.levelSource;
		this.index = index;
		this.clock = project.getEngine();
		// Position is 0 here, so the default label is "1"; an override of formatLabel runs before
		// the subclass's own fields are set.
		label = formatLabel();
	}

	public abstract Track createTrack();

	protected String formatLabel()
	{
		// Labels are one-based: position 2 gives "3".
		return String.valueOf(position + 1);
	}

	protected void advance()
	{
		++position;
		++index;
		label = formatLabel();
	}
}
