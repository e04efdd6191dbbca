package lorviDex.peak;

import lorviDex.codec.Item;
import lorviDex.sendqueue.SendQueue;

/**
 * The meter state of a mixer without a console behind it (offline): there is nothing to subscribe
 * to and no reply comes, so every request is dropped.
 */
public class DefaultControlState implements ControlState {

	@Override
	public final void setSendQueue(SendQueue queue) {}

	@Override
	public final void handleItem(Item item) {}

	@Override
	public final void sendMetersEnable(boolean enable) {}

	@Override
	public final void selectMeter(int channel) {}

	@Override
	public final void requestReset() {}

	@Override
	public final void requestSave() {}

	@Override
	public final void requestCalibrate() {}

	@Override
	public final void requestDump() {}

	@Override
	public final void requestStart() {}

	@Override
	public final void stopMeters() {}

	@Override
	public final void start() {}
}
