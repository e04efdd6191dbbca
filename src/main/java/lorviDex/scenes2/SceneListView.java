/*
 * Stacks a loading label and a two-column scene list in the same bounds; refreshList disables the
 * label once scenes have been read.
 */
package lorviDex.scenes2;

import lorviDex.selectlist.BaseList;
import lorviDex.selectlist.ListMenu;
import lorviDex.text2.Label;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

final class SceneListView extends GroupPanel {
    final Label loadingLabel = new Label(owner, "Loading...");
    final BaseList sceneList;

    SceneListView(GameRoot o) {
        super(o);
        sceneList = new ListMenu(owner);
        sceneList.checkable = true;
        // Column 0 "Name" and column 1 "Edited" match the col values SceneListAdapter sorts on.
        sceneList.loadItems(new String[]{"Name", "Edited"}, new float[]{4.0f, 1.0f});
        addChild(sceneList);
        addChild(loadingLabel);
    }

    @Override
    public final void layout() {
        loadingLabel.place(x, y, width, height);
        sceneList.place(x, y, width, height);
    }
}
