package lorviDex.parser;

import lorviDex.buffer.LittleEndianBuffer;
import lorviDex.message.MessageFactory;
import lorviDex.message.SysHeader;
import lorviDex.message.SysRawMessage;
import lorviDex.messages.DspSettings;

public abstract class StreamParser{
	
	protected final LittleEndianBuffer buffer;
	
	protected SysRawMessage message;
	protected DspSettings dsp;
	
	protected MessageFactory factory;
	protected ReplySink listener;
	
	/** the number of bytes the parser still needs to read; when remaining is 0 the current step is done */
	private int remaining = 1;
	/**
	 * 0 waits for a start byte, 1 reads the header, 2 dispatches a message, and 3 dispatches an
	 * escaped block.
	 */
	private int state = 0;
	private int sysHeaderLength = 0;
	private int skipSize = 0;
	
	public StreamParser(int bufferSize, MessageFactory factory){
		this.factory = factory;
		buffer = new LittleEndianBuffer(bufferSize);
		attach(factory);
	}
	
	public void attach(MessageFactory factory){
		this.factory = factory;
		dsp = factory.getDsp();
		factory.swapDsp(dsp);
		skipSize = 8;
		message = (SysRawMessage) factory.createMessage(-3);
		factory.resolve(message);
    	// Bytes to read after the start byte: the header's total size (length + 4) minus the one
    	// byte already consumed in state 0.
    	sysHeaderLength = ((SysHeader) message.header).length + 4 - 1;
	}
	
	public final void setListener(ReplySink listener){
		this.listener = listener;
	}
	
	/**
	 * Feeds the given bytes.<br>
	 * If a message is completed the callback is immediately
	 * called.
	 */
	public final void feed(final byte[] data, int offset, final int length){
		// Loops until a step needs more bytes than this call supplied. State and remaining carry
		// over to the next feed.
		do{
			// set and get index of remaining data we want to copy
			offset = copyChunk(data, offset, length);
			
			if (remaining != 0){
				break;
			}
			
			if (state == 0){
				// check message start byte
				final byte type = buffer.readByte();
				
				// escaped block
				if (type == (byte)0xF7){
					state = 3;
					remaining = skipSize;
				}
				// Sys header
				else if(type == (byte)0x7F){
					state = 1;
					remaining = sysHeaderLength;
				} else {
					// Not a start byte. Rewinding both indices drops it, so noise never
					// accumulates and the parser resyncs one byte at a time.
					buffer.advanceWrite(-1);
					buffer.advanceRead(-1);
					remaining = 1;
				}
				continue;
			}
			
			if(state == 1){
				// read information from header
				((SysHeader) message.header).type = buffer.readByte();
				((SysHeader) message.header).length = buffer.readShort();
				// The payload size drives the next copy. A zero length skips straight to dispatch.
				remaining = ((SysHeader) message.header).length;
				if (remaining == 0){
					state = 2;
				} else {
					state = 2;
					
					// Grows the buffer when the payload would not fit. For example, capacity 150,
					// writeIndex 4 and length 200 give an overhead of 54.
					final int chunk = buffer.capacity() - buffer.writeIndex();
					final int overhead = ((SysHeader) message.header).length - chunk;
					
					if (overhead > 0) {
						buffer.grow(overhead);
					}
					continue;
				}
			}
			
			if (state == 2) {
				dispatchMessage();
				
				// Back to scanning for a start byte, one byte at a time.
				state = 0;
				remaining = 1;
			} else if (state == 3){
				dispatchEscaped();
				
				state = 0;
				remaining = 1;
			}
		} while (true);
	}
	
	/** @return The new offset into the provided data, or -1 when nothing was copied */
	private int copyChunk(final byte[] data, int offset, final int length){
		// Never copies beyond the caller's length or beyond what the current step still needs.
		final int size = Math.min(length - offset, remaining);
		
		if (size <= 0) {
			return -1;
		}
		
		remaining -= size;
		try{
			buffer.writeBytes(data, offset, size);
		} catch (ArrayIndexOutOfBoundsException e) {
			// ignored
		}
		
		return offset + size;
	}
	
	protected abstract void dispatchMessage();
	
	protected abstract void dispatchEscaped();
	
}
