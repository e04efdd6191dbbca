/*
 * Serves both as the live holder for one mixer slot and as the base of every effect definition.
 * The slot constructor creates an EffectTypeSlot controller that has this object as a listener. It
 * also registers twenty-four FloatControl probes with the handler, plus a PathProperty over two
 * Values, under paths that contain the slot index. Definitions use the name-only constructor and
 * then fill options, while copyFrom carries the preset name and both Values across.
 */
package lorviDex.effects;

import lorviDex.binding3.PathProperty;
import lorviDex.binding4.FloatControl;
import lorviDex.channels.Mapper;
import lorviDex.channels.Parameter;
import lorviDex.channels.SlotSink;
import lorviDex.in.BaseHandler;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;

// #########################################################################################################

public class EffectBase extends Parameter
{
  // -----------------------------------------------------------------------------------------------------

  public String presetName;

  public Value smoothA;
  public Value smoothB;

  // -----------------------------------------------------------------------------------------------------

  protected EffectBase(String name)
  {
    super(name);
  }

  @Override
  public final void copyFrom(Parameter source)
  {
    super.copyFrom(source);

    // A source that is not an EffectBase gets only the base copy, and smoothA, smoothB and
    // presetName keep their current values.
    if (source instanceof EffectBase == false)
    {
      return;
    }

    EffectBase param;

    param = (EffectBase) source;
    // These are reference assignments, so after the copy both objects hold the same two Value
    // instances.
    this.smoothA = param.smoothA;
    this.smoothB = param.smoothB;

    this.presetName = param.presetName;
  }

  public EffectBase(int slotIdx, MixerBase engine, BaseHandler target, Mapper assignment, SlotSink callback)
  {
    FloatControl k;

    this.index = slotIdx;
    this.slotMapper = assignment;
    this.sink = callback;

    this.controller = new EffectTypeSlot(engine, this.index);
    this.controller.addListener(this);

    this.probes = new FloatControl[24]; // fixme constant

    for (int i = 0; i < this.probes.length; i++)
    {
      k = new FloatControl(target, "26/6/" + slotIdx + "/" + i, 0.0f);
      this.probes[i] = k;
      target.put(k);
    }

    this.smoothA = engine.root.createValue(null, 0);
    this.smoothB = engine.root.createValue(null, 0);
    target.put(new PathProperty(target, "26/8/" + slotIdx, this.smoothA, this.smoothB));

  }

  // -----------------------------------------------------------------------------------------------------

}

// #########################################################################################################
