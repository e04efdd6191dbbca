/*
 * Qu32 module strip that pairs a new MinimalMixer per getModel call with the single version 1.82
 * and no v190Feat flag, making it the basic counterpart of the extended variant.
 */
package lorviDex.quartz;

import lorviDex.module.ModuleStrip;
import lorviDex.mixers.MinimalMixer;
import lorviDex.firmware.Device;
import lorviDex.mixer.MixerBase;
import lorviDex.version.IntVersion;
import lorviDex.version.Version;

public final class Qu32Minimal extends ModuleStrip
{
	public Qu32Minimal (Device device)
	{
		super (device);
	}

	@Override
	public final MixerBase getModel ()
	{
		return new MinimalMixer (this);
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
