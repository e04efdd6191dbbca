/*
 * Mutable integer point; reset moves it back to the origin.
 */
package lorviDex.geometry;

public final class IntPoint {
  public int x;
  public int y;


  public IntPoint(int x, int y) {
    this.x = x;
    this.y = y;
  }

  public final void reset() {
    x = 0;
    y = 0;
  }
}
