/*
 * Sets up one slot's input and output from the addresses of a fresh AddressBlock. input is a
 * LabelProperty over a string value at the base address and carries classText; output is an
 * IntegerProperty at the end address with default 6. Both are registered with the clock.
 */
package lorviDex.filter;

import lorviDex.mix.MixCodec;
import lorviDex.nodes2.BaseNode;
import lorviDex.properties.IntegerProperty;
import lorviDex.properties.LabelProperty;
import lorviDex.blocks.AddressBlock;
import lorviDex.model.BaseSlot;
import lorviDex.observable.Value;
import lorviDex.observable.ValueFactory;

public final class NamedFilterSource extends BaseSlot {
  
  public NamedFilterSource(BaseNode node, String classText) {
    ValueFactory root = ((MixCodec)node.project).root;
    AddressBlock renderer = node.newRenderer();
    
    input = new LabelProperty(root.createString(
      renderer.parentPath()+ "/" + //$NON-NLS-1$
      renderer.getBaseAddress(), ""),
      classText);
    node.clock.onAdded(input);
    
    output = new IntegerProperty(node.clock,
      renderer.parentPath()+ "/" + //$NON-NLS-1$
      renderer.getEndAddress(),
      6);
    node.clock.onAdded(output);
  }
  
  @Override
  public final Value createValue() {
    // No value is created for this slot, so callers get null.
    return null;
  }
}
