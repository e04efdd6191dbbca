/*
 * Draws a slider as a 270-degree background arc, a thinner value arc and a handle line to the
 * centre. layout() fixes centre, radius and label places and then reapplies the item's value, and
 * applyPosition() rebuilds the value arc and handle for each position SliderBase sets.
 */
package lorviDex.sliders;

import lorviDex.listeners.Dimens;
import lorviDex.ui.GameRoot;
import lorviDex.shapes.ArcMeshBuilder;
import lorviDex.shapes.EmptyMeshBuilder;
import lorviDex.shapes.MeshBuilder;
import lorviDex.tuple.Pair;

import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

/**
 * Slider drawn as a 270 degree arc with a value arc and a handle line.
 */
public final class ArcSlider extends SliderBase {

    private PolygonRegion backArc, valueArc, handleArc;
    private float radius;
    private final MeshBuilder vertexBuilder;
    private Pair skinStyle;
    private float centerX, centerY;
    private float arcWidth;

    public ArcSlider(final GameRoot owner) {
        super(owner);
        // Empty regions keep draw() working before the first layout builds real arcs.
        backArc = EmptyMeshBuilder.createEmpty(sharedBatch);
        valueArc = EmptyMeshBuilder.createEmpty(sharedBatch);
        handleArc = EmptyMeshBuilder.createEmpty(sharedBatch);
        vertexBuilder = new MeshBuilder(1);
        colorRef.x = Dimens.base;
        colorRef.y = Dimens.base;
        skinStyle = skin.radioStyle;
    }

    @Override
    public final void layout() {
        final float labelRatio = 0.1f;
        final float labelHeight = height * labelRatio;
        final float knobPadding = labelHeight;
        // For example, width 200 and height 300 give a label height of 30, min(200, 240) = 200 and
        // a radius of 80.
        radius = Math.min(width, height - 2.0f * knobPadding) * 0.4f;
        arcWidth = Dimens.unit * 7.0f;
        centerX = x + width * 0.5f;
        centerY = y + height * 0.5f;
        backArc = ArcMeshBuilder.createArc(centerX, centerY, radius, arcWidth,
                135.0f, 270.0f, sharedBatch, 4);
        // Then deltaMax is 150 - 80 - 30 = 40, so the value text sits at y + 224.
        final float deltaMax = height * 0.5f - radius - knobPadding;
        valueLabel.place(x, y, width, labelHeight);
        valueText.place(x, y + height - deltaMax - 1.2f * labelHeight, width, labelHeight);
        if (item != null) {
            applyValue((Float) item.getValue(), null);
        } else {
            applyPosition(0.0f);
        }
    }

    @Override
    public final void draw(final com.badlogic.gdx.graphics.g2d.Batch b, final float alpha) {
        if (!enabled) return;
        if (dragging || active) {
            b.setPackedColor(skin.highlightColor);
            b.draw(sharedBatch, x, y, width, height);
        }
        // The cast needs a PolygonSpriteBatch; meshes draw at 0,0 since their vertices already
        // hold absolute positions.
        final PolygonSpriteBatch drawBatch = ((PolygonSpriteBatch) b);
        drawBatch.setPackedColor((Float) skinStyle.first);
        drawBatch.draw(backArc, 0.0f, 0.0f);
        drawBatch.setPackedColor((Float) skinStyle.second);
        drawBatch.draw(valueArc, 0.0f, 0.0f);
        drawBatch.draw(handleArc, 0.0f, 0.0f);
        valueLabel.draw(drawBatch, alpha);
        valueText.draw(drawBatch, alpha);
    }

    @Override
    protected final void applyPosition(final float angle) {
        final float valueWidth = arcWidth * 0.9f;
        // Starting at 136 and sweeping up to 268 degrees keeps the value arc inside the 135 to 405
        // degree background.
        valueArc = ArcMeshBuilder.createArc(centerX, centerY, radius * 0.98f,
                valueWidth, 136.0f, angle * 268.0f, sharedBatch, 4);
        final float[] vs = valueArc.getVertices();
        // The handle runs from the value arc's second-last vertex to the centre.
        vertexBuilder.addSegment(vs[vs.length - 4], vs[vs.length - 3],
                centerX, centerY, 0.03f * radius);
        handleArc = vertexBuilder.build(sharedBatch);
    }

    @Override
    protected final float getBaseSize() {
        // SliderBase.setRange scales this by the range's scale and the knob ratio to get the drag
        // sensitivity.
        return 0.09f;
    }
}
