/*
 * Builds and resolves messages by type and subtype, and hands out or replaces the current
 * DspSettings object.
 */
package lorviDex.message;

import lorviDex.messages.DspSettings;

public interface MessageFactory {
	
	Message createMessage(int type);
	
	Message createSubMessage(int type, int subType);
	
	Message resolve(Message message);
	
	DspSettings getDsp();
	
	DspSettings swapDsp(DspSettings dspSettings);
	
	byte lookupType(int syscmd);
	
}
