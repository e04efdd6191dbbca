/*
 * Qu24 module strip whose getModel builds a new CompactMixer over itself on every call and whose
 * getEffects reports the single version 1.82; no engine flag is set.
 */
package lorviDex.quartz;

import lorviDex.module.ModuleStrip;
import lorviDex.mixers.CompactMixer;
import lorviDex.firmware.Device;
import lorviDex.mixer.MixerBase;
import lorviDex.version.IntVersion;
import lorviDex.version.Version;

public final class Qu24Basic extends ModuleStrip
{
	public Qu24Basic (Device device)
	{
		super (device);
	}

	@Override
	public final MixerBase getModel ()
	{
		return new CompactMixer (this);
	}

	@Override
	public final Version[] getEffects ()
	{
		return new Version[] { IntVersion.of (1, 82) };
	}

	@Override
	public final String getName ()
	{
		return "Qu24";
	}
}
