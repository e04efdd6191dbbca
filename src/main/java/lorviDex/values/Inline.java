package lorviDex.values;

import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;

/**
 * Values held in the app only: they have no console address and are never sent.
 */
public final class Inline {

	private Inline() {
	}

	public static Value intProperty(int value) {
		return ObservableValue.of(Integer.valueOf(value));
	}
}
