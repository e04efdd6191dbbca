package lorviDex.shapes;

import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

/**
 * Factory for annular sector (arc-band) meshes and full circles.
 * <p>
 * The number of tessellation segments is derived from the arc's angular extent,
 * a detail factor, and the outer radius. It is clamped to a minimum of 4.
 */
public final class ArcMeshBuilder {

    /**
     * Creates a full circle centered at the origin.
     *
     * @param outerRadius outer radius of the circular area
     * @param thickness   width of the band from the outer radius inwards;
     *                    equal to {@code outerRadius} it produces a filled disc
     * @return {@link PolygonRegion} for a full circle
     */
    public static PolygonRegion createCircle(float outerRadius, float thickness, TextureRegion region) {
        // Detail 6 means about one segment per 6 units of outer circumference.
        return createArc(0, 0, outerRadius, thickness, 0, 360, region, 6);
    }

    /**
     * Creates an arc-band shape – an annular sector.
     *
     * @param outerRadius  outer radius
     * @param thickness    width of the band from the outer radius inwards
     * @param minDegrees   start angle in degrees
     * @param sweepDegrees angle in degrees covered from {@code minDegrees} on
     * @param region       texture region of the polygon
     * @param detail       approximate length of a segment along the outer
     *                     edge – higher values produce fewer segments
     * @return {@link PolygonRegion}
     */
    public static PolygonRegion createArc(
            float cx,
            float cz,
            float outerRadius,
            float thickness,
            float minDegrees,
            float sweepDegrees,
            TextureRegion region,
            int detail) {
        float outer = outerRadius;
        float inner = outerRadius - thickness;
        float step = 2 * 3.1415926535897932384626433832795f;
        double ratio = sweepDegrees / 360.0;
        // This reduces to the outer arc length divided by detail. With r = 100, sweep 360 and
        // detail 6 it gives 628 / 6, or 104 segments. A zero sweep or zero radius gives NaN, which
        // casts to 0 and is then raised to 4.
        int segs = (int) (sweepDegrees / (detail * sweepDegrees / (step * outerRadius * ratio)));
        segs = Math.max(4, segs);
        // Radians per segment: 2π / segs scaled by the fraction of a full turn covered.
        double dphi = step / segs * ratio;

        // Capacity is segs + 1 because the loop adds segs quads and the closing quad adds one
        // more.
        MeshBuilder mesh = new MeshBuilder(segs + 1);

        // Degrees to radians (π / 180).
        float phi = minDegrees * 0.017453292f;
        float phiP = phi;

        // On the first pass phi equals phiP, so that quad has zero width. Each later pass spans
        // the previous angle to the next one.
        for (int i = 0; i < segs; i++) {
            float x0 = cx + MathUtils.cos(phi) * outer;
            float z0 = cz + MathUtils.sin(phi) * outer;
            float x1 = cx + MathUtils.cos(phiP) * outer;
            float z1 = cz + MathUtils.sin(phiP) * outer;
            float x2 = cx + MathUtils.cos(phiP) * inner;
            float z2 = cz + MathUtils.sin(phiP) * inner;
            float x3 = cx + MathUtils.cos(phi) * inner;
            float z3 = cz + MathUtils.sin(phi) * inner;

            phi = phiP;
            phiP = (float) (phi + dphi);

            mesh.addQuad(x0, z0, x1, z1, x2, z2, x3, z3);
        }

        // The closing quad ends at the exact end angle computed from the inputs, not the
        // accumulated phi, so float drift cannot leave a gap or overshoot at the end.
        phiP = (minDegrees + sweepDegrees) * 0.017453292f;
        mesh.addQuad(
                cx + MathUtils.cos(phi) * outer, cz + MathUtils.sin(phi) * outer,
                cx + MathUtils.cos(phiP) * outer, cz + MathUtils.sin(phiP) * outer,
                cx + MathUtils.cos(phiP) * inner, cz + MathUtils.sin(phiP) * inner,
                cx + MathUtils.cos(phi) * inner, cz + MathUtils.sin(phi) * inner);

        return mesh.build(region);
    }
}
