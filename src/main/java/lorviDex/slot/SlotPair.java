package lorviDex.slot;

import lorviDex.observable.Value;
import lorviDex.scene2.Parameter;

/**
 * Holds two values, both exposed to scenes as parameters.
 */
public class SlotPair {

	@Parameter
	public Value left;

	@Parameter
	public Value right;

	public SlotPair(Value left, Value right) {
		this.left = left;
		this.right = right;
	}

}
