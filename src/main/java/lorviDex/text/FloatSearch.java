/*
 * Finds the index of the array element closest to a target by binary search; in a sorted array,
 * the distance to the target falls and then rises.
 */
package lorviDex.text;

public final class FloatSearch {

  public static int nearestIndex(float[] array, float target) {
    int low = 0;
    int high = array.length - 1;

    while (low < high) {
      int mid = (low + high) / 2;
      float dmid = Math.abs(array[mid] - target);
      float dhigh = Math.abs(array[mid + 1] - target);

      // Moves right when the next element is no farther away, so ties go to the higher index:
      // [1,3,5] with target 4 returns 2.
      if (dhigh <= dmid)
        low = mid + 1;
      else
        high = mid;
    }

    if (high == -1)
      throw new IllegalArgumentException("The array cannot be empty");

    return high;
  }
}
