/*
 * Supplies and accepts Indexed entries; fillTo calls get once for each placeholder it inserts.
 */
package lorviDex.indexed;

public interface Slot {

	Indexed get();

	void set(Indexed entry);

}
