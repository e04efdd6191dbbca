/*
 * Computes a label's glyph layout and its cached glyphs in one execute pass, reading and writing
 * the owning Label's package-private fields directly. The label's fit mode decides whether the
 * font is first shrunk to fit the width, or the width and height. After that, the vertical offset
 * is computed and the BitmapFontCache is filled at the label's position. loadFont falls back to
 * the label's own setFontSize when the model has no font for the id.
 */
package lorviDex.text2;

import lorviDex.engine.GameTask;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

// Lays out a label's text, shrinking the font where the fit mode asks for it, and rebuilds its glyph cache
final class LayoutTask extends GameTask {
    final Label owner;

    /**
     * Horizontal alignment value, already mapped by Label.relayout.
     */
    private final int mode;

    /**
     * Text to measure in place of the label's own text; null means the label's text is used.
     */
    private final String overrideText;

    LayoutTask(Label owner, String overrideText, int mode) {
        super();

        this.owner = owner;
        this.mode = mode;
        this.overrideText = overrideText;
    }

    @Override
    public final void execute() {
        // The override changes only what fit modes 0 and 3 measure first; modes 1 and 2 always lay
        // out the label's own text.
        String text = this.overrideText == null ? this.owner.text : this.overrideText;

        switch (this.owner.fit) {
            case 0: {
                int size = 0;

                // Resets to the base font before measuring, so an earlier shrink does not carry
                // over.
                this.owner.font = loadFont(this.owner.fontId);
                this.owner.scale = this.owner.fontId;

                try {
                    // Measured unwrapped; a null pointer here is swallowed, and the previous
                    // layout's width is used.
                    this.owner.fontCache.setText(this.owner.font, text, this.owner.color, this.owner.width, this.mode, false);
                } catch (NullPointerException npe) {
                    // Skip
                }

                final float orig_x = this.owner.fontCache.width;

                if (orig_x > this.owner.width)  {
                    // Scales the font id by how far the text overflows: width 100, measured 250
                    // and fontId 20 give round(0.4 * 20) = 8, and then matchSize picks a supported
                    // size.
                    size = Math.round(this.owner.width / orig_x * this.owner.fontId);

                    size = this.owner.owner.mixModel.matchSize(size);
                    // A match of 0 means there is no usable size, so the model's fallback is used.
                    if (size == 0) {
                        size = this.owner.owner.mixModel.fallbackSize();
                    }

                    this.owner.scale = size;

                    this.owner.font = this.owner.owner.mixModel.getFont(size);

                    this.owner.fontCache = new GlyphLayout(this.owner.font, this.owner.text, this.owner.color, this.owner.width, this.mode, false);
                } else if (this.overrideText != null) {
                    // When the text fits and an override was measured, a fresh layout of the
                    // label's own text is built at the base font.
                    this.owner.fontCache = new GlyphLayout(this.owner.font, this.owner.text, this.owner.color, this.owner.width, this.mode, false);
                }
                break;
            }
            case 3: {
                this.owner.font = loadFont(this.owner.fontId);
                this.owner.scale = this.owner.fontId;

                // Measured with wrapping; the font shrinks if either axis overflows.
                this.owner.fontCache.setText(this.owner.font, text, this.owner.color, this.owner.width, this.mode, true);

                final float orig_x = this.owner.fontCache.width;
                final float orig_y = this.owner.fontCache.height;

                if (orig_x > this.owner.width || orig_y > this.owner.height)  {
                    int size = 0;

                    // Takes the tighter ratio: a 100 by 40 box, a measured 200 by 50 and fontId 20
                    // give min(10, 16) = 10.
                    size = Math.min(
                        Math.round(this.owner.width / orig_x * this.owner.fontId),
                        Math.round(this.owner.height / orig_y * this.owner.fontId)
                    );

                    size = this.owner.owner.mixModel.matchSize(size);
                    if (size == 0) {
                        size = this.owner.owner.mixModel.fallbackSize();
                    }

                    this.owner.scale = size;

                    this.owner.font = this.owner.owner.mixModel.getFont(size);

                    this.owner.fontCache = new GlyphLayout(this.owner.font, this.owner.text, this.owner.color, this.owner.width, this.mode, true);
                } else if (this.overrideText != null) {
                    this.owner.fontCache = new GlyphLayout(this.owner.font, this.owner.text, this.owner.color, this.owner.width, this.mode, true);
                }
                break;
            }
            case 1:
                // Mode 1 keeps the current font and lays out unwrapped; mode 2 below wraps to the
                // label width.
                this.owner.fontCache.setText(this.owner.font, this.owner.text, this.owner.color, this.owner.width, this.mode, false);
                break;

            case 2:
                this.owner.fontCache.setText(this.owner.font, this.owner.text, this.owner.color, this.owner.width, this.mode, true);
        }

        // Calculate the offset to center the label vertically
        this.owner.verticalOffset = (this.owner.height - this.owner.fontCache.height) / 2;
        // Text taller than the label gets offset 0 instead of shifting down; height 40 and text
        // height 24 give 8.
        if (this.owner.verticalOffset < 0) {
            this.owner.verticalOffset = 0;
        }

        // Rebuild the glyph cache from the laid out text
        try {
            // The cache is bound to one font, so a changed font needs a new cache.
            if (this.owner.layout.getFont() != this.owner.font) {
                this.owner.layout = new BitmapFontCache(this.owner.font);
            }
            final BitmapFontCache cache = this.owner.layout;
            final GlyphLayout glyphLayout = this.owner.fontCache;
            final float originX = this.owner.x;
            // The origin is the label's corner, raised by the centering offset.
            final float originY = this.owner.y + this.owner.verticalOffset;

            cache.setText(glyphLayout, originX, originY);
        } catch (ArrayIndexOutOfBoundsException ab) {
            // Ignored; the cache keeps what was built so far
        }
    }

    private BitmapFont loadFont(int fontSize) {
        // When the model returns null for the id, setFontSize re-matches the label's id and
        // reloads, and the label's font is returned.
        BitmapFont font = this.owner.owner.mixModel.getFont(fontSize);
        if (font == null) {
            this.owner.setFontSize(this.owner.fontId);

            font = this.owner.font;
        }

        return font;
    }
}
