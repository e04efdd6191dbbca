/*
 * Variant of the common page for controls with an orientation, such as LayerBarWidget. bind adds
 * an orientation selector stored under "orient", and getLayoutRows replaces the base rows with
 * label, margin and orientation, so the visibility selectors are bound by the base bind but never
 * placed. Its own label field and the inherited one both bind "label" in the same state snapshot;
 * only its own is laid out.
 */
package lorviDex.settings4;

import lorviDex.controls.AbstractControl;
import lorviDex.geometry2.LayoutItem;
import lorviDex.fields.IpInputField;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.IndexListener;
import lorviDex.listeners.PointListener;
import lorviDex.prefs.IntegerPreferenceBinding;
import lorviDex.prefs.StringPreferenceBinding;
import lorviDex.selector.OptionSelector;
import lorviDex.text.NamedValue;
import lorviDex.text2.Label;
import lorviDex.ui.GameRoot;

import java.util.ArrayList;
import java.util.List;

public final class OrientationSettings extends CommonSettings {

    /**
     * A second label field, because the base's is private and cannot be placed from here; it binds
     * the same "label" key.
     */
    private final IpInputField labelField2 = new IpInputField(owner, "Label");
    private final Label labelCaption = new Label(owner, "Label");
    private final Label orientationCaption = new Label(owner, "Orientation");
    private final OptionSelector orientationSelect = new OptionSelector(owner);

    public OrientationSettings(GameRoot owner) {
        super(owner);

        addChild(orientationCaption);
        addChild(orientationSelect);
        addChild(labelField2);
        addChild(labelCaption);

        labelField2.dismissOnSelect = true;
        // The same 2.5-times widening the base applies to its label field.
        labelField2.setPreferredWidth(labelField2.getPreferredSize().x * 2.5f);
    }

    @Override
    public final void bind(AbstractControl source, ClickListener onClick, IndexListener onIndexChange, PointListener listener) {
        super.bind(source, onClick, onIndexChange, listener);

        // Stores 0 for Auto, 1 for Horizontal and 2 for Vertical; LayerBarWidget swaps 1 and 2
        // before passing the value to its view.
        orientationSelect.bind(new IntegerPreferenceBinding("orient", state), new NamedValue[]{
                NamedValue.of("Auto", 0),
                NamedValue.of("Horizontal", 1),
                NamedValue.of("Vertical", 2)}
        );
        labelField2.bindItem(new StringPreferenceBinding("label", state));
    }

    @Override
    protected final List getLayoutRows() {
        // A new list instead of the base rows, so the base label field and visibility selectors
        // are left out of the layout.
        List sx = new ArrayList();

        sx.add(buildRow(labelCaption, new LayoutItem[]{labelField2}));
        sx.add(buildRow(marginCaption, new LayoutItem[]{marginSelect}));
        sx.add(buildRow(orientationCaption, new LayoutItem[]{orientationSelect}));

        return sx;
    }
}
