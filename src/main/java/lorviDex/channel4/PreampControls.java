package lorviDex.channel4;

import lorviDex.channel2.PreampReturn;
import lorviDex.params.Request;

/**
 * Preamp of a console channel: the caller sets the low cut (main on, sub frequency); the init
 * methods add the polarity switch and the digital trim.
 */
public final class PreampControls extends PreampReturn {

	public final void initInvert(String prefix, Request request) {
		header = request.project.root.createBoolean(prefix + "/preamp/invert", false);
		request.mode.onAdded(header);
	}

	public final void initTrim(String prefix, Request request) {
		start = request.project.root.createFloat(prefix + "/preamp/trim", 0.5f, request.device.trimRange);
		request.mode.onAdded(start);
	}
}
