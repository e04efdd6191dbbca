/*
 * A list row with two empty labels, name first and date second, which SceneListAdapter fills. The
 * date format is shared by all rows and uses the default locale's short style.
 */
package lorviDex.scenes2;

import lorviDex.selectlist.ListItem;
import lorviDex.text2.Label;
import lorviDex.ui.GameRoot;

import java.text.DateFormat;
import java.util.Locale;

final class SceneRow extends ListItem {
    static final DateFormat dateFormat =
            DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());

    SceneRow(GameRoot owner, int i) {
        super(owner, i);
        addChild(new Label(owner, "", 1, 2));
        addChild(new Label(owner, "", 1, 2));
    }
}
