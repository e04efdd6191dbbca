/*
 * Handles Save on ScenePanel. It encodes a save-scene message with the slot index, name and
 * description, and sends it over the show's connection. It then marks that slot as the scene
 * selection and closes the panel.
 */
package lorviDex.cue;

import lorviDex.codec.Codec;
import lorviDex.showdata.ShowFile;
import lorviDex.listeners.ClickListener;

final class SceneSaveListener implements ClickListener {
    final ScenePanel editor;

    SceneSaveListener(ScenePanel editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(int buttonIndex) {
        ShowFile showFile = editor.host;
        int sceneIndex = editor.sceneIndex;
        byte[] message;
        String addr = "/save";
        String cmd = "scene";
        int idx = sceneIndex;

        message = Codec.encodeStringIntStringString(addr, cmd, idx, (String) editor.nameValue.getValue(),
                (String) editor.descriptionValue.getValue());

        showFile.connection.sendBytes(message);
        // The selection moves to the saved slot only after the message has been sent.
        showFile.scenes.selection.source.setValue(Integer.valueOf(sceneIndex), showFile);
        editor.close();
    }
}
