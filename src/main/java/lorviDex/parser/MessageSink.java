/*
 * Callbacks the stream parsers use to hand over raw, typed and DSP messages.
 */
package lorviDex.parser;

import lorviDex.message.Message;
import lorviDex.message.SysRawMessage;
import lorviDex.messages.DspSettings;

public interface MessageSink {
	
	void onRawSys(SysRawMessage message);
	
	void onMessage(Message message);
	
	void onDsp(DspSettings dsp);
	
}
