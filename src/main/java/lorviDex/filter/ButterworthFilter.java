/*
 * Builds one filter band that writes a low-pass magnitude curve into a caller's array and reports
 * a score and a weight for it. The constructor creates a float at address 4096 and a boolean at
 * 4097 under the track path and hands each to the node's clock. applyScores, computeScore and
 * limit read the typeSelector, mute and cutoff values, and bandSet lists the slope codes that
 * typeSelector is read as.
 */
package lorviDex.filter;

import lorviDex.device.Device;
import lorviDex.range.ValueRange;
import lorviDex.model2.ChangeListener;
import lorviDex.mixer.MixerBase;
import lorviDex.nodes2.BaseNode;
import lorviDex.path.TrackPath;
import lorviDex.filter3.FilterBank;
import lorviDex.model.BandBase;
import lorviDex.text.NamedValue;
import lorviDex.observable.Value;

public final class ButterworthFilter extends BandBase {

  public Value typeSelector;
  public Value mute, cutoff;
  
  public ButterworthFilter(BaseNode node, TrackPath path) {
    MixerBase mixer = node.project;
    ChangeListener changes = node.clock;

    main = mixer.root.createFloat(
      path.prefix() + "/4096",
        32768.0f,
        mixer.levelSource.levelRange);
    changes.onAdded(main);
    
    sub = mixer.root.createBoolean(
      path.prefix() + "/4097",
        false);
    changes.onAdded(sub);
  }
  
  @Override
  public final boolean applyScores(
      FilterBank filter, float[] to, int index) {
    // typeSelector must hold an Integer, or this cast throws.
    int test = ((Integer)typeSelector.getValue()).intValue();

    ValueRange filterResult = cutoff.getRange();
    // offsetVal centres the normalized cutoff on zero: a cutoff that normalizes to 0.7 gives 0.2,
    // so the Butterworth branches denormalize 0.8 and the knob position is mirrored about its
    // middle.
    float offsetVal = filterResult.normalize(((Float)cutoff.getValue())) - 0.5f;
    
    // The codes match bandSet; any other code draws the 12dB Butterworth curve.
    switch(test) {
      case 1: // 18dB Butterworth
        filter.butterworthLowPass(filterResult.denormalize(1 - offsetVal), to, 18);
        break;
      case 2: // 24dB Butterworth
        filter.butterworthLowPass(filterResult.denormalize(1 - offsetVal), to, 24);
        break;
      case 3: // 18dB Bessel
        // The Bessel branch gets the range and the raw offset rather than a denormalized
        // frequency.
        filter.lowPassCurve(filterResult, offsetVal, to, 18);
        break;
      default: // 12dB Butterworth
        filter.butterworthLowPass(filterResult.denormalize(1 - offsetVal), to, 12);
        break;
    }
    // The returned flag comes from mute and not from the curve drawn above.
    return (Boolean)mute.getValue();
  }

  @Override
  public final float computeScore(Device device, int index) {
    ValueRange filterResult = cutoff.getRange();
    // The score grows linearly with the normalized cutoff, scaled by the device's lowerRange
    // mapping of 2000.
    return device.lowerRange.scale(2000) * 
      filterResult.normalize(((Float)cutoff.getValue()));
  }

  @Override
  public final float computeWeight(Device device, int index) {
    // Constant weight, whatever the device or band index.
    return 0.5f;
  }
  
  @Override
  public final NamedValue[] bandSet() {
    return new NamedValue[] {
      NamedValue.of("12dB Butterworth", //$NON-NLS-1$
        0),
      NamedValue.of("18dB Butterworth", //$NON-NLS-1$
        1),
      NamedValue.of("24dB Butterworth", //$NON-NLS-1$
        2),
      NamedValue.of("18dB Bessel", //$NON-NLS-1$
        3)};

  }

  @Override
  public final Value limit() {
    return typeSelector;
  }
}
