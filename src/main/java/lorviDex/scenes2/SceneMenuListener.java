/*
 * Turns a choice in a scene's action menu into a call on the screen, using the scene index fixed
 * when the menu was opened.
 */
package lorviDex.scenes2;

import lorviDex.listeners.ClickListener;

final class SceneMenuListener implements ClickListener {
    final OfflineScenesScreen owner;
    private final int index;

    SceneMenuListener(OfflineScenesScreen screen, int sceneIndex) {
        this.owner = screen;
        this.index = sceneIndex;
    }

    @Override
    public final void onClick(int i) {
        // Positions follow the Save, Load, Rename, Delete options. Save reuses promptName in mode
        // 1, and any other value does nothing.
        switch (i) {
            case 0:
                owner.promptName(index, 1);
                return;
            case 1:
                owner.confirmLoad(index);
                return;
            case 2:
                owner.promptRename(index);
                return;
            case 3:
                owner.confirmDelete(index);
                return;
        }
    }
}
