/*
 * Builds the full set of output routes, with 16 main, 6 aux, 16 P16 and 2 recording routes, and
 * supplies their display names. Every route gets the same mixer, listener and dir flag, so each
 * one creates and reports its values as it is constructed. sourceNames builds a list in a fixed
 * order from the mixer's channels. insertSourceNames reuses that list with its first entry
 * renamed.
 */
package lorviDex.outroute;

import lorviDex.mixer.MixerBase;
import lorviDex.model2.ChangeListener;

import java.util.ArrayList;
import java.util.List;

public class OutRoutes extends OutRouteBase {

	public OutRoutes(MixerBase mixer, ChangeListener cl, boolean dir) {
		// Main routes are the only ones built as MainRoute, so only they get delay controls.
		mainRoutes = new MainRoute[16];
		for (int i = 0; i < mainRoutes.length; i++)
			mainRoutes[i] =
				new MainRoute("/outputs/main/", i, mixer, cl, dir);
		auxRoutes = new OutRoute[6];
		for (int i = 0; i < auxRoutes.length; i++)
			auxRoutes[i] = new OutRoute("/outputs/aux/", i, mixer, cl, dir);

		p16Routes = new OutRoute[16];
		for (int i = 0; i < p16Routes.length; i++)
			p16Routes[i] =
				new OutRoute("/outputs/p16/", i, mixer, cl, dir);

		recRoutes = new OutRoute[2];
		for (int i = 0; i < recRoutes.length; i++)
			recRoutes[i] = new OutRoute("/outputs/rec/", i, mixer, cl, dir);
	}

	@Override
	public final String[] sourceNames(MixerBase mixer) {
		List<String> names = new ArrayList<>();
		names.add("OFF");
		names.add("Main L");
		names.add("Main R");
		names.add("Main M/C");
		// Channels 48 to 63 and then 64 to 69 are listed by their own names. Channels 0 to 39
		// follow, each with a DirOut prefix.
		for (int i = 48; i < 64; i++)
			names.add(mixer.channels[i].toString());

		for (int i = 64; i < 70; i++)
			names.add(mixer.channels[i].toString());

		for (int i = 0; i < 32; i++)
			names.add("DirOut " + mixer.channels[i].toString());

		for (int i = 32; i < 40; i++)
			names.add("DirOut " + mixer.channels[i].toString());

		for (int i = 1; i <= 4; i++) {
			names.add("DirOut Fx " + i + "L");
			names.add("DirOut Fx " + i + "R");
		}
		names.add("Monitor L");
		names.add("Monitor R");
		names.add("Talkback");
		// The list holds 4 + 16 + 6 + 32 + 8 + 8 + 3 = 77 names. mixer.channels needs at least 70
		// entries, or the loops throw.
		return names.toArray(new String[names.size()]);
	}

	@Override
	public String[] insertPointNames() {
		return new String[] {"Pre EQ", "Post EQ", "Pre Fader", "Post Fader"};
	}

	@Override
	public final String[] insertSourceNames(MixerBase mixer) {
		// sourceNames builds a new array on each call, so overwriting index 0 here does not change
		// any other caller's copy.
		String[] r = sourceNames(mixer);
		r[0] = "Insert";
		return r;
	}

	@Override
	public final String[] mainOutputNames() {
		return new String[] {"Output 1", "Output 2", "Output 3", "Output 4", "Output 5",
			"Output 6", "Output 7", "Output 8", "Output 9", "Output 10", "Output 11",
			"Output 12", "Output 13", "Output 14","Output 15", "Output 16"};
	}

	@Override
	public final String[] auxOutputNames() {
		return new String[] {"Aux Out 1", "Aux Out 2", "Aux Out 3", "Aux Out 4", "Aux Out 5",
			"Aux Out 6"};
	}

	@Override
	public final String[] p16OutputNames() { return defaultP16Names(); }

	/**
	 * Static so the P16 names are available without an instance. Each call returns a new array.
	 */
	public static String[] defaultP16Names() {
		return new String[] {"P16 Out 1", "P16 Out 2", "P16 Out 3", "P16 Out 4", "P16 Out 5",
			"P16 Out 6", "P16 Out 7", "P16 Out 8", "P16 Out 9", "P16 Out 10", "P16 Out 11",
			"P16 Out 12", "P16 Out 13", "P16 Out 14", "P16 Out 15", "P16 Out 16"};
	}
}
