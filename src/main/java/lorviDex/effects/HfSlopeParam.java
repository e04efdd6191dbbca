package lorviDex.effects;

/**
 * HF slope control that inherits SlopeParam's bounds 1 and 10 and its 0.1 step, adding only a
 * display name.
 */
final class HfSlopeParam extends SlopeParam
{
  // -----------------------------------------------------------------------------------------------------

  @Override
  public final String getName()
  {
    return "HF slope";
  }

  // -----------------------------------------------------------------------------------------------------

}
