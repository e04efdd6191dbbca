/*
 * Fills a Sheet's six settings for one track path: heading is a boolean, and footer, width,
 * height, padding and border are floats. Each sits at a fixed address from 4096 to 4101 with its
 * own device range and is registered with the node's clock. A FilterSetAlt is then attached as
 * automation, and columnNames offers no columns.
 */
package lorviDex.filter;

import lorviDex.filter2.FilterSetAlt;
import lorviDex.filter2.FilterSetBase;
import lorviDex.model2.ChangeListener;
import lorviDex.mixer.MixerBase;
import lorviDex.nodes2.BaseNode;
import lorviDex.path.TrackPath;
import lorviDex.model.Sheet;

public final class FilterParamSet extends Sheet {
  public final FilterSetBase automation;
  
  public FilterParamSet(BaseNode node, TrackPath path) {
    MixerBase mixer = node.project;
    ChangeListener changes = node.clock;

    heading = mixer.root.createBoolean(
      path.prefix()+"/4101",
      false);
    changes.onAdded(heading);
    
    // Footer, width and height share the 0.2 default, while padding and border start higher.
    footer = mixer.root.createFloat(
      path.prefix()+"/4097",
      0.2f,
      node.device.footerRange);
    changes.onAdded(footer);
    width = mixer.root.createFloat(
      path.prefix()+"/4098",
      0.2f,
      node.device.widthRange);
    changes.onAdded(width);
    height = mixer.root.createFloat(
      path.prefix()+"/4100",
      0.2f,
      node.device.heightRange);
    changes.onAdded(height);
    padding= mixer.root.createFloat(
      path.prefix()+"/4096",
      31487.0f,
      node.device.paddingRange);
    changes.onAdded(padding);
    border = mixer.root.createFloat(
      path.prefix()+"/4099",
      40448.0f,
      node.device.borderRange);
    changes.onAdded(border);
    
    // automation is created last and is not registered with the clock here.
    automation = new FilterSetAlt(node, path);
  }
  
  @Override
  public final String[] columnNames() {
    return new String[0];
  }
}
