/*
 * Holds the route parsers for each output group, which RoutingBuilder fills. It derives display
 * labels for route sources, insert points and outputs from those arrays and the mixer's channels.
 * auxOutputNames, sourceNames and insertSourceNames size their lists from the arrays.
 */
package lorviDex.routing3;

import lorviDex.track.Track;
import lorviDex.meta.Named;
import lorviDex.mixer.MixerBase;
import lorviDex.outroute.OutRoutes;
import lorviDex.outroute.RouteNames;
import lorviDex.scene2.Parameter;
import lorviDex.text.TimeFormat;

import java.util.ArrayList;
import java.util.List;

@Named(name = "outRoute")
public final class OutRouting implements RouteNames {

	@Parameter
	public RouteItemParser[] auxOut = new RouteItemParser[0];
	@Parameter
	public RouteItemParser[] p16 = new RouteItemParser[0];
	@Parameter
	public RouteItemParser[] mainOut = new RouteItemParser[0];
	@Parameter
	public RouteItemParser[] usbIn = new RouteItemParser[0];
	@Parameter
	public RouteItemParser[] usbOut = new RouteItemParser[0];

	/**
	 * Being package-private, this constructor lets only code in this package, such as
	 * RoutingBuilder, create the object; the byte is ignored.
	 */
	OutRouting(byte unused) {
		this();
	}

	private OutRouting() {}

	@Override
	public final String[] sourceNames(MixerBase mixer) {
		final List<String> values = new ArrayList<String>();

		values.add("Main LR");
		values.add("Monitor LR");

		// One USB entry is added per pair of usbIn parsers, so 5 parsers give 5 / 2 = 2 entries
		// and the odd one gets none.
		for (int index = 1; index <= usbIn.length / 2; ++index) {
			values.add("USB " + TimeFormat.pageRange(index, 0, 2));
		}

		return values.toArray(new String[values.size()]);
	}

	@Override
	public final String[] insertPointNames() {
		// Each name's array position equals the mode code RouteItemParser stores, for example Pre
		// EQ +M is 5 and Post Fader is 10.
		return new String[] {
		 "Analog", "Analog +M",
		 "Input", "Input +M",
		 "Pre EQ", "Pre EQ +M",
		 "Post EQ", "Post EQ +M",
		 "Pre Fader", "Pre Fader +M", "Post Fader",
		};
	}

	@Override
	public final String[] mainOutputNames() {
		return new String[] {"Out LR", "Monitor"};
	}

	@Override
	public final String[] auxOutputNames() {
		final String[] values = new String[auxOut.length];

		for (int index = 0; index < values.length; ++index) {
			values[index] = "Aux Out " + (index + 1);
		}

		return values;
	}

	@Override
	public final String[] p16OutputNames() {
		return OutRoutes.defaultP16Names();
	}

	@Override
	public final String[] insertSourceNames(MixerBase mixer) {
		final List<String> items = new ArrayList<String>();

		// The last four channels are left out, and a strip whose layer is enabled yields separate
		// L and R entries.
		for (int index = 0; index < mixer.channels.length - 4; ++index) {
			final Track strip = mixer.channels[index];
			final String name = strip.toString();

			if (strip.layer.enabled) {
				items.add(name + " L");
				items.add(name + " R");
			} else {
				items.add(name);
			}
		}

		// USB inputs are offered as insert sources only while there are no usbOut parsers.
		if (usbOut.length == 0) {
			for (int index = 1; index <= usbIn.length; ++index) {
				items.add("USB " + index);
			}
		}

		return items.toArray(new String[items.size()]);
	}

}
