/*
 * Reuses Gate unchanged but reports five columns, in the order of the indexes 0 to 4 that
 * Gate.itemParsed stores.
 */
package lorviDex.gm;

import lorviDex.params.Request;
import lorviDex.track.Track;

public class ExpGate extends Gate {

    public ExpGate(String path, Request req, Track renderer) {
        super(path, req, renderer);
    }

    @Override
    public final String[] columnNames() {
        return new String[] {"EXP 2", "EXP 3", "EXP 4", "Gate", "Duck"};
    }
}
