/*
 * Toggle labelled MUTE by default that uses the hover frame colours and shows as checked while its
 * bound value is false.
 */
package lorviDex.toggle;

import lorviDex.ui.GameRoot;

public final class MuteButton extends ToggleButton {

    public MuteButton(GameRoot i) {
        this(i, "MUTE");
    }

    public MuteButton(GameRoot i, String label) {
        super(i, label);
        invertState = true;
        setStyle(skin.hoverFrame);
    }


}
