/*
 * Holds two observable values marked as parameters: left as first, right as second.
 */
package lorviDex.slot;

import lorviDex.observable.Value;
import lorviDex.scene2.Parameter;

public class SlotPair {

	@Parameter
	public Value first;

	@Parameter
	public Value second;

	public SlotPair(Value left, Value right) {
		this.first = left;
		this.second = right;
	}

}
