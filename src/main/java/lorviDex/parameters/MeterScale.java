package lorviDex.parameters;

import lorviDex.model.ChoiceParamBase;

/**
 * dB scale for a meter face. A mark for a dB value sits at level
 * 10^(dB / 13) * 0.625, so 0 dB falls at level 0.625.
 */
public final class MeterScale extends ChoiceParamBase {

  /**
   * Twelve marks from -0.5 down to -20 dB, each turned into a level. Only six of them carry
   * labels, listed in the same descending order.
   */
  @Override public float[] getMarkPositions() {
    //@off
    return new float[]{
        levelFromPosition(-0.5F),
        levelFromPosition(-1F),
        levelFromPosition(-1.5F),
        levelFromPosition(-2F),
        levelFromPosition(-3F),
        levelFromPosition(-4F),
        levelFromPosition(-5F),
        levelFromPosition(-6F),
        levelFromPosition(-7F),
        levelFromPosition(-10F),
        levelFromPosition(-15F),
        levelFromPosition(-20F)
    };
    //@on
  }

  @Override public float[] getMajorMarks() {return new float[0];}

  @Override public float[] getMinorMarks() {return new float[0];}

  @Override public String[] getMarkLabels() {
    //@off
    return new String[] {"-1", "-2", "-4", "-6", "-10", "-20"};
    //@on
  }

// -- Private Methods ----------------------------------------------------------

  private static float levelFromPosition(final float DB) {
    // Example: -6 dB gives 10^(-6/13) ≈ 0.346, so the level is about 0.216. -20 dB lands near
    // 0.018.
    final double LOG = Math.pow(10.0, DB / 13.0F);
    return (float) (LOG * 0.625D);
  }
}
