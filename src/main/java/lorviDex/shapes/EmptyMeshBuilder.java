/*
 * Makes a polygon region with no vertices or triangles, which draws nothing.
 */
package lorviDex.shapes;

import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class EmptyMeshBuilder {
    public static PolygonRegion createEmpty(TextureRegion region) {
        return new PolygonRegion(region, new float[0], new short[0]);
    }
}
