/*
 * Qu16 module strip that differs from the basic variant in two ways: its constructor turns on the
 * engine's v190Feat flag, and getEffects lists versions 1.90, 1.93, 1.94 and 1.95. Each getModel
 * call builds a new BaseMixer over this strip.
 */
package lorviDex.quartz;

import lorviDex.module.ModuleStrip;
import lorviDex.mixers.BaseMixer;
import lorviDex.firmware.Device;
import lorviDex.mixer.MixerBase;
import lorviDex.version.IntVersion;
import lorviDex.version.Version;

public final class Qu16Enhanced extends ModuleStrip
{
	public Qu16Enhanced (Device device)
	{
		super (device);
		engine.setBoolean ("v190Feat", true);
	}

	@Override
	public final MixerBase getModel ()
	{
		return new BaseMixer (this);
	}

	@Override
	public final Version[] getEffects ()
	{
		return new Version[] { IntVersion.of (1, 90), IntVersion.of (1, 93), IntVersion.of (1, 94), IntVersion.of (1, 95) };
	}

	@Override
	public final String getName ()
	{
		return "Qu16";
	}
}
