/*
 * Handles an Apply click for one bus row of a ConfigPanel by showing a progress panel and running
 * BusSetupTask on a new thread.
 */
package lorviDex.mix3;

import lorviDex.listeners.ClickListener;
import lorviDex.panels.TextPanel;

final class BusSetupListener implements ClickListener
{
	final ConfigPanel owner;

	BusSetupListener(ConfigPanel owner)
	{this.owner = owner;}

	@Override
	public final void onClick(int slot)
	{
		// The slot is the button's row index, so it selects that row's bus state; the state's
		// current value is the chosen bus.
		int bus = (int) owner.busStates[slot].getValue();
		owner.progress = new TextPanel(owner.owner);
		owner.progress.setTitle("Setting up bus...");
		owner.progress.setText("Syncing data to mixer");
		owner.progress.header.activate();
		owner.progress.show();
		new Thread(new BusSetupTask(this, bus, slot), "BSetup").start();
	}
}
