/*
 * RtaSelector fixed at 31, passed to the superclass constructor with nothing else changed.
 */
package lorviDex.tables;

import lorviDex.rta4.RtaSelector;

public final class SizedTable extends RtaSelector {

	public SizedTable() {
		super(31);
	}
}
