/*
 * List row for the settings table: one name label followed by one marker label per scope, whose
 * text SettingsTableModel fills in; scopeMarker gives "X" for a set flag and an empty string
 * otherwise.
 */
package lorviDex.settings3;

import lorviDex.ui.GameRoot;
import lorviDex.selectlist.ListItem;
import lorviDex.text2.Label;

/** Row with N+1 column: name, 1 flag for each scope. */
final class SettingsRow extends ListItem {

    SettingsRow(GameRoot display, int index, int scopeCount) {
        super(display, index);
        addChild(new Label(display, "", 1, 2));
        for (int i = 0; i < scopeCount; i++)
            addChild(new Label(display, "", 0, 2));
    }
    
    static String scopeMarker(boolean flag) {
        return flag? "X" : "";
    }

}
