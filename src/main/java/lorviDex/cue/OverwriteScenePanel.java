/*
 * Scene panel for editing an existing slot: it titles the dialog with the scene's index and name,
 * and swaps Save for Edit using OverwriteSceneListener.
 */
package lorviDex.cue;

import lorviDex.showdata.ShowFile;
import lorviDex.ui.GameRoot;

public final class OverwriteScenePanel extends ScenePanel {

    public OverwriteScenePanel(GameRoot owner, int sceneIndex, ShowFile showFile) {
        super(owner, sceneIndex, showFile);
        setTitle("Edit " + sceneIndex + " - " + showFile.scenes.entries[sceneIndex].name.getValue());
        saveButton.setText("Edit");
        saveButton.onClickListener = new OverwriteSceneListener(this);
    }
}
