/*
 * Overwrites nine settings fields with fixed values on each restrict call, whatever they held
 * before; the host passed in is only stored.
 */
package lorviDex.settings5;

import lorviDex.engine.Host;
import lorviDex.settings2.Restrictor;
import lorviDex.settings2.Settings;

/**
 * Applies restrictions to the settings.
 */
public final class RestrictionPolicy implements Restrictor {

	private final Host owner;

	public RestrictionPolicy(Host owner) {
		this.owner = owner;
	}

	@Override
	public final void restrict(Settings settings) {
		// Values are set unconditionally, so calling restrict twice gives the same result.
		settings.usbMidi = 0;
		settings.colorScheme = 0;
		settings.peakHoldDb = 3;
		settings.showGateTimeline = false;
		settings.showDynamicsTimeline = false;
		settings.showPEQ = false;
		settings.showChsGainSlider = false;
		settings.showMeterbridge = false;
		settings.popGroups = false;
	}
}
