/*
 * Applies the registered VersionedUpgrade steps to one DevsonObject in ascending version order.
 * Each applied step writes its own version back to modelVersion.
 */
package lorviDex.upgrade2;

import lorviDex.devson.DevsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UpgradeRunner {
    private final DevsonObject p;
    private List<VersionedUpgrade> upgrades = new ArrayList<>();

    //---------------------
    // MAIN
    //---------------------

    public UpgradeRunner(DevsonObject p) {
        this.p = p;
    }

    public final void add(VersionedUpgrade u) {
        upgrades.add(u);
    }

    private static int compareByVersion(VersionedUpgrade one, VersionedUpgrade two) {
        return Integer.compare(one.version, two.version);
    }

    //--------------------
    // EXECUTE
    //--------------------

    public final void runUpgrades() {
        // Sorts the list in place; the sort is stable, so steps with equal versions keep the order
        // in which they were added.
        Collections.sort(upgrades, (one, two) -> compareByVersion(one, two));

        // modelVersion is read once, with 0 as the default, so the steps applied in the loop do
        // not change which later steps run. With steps 2 and 3 and a stored 1, both run.
        int v = p.getInt("modelVersion", 0);
        for (VersionedUpgrade u : upgrades) {
            if (u.appliesTo(v)) u.applyTo(p);
        }
    }
}
