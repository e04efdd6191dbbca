package lorviDex.geometry;

import lorviDex.math.LineMath;

/**
 * Stores a box by its top left and bottom right corners.
 */
public final class BoundingBox {
  public float left; // left side x
  public float top; // top side y
  public float right; // right side x
  public float bottom; // bottom side y


  public BoundingBox() {}

  private BoundingBox(float left, float top, float right, float bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }


  /**
   * Converts size to corners: (2, 3, 10, 5) gives right 12 and bottom 8.
   */
  public static BoundingBox ofSize(float xmin, float ymin, float width, float height) {
    return new BoundingBox(xmin, ymin, xmin + width, ymin + height);
  }

  /**
   * Returns the first intersection found between an edge of this box
   * (top, bottom, left, right in that order) and a line.
   * @param x0 x-coordinate of the line's first end
   * @param y0 y-coordinate of the line's first end
   * @param x1 x-coordinate of the line's second end
   * @param y1 y-coordinate of the line's second end
   * @return the intersection point, or null if no edge intersects
   */
  public final FloatPoint findEdgeIntersection(float x0, float y0, float x1, float y1) {
    // When a line crosses two edges, this order picks the result. Top beats bottom, bottom beats
    // left, and left beats right.
    FloatPoint point = LineMath.intersect(left, top, right, top, x0, y0, x1, y1);
    if (point != null) {
      return point;
    }

    point = LineMath.intersect(left, bottom, right, bottom, x0, y0, x1, y1);
    if (point != null) {
      return point;
    }

    point = LineMath.intersect(left, top, left, bottom, x0, y0, x1, y1);
    if (point != null) {
      return point;
    }

    point = LineMath.intersect(right, top, right, bottom, x0, y0, x1, y1);
    if (point != null) {
      return point;
    }

    return null;
  }
}
