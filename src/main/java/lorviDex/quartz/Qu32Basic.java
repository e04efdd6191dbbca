/*
 * Qu32 module strip that builds a new SimpleMixer per getModel call and reports only version 1.82;
 * unlike the enhanced and extended Qu32 variants, it leaves v190Feat unset.
 */
package lorviDex.quartz;

import lorviDex.module.ModuleStrip;
import lorviDex.mixers.SimpleMixer;
import lorviDex.firmware.Device;
import lorviDex.mixer.MixerBase;
import lorviDex.version.IntVersion;
import lorviDex.version.Version;

public final class Qu32Basic extends ModuleStrip
{
	public Qu32Basic (Device device)
	{
		super (device);
	}

	@Override
	public final MixerBase getModel ()
	{
		return new SimpleMixer (this);
	}

	@Override
	public final Version[] getEffects ()
	{
		return new Version[] { IntVersion.of (1, 82) };
	}

	@Override
	public final String getName ()
	{
		return "Qu32";
	}
}
