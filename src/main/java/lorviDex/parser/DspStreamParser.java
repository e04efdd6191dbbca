/*
 * Reads replies until a message arrives whose type is named in the payload of factory message 0.
 * Each complete message is deserialized and discarded from the buffer. It then either ends the
 * reply through finish or goes to onRawSys, and escaped blocks are ignored.
 */
package lorviDex.parser;

import lorviDex.message.MessageFactory;
import lorviDex.message.SysHeader;
import lorviDex.messages.BaseSysMessage;

public final class DspStreamParser extends StreamParser{

    private byte primaryType;
    private byte secondaryType;

    public DspStreamParser(MessageFactory factory){
		super(1024, factory);
        loadTypes();
	}

    @Override
    public final void attach(MessageFactory factory){
        super.attach(factory);
        // Reloads the closing types, because a new factory may define different ones.
        loadTypes();
    }

    @Override
	protected final void dispatchMessage() {
		message.deserialize(buffer);
        // Discards the 4 header bytes plus the data length, so the whole message leaves the
        // buffer.
        buffer.discard(((SysHeader) message.header).length + 4);

        // close parser
        if (((SysHeader) message.header).type == primaryType || ((SysHeader) message.header).type == secondaryType){
            listener.finish();
            return;
        }

		listener.onRawSys(message);
	}

    private void loadTypes(){
        // Byte 0 of the payload is the primary closing type and byte 1, if present, the secondary.
        // With a one-byte payload, secondaryType keeps its previous value, which starts at 0.
        final byte[] sysHeloConf = ((BaseSysMessage) factory.createMessage(0)).getPayload();

        primaryType = sysHeloConf[0];
        if (sysHeloConf.length > 1){
            secondaryType = sysHeloConf[1];
        }
    }

    @Override
	protected final void dispatchEscaped() {

	}
	
}
