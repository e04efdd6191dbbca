/*
 * Draws one vertical bar per frequency band, scaled by that band's level. bind takes the level
 * array from the mixer panner's delayParam, sizes the bars and smoothers to its length, registers
 * this widget as a listener, and applies the averaging step and offset from settings. Each later
 * dataChanged call recomputes the bar heights; draw only paints the stored rectangles. invalidate
 * detaches the listener so later level updates no longer reach the bars.
 */
package lorviDex.rta3;

import lorviDex.filter.Smoother;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.ValueListener;
import lorviDex.sensing.DelayControl;
import lorviDex.settings2.Settings;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.widget.Rect;

/**
 * Per-band level bars of the RTA spectrum display, optionally smoothed per band.
 */
public final class AveragingBars extends BaseWidget implements ValueListener {
    /** One rectangle per frequency band, representing the level for that band. */
    private Rect[] bars;
    /**
     * dB offset added to every level before it is mapped to a height; set from settings.rtaOffset
     * in bind and by OffsetBinding when the offset control changes.
     */
    float offset;
    /** Per-band exponential smoothers. */
    private Smoother[] smoothers;
    /** Value source providing the per-band level values. */
    private DelayControl dataSource;
    /** Base Y position for bar drawing (bottom of the widget). */
    private float baseY;

    @Override
    public final void dataChanged(Object source, Object oldValue, Object newValue) {
        // The level array arrives in the source argument, not newValue, and is read by bar index,
        // so it must be at least as long as bars.
        float[] data = (float[]) source;
        for(int i = 0; i < bars.length; ++i) {
            float l = data[i];
            float x;
            if (smoothers == null) {
                x = l;
            } else {
                Smoother s = smoothers[i];
                // One-pole smoothing: the new value is the old value times retain plus the new
                // level times gain, both taken from the smoother's configuration.
                float a = s.value * s.retain;
                float b = l * s.gain;
                s.value = a + b;
                x = s.value;
            }
            // Maps the level to a height fraction, 1 - d / -75, clamped to [0, 1]. With offset 0,
            // a level of 5 gives d = 0 and a full bar, -32.5 gives d = -37.5 and half height, and
            // -70 or lower gives an empty bar.
            float m = -75.0F;
            float d = x - 5.0F + offset;
            float dt = Math.min(1.0F, Math.max(0.0F, 1.0F - d / m));
            // The height is negative, so each bar extends from baseY at the bottom back toward y.
            bars[i].height = -this.height * dt;
        }
    }

    public AveragingBars(GameRoot context) {
        super(context);
        // Starts with empty arrays so layout, draw and dataChanged do nothing harmful before bind.
        this.bars = new Rect[0];
        this.smoothers = new Smoother[0];
    }

    /** Applies the averaging setting to all band smoothers. */
    protected final void setSmoothing(int octaveFilterStep) {
        if (smoothers == null) return;

        for (Smoother s : smoothers) {
            s.configure(octaveFilterStep);
        }
    }

    /**
     * Binds to a mixer panner and settings; updates band count and smoothing.
     */
    public final void bind(MixerBase mixer, Settings settings) {
        if (mixer.panner == null) {
            enabled = false;
            return;
        }
        enabled = true;
        dataSource = mixer.panner;
        // The current array length sets the band count; bars and smoothers are rebuilt only when
        // that count changes, so smoother state survives a rebind with the same count.
        float[] data = (float[]) mixer.panner.delayParam.getValue();
        int length = data.length;
        if (length != this.bars.length) {
            this.bars = new Rect[length];
            for (int i = 0; i < this.bars.length; i++) {
                this.bars[i] = new Rect();
            }
            this.smoothers = new Smoother[bars.length];
            for (int i = 0; i < smoothers.length; i++) {
                smoothers[i] = new Smoother();
            }
            // New bars need positions before they are drawn.
            layout();
        }
        // This listener is removed again in invalidate.
        mixer.panner.delayParam.addListener(this);
        setSmoothing(settings.rtaAveraging);
        offset = settings.rtaOffset;
    }

    @Override
    public final void invalidate() {
        if (dataSource != null) {
            dataSource.delayParam.removeListener(this);
            dataSource = null;
        }
    }

    @Override
    public final void layout() {
        float barWidth = width / this.bars.length;
        float px = x;
        this.baseY = y + height;
        for (Rect bar : bars) {
            bar.left = px;
            bar.width = barWidth;
            bar.height = 0.0F;
            bar.top = baseY;
            px += barWidth;
        }
    }

    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float timeStep) {
        // Disabled by bind when the mixer has no panner.
        if (!this.enabled) return;
        batch.setPackedColor(skin.hoverColor);
        int length = this.bars.length;
        for (int i = 0; i < length; ++i) {
            Rect bar = this.bars[i];
            batch.draw(sharedBatch, bar.left, bar.top, bar.width, bar.height);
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
}
