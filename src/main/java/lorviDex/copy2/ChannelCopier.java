/*
 * Shows a paste dialog for the copied option set and, once the user confirms, runs the copy
 * through source.apply with this object as the Listener. showCopyDialog must run first: it builds
 * the PastePanel and wires its confirm callback to startCopy. startCopy opens a non-clickable
 * progress panel and stores it in the progress field. The Listener callbacks then close that
 * panel, and onStop and onName also show an error dialog.
 */
package lorviDex.copy2;

import lorviDex.ui.GameRoot;
import lorviDex.log2.LogFacade;
import lorviDex.mix3.PastePanel;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.ObservableValue;
import lorviDex.option.Entry;
import lorviDex.option.Listener;
import lorviDex.option.OptionSet;
import lorviDex.panels.MessageDialog;
import lorviDex.panels.TextPanel;

import java.util.List;

/** Pastes the copied channel onto the channels the user picks */
public final class ChannelCopier implements Listener
{
	private final OptionSet source;
	private       TextPanel progress;
	private final GameRoot context;

	public ChannelCopier(OptionSet source, GameRoot context)
	{
		this.source = source;
		this.context = context;
	}

	/** Show dialog listing mixer channels for user to select which to copy to */
	public final void showCopyDialog(int mode, MixerBase to, int origin)
	{
		// Holds the bus state as a mutable value; PastePanel binds one toggle to each bit of it,
		// and the value read at confirm time becomes the bus argument of startCopy.
		ObservableValue pBus = ObservableValue.of(mode);
		boolean isOffline = to.isOffline();
		// When the source is not locked, the only effect is the log line; no dialog opens.
		if (!source.isLocked())
		{
			LogFacade.log("Nothing to paste", 0);
			return;
		}
		// The entry count is used as a channel index, so it must be below to.channels.length or
		// the array access throws.
		int indexOpt = source.count();
		// The title uses the input's current value or its default, while the message below uses
		// only its fallback.
		String nameMe = (String) to.channels[indexOpt].node.input.valueOrDefault();
		String nameOpt = (String) to.channels[indexOpt].node.input.getFallback();
		Entry[] list = source.entries();
		String title = "Copy " + nameMe + " to ...";
		String msg = "Copy " + nameOpt + " to channel(s) ... ?";
		PastePanel panel = new PastePanel(context, msg, list, to, origin);
		panel.setTitle(title);
		panel.setBusState(pBus);
		// isOffline is taken when the dialog opens, not when Paste is pressed.
		panel.listener = (selected, state) -> startCopy(isOffline, selected, state);
		panel.show();
	}

	private void startCopy(boolean isOffline, List selected, int bus)
	{
		// Offline mode blocks the copy only when the source is also not visible.
		if (isOffline && !source.isVisible())
		{
			LogFacade.log("You must be connected to a mixer", 0);
			return;
		}
		// Each confirmed paste replaces the progress field, so the callbacks close the most
		// recently opened panel.
		progress = new TextPanel(context);
		progress.setTitle("Copying");
		progress.setText("Please wait...");
		progress.clickable = false;
		progress.show();
		source.apply(selected, bus, this);
	}

	@Override
	public final void onStart()
	{
		// A successful start only dismisses the progress panel; no message is shown.
		progress.close();
	}

	@Override
	public final void onStop()
	{
		progress.close();
		MessageDialog.createError(context, "Timeout", "Timeout while copying").show();
	}

	@Override
	public final void onName(String nameForMsg)
	{
		progress.close();
		MessageDialog.createError(context, "Could not copy", nameForMsg).show();
	}
}
