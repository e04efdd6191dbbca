/*
 * Defines a four-band equalizer whose bands each draw one response curve into a shared array. The
 * constructor creates an on/off flag at address 4099, wraps it in a NotBinding as owner, and
 * builds the band specs: a LowSideFilter first, a HighSideFilter last and plain FilterBandBase
 * bands between. applyScores reads one band's type code, frequencies and Q and dispatches to a
 * FilterBank response. computeScore and computeWeight derive per-band numbers from the lower and
 * upper values.
 */
package lorviDex.filter;

import lorviDex.band.BandGroup;
import lorviDex.band.BandSpec;
import lorviDex.bind.NotBinding;
import lorviDex.mix.MixCodec;
import lorviDex.device.Device;
import lorviDex.range.ValueRange;
import lorviDex.nodes2.BaseNode;
import lorviDex.path.TrackPath;
import lorviDex.filter3.FilterBank;
import lorviDex.observable.Value;
import lorviDex.observable.ValueFactory;

public final class EqualizerBands extends BandGroup {
  
  public EqualizerBands(BaseNode node, TrackPath path) {
    ValueFactory root = ((MixCodec)node.project).root;
    
    Value testValue = root.createBoolean(path.prefix() + "/4099", false);
    node.clock.onAdded(testValue);
    
    owner = new NotBinding(testValue);
    
    specs = new BandSpec[4];
    
    for (int i = 0 ; i < specs.length ; i++) {
      // With four specs, index 0 is the low side, index 3 the high side, and indexes 1 and 2 are
      // plain bands.
      BandSpec spec = (i == 0
                        ? new LowSideFilter(node, i, path)
                        : (i + 1 == specs.length
                           ? new HighSideFilter(node, i, path)
                           : new FilterBandBase(node, i, path)));
      specs[i] = spec;
    }
  }
  

  
  @Override
  public final boolean applyScores(
      FilterBank filter, float[] to, int index) {
    BandSpec spec = specs[index];
    // A band whose extra is null gets code 0, the peak response.
    int test = (spec.extra != null ? (Integer)spec.extra.getValue() : 0);
    
    ValueRange centerRange = spec.center.getRange();
    ValueRange ptr = spec.lower.getRange();
    ValueRange filterResult = spec.upper.getRange();
    
    // Each frequency passes through its own range's normalize and denormalize, so the value used
    // is the range's mapping of the stored float rather than the float itself.
    float lowFreq = ptr.denormalize(ptr.normalize(
        ((Float)spec.lower.getValue()).floatValue()));
    
    float highFreq = filterResult.denormalize(filterResult.normalize(
        ((Float)spec.upper.getValue()).floatValue()));
    
    // Q is the center value scaled by 1.6, so a center of 2.0 gives 3.2.
    float q = 1.6f * centerRange.denormalize(centerRange.normalize(
        ((Float)spec.center.getValue()).floatValue()));
    
    // A code outside 0 to 4 matches no case, and to is left untouched.
    switch(test) {
      case 4: // lowcut
        filter.bandpassResponse(lowFreq, to, 1.0f);
        break;
      case 3: // highcut
        filter.sectionResponse(lowFreq, to);
        break;
      case 1: // lowshelf
        // Adding 0.28 in log10 multiplies by about 1.905, so a lowFreq of 1000 puts the shelf
        // point near 1905; the highshelf branch divides by the same factor, giving about 525.
        float shelfFactor = (float)Math.pow(10, Math.log10(lowFreq) + 0.28);
        filter.shelfResponse(shelfFactor, highFreq, 0.6f, to);
        break;
      case 2: // highshelf
        float lowFactor = (float)Math.pow(10, Math.log10(lowFreq) - 0.28);
        filter.shelfResponseInverse(lowFactor, highFreq, 0.6f, to);
        break;
      case 0: // peak
        filter.secondOrderResponse(lowFreq, highFreq, q, to, 1.0);
        break;
    }
    
    // The result is the owner binding's value and not anything from the curve.
    return (Boolean)owner.getValue();
  }

  @Override
  public final float computeScore(Device device, int index) {
    Value value = specs[index].lower;
    ValueRange range = value.getRange();
    
    // The score is the normalized lower value.
    return range.normalize(((Float)value.getValue()).floatValue());
  }

  @Override
  public final float computeWeight(Device device, int index) {
    Value value = specs[index].upper;
    ValueRange range = value.getRange();
    
    // The weight falls as upper rises: a normalized upper of 0.25 gives 0.75.
    return 1 - range.normalize(((Float)value.getValue()).floatValue());
  }
}
