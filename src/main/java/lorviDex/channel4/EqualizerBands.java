package lorviDex.channel4;

import lorviDex.channel2.EqBank;
import lorviDex.params.Request;

/**
 * An EQ of size bands under prefix + "/eq/"; with crossover set, its first and last band also take
 * the crossover filter types.
 */
public final class EqualizerBands extends EqBank {

	public EqualizerBands(String prefix, Request req, int size, boolean crossover) {
		super(prefix, req, size);
		((FilterBand) specs[0]).crossover = crossover;
		((FilterBand) specs[size - 1]).crossover = crossover;
	}
}
