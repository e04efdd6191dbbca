package lorviDex.listeners;

/**
 * Screen metrics shared by all widgets, in pixels. The platform's LayoutPresets subclass fills them
 * for the screen size class and density before the first layout; until then they are 0.
 */
public final class Dimens {
  /** 1 for the normal (phone) preset, 0 for the small and large ones. */
  public static int variant;
  public static int ratio;
  /** Screen density times the user's scale: one density-independent unit. */
  public static float unit;
  /** Gap between neighbouring widgets. */
  public static float spacing;
  public static float padding;
  public static float buttonWidth;
  public static float rowHeight;
  public static float columnWidth;
  public static float itemHeight;
  public static float itemWidth;
  public static float inset;
  public static float iconSize;
  public static float labelHeight;
  /** Distance a pointer must move before a press becomes a drag. */
  public static float dragThreshold;
  public static float sideInset;
  public static float tinyGap;
  public static float cellWidth;
  public static float meterWidth;
  /** Knob and control size, two thirds of buttonWidth. */
  public static float base;
  public static float half;
  public static float thickness;
  public static float edgeSize;

  private Dimens() {
  }
}
