/*
 * Turns each complete frame into a typed message and passes it to onMessage. Type 4 frames are
 * built by their first data byte and others by type, falling back to SysSubMessage or the raw
 * message. Escaped blocks update the shared DSP settings.
 */
package lorviDex.parser;

import lorviDex.message.Message;
import lorviDex.message.MessageFactory;
import lorviDex.message.SysHeader;
import lorviDex.message.SysSubMessage;

public final class SysMessageParser extends StreamParser {
	
	public SysMessageParser(MessageFactory factory){
		super(150, factory);
	}
	
	@Override
	protected final void dispatchMessage() {
		final byte type = ((SysHeader) message.header).type;
		
		Message msg;
		if (type == 4) {
			// Peeks the first data byte as 0 to 255, then rewinds so deserialize reads it again.
			final int subType = buffer.readByte() & 255;
			buffer.advanceRead(-1);
			
			if ((msg = factory.createSubMessage(type, subType)) == null) {
				msg = new SysSubMessage();
			}
		} else{
			if ((msg = factory.createSubMessage(type, -1)) == null){
				msg = message;
			}
		}
	    // Shares the header just parsed, so the new message sees the type and length read from the
	    // stream.
	    msg.header = message.header;
		
		msg.deserialize(buffer);
		buffer.discard(((SysHeader) msg.header).length + 4);
		
		listener.onMessage(msg);
	}
	
	@Override
	protected final void dispatchEscaped() {
		dsp.deserialize(buffer);
        // Discards the 0xF7 marker plus the 8 bytes the parser reads for an escaped block.
        buffer.discard(9);

		listener.onDsp(dsp);
	}
	
}
