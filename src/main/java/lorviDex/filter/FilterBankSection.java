/*
 * Sets up a channel processing section for one track path: each setting is created under the path
 * prefix at a fixed address from 4096 to 4107, given a default and a device range, and registered
 * with the node's clock. scale is an IntegerProperty built on the mixer's engine, while the other
 * values come from the mixer's root factory. lowGain and highGain share one LevelCurve as their
 * range, and automation holds a FilterSet built on the same node and path.
 */
package lorviDex.filter;

import lorviDex.filter2.FilterSet;
import lorviDex.filter2.FilterSetBase;
import lorviDex.dynamics.LevelCurve;
import lorviDex.model2.ChangeListener;
import lorviDex.mixer.MixerBase;
import lorviDex.nodes2.BaseNode;
import lorviDex.path.TrackPath;
import lorviDex.mixer4.ChannelProcessor;
import lorviDex.properties.IntegerProperty;
import lorviDex.observable.FloatValue;
import lorviDex.observable.Value;

public final class FilterBankSection extends ChannelProcessor {
  public final Value muted, lowGain, highGain;
  public final FilterSetBase automation;
  
  public FilterBankSection(BaseNode node, TrackPath path) {
    MixerBase mixer = node.project;
    ChangeListener changes = node.clock;

    target = mixer.root.createBoolean(path.prefix()+"/4103", 
        false); 
    changes.onAdded(target);
    
    // Unlike the other values, scale is built on the engine rather than the clock, though it is
    // still passed to the clock below.
    scale = new IntegerProperty(mixer.getEngine(), path.prefix()+
        "/4104", 
        0);
    changes.onAdded(scale);

    title = mixer.root.createFloat(
        path.prefix()+"/4099",
        0.2f,
        node.device.attackRange);
    changes.onAdded(title);
    
    unit = mixer.root.createFloat(
        path.prefix()+"/4100",
        0.2f,
        node.device.releaseRange);
    changes.onAdded(unit);
    
    minValue = mixer.root.createFloat(
        path.prefix()+"/4102",
        0.0f,
        node.device.thresholdRange);
    changes.onAdded(minValue);
    
    source = mixer.root.createFloat(
        path.prefix()+"/4096",
        31487.0f,
        node.device.ceilingRange);
    changes.onAdded(source);
    
    // maxValue is the only integer setting, ranged by the device's modeRange.
    maxValue = mixer.root.createInt(
        path.prefix()+"/4098",
        0,
        node.device.modeRange);
    changes.onAdded(maxValue);
    
    control = mixer.root.createBoolean(
        path.prefix()+"/4097",
        false);
    changes.onAdded(control);
    
    muted = mixer.root.createBoolean(
        path.prefix()+"/4107",
        false);
    changes.onAdded(muted);
    
    // One LevelCurve instance serves as the range of both gains.
    LevelCurve levels = new LevelCurve();
    
    lowGain = mixer.root.createFloat(
        path.prefix()+"/4106",
        0.0f,
        levels);
    changes.onAdded(lowGain);
    
    highGain = mixer.root.createFloat(
        path.prefix()+"/4105",
        31487.0f,
        levels);
    changes.onAdded(highGain);
    
    // automation is not passed to onAdded here.
    automation = new FilterSet(node, path);
    
    // renderer is a plain FloatValue with no address, so it is never registered for removal like
    // the other fields.
    renderer = new FloatValue();
  }
}
