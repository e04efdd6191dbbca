/*
 * A browsable list with per-index labels, a Selector, and two neighbour-index lookups.
 */
package lorviDex.showdata;

public interface ListSource {

  public String label(int index);

  public Selector selector();

  public int firstIndex(int index);
  public int lastIndex(int index);
}
