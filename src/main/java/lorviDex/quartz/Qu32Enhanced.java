/*
 * Qu32 module strip that sets the engine's v190Feat flag when constructed, builds a new
 * SimpleMixer per getModel call, and lists five versions, 1.90 and 1.92 through 1.95, one more
 * than the Qu16 and Qu24 enhanced lists.
 */
package lorviDex.quartz;

import lorviDex.module.ModuleStrip;
import lorviDex.mixers.SimpleMixer;
import lorviDex.firmware.Device;
import lorviDex.mixer.MixerBase;
import lorviDex.version.IntVersion;
import lorviDex.version.Version;

public final class Qu32Enhanced extends ModuleStrip
{
	public Qu32Enhanced (Device device)
	{
		super (device);
		engine.setBoolean ("v190Feat", true);
	}

	@Override
	public final MixerBase getModel ()
	{
		return new SimpleMixer (this);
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
