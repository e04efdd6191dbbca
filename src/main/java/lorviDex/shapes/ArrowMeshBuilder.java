/*
 * Builds a textured arrow polygon in a box: a shaft on the middle third of the width reaching to
 * half height, and a full-width triangular head beyond it.
 */
package lorviDex.shapes;

import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Factory for arrow meshes made of a shaft and a triangular head.
 * <p>
 * With {@code dir == 0} the head points to {@code y + height}, otherwise to {@code y}.
 */
public final class ArrowMeshBuilder {

    public static PolygonRegion createArrow(
            TextureRegion s,
            float x,
            float y,
            float width,
            float height,
            int dir) {

        float tipY;
        float right;
        float shaftLeft;
        float shaftRight;
        float midY;
        float centerX;
        if (dir == 0) {
            tipY = y + height;
            right = x + width;
            shaftLeft = width / 3f + x;
            shaftRight = 2f * width / 3f + x;
            midY = height * 0.5f + y;
            centerX = width * 0.5f + x;
        } else {
            right = x + width;
            shaftLeft = width / 3f + x;
            shaftRight = 2f * width / 3f + x;
            midY = height * 0.5f + y;
            centerX = width * 0.5f + x;
            tipY = y;
            // Moving y to the far edge makes the shaft start there, so the same vertex list draws
            // the flipped arrow.
            y += height;
        }

        float[] vertices = {
                shaftLeft, y,
                shaftRight, y,
                shaftRight, midY,
                right, midY,
                centerX, tipY,
                x, midY,
                shaftLeft, midY
        };

        // Two triangles form the shaft, 0-1-2 and 0-2-6, and 5-3-4 is the head. Example with x 0,
        // width 9, height 10 and dir 0: the shaft runs from x 3 to 6 between y 0 and 5, and the
        // head tip is at (4.5, 10).
        short[] indices = {0, 1, 2, 0, 2, 6, 5, 3, 4};

        return new PolygonRegion(s, vertices, indices);
    }
}
