/*
 * Runs on the "BSetup" thread started by BusSetupListener: it asks the ConfigPanel for a bus-setup
 * action and runs it against the panel's track. It closes the progress panel on success, and on
 * timeout or interruption it closes it and shows an error dialog with the exception message.
 */
package lorviDex.mix3;

import lorviDex.panels.MessageDialog;
import lorviDex.track2.TrackAction;

import java.util.concurrent.TimeoutException;

final class BusSetupTask implements Runnable
{
	final BusSetupListener owner;
	final  int               bus;
	final  int               channel;

	BusSetupTask(BusSetupListener owner, int bus, int channel)
	{
		this.owner = owner;
		this.bus = bus;
		this.channel = channel;
	}

	@Override
	public final void run()
	{
		TrackAction setup = owner.owner.createBusHandle();
		try
		{
			// Row index is doubled because each row owns two segments, matching ConfigPanel's
			// segments[i << 1]; e.g. row 2 maps to segment 4.
			setup.run(owner.owner.mixerConfig.meter, bus, channel << 1);
			owner.owner.progress.close();
		}
		catch (TimeoutException | InterruptedException e1)
		{
			owner.owner.progress.close();
			MessageDialog.createError(owner.owner.owner, "Could not setup bus", e1.getMessage())
							.show();
		}
	}
}
