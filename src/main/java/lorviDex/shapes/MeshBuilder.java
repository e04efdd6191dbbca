/*
 * Fills fixed-size vertex and index arrays with quads, each made of four vertices and two
 * triangles, for a PolygonRegion. Capacity is set at construction. addSegment ignores calls once
 * the arrays are full, while addQuad needs callers to stay within capacity.
 */
package lorviDex.shapes;

import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Collects quads into vertex and triangle arrays for a {@link PolygonRegion}.
 */
public class MeshBuilder {
    private final int capacity;
    private final float[] vertices;
    private final short[] indices;
    public int count = 0;

    public MeshBuilder(int count) {
        capacity = count;
        vertices = new float[count << 3];
        indices = new short[count * 6];
    }

    public MeshBuilder() {
        this(1);
    }

    public final void addSegment(float x0, float y0, float x1, float y1, float width) {
        if (count == capacity) {
            return;
        }

        float dx = x1 - x0;
        float dy = y1 - y0;
        // The direction is scaled to length width and turned a quarter turn to offset the corners,
        // so the band extends width on each side. Example from (0,0) to (10,0) with width 2: the
        // corners are (0,-2), (0,2), (10,2) and (10,-2).
        float len = (float) (1.0 / Math.sqrt((dx * dx + dy * dy)));
        dx *= len * width;
        dy *= len * width;

        int i = count * 6;
        int v = count << 3;
        int j = count << 2;
        indices[i++] = (short) (j++);
        indices[i++] = (short) (j++);
        indices[i++] = (short) (j++);
        // For quad c the indices run 4c, 4c+1, 4c+2 and then 4c, 4c+2, 4c+3, giving two triangles
        // that share the diagonal from corner 0 to corner 2.
        indices[i++] = (short) (j - 3);
        indices[i++] = (short) (j - 1);
        indices[i++] = (short) (j);

        vertices[v++] = x0 + dy;
        vertices[v++] = y0 - dx;
        vertices[v++] = x0 - dy;
        vertices[v++] = y0 + dx;
        vertices[v++] = x1 - dy;
        vertices[v++] = y1 + dx;
        vertices[v++] = x1 + dy;
        vertices[v++] = y1 - dx;

        count += 1;
    }

    public final void addQuad(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        int i = count * 6;
        int v = count << 3;
        int j = count << 2;

        indices[i++] = (short) (j++);
        indices[i++] = (short) (j++);
        indices[i++] = (short) (j++);
        indices[i++] = (short) (j - 3);
        indices[i++] = (short) (j - 1);
        indices[i++] = (short) (j);

        vertices[v++] = x0;
        vertices[v++] = y0;
        vertices[v++] = x1;
        vertices[v++] = y1;
        vertices[v++] = x2;
        vertices[v++] = y2;
        vertices[v++] = x3;
        vertices[v++] = y3;

        count += 1;
    }

    public final PolygonRegion build(TextureRegion region) {
        // Resetting count lets the builder be filled again from the first slot; slots never
        // written keep zeros and give zero-area triangles.
        count = 0;
        return new PolygonRegion(region, vertices, indices);
    }
}
