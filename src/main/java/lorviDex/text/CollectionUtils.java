package lorviDex.text;

import java.util.List;

public final class CollectionUtils {

  public static void moveElement(List list, int fromIndex, int toIndex) {

    // toIndex refers to a position in the list after the element has been removed.
    Object o = list.get(fromIndex);

    list.remove(fromIndex);
    list.add(toIndex, o);
  }

  /**
   * Each range is {start, end}, and each range starts where the previous one ends; 10 items give
   * {0,3}, {3,6} and {6,10}.
   */
  public static int[][] splitRanges(int numItems) {

    // Three ranges; the last one also takes the remainder
    int[][] ranges = new int[3][];

    int itemsPerThread = numItems / 3;
    int start = 0;
    for (int i = 0; i < 3; i++) {
      int end = start + itemsPerThread;

      if (i == 2 && end != numItems) {
        end = numItems;
      }

      int[] range = new int[]{start, end};
      ranges[i] = range;

      start = end;
    }

    return ranges;
  }
}
