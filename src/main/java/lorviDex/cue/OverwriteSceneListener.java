/*
 * Handles Edit on OverwriteScenePanel by writing the edited name and description straight into the
 * scene entry at the panel's index, then closing the panel.
 */
package lorviDex.cue;

import lorviDex.showdata.SceneEntry;
import lorviDex.listeners.ClickListener;

final class OverwriteSceneListener implements ClickListener {
    final OverwriteScenePanel editor;

    OverwriteSceneListener(OverwriteScenePanel editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(int buttonIndex) {
        SceneEntry scene = editor.host.scenes.entries[editor.sceneIndex];
        scene.name.setValue(editor.nameValue.getValue(), this);
        scene.notes.setValue(editor.descriptionValue.getValue(), this);
        editor.close();
    }
}
