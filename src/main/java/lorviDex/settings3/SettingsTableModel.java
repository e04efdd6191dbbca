/*
 * Fills and sorts the settings table's rows. onItemPlaced writes an entry's name and one scope
 * marker per column into a row, and onSelectionChanged sorts the shared entries list in place by
 * name or by scope membership.
 */
package lorviDex.settings3;

import lorviDex.selectlist.ItemListener;
import lorviDex.selectlist.ListItem;
import lorviDex.settings2.Option;
import lorviDex.settings2.SettingsInfo;
import lorviDex.text.StringUtils;
import lorviDex.text2.Label;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class SettingsTableModel implements ItemListener {

    private final List entries;
    private final List columns;

    SettingsTableModel(List entries, List columns) {
        this.entries = entries;
        this.columns = columns;
    }

    @Override
    public void onSelectionChanged(int column, boolean ascending) {
        // select comparator
        Comparator comparator;
        // Column 0 is the name column; column n sorts by the option at n-1, because columns holds
        // only the scope options.
        if (column == 0)
            comparator = (Comparator<SettingsInfo>)(o1, o2) -> compareNames(o1, o2);
        else {
            //sort by Option.value in column
            Option column2 = (Option)columns.get(column -1);
            comparator = new ScopeComparator(column2.value);
        }
        // invert direction
        if (!ascending)
            comparator = Collections.reverseOrder(comparator);
        // sort unchecked
        Collections.sort(entries, (Comparator)comparator);
    }

    private static int compareNames (SettingsInfo o1, SettingsInfo o2) {
        // Null names sort first.
        return StringUtils.compareNullsFirst(o1.name, o2.name);
    }

    @Override
    public void onItemPlaced(ListItem item, int index) {
        SettingsInfo session = (SettingsInfo)entries.get(index);
        // For columns with values 2 and 5 and an entry whose scopeIds contain only 5, the row
        // texts become the name, empty and X.
        boolean flags[] = new boolean[columns.size()];
        //update
        for (int i = 0; i < flags.length; i++)
            flags[i] = session.scopeIds.contains(((Option)columns.get(i)).value);
        SettingsRow row = (SettingsRow)item;
        ((Label)row.children.get(0)).setText(session.name);
        for (int i = 0; i < flags.length; i++)
            ((Label)row.children.get(i +1))
                    .setText(SettingsRow.scopeMarker(flags[i]));
    }

}
