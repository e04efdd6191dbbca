/*
 * Module strip variant named Qu16 that builds a new BaseMixer over itself on each getModel call
 * and reports one effects version, 1.82, without setting any engine flag.
 */
package lorviDex.quartz;

import lorviDex.module.ModuleStrip;
import lorviDex.mixers.BaseMixer;
import lorviDex.firmware.Device;
import lorviDex.mixer.MixerBase;
import lorviDex.version.IntVersion;
import lorviDex.version.Version;

public final class Qu16Basic extends ModuleStrip
{
	public Qu16Basic (Device device)
	{
		super (device);
	}

	@Override
	public final MixerBase getModel ()
	{
		return new BaseMixer (this);
	}

	@Override
	public final Version[] getEffects ()
	{
		return new Version[] { IntVersion.of (1, 82) };
	}

	@Override
	public final String getName ()
	{
		return "Qu16";
	}
}
