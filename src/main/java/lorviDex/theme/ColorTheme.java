package lorviDex.theme;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.IntMap;

import lorviDex.listeners.Dimens;

/**
 * The drawing resources of the user interface: its fonts by pixel size and the solid fill region
 * that every rectangle and mesh is drawn with. Creating one also sets the static text sizes and
 * metrics for the current Dimens.unit, so Dimens must be filled first. A replaced instance's
 * resources must be disposed.
 */
public final class ColorTheme {
    /** Font size of ordinary text. */
    public static int defaultFontSize;
    /** Font size of small labels, such as scale and row labels. */
    public static int labelSize;
    /** Font size of panel and menu titles. */
    public static int title;
    /** Font size of large readouts. */
    public static int primary;
    /** Line height of ordinary text. */
    public static float textHeight;
    /** Width and height of an "M" in ordinary text. */
    public static float emWidth, emHeight;
    /** Width of a space in ordinary text. */
    public static float spacing;

    /** The font that comes with libGDX, drawn at 15 pixels. */
    private static final String FONT = "com/badlogic/gdx/utils/lsans-15";
    private static final int FONT_SIZE = 15;

    /** A white pixel: the fill for rectangles and the texture of meshes. */
    public final TextureRegion batch;
    /** Owns the textures and fonts; disposing it frees them all. */
    public final Skin resources = new Skin();
    private final FileHandle fontFile;
    private final TextureRegion glyphs;
    private final IntMap<BitmapFont> fonts = new IntMap<>();
    private final int minSize, maxSize;

    public ColorTheme() {
        float unit = Math.max(Dimens.unit, 1);
        defaultFontSize = Math.round(16 * unit);
        labelSize = Math.round(12 * unit);
        title = Math.round(20 * unit);
        primary = Math.round(32 * unit);
        minSize = Math.round(8 * unit);
        maxSize = Math.round(48 * unit);

        Pixmap pixel = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixel.setColor(Color.WHITE);
        pixel.fill();
        Texture fill = new Texture(pixel);
        pixel.dispose();
        resources.add("fill", fill);
        batch = new TextureRegion(fill);

        fontFile = Gdx.files.classpath(FONT + ".fnt");
        Texture glyphTexture = new Texture(Gdx.files.classpath(FONT + ".png"));
        glyphTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        resources.add("glyphs", glyphTexture);
        glyphs = new TextureRegion(glyphTexture);

        BitmapFont font = getFont(defaultFontSize);
        BitmapFont.Glyph m = font.getData().getGlyph('M');
        textHeight = font.getLineHeight();
        emWidth = m.width * font.getScaleX();
        emHeight = m.height * font.getScaleY();
        spacing = font.getSpaceXadvance();
    }

    /**
     * The font for a pixel size, made on first use; null for a size outside the available range
     * (see matchSize).
     */
    public BitmapFont getFont(int size) {
        if (size < minSize || size > maxSize)
            return null;
        BitmapFont font = fonts.get(size);
        if (font == null) {
            font = new BitmapFont(new BitmapFont.BitmapFontData(fontFile, false), glyphs, true);
            font.getData().setScale(size / (float) FONT_SIZE);
            fonts.put(size, font);
            resources.add("font" + size, font);
        }
        return font;
    }

    /**
     * The available size closest to the given one from below: larger sizes give the largest, and
     * sizes below the smallest give 0 (then use fallbackSize).
     */
    public int matchSize(int size) {
        if (size < minSize)
            return 0;
        return Math.min(size, maxSize);
    }

    /** The smallest available size. */
    public int fallbackSize() {
        return minSize;
    }
}
