/*
 * Maps a feature id to a new effect definition and ignores the channel, so each call returns a
 * fresh instance.
 */
package lorviDex.effects;

import lorviDex.channels.Mapper;
import lorviDex.channels.Parameter;

public final class EffectFactory implements Mapper
{
  @Override
  public final Parameter lookup(int channel, int featureId)
  {
    EffectBase effect;

    switch (featureId)
    {
      // Ids 2 to 5 produce SMR reverbs that share one six-control layout from SmrEmt250.fillSlots.
      case 2:
        effect = new SmrClassic();
        break;

      case 3:
        effect = new SmrHall();
        break;

      case 4:
        effect = new SmrEmt250();
        break;

      case 5:
        effect = new SmrRoom();
        break;

      case 7:
        effect = new FlangeEffect();
        break;

      case 8:
        effect = new ChorusEffect();
        break;

      case 9:
        effect = new AdtDoubler();
        break;

      case 10:
        effect = new TwoTapDelay();
        break;

      case 12:
        effect = new SymphChorus();
        break;

      case 14:
        effect = new GatedVerb();
        break;

      case 16:
        effect = new PhaserEffect();
        break;

      // Ids without a case, such as 0, 1, 6, 11, 13, 15 or anything above 16, yield
      // UnassignedEffect, whose options are null.
      default:
        effect = new UnassignedEffect();
        break;
    }

    return effect;
  }
}
