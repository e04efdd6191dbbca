/*
 * Pan depth control for Chorus slot 9 that keeps DepthCurve's default construction and changes
 * only the display name.
 */
package lorviDex.effects;

import lorviDex.curves.DepthCurve;

final class PanDepthParam extends DepthCurve
{
  // ------------------------------------------------------------------------------------------------------------------

  @Override
  public final String getName()
  {
    return "Pan depth";
  }

  // ------------------------------------------------------------------------------------------------------------------

}
