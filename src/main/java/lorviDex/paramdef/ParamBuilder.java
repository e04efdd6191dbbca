package lorviDex.paramdef;

import lorviDex.settings.SettingBase;
import lorviDex.curve.ShiftedRangeCurve;
import lorviDex.options2.OptionBuilder;

public final class ParamBuilder extends OptionBuilder
{
  // ------------------------------------------------------------------------------------------------------------------

  /**
   * Adds a choice parameter with the given labels, starting at the first one.
   */
  public final ParamBuilder addOptions(String name, String[] names)
  {
    // Starting index 0 makes the first label the initial choice.
    return addParam(name, names, 0);
  }

  /**
   * Adds a simple off/on choice parameter.
   */
  public final ParamBuilder addOnOff(String name)
  {
    return this.addOptions(name, new String[] {"Off", "On"});
  }

  /**
   * Adds a choice parameter with the given labels and initial index.
   */
  public final ParamBuilder addParam(String name, String[] names, int initialValueB)
  {
    // The curve and current.choices get the same label array, so the control and its list of
    // choices stay in step.
    SettingBase q;
    q = new ShiftedRangeCurve(names, initialValueB);
    q.title = name;

    // This writes into the builder's current option, and returning this lets callers chain
    // straight into build().
    current.choices = names;
    current.control = q;

    return this;
  }

  // ------------------------------------------------------------------------------------------------------------------

}
