/*
 * Orders settings entries by whether they include one scope id: entries containing it come first,
 * e.g. A with scope 3 against B without gives -1; equal membership compares as 0.
 */
package lorviDex.settings3;

import lorviDex.settings2.SettingsInfo;
import java.util.Comparator;

final class ScopeComparator implements Comparator {

    private final int scopeId;

    ScopeComparator(int scopeId) {
        this.scopeId = scopeId;
    }

    @Override
    public int compare(Object o1, Object o2) {
        SettingsInfo session1 = (SettingsInfo)o1;
        SettingsInfo session2 = (SettingsInfo)o2;
        boolean test1 = session1.scopeIds.contains(scopeId);
        boolean test2 = session2.scopeIds.contains(scopeId);
        if (test1 == test2) return 0;
        return test1? -1 : +1;
    }

}
