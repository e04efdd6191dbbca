/*
 * Reads three consecutive shorts from the buffer as x, y and z; Parser uses these for band group
 * triples.
 */
package lorviDex.display;

import lorviDex.buffer.LittleEndianBuffer;

final class Vector3 {
    
    public float x;
    
    public float y;
    
    public float z;

    public Vector3(LittleEndianBuffer buffer) {
        x = buffer.readShort();
        y = buffer.readShort();
        z = buffer.readShort();
    }
}
