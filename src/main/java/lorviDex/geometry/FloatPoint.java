/*
 * Mutable float 2D point; setPosition and copyFrom overwrite both coordinates in place rather than
 * allocating a new point.
 */
package lorviDex.geometry;

public final class FloatPoint {
  public float x;
  public float y;


  public FloatPoint(float x, float y) {
    this.x = x;
    this.y = y;
  }

  public final void setPosition(float x, float y) {
    this.x = x;
    this.y = y;
  }


  public final void copyFrom(FloatPoint p) {
    x = p.x;
    y = p.y;
  }
}
