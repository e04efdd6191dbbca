/*
 * Text widget that holds a string, a color and a font, and turns them into drawable glyphs through
 * LayoutTask. Changes to text, color or bounds call relayout, which maps quality to a horizontal
 * alignment and runs the task. The task writes font, scale, fontCache, verticalOffset and layout
 * back into this label, and draw only replays layout. A bound Value pushes new strings in through
 * dataChanged, which routes them to setText.
 */
package lorviDex.text2;

import lorviDex.ui.BaseWidget;
import lorviDex.ui.ColorUtil;
import lorviDex.ui.GameRoot;
import lorviDex.theme.ColorTheme;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.listeners.Dimens;
import lorviDex.geometry.FloatPoint;
import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class Label extends BaseWidget implements ValueListener {
    /**
     * Font id looked up through the root's mixModel; LayoutTask starts each shrink-to-fit from
     * this id, and scale is set to it.
     */
    int fontId = ColorTheme.defaultFontSize;

    /**
     * Set by LayoutTask to the gap that centers the text vertically; it is never negative.
     */
    float verticalOffset = 0f;

    protected final Color color = new Color(1f, 1f, 1f, 1f);

    protected String text;

    private Value source;

    /**
     * 0, 1 and 2 select center, left and right alignment in relayout.
     */
    @Quality
    public int quality;

    /**
     * 0 shrinks to the width without wrapping, 3 wraps and shrinks to the width and height, and 1
     * and 2 lay out unwrapped or wrapped at the current font; any other value only recenters and
     * rebuilds the cache.
     */
    @Fit
    public int fit;

    BitmapFont font;

    public float scale;

    /**
     * Positioned glyph cache that draw replays; LayoutTask replaces it when the font changes.
     */
    BitmapFontCache layout;

    /**
     * Measured glyph layout whose width and height LayoutTask uses for fitting and centering.
     */
    GlyphLayout fontCache;

    /** The text's padding, which nothing reads; the preferred size stays BaseWidget's (inset by item height). */
    private final FloatPoint padding = new FloatPoint(0f, 0f);

    @Override
    public void dataChanged(Object value, Object sender, Object source) {
        // The new value comes first, as every Value hands it on; it is a String or null.
        final String dataValue = (String) value;

        setText(dataValue);
    }

    public Label(GameRoot r, String text, @Quality int quality, @Fit int fit) {
        super(r);

        this.text = text;
        this.quality = quality;
        this.fit = fit;

        // The skin color is read as RGBA8888, while setPackedColor reads an ABGR8888 packed float.
        Color.rgba8888ToColor(this.color, skin.packedColor);
        padding.x = Dimens.padding;
        padding.y = Dimens.padding;

        this.font = r.mixModel.getFont(this.fontId);
        this.scale = this.fontId;

        // Built with integer positions, so glyphs land on whole pixels.
        layout = new BitmapFontCache(this.font, true);

        this.fontCache = new GlyphLayout();
    }

    public Label(GameRoot r, String text) {
        // Defaults to center alignment and wrapped layout at the current font (fit 2).
        this(r, text, 0, 2);
    }

    public Label(GameRoot r, String text, @Quality int quality) {
        this(r, text, quality, 2);
    }

    public final boolean hasSource() {
        return this.source != null;
    }

    public final void setPackedColor(float packedVal) {
        Color.abgr8888ToColor(this.color, packedVal);

        relayout(null);
    }

    /**
     * Detaches from any previous Value first, so only one source feeds this label; null disables
     * drawing, and any other value's current string is shown at once.
     */
    public final void setSource(Value value) {
        if (this.source != null)
            this.source.removeListener(this);

        this.source = value;

        if (value == null) {
            setEnabled(false);

            return;
        }

        setEnabled(true);

        value.addListener(this);

        setText((String) value.getValue());
    }

    @Override
    public void invalidate() {
        // Detaches the source but leaves the label enabled and its text unchanged.
        if (this.source != null) {
            this.source.removeListener(this);

            this.source = null;
        }
    }

    /**
     * Does not relayout; the new font takes effect at the next setText, layout or color change.
     */
    public final void setFontSize(int fontSize) {
        this.fontId = owner.mixModel.matchSize(fontSize);
        this.font = owner.mixModel.getFont(this.fontId);
        this.scale = this.fontId;
    }

    public final String getText() {
        return this.text;
    }

    public void setText(String str) {
        if (str == null)
            str = "";

        // Equal text returns early, so repeated values cost no layout work.
        if (this.text.equals(str)) {
            return;
        }

        this.text = str;

        relayout(null);
    }

    public final int estimateLines(float width) {
        // Rough count that takes each character as 0.7 of scale wide: scale 20, 30 characters and
        // width 100 give ceil(420 / 100) = 5.
        final float factor = this.scale * 0.7f;

        return (int) Math.ceil(this.text.length() * factor / width);
    }

    @Override
    public void layout() {
        // Snaps the position down and the size up to whole pixels before laying out.
        x = (float) Math.floor(x);
        y = (float) Math.floor(y);
        width = (float) Math.ceil(width);
        height = (float) Math.ceil(height);

        relayout(null);
    }

    protected final void relayout(String substitute) {
        // Below one pixel of width there is nothing to lay out, and the old cache is kept.
        if (width < 1)
            return;

        // Any quality value other than 0, 1 or 2 leaves the alignment at 0.
        int quality = 0;

        // Maps the mode to the layout's horizontal alignment value
        switch (this.quality) {
            case 0:
                quality = 1;
                break;

            case 1:
                quality = 8;
                break;

            case 2:
                quality = 16;
                break;
        }

        // The substitute becomes the task's override text.
        new LayoutTask(Label.this, substitute, quality).runNow();
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // Disabled labels, such as one whose source was set to null, draw nothing.
        if (!this.enabled)
            return;

        this.layout.draw(batch);
    }

    @Override
    public final boolean touchDown(float x, float y, int pointer) {
        // Never claims a touch.
        return false;
    }

    @Override
    public final void touchUp(float x, float y, int pointer) {

    }

    @Override
    public final void touchDragged(float x, float y) {

    }
}
