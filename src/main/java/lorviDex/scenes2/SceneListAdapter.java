/*
 * Keeps the scene rows in step with the shared scenes list. When the header selection changes, it
 * sorts that list in place by name or edit date. It fills each row's name and date labels from the
 * scene at that row's position.
 */
package lorviDex.scenes2;

import lorviDex.scene2.SceneInfo;
import lorviDex.selectlist.ItemListener;
import lorviDex.selectlist.ListItem;
import lorviDex.text.StringUtils;
import lorviDex.text2.Label;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class SceneListAdapter implements ItemListener {
    private final List scenes;

    SceneListAdapter(List list) {
        scenes = list;
    }

    private static int compareByName(SceneInfo left, SceneInfo right) {
        return StringUtils.compareNullsFirst(left.name, right.name);
    }

    @Override
    public final void onSelectionChanged(int col, boolean ascending) {
        Comparator comparator;
        if (col == 0) {
            comparator = (Comparator<SceneInfo>) (left, right) -> compareByName(left, right);
        } else {
            comparator = (Comparator<SceneInfo>) (left, right) -> compareByDate(left, right);
        }

        if (!ascending) {
            comparator = Collections.reverseOrder(comparator);
        }

        Collections.sort(scenes, comparator);
    }

    private static int compareByDate(SceneInfo left, SceneInfo right) {
        long t1 = left.timestamp;
        long t2 = right.timestamp;
        // Timestamps 5 and 9 give -1 and equal ones give 0; comparing directly avoids the overflow
        // a long subtraction cast to int could cause.
        return t1 < t2 ? -1 : t1 == t2 ? 0 : 1;
    }

    @Override
    public final void onItemPlaced(ListItem row, int i) {
        SceneRow sceneRow = (SceneRow) row;
        SceneInfo info = (SceneInfo) scenes.get(i);
        ((Label) sceneRow.children.get(0)).setText(info.name);
        Label label = (Label) sceneRow.children.get(1);
        // A zero timestamp disables the date label instead of setting a date.
        if (info.timestamp == 0L) {
            label.setEnabled(false);
        } else {
            label.setEnabled(true);
            label.setText(SceneRow.dateFormat.format(info.timestamp));
        }
    }
}
