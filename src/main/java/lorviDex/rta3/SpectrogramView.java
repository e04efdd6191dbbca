/*
 * Waterfall display. Each draw converts levels into one row of colors stored in the ring buffer
 * and moves the head to that row. It then paints 200 rows, starting from the slot after the head,
 * so the oldest row sits at y and the newest is drawn last. buffer and levels are set from
 * outside; every slot must hold a float array, and layout must run after levels has its final
 * length.
 */
package lorviDex.rta3;

import lorviDex.buffer.RingBuffer;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.ColorUtil;
import lorviDex.ui.GameRoot;

/**
 * Spectrogram (waterfall) view.
 * Maps each level to a color and draws the last 200 rows from the ring buffer.
 */
public final class SpectrogramView extends BaseWidget {
    /** Ring buffer providing spectrogram color data. */
    public RingBuffer buffer;
    /** Width of each frequency bin column. */
    private float columnWidth;
    /** Height of each time row. */
    private float rowHeight;
    /** Current spectrum levels (dB) per frequency bin. */
    public float[] levels;

    public SpectrogramView(GameRoot context) {
        super(context);
        this.levels = new float[0];
    }

    @Override
    public final void layout() {
        this.columnWidth = width / levels.length;
        // A fixed 200 rows share the widget height.
        this.rowHeight = height / 200.0F;
    }

    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float timeStep) {
        if (!this.enabled) return;
        // The array already in the next slot is reused and overwritten with the new row instead of
        // allocating a new one.
        float[] row = (float[]) buffer.slots[buffer.nextSlot()];
        for (int i = 0; i < levels.length; i++) {
            float dB = levels[i];
            int r = 0;
            int g = 0;
            int b = 0;
            // Color ramp in 20 dB steps, with 12.75 = 255 / 20 giving a 0 to 255 channel value per
            // step. Below -60 dB is black; from -60 to -40 dB blue rises; from -40 to -20 dB green
            // rises while blue falls; above -20 dB red rises while green falls. For example, -30
            // dB gives green 127 and blue 127.
            if (dB < -60.0F) {
                r = 0;
                g = 0;
                b = 0;
            } else if (dB < -40.0F) {
                r = 0;
                g = 0;
                b = (int) ((dB + 60.0F) * 12.75F);
            } else if (dB < -20.0F) {
                r = 0;
                g = (int) ((dB + 40.0F) * 12.75F);
                b = (int) ((-dB - 20.0F) * 12.75F);
            } else {
                r = (int) ((dB + 20.0F) * 12.75F);
                g = (int) (-dB * 12.75F);
                b = 0;
            }
            float f = ColorUtil.rgbToFloat(r, g, b);
            row[i] = f;
        }
        // The head moves to the row just written, and the cursor to the slot after it, which holds
        // the oldest row.
        int offset1 = buffer.nextSlot();
        buffer.slots[offset1] = row;
        buffer.head = offset1;
        buffer.cursor = buffer.nextSlot();
        float rowY = this.y;

        for (int i = 0; i < 200; i++) {
            float colX = this.x;
            Object rowArray = buffer.slots[buffer.cursor];
            buffer.cursor++;
            // Wraps the cursor back to the first slot at the end of the array.
            if (buffer.cursor == buffer.slots.length) {
                buffer.cursor = 0;
            }
            float[] pixels = (float[]) rowArray;

            for (int j = 0; j < pixels.length; j++) {
                float color = pixels[j];
                batch.setPackedColor(color);
                batch.draw(sharedBatch, colX, rowY, columnWidth, rowHeight);
                colX += columnWidth;
            }
            // Rows stack from y by one rowHeight each.
            rowY += rowHeight;
        }
    }

    @Override
    public final boolean touchDown(float mouseX, float mouseY, int pointers) {
        return false;
    }

    @Override
    public final void touchUp(float mouseX, float mouseY, int pointers) {
    }

    @Override
    public final void touchDragged(float mouseX, float mouseY) {
    }

    @Override
    public final void invalidate() {
    }
}
