/*
 * Reads one row of Control records in fixed order: seven into groupA, one into single, four into
 * groupB and two into groupC. It then skips 16 bytes and reads four more into groupD. The
 * constructor consumes the row completely, so SlotBank can read the next row straight after it.
 */
package lorviDex.display;

import lorviDex.buffer.LittleEndianBuffer;

public final class SlotRow {
     public final Control[] groupA;
     public final Control single;
     public final Control[] groupB;
     public final Control[] groupC;
     public final Control[] groupD;

    public SlotRow(LittleEndianBuffer buffer) {
        int i;
        groupA = new Control[7];

        for (i = 0; i < groupA.length; i++) {
            groupA[i] = new Control(buffer);
        }

        single = new Control(buffer);

        groupB = new Control[4];

        for (i = 0; i < groupB.length; i++) {
            groupB[i] = new Control(buffer);
        }

        groupC = new Control[2];

        for (i = 0; i < groupC.length; i++) {
            groupC[i] = new Control(buffer);
        }

        buffer.skip(16);

        groupD = new Control[4];

        for (i = 0; i < groupD.length; i++) {
            groupD[i] = new Control(buffer);
        }
    }

}
