/*
 * Shows a RowPanel over the host's range, laid out by a stored orientation that is saved and
 * loaded under "orient", the key OrientationSettings edits. createView maps the settings value
 * onto the view's own numbering, then lets resolveSizeMode settle the final mode against the root
 * before building the panel.
 */
package lorviDex.controls2;

import lorviDex.config.ConfigMap;
import lorviDex.controls.AbstractControl;
import lorviDex.settings4.AbstractSettings;
import lorviDex.settings4.OrientationSettings;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.sends.RowPanel;

public final class LayerBarWidget extends AbstractControl {
    private int orientation = 0;

    public LayerBarWidget() {
        label = "";

        // Size and label size are set on the fields directly rather than through setSize.
        size.x = 10;
        size.y = 2;

        labelSize.x = 4;
        labelSize.y = 10;
    }

    @Override
    public final ConfigMap save() {
        ConfigMap s = super.save();
        s.putInt("orient", orientation);
        return s;
    }

    @Override
    public final void load(ConfigMap s) {
        super.load(s);
        orientation = s.getInt("orient", orientation);
    }

    @Override
    public final AbstractSettings createGeometry(GameRoot owner) {
        return new OrientationSettings(owner);
    }

    @Override
    public final BaseWidget createView(GameRoot root) {
        // the view takes horizontal and vertical the other way round
        int bt;
        // Values 1 and 2 are swapped: Horizontal (1) becomes 2 and Vertical (2) becomes 1, while 0
        // (Auto) and any other stored value pass through unchanged.
        switch (orientation) {
            case 1:
                bt = 2;
                break;
            case 2:
                bt = 1;
                break;
            default:
                bt = orientation;
                break;
        }

        // The swapped value goes through resolveSizeMode with the root before it reaches RowPanel.
        bt = resolveSizeMode(bt, root);

        return new RowPanel(root, host.getRange(), bt);
    }

    /**
     * Zero spacing makes CommonSettings hide the action list for this control.
     */
    @Override
    public final int getDefaultSpacing() {
        return 0;
    }

    @Override
    public final String getTypeName() {
        return "layerBar";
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
