/*
 * Qu32 module strip with the same v190Feat flag and the same five versions, 1.90 and 1.92 through
 * 1.95, as the enhanced Qu32 variant, but its getModel builds a new MinimalMixer instead of a
 * SimpleMixer.
 */
package lorviDex.quartz;

import lorviDex.module.ModuleStrip;
import lorviDex.mixers.MinimalMixer;
import lorviDex.firmware.Device;
import lorviDex.mixer.MixerBase;
import lorviDex.version.IntVersion;
import lorviDex.version.Version;

public final class Qu32Extended extends ModuleStrip
{
	public Qu32Extended (Device device)
	{
		super (device);
		engine.setBoolean ("v190Feat", true);
	}

	@Override
	public final MixerBase getModel ()
	{
		return new MinimalMixer (this);
	}

	@Override
	public final Version[] getEffects ()
	{
		return new Version[] { IntVersion.of (1, 90), IntVersion.of (1, 92), IntVersion.of (1, 93), IntVersion.of (1, 94), IntVersion.of (1, 95) };
	}

	@Override
	public final String getName ()
	{
		return "Qu32";
	}
}
