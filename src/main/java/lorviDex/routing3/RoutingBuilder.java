/*
 * Builds the OutRouting config one group at a time, creating a RouteLink per output under
 * /routing/main/, /routing/aux/, /routing/p16/ or /routing/usb/ and keeping its parser. Each
 * method assigns a fresh array to its field on config, replacing whatever array was there before.
 */
package lorviDex.routing3;

import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;

public final class RoutingBuilder {

	public final OutRouting config = new OutRouting((byte) 0);
	private final MixerBase device;
	private final ChangeListener prefs;

	public RoutingBuilder(MixerBase device, ChangeListener prefs) {
		this.device = device;
		this.prefs = prefs;
	}

	public final RoutingBuilder mainRouting() {
		// Main outputs bind only a source value, while the aux, p16 and usb groups bind both
		// source and position.
		config.mainOut = new RouteItemParser[2];

		for (int index = 0; index < 2; ++index) {
			config.mainOut[index] = new RouteLink("/routing/main/", index, device, prefs)
			 .bindSource().route;
		}

		return this;
	}

	public final RoutingBuilder auxRouting(int count) {
		// count decides how many labels OutRouting.auxOutputNames later produces.
		config.auxOut = new RouteItemParser[count];

		for (int index = 0; index < count; ++index) {
			config.auxOut[index] = new RouteLink("/routing/aux/", index, device, prefs)
			 .bindSource().bindPosition().route;
		}

		return this;
	}

	public final RoutingBuilder p16Routing() {
		config.p16 = new RouteItemParser[16];

		for (int index = 0; index < 16; ++index) {
			config.p16[index] = new RouteLink("/routing/p16/", index, device, prefs)
			 .bindSource().bindPosition().route;
		}

		return this;
	}

	public final RoutingBuilder usbRouting() {
		config.usbOut = new RouteItemParser[2];

		for (int index = 0; index < 2; ++index) {
			config.usbOut[index] = new RouteLink("/routing/usb/", index, device, prefs)
			 .bindSource().bindPosition().route;
		}

		return this;
	}

}
