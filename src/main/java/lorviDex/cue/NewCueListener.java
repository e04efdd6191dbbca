/*
 * Handles Save on the new-cue panel by reading the panel's bound values, sending an add-cue
 * message over the show's connection and closing the panel.
 */
package lorviDex.cue;

import lorviDex.log2.LogFacade;
import lorviDex.codec.Codec;
import lorviDex.showdata.ShowFile;
import lorviDex.listeners.ClickListener;

final class NewCueListener implements ClickListener {

    final NewCuePanel editor;

    NewCueListener(NewCuePanel editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(int buttonIndex) {
        String cueName = ((String) editor.nameValue.getValue()).trim();
        // A name that trims to empty is only logged, and the panel stays open.
        if (cueName.equals("")) {
            LogFacade.log("Name can't be empty", 0);
        } else {
            ShowFile showFile = editor.host;
            NewCuePanel panel = editor;
            String address = "/add";
            String type = "cue";
            // Combines the three digit spinners into one number, e.g. hundreds 12, tens 3 and ones
            // 4 give 1234.
            int cueIndex = ((Integer) panel.hundredsValue.getValue()) * 100 + ((Integer) panel.tensValue
                    .getValue()) * 10 + ((Integer) panel.onesValue.getValue());
            byte[] message = Codec.encodeStringIntString(address, type, cueIndex, cueName);
            showFile.connection.sendBytes(message);

            editor.close();
        }
    }

}
