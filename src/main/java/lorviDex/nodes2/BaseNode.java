/*
 * Adds to Stepper the two factories every node type must supply: a Sizer for its strip kind and an
 * AddressBlock renderer.
 */
package lorviDex.nodes2;

import lorviDex.blocks.AddressBlock;
import lorviDex.sizers.Sizer;
import lorviDex.stepper.ProviderBase;
import lorviDex.stepper.Stepper;

public abstract class BaseNode extends Stepper {

	public BaseNode(ProviderBase provider, int position) {
		super(provider, position);
	}

	public abstract Sizer newSizer();

	public abstract AddressBlock newRenderer();
}
