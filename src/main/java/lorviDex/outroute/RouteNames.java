/*
 * Name lists that a route set supplies for display: sources, insert sources, insert points and
 * each output group.
 */
package lorviDex.outroute;

import lorviDex.mixer.MixerBase;

public interface RouteNames {
	String[] sourceNames(MixerBase mixer);
	String[] insertSourceNames(MixerBase mixer); // first name replaced by Insert
	String[] insertPointNames();

	String[] mainOutputNames();
	String[] auxOutputNames();
	String[] p16OutputNames();
}
