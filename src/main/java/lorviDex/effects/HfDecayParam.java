package lorviDex.effects;

/**
 * HF decay control that inherits HfCutParam's 2000 to 20000 range and differs only in its display
 * name.
 */
final class HfDecayParam extends HfCutParam
{
  // -----------------------------------------------------------------------------------------------------

  @Override
  public final String getName()
  {
    return "HF decay";
  }

  // -----------------------------------------------------------------------------------------------------

}
