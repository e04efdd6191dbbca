/*
 * Adds preset ranges to OptionBuilder. Each helper fixes the limits and unit suffix for a
 * recurring kind of parameter, forwards them to addRange or addPercentage, and returns this so the
 * caller can end the chain with build().
 */
package lorviDex.effectparams;

import lorviDex.options2.OptionBuilder;

public final class ParamBuilder extends OptionBuilder {

  public OptionBuilder amount(String name) {
    addRange(name, 0, 10, 0.5F, false, "", 1, 0.5F);
    return this;
  }

  /**
   * The declared return type is OptionBuilder, so a further ParamBuilder helper can't be chained
   * after this one without a cast.
   */
  public OptionBuilder level() {return gainDb("Level");}

  public OptionBuilder gainDb(String name) {
    addRange(name, -12, 12, 0.5F, false, " dB", 1, 0.5F);
    return this;
  }

  public OptionBuilder delayMs(String name) {
    addRange(name, 0, 200, 2, false, " ms", 0, 0);
    return this;
  }

  public OptionBuilder hiCut() {return hiFreq("Hi Cut");}

  public OptionBuilder hiFreq(String name) {
    addRange(name, 200, 20000, 50, true, " Hz", 0, 0);
    return this;
  }

  public OptionBuilder loCut() {return loFreq("Lo Cut");}

  public OptionBuilder loFreq(String name) {
    addRange(name, 10, 500, 50, true, " Hz", 0, 0);
    return this;
  }

  public OptionBuilder stepped(String name) {
    addPercentage(name, 2F);
    return this;
  }

  /**
   * This is the only helper whose fourth addRange argument comes from the caller; the effects pass
   * 5 for Balance and 1 for the pan controls.
   */
  public OptionBuilder balance(String name, float sensitivity) {
    addRange(name, -100, 100, sensitivity, false, "", 0, 0.5F);
    return this;
  }
}
