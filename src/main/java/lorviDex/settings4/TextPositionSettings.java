/*
 * Common page variant that adds a text position selector bound to "tpos", the key LabelWidget.load
 * reads, and appends its row after the base layout rows.
 */
package lorviDex.settings4;

import lorviDex.controls.AbstractControl;
import lorviDex.geometry2.LayoutItem;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.IndexListener;
import lorviDex.listeners.PointListener;
import lorviDex.prefs.IntegerPreferenceBinding;
import lorviDex.selector.OptionSelector;
import lorviDex.text.NamedValue;
import lorviDex.text2.Label;
import lorviDex.ui.GameRoot;

import java.util.List;

public final class TextPositionSettings extends CommonSettings {
    private final OptionSelector positionSelect = new OptionSelector(owner);
    private final Label positionLabel = new Label(owner, "Text position:");

    public TextPositionSettings(GameRoot owner) {
        super(owner);

        addChild(positionSelect);
        addChild(positionLabel);
    }

    @Override
    public final void bind(AbstractControl source, ClickListener onClick, IndexListener onIndexChange, PointListener listener) {
        super.bind(source, onClick, onIndexChange, listener);

        // Shown as Left, Center, Right but stored as 1, 0 and 2, so a control with no saved value
        // shows Center.
        positionSelect.bind(new IntegerPreferenceBinding("tpos", state), new NamedValue[]{
                NamedValue.of("Left", 1),
                NamedValue.of("Center", 0),
                NamedValue.of("Right", 2)});
    }

    @Override
    protected final List getLayoutRows() {
        List list = super.getLayoutRows();
        // Appended after the label, margin and visibility rows from the base.
        list.add(buildRow(positionLabel, new LayoutItem[]{positionSelect}));
        return list;
    }
}
