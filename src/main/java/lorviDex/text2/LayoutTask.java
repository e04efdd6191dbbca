package lorviDex.text2;

import lorviDex.engine.GameTask;

import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.utils.ah;
import com.badlogic.gdx.utils.i;

// Lays out a label's text, shrinking the font where the fit mode asks for it, and rebuilds its glyph cache
final class LayoutTask extends GameTask {
    final Label owner;

    private final int mode;

    private final String overrideText;

    LayoutTask(Label owner, String overrideText, int mode) {
        super();

        this.owner = owner;
        this.mode = mode;
        this.overrideText = overrideText;
    }

    @Override
    public final void execute() {
        // Override text is used for measuring, but the rebuilt caches below lay out owner.text.
        String text = this.overrideText == null ? this.owner.text : this.overrideText;

        switch (this.owner.fit) {
            case 0: {
                int size = 0;

                this.owner.font = loadFont(this.owner.fontId);
                this.owner.scale = this.owner.fontId;

                // A NullPointerException here is ignored, and the width read next comes from
                // whatever the cache already holds.
                try {
                    this.owner.fontCache.a(this.owner.font, text, this.owner.color, this.owner.width, this.mode, false);
                } catch (NullPointerException npe) {
                    // Skip
                }

                final float orig_x = this.owner.fontCache.b_2;

                if (orig_x > this.owner.width)  {
                    // Example: width 100, measured 200, font 24 gives round(0.5 * 24) = 12, then
                    // matchSize picks an available size.
                    size = Math.round(this.owner.width / orig_x * this.owner.fontId);

                    size = this.owner.owner.mixModel.matchSize(size);
                    // A matched size of 0 is replaced by the fallback size.
                    if (size == 0) {
                        size = this.owner.owner.mixModel.fallbackSize();
                    }

                    this.owner.scale = size;

                    this.owner.font = this.owner.owner.mixModel.getFont(size);

                    this.owner.fontCache = new com.badlogic.gdx.graphics.g2d.f(this.owner.font, this.owner.text, this.owner.color, this.owner.width, this.mode);
                } else if (this.overrideText != null) {
                    this.owner.fontCache = new com.badlogic.gdx.graphics.g2d.f(this.owner.font, this.owner.text, this.owner.color, this.owner.width, this.mode);
                }
                break;
            }
            case 3: {
                this.owner.font = loadFont(this.owner.fontId);
                this.owner.scale = this.owner.fontId;

                this.owner.fontCache.a(this.owner.font, text, this.owner.color, this.owner.width, this.mode, true);

                final float orig_x = this.owner.fontCache.b_2;
                final float orig_y = this.owner.fontCache.c_2;

                // Either axis overflowing triggers a shrink, and the tighter axis wins.
                if (orig_x > this.owner.width || orig_y > this.owner.height)  {
                    int size = 0;

                    // Example: font 30, width 100 over 150, height 40 over 20 gives min(20, 60) =
                    // 20.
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

                    this.owner.fontCache = new com.badlogic.gdx.graphics.g2d.f(this.owner.font, this.owner.text, this.owner.color, this.owner.width, this.mode);
                } else if (this.overrideText != null) {
                    this.owner.fontCache = new com.badlogic.gdx.graphics.g2d.f(this.owner.font, this.owner.text, this.owner.color, this.owner.width, this.mode);
                }
                break;
            }
            case 1:
                this.owner.fontCache.a(this.owner.font, this.owner.text, this.owner.color, this.owner.width, this.mode, false);
                break;

            case 2:
                this.owner.fontCache.a(this.owner.font, this.owner.text, this.owner.color, this.owner.width, this.mode, true);
        }

        // Calculate the offset to center the label vertically
        this.owner.verticalOffset = (this.owner.height - this.owner.fontCache.c_2) / 2;
        // Example: height 40 and text 24 give 8; text taller than the label is clamped to 0.
        if (this.owner.verticalOffset < 0) {
            this.owner.verticalOffset = 0;
        }

        // Rebuild the glyph cache from the laid out text
        try {
            final com.badlogic.gdx.graphics.g2d.e cache = this.owner.layout;
            final com.badlogic.gdx.graphics.g2d.f glyphLayout = this.owner.fontCache;
            final float originX = this.owner.x;
            final float originY = this.owner.y + this.owner.verticalOffset;

            // Counts are reset before refilling, otherwise new glyphs would be appended after
            // stale ones.
            cache.g = 0f;
            cache.h = 0f;
            ah.a(cache.e);
            cache.e.d();
            cache.d.d();
            for (int page = 0, n = cache.k.length; page < n; page++) {
                if (cache.l != null) {
                    cache.l[page].b = 0;
                }
                cache.k[page] = 0;
            }

            final float baseY = originY + cache.b_2.a_2.j;

            // Grow the per-page buffers when the font has more pages than the cache
            final int pageCount = cache.b_2.b.b;
            // Existing buffers are copied over, and index lists are created only for the added
            // pages.
            if (cache.j.length < pageCount) {
                float[][] newVertices = new float[pageCount][];
                System.arraycopy(cache.j, 0, newVertices, 0, cache.j.length);
                cache.j = newVertices;

                int[] newCounts = new int[pageCount];
                System.arraycopy(cache.k, 0, newCounts, 0, cache.k.length);
                cache.k = newCounts;

                i[] newIndices = new i[pageCount];
                int start;
                if (cache.l != null) {
                    start = cache.l.length;
                    System.arraycopy(cache.l, 0, newIndices, 0, cache.l.length);
                } else {
                    start = 0;
                }
                for (; start < pageCount; start++) {
                    newIndices[start] = new i();
                }
                cache.l = newIndices;
                cache.m = new int[pageCount];
            }

            cache.d.a(glyphLayout);

            // Reserve room for the glyphs of each page
            if (cache.j.length == 1) {
                int glyphCount = 0;
                for (int r = 0, n = glyphLayout.a.b; r < n; r++) {
                    glyphCount += ((g) glyphLayout.a.a(r)).a.b;
                }
                cache.a(0, glyphCount);
            } else {
                final int[] perPage = cache.m;
                for (int page = 0, n = perPage.length; page < n; page++) {
                    perPage[page] = 0;
                }
                for (int r = 0, n = glyphLayout.a.b; r < n; r++) {
                    final com.badlogic.gdx.utils.a runGlyphs = ((g) glyphLayout.a.a(r)).a;
                    for (int k = 0, count = runGlyphs.b; k < count; k++) {
                        perPage[((com.badlogic.gdx.graphics.g2d.d) runGlyphs.a(k)).o]++;
                    }
                }
                for (int page = 0, n = perPage.length; page < n; page++) {
                    cache.a(page, perPage[page]);
                }
            }

            // Write four vertices per glyph
            for (int r = 0, n = glyphLayout.a.b; r < n; r++) {
                final g run = (g) glyphLayout.a.a(r);
                final com.badlogic.gdx.utils.a runGlyphs = run.a;
                final com.badlogic.gdx.utils.f xAdvances = run.b;
                final float packedColor = run.f.a();
                float glyphX = run.c + originX;
                final float glyphY = run.d + baseY;

                for (int k = 0, count = runGlyphs.b; k < count; k++) {
                    final com.badlogic.gdx.graphics.g2d.d glyph = (com.badlogic.gdx.graphics.g2d.d) runGlyphs.a(k);
                    // The advance is applied before placing glyph k, so the first glyph is offset
                    // too.
                    glyphX += xAdvances.a(k);

                    final float scaleX = cache.b_2.a_2.n;
                    final float scaleY = cache.b_2.a_2.o;

                    float x1 = glyph.j * scaleX + glyphX;
                    float y1 = glyph.k * scaleY + glyphY;
                    float glyphWidth = glyph.d * scaleX;
                    float glyphHeight = glyph.e * scaleY;
                    final float u = glyph.f;
                    final float u2 = glyph.h;
                    final float v = glyph.g;
                    final float v2 = glyph.i;

                    // With the cache's c flag set, position and size snap to whole pixels.
                    if (cache.c) {
                        x1 = Math.round(x1);
                        y1 = Math.round(y1);
                        glyphWidth = Math.round(glyphWidth);
                        glyphHeight = Math.round(glyphHeight);
                    }

                    final float x2 = glyphWidth + x1;
                    final float y2 = glyphHeight + y1;

                    final int page = glyph.o;
                    int idx = cache.k[page];
                    // Each glyph takes 20 floats, four corners of x, y, colour, u, v; three glyphs
                    // on a page leave its count at 60.
                    cache.k[page] += 20;

                    if (cache.l != null) {
                        cache.l[page].a(cache.f++);
                    }

                    final float[] vertices = cache.j[page];
                    // Corner order is bottom-left, top-left, top-right, bottom-right for every
                    // glyph.
                    vertices[idx++] = x1;
                    vertices[idx++] = y1;
                    vertices[idx++] = packedColor;
                    vertices[idx++] = u;
                    vertices[idx++] = v;

                    vertices[idx++] = x1;
                    vertices[idx++] = y2;
                    vertices[idx++] = packedColor;
                    vertices[idx++] = u;
                    vertices[idx++] = v2;

                    vertices[idx++] = x2;
                    vertices[idx++] = y2;
                    vertices[idx++] = packedColor;
                    vertices[idx++] = u2;
                    vertices[idx++] = v2;

                    vertices[idx++] = x2;
                    vertices[idx++] = y1;
                    vertices[idx++] = packedColor;
                    vertices[idx++] = u2;
                    vertices[idx] = v;
                }
            }

            cache.i = com.badlogic.gdx.graphics.g2d.e.a;
        } catch (ArrayIndexOutOfBoundsException ab) {
            // Ignored; the cache keeps what was built so far
        }
    }

    private com.badlogic.gdx.graphics.g2d.b loadFont(int fontSize) {
        // If no font exists for the size, the owner re-matches its current font id and the font it
        // stores is used.
        com.badlogic.gdx.graphics.g2d.b font = this.owner.owner.mixModel.getFont(fontSize);
        if (font == null) {
            this.owner.setFontSize(this.owner.fontId);

            font = this.owner.font;
        }

        return font;
    }
}
