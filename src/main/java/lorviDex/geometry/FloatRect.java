/*
 * Mutable rectangle stored as its top-left corner plus a size, with a hit test that allows a
 * margin.
 */
package lorviDex.geometry;

/**
 * Stores a rectangular region.
 */
public final class FloatRect {
  public float left; // leftmost point
  public float top; // highest point
  public float width; // width
  public float height; // height


  public FloatRect() {}

  public FloatRect(float left, float top, float width, float height) {
    this.left = left;
    this.top = top;
    this.width = width;
    this.height = height;
  }


  /**
   * Bounds are inclusive and every side grows by slack: left 10, width 20 and slack 2 accept x
   * from 8 to 32; a negative slack shrinks the area.
   */
  public final boolean containsPoint(float x, float y, float slack) {
    float minx = left - slack;
    float miny = top - slack;
    float maxx = left + width + slack;
    float maxy = top + height + slack;
    return x >= minx && y >= miny && x <= maxx && y <= maxy;
  }
}
