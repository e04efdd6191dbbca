/*
 * Mutable holder for a name, timestamp, folder and a final scope ID list that starts empty.
 */
package lorviDex.settings2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class SettingsInfo {
    public String name;
    public long timestamp;
    public final List<Integer> scopeIds = new ArrayList<>();
    public File folder;
}
