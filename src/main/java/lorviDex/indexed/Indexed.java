/*
 * Exposes an integer position, which ListUtil.fillTo uses to pad a list before appending.
 */
package lorviDex.indexed;

public interface Indexed {

	int getIndex();

}
