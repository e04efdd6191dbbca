/*
 * Surface with no controls, zero channels and no-op start and stop; the inherited listener fan-out
 * still works, so it can stand wherever a surface is expected.
 */
package lorviDex.surface;

import lorviDex.control.ControlContext;
import lorviDex.control4.Control;
import lorviDex.midi.Device;

public final class EmptySurface extends AbstractSurface {
	public EmptySurface(Device hub) {
		super(hub);
	}

	@Override
	public final Control[] createControls(ControlContext eventProc) {
		return new Control[0];
	}

	@Override
	public final int getChannelCount() {
		return 0;
	}

	@Override
	public final void start() {
	}

	@Override
	public final void stop() {
	}
}
