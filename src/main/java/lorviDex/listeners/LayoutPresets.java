/*
 * Writes one of three size presets into the static fields of Dimens, each scaled by density, which
 * subclasses must set before calling a preset. Each preset sets its own values, then applyShared
 * derives cellWidth, unit, meterWidth, base and half from buttonWidth and rowHeight, and only
 * after that are thickness and edgeSize taken from base. Because Dimens is static, the most
 * recently applied preset is what every reader sees. Subclasses implement apply() as the public
 * entry point, since the presets are protected and final.
 */
package lorviDex.listeners;

public abstract class LayoutPresets {
  public static float scale = 1;
  /**
   * Multiplier for every density-based size; if it is still zero when a preset runs, all of those
   * sizes come out zero.
   */
  protected float density;


  /**
   * Variant 1 preset; density 1.5 gives buttonWidth 105, base 70, thickness 43.4 and edgeSize 28.
   */
  protected final void applyNormal() {
    Dimens.variant = 1;
    Dimens.ratio = 4;
    Dimens.spacing = 3 * density;
    Dimens.padding = 4 * density;
    // Only this preset rounds buttonWidth and inset to whole values.
    Dimens.buttonWidth = Math.round(density * 70);
    Dimens.rowHeight = 58 * density;
    Dimens.columnWidth = 43 * density;
    Dimens.itemHeight = 40 * density;
    Dimens.inset = Math.round(density * 45);
    Dimens.iconSize = 20 * density;
    Dimens.labelHeight = 34 * density;
    Dimens.itemWidth = 75 * density;
    Dimens.dragThreshold = 8 * density;
    Dimens.sideInset = 25 * density;
    Dimens.tinyGap = 11 * density;
    // Must follow buttonWidth and rowHeight and precede thickness and edgeSize, which read Dimens.base.
    applyShared();
    Dimens.thickness = 0.62F * Dimens.base;
    Dimens.edgeSize = 0.4F * Dimens.base;
  }

  /**
   * Variant 0 preset with no rounding; density 1 gives buttonWidth 90, base 60, thickness 42 and
   * edgeSize 30.
   */
  protected final void applySmall() {
    Dimens.variant = 0;
    Dimens.ratio = 5;
    Dimens.spacing = 3 * density;
    Dimens.padding = 7 * density;
    Dimens.buttonWidth = 90 * density;
    Dimens.rowHeight = 90 * density;
    Dimens.columnWidth = 60 * density;
    Dimens.itemHeight = 47 * density;
    Dimens.inset = 57 * density;
    Dimens.iconSize = 30 * density;
    Dimens.labelHeight = 40 * density;
    Dimens.itemWidth = 95 * density;
    Dimens.dragThreshold = 13 * density;
    Dimens.sideInset = 30 * density;
    Dimens.tinyGap = 15 * density;
    applyShared();
    Dimens.thickness = 0.7F * Dimens.base;
    Dimens.edgeSize = 0.5F * Dimens.base;
  }

  /**
   * Same as applySmall except ratio 7, itemHeight 60 and thickness 0.8 of base.
   */
  protected final void applyLarge() {
    Dimens.variant = 0;
    Dimens.ratio = 7;
    Dimens.spacing = 3 * density;
    Dimens.padding = 7 * density;
    Dimens.buttonWidth = 90 * density;
    Dimens.rowHeight = 90 * density;
    Dimens.columnWidth = 60 * density;
    Dimens.itemHeight = 60 * density;
    Dimens.inset = 57 * density;
    Dimens.iconSize = 30 * density;
    Dimens.labelHeight = 40 * density;
    Dimens.itemWidth = 95 * density;
    Dimens.dragThreshold = 13 * density;
    Dimens.sideInset = 30 * density;
    Dimens.tinyGap = 15 * density;
    applyShared();
    Dimens.thickness = 0.8F * Dimens.base;
    Dimens.edgeSize = 0.5F * Dimens.base;
  }

  /**
   * cellWidth scales rowHeight by 1.0833334, so rowHeight 58 gives about 62.83; base is rounded to
   * a whole number even when buttonWidth is fractional, which lets half end in .5.
   */
  private void applyShared() {
    Dimens.cellWidth = Dimens.rowHeight * 1.0833334F;
    Dimens.unit = density;
    Dimens.meterWidth = density * 10;
    // buttonWidth 105 gives base 70 and half 35.
    Dimens.base = Math.round(Dimens.buttonWidth / 1.5F);
    Dimens.half = Dimens.base * 0.5F;
  }

  public abstract void apply();
}
