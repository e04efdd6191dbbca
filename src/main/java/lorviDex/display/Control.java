/*
 * Reads one record from the buffer in fixed order: two shorts as x and y, two flag bytes where any
 * non-zero byte means true, then two discarded bytes.
 */
package lorviDex.display;

import lorviDex.buffer.LittleEndianBuffer;

public final class Control {
  
    public boolean enabled;
    public boolean flag;
    
    public float x;
    
    public float y;
    
    public Control(LittleEndianBuffer b) {
        x = b.readShort();
        y = b.readShort();
        
        enabled = b.readByte() != 0;
        flag = b.readByte() != 0;
        
        b.readByte();
        b.readByte();
    }
   
}
