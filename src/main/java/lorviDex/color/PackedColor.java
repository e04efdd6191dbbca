package lorviDex.color;

/**
 * Stores a color packed into a 32-bit integer.
 */
public final class PackedColor {
  /**
   * ARGB layout: alpha in bits 24–31, then red, green and blue.
   */
  public int packed;


  /**
   * Stores alpha value around RGB.
   * @param a alpha component (8-bit)
   * @param r red component (8-bit)
   * @param g green component (8-bit)
   * @param b blue component (8-bit)
   */
  private void setArgb(int a, int r, int g, int b) {
    // Each component must be 0–0xff. Values are not masked, so larger or negative ones overwrite
    // neighbouring channels.
    packed = a << 24 | r << 16 | g << 8 | b;
  }


  /**
   * Stores an opaque 3-channel color.
   * @param r red component (8-bit)
   * @param g green component (8-bit)
   * @param b blue component (8-bit)
   */
  private void setRgb(int r, int g, int b) {
    // Alpha is fixed at 0xff, so fromRgb colors are always opaque.
    packed = 0xff << 24 | r << 16 | g << 8 | b;
  }


  /**
   * Returns the packed color with red and blue swapped.
   * @return an ABGR 32-bit pixel
   */
  public final int swapRedBlue() {
    // Alpha stays in place: 0x80112233 becomes 0x80332211.
    return packed >>> 24 << 24 | getBlue() << 16 | getGreen() << 8 | getRed();
  }


  /**
   * @return 8-bit red channel value in integer (0x00 - 0xff)
   */
  public final int getRed() {
    // The mask drops any sign bits copied by the arithmetic shift, so the result stays within
    // 0–0xff.
    return (packed >> 16) & 0xff;
  }


  /**
   * @return 8-bit green channel value in integer (0x00 - 0xff)
   */
  public final int getGreen() {
    return (packed >> 8) & 0xff;
  }


  /**
   * @return 8-bit blue channel value in integer (0x00 - 0xff)
   */
  public final int getBlue() {
    return packed & 0xff;
  }


  /**
   * Returns a new opaque RGB color.
   * @param r red color component (8-bit RGB component)
   * @param g green color component (8-bit RGB component)
   * @param b blue color component (8-bit RGB component)
   * @return a PackedColor instance that stores these components as 32-bit value
   */
  public static PackedColor fromRgb(int r, int g, int b) {
    PackedColor c = new PackedColor();
    c.setRgb(r, g, b);
    return c;
  }


  /**
   * Returns a new ARGB color.
   * @param a alpha value (raw)
   * @param r red color component (8-bit RGB component)
   * @param g green color component (8-bit RGB component)
   * @param b blue color component (8-bit RGB component)
   * @return a ARGB PackedColor instance that stores these components as 32-bit value
   */
  public static PackedColor fromArgb(int a, int r, int g, int b) {
    PackedColor c = new PackedColor();
    c.setArgb(a, r, g, b);
    return c;
  }
}
