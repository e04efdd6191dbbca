/*
 * Shows a ListPanel that is refreshed once as it is created. It has no settings page content, no
 * margin, a default size of 10 by 12 with a minimum of 7 by 9, and zero spacing.
 */
package lorviDex.controls2;

import lorviDex.controls.AbstractControl;
import lorviDex.geometry.IntPoint;
import lorviDex.settings4.AbstractSettings;
import lorviDex.settings4.EmptySettings;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.sends.ListPanel;

public final class MixerWidget extends AbstractControl {
    public MixerWidget() {
        label = "";
        margin = 0;
        setSize(10, 12);
    }

    @Override
    public final IntPoint getMinSize() {
        return new IntPoint(7, 9);
    }

    @Override
    public final AbstractSettings createGeometry(GameRoot owner) {
        return new EmptySettings(owner);
    }

    @Override
    public final BaseWidget createView(GameRoot root) {
        final ListPanel pn = new ListPanel(root);
        // refresh is called once here, before the panel is returned to the caller.
        pn.refresh();

        return pn;
    }

    @Override
    public final int getDefaultWidth() {
        return 1;
    }

    @Override
    public final int getDefaultSpacing() {
        return 0;
    }

    @Override
    public final String getTypeName() {
        return "mixer";
    }

    @Override
    public final int getControlId() {
        return 1;
    }

    @Override
    public final int getParamId() {
        return 0;
    }
}
