/*
 * Text-only control that renders a Label showing the display label, or the live text source when
 * the label is active, aligned by the stored text position. The position is saved and loaded under
 * "tpos", the key TextPositionSettings binds in its state snapshot, so a choice made there comes
 * back through load.
 */
package lorviDex.controls2;

import lorviDex.config.ConfigMap;
import lorviDex.controls.AbstractControl;
import lorviDex.settings4.AbstractSettings;
import lorviDex.settings4.TextPositionSettings;
import lorviDex.text2.Label;
import lorviDex.text2.Quality;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

public final class LabelWidget extends AbstractControl {
    /**
     * Alignment passed to the Label; TextPositionSettings stores 1 for Left, 0 for Center and 2
     * for Right, so the default is Center.
     */
    @Quality
    private int textPosition = 0;

    public LabelWidget() {
        label = "[label]: [value]";
        // Margin is zero here, unlike the other controls in this package that keep the default.
        margin = 0;
        setSize(4, 1);
    }

    @Override
    public final void load(ConfigMap s) {
        super.load(s);
        textPosition = s.getInt("tpos", textPosition);
    }

    @Override
    public final ConfigMap save() {
        ConfigMap s = super.save();
        s.putInt("tpos", textPosition);
        return s;
    }

    @Override
    public final BaseWidget createView(GameRoot root) {
        final Label l = new Label(root, getDisplayLabel(), textPosition, 0);

        // When the label is active the Label shows the text source instead of the fixed string
        // given to its constructor.
        if (isLabelActive()) l.setSource(text);
        return l;
    }

    @Override
    public final AbstractSettings createGeometry(GameRoot owner) {
        return new TextPositionSettings(owner);
    }

    @Override
    public final int getDefaultSpacing() {
        return 1;
    }

    @Override
    public final String getTypeName() {
        return "lbl";
    }

    @Override
    public final int getControlId() {
        return 0;
    }

    @Override
    public final int getParamId() {
        return 0;
    }
}
