/*
 * Qu24 module strip that enables the engine's v190Feat flag in its constructor, builds a new
 * CompactMixer over itself per getModel call, and lists versions 1.90, 1.93, 1.94 and 1.95,
 * without 1.92.
 */
package lorviDex.quartz;

import lorviDex.module.ModuleStrip;
import lorviDex.mixers.CompactMixer;
import lorviDex.firmware.Device;
import lorviDex.mixer.MixerBase;
import lorviDex.version.IntVersion;
import lorviDex.version.Version;

public final class Qu24Enhanced extends ModuleStrip
{
	public Qu24Enhanced (Device device)
	{
		super (device);
		engine.setBoolean ("v190Feat", true);
	}

	@Override
	public final MixerBase getModel ()
	{
		return new CompactMixer (this);
	}

	@Override
	public final Version[] getEffects ()
	{
		return new Version[] { IntVersion.of (1, 90), IntVersion.of (1, 93), IntVersion.of (1, 94), IntVersion.of (1, 95) };
	}

	@Override
	public final String getName ()
	{
		return "Qu24";
	}
}
