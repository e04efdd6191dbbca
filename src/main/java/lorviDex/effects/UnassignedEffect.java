/*
 * Placeholder effect whose options are null rather than an empty array.
 */
package lorviDex.effects;

public final class UnassignedEffect extends EffectBase
{
  public UnassignedEffect()
  {
    super("Unassigned");
    this.options = null;
  }
}
