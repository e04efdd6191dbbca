/*
 * Settings page for controls with no options: a single note fills the whole area and populate does
 * nothing. The base bind still takes the state snapshot, and invalidate loads it back unchanged,
 * since nothing here edits it.
 */
package lorviDex.settings4;

import lorviDex.controls.AbstractControl;
import lorviDex.text2.Label;
import lorviDex.ui.GameRoot;

public final class EmptySettings extends AbstractSettings {
    private final Label emptyNote = new Label(owner, "This item has no settings");

    public EmptySettings(GameRoot owner) {
        super(owner);

        addChild(emptyNote);
    }

    @Override
    public final void layout() {
        emptyNote.place(x, y, width, height);
    }

    @Override
    public final void populate(AbstractControl source) {
    }
}
