/*
 * Shared label arrays for the addChoice parameters of the effect classes; final fixes only each
 * array reference, so the elements themselves can still be written.
 */
package lorviDex.effectparams;

public final class Choices {

// -- Constants ----------------------------------------------------------------

  public static final String[] noteDivisions = {
      "1/4", "1/3", "3/8", "1/2", "2/3", "3/4", "1",
      "1/4X", "1/3X", "3/8X", "1/2X", "2/3X", "3/4X", "1X"
  };

  /**
   * Nine factors in ascending order, shared by the Factor A, B and C choices of RhythmDelay and
   * ThreeTapDelay.
   */
  public static final String[] factors = {
      "1/4", "3/8", "1/2", "2/3", "1", "4/3", "3/2", "2", "3"
  };

  public static final String[] onOff = {"Off", "On"};

  public static final String[] channelModes = {"Mono", "Stereo"};

  public static final String[] bands = {"LO", "MID", "HI"};
}
