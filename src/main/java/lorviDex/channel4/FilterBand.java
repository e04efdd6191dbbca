package lorviDex.channel4;

import lorviDex.band.BandSpec;
import lorviDex.model2.ChangeListener;
import lorviDex.params.Request;
import lorviDex.text.NamedValue;

/**
 * One EQ band under prefix plus its 1-based number: type, frequency, gain and Q.
 */
public class FilterBand extends BandSpec {

	/**
	 * Set on the outer bands of an EQ whose first and last band also take the crossover types.
	 */
	public boolean crossover;

	public FilterBand(String prefix, Request req, int index) {
		ChangeListener listener = req.mode;
		String path = prefix + index;
		// Type defaults to PEQ, the other values to the middle of their range.
		extra = req.project.root.createInt(path + "/type", 2);
		listener.onAdded(extra);
		lower = req.project.root.createFloat(path + "/f", 0.5f, req.device.frequencyRange);
		listener.onAdded(lower);
		upper = req.project.root.createFloat(path + "/g", 0.5f, req.device.gainRange);
		listener.onAdded(upper);
		center = req.project.root.createFloat(path + "/q", 0.5f, req.device.qRange);
		listener.onAdded(center);
	}

	@Override
	public NamedValue[] bandSet() {
		String[] names = crossover
				? new String[]{"LCut", "LShv", "PEQ", "VEQ", "HShv", "HCut", "BU6", "BU12", "BS12", "LR12", "BU24", "BS24", "LR24"}
				: new String[]{"LCut", "LShv", "PEQ", "VEQ", "HShv", "HCut"};
		NamedValue[] types = new NamedValue[names.length];
		for (int i = 0; i < names.length; i++)
			types[i] = NamedValue.of(names[i], i);
		return types;
	}
}
