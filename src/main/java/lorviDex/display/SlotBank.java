/*
 * Reads 60 SlotRow records back to back from one buffer and keeps them in order in banks.
 */
package lorviDex.display;

import lorviDex.buffer.LittleEndianBuffer;

public final class SlotBank {

    public final SlotRow[] banks;

    public SlotBank(LittleEndianBuffer buffer) {
        int i;
        this.banks = new SlotRow[60];

        for (i = 0; i < banks.length; i++) {
            banks[i] = new SlotRow(buffer);
        }
    }

}
