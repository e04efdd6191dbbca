/*
 * Builds three fixed libraries of 100 blocks each, for channels, outputs and effects, all
 * reporting to the host connection's handler. It also registers an integer /save value with that
 * handler.
 */
package lorviDex.channels3;

import lorviDex.meta.Named;
import lorviDex.in.BaseHandler;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.session.Connection;
import lorviDex.text.TimeFormat;

@Named(value="LibInf")
public class LibraryBank {

	public final Connection		console;
	public final ChannelBlock[]	channels	= new ChannelBlock[100];
	public final OutputBlock[]	outputs		= new OutputBlock[100];
	public final TypedBlock[]		fxBlocks	= new TypedBlock[100];

	private final Value sync;

	public LibraryBank(MixerBase engine, boolean options) {
		this.console	= engine.getHost();
		BaseHandler handler = console.getHandler();
		sync = engine.root.createInt("/save", 0);
		// Always registered with true, whatever options is.
		handler.put(sync, true);

		// Slot i is named with threeDigits(i+1), so library paths count from 1 while array slots
		// count from 0; the same holds for the two loops below.
		for (int i=0		; i<channels.length	; i++)
			channels[i]	= new ChannelBlock("/-libs/ch/" + TimeFormat.threeDigits(i+1), engine, handler, options);
		for (int i=0		; i<outputs.length	; i++)
			outputs[i]	= new OutputBlock("/-libs/r/" + TimeFormat.threeDigits(i+1), engine, handler, options);
		for (int i=0		; i<fxBlocks.length	; i++)
			fxBlocks[i]	= new TypedBlock("/-libs/fx/" + TimeFormat.threeDigits(i+1), engine, handler, options);
	}
}
