package lorviDex.indexed;

import java.util.List;

public final class ListUtil {
    // pads the list with placeholders up to the entry's index before appending it;
    // gaps larger than 200 are rejected and nothing is added
    public static void fillTo(Indexed indexed, Slot slot, List list) {
        int targetSize = indexed.getIndex();

        // For example, index 3 on a list of size 1 adds two placeholders, so the entry lands at
        // position 3.
        if (targetSize > list.size()) {
            int difference = targetSize - list.size();

            if (difference > 0xC8) {
                return;
            }

            for (int i = 0; i < difference; i++) {
                list.add(slot.get());
            }
        }

        // When the list already reaches the index, the entry is appended at the end whatever its
        // index is.
        list.add(indexed);
    }
}
