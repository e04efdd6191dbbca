/*
 * Shows an ArcSlider bound to the control's first action as a float value over that action's
 * range, and falls back to a zeroed slider labelled "Unassigned" when there is no action.
 * onEnabledChanged brings an existing slider up to date with the current first action and then
 * enables it through computeVisibility. Most methods stay overridable; computeVisibility and
 * getDefaultSpacing are final.
 */
package lorviDex.controls2;

import lorviDex.binding2.FloatBinding;
import lorviDex.control.Action;
import lorviDex.controls.AbstractControl;
import lorviDex.observable.ObservableValue;
import lorviDex.range.LinearRange;
import lorviDex.range.ValueRange;
import lorviDex.settings4.AbstractSettings;
import lorviDex.settings4.CommonSettings;
import lorviDex.sliders.ArcSlider;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

public class KnobWidget extends AbstractControl {
    public KnobWidget() {
        label = "[label]";

        setSize(3, 3);
    }

    @Override
    public AbstractSettings createGeometry(GameRoot owner) {
        return new CommonSettings(owner);
    }

    @Override
    public BaseWidget createView(GameRoot root) {
        final ArcSlider aks = new ArcSlider(root);
        final Action f = actions.first();

        // No action assigned: the slider gets the placeholder binding rather than being left
        // unbound.
        if (f == null) {
            applyUnassigned(aks);
            return aks;
        }

        // The range is passed on even when null; computeVisibility then reports the knob as not
        // visible.
        final ValueRange rr = f.getValueRange();

        aks.bind(new FloatBinding(f), rr, getDisplayLabel());
        return aks;
    }

    @Override
    public void onEnabledChanged(boolean flag) {
        // Nothing to update before createView has built the view.
        if (view == null) return;

        // The view is assumed to be the ArcSlider built by createView.
        final ArcSlider ks = (ArcSlider) view;
        final Action f = actions.first();

        if (f == null) applyUnassigned(ks);
        else {
            final ValueRange rr = f.getValueRange();
            // A null range leaves the previous range and label on the slider; only the enabled
            // state below still changes.
            if (rr != null) {
                ks.setRange(rr);
                ks.setLabelText(getDisplayLabel());
            }
        }
        ks.setEnabled(computeVisibility());
    }

    @Override
    public final boolean computeVisibility() {
        // Base check false gives false; no action gives true; a disabled action gives false;
        // otherwise the knob is visible only if the action has a range.
        if (!super.computeVisibility()) return false;

        final Action f = actions.first();
        if (f == null) return true;

        if (!f.isEnabled()) return false;

        return f.getValueRange() != null;
    }

    private static void applyUnassigned(final ArcSlider ks) {
        // The slider is invalidated, then rebound to a constant 0 over a default LinearRange with
        // the fixed "Unassigned" caption.
        ks.invalidate();
        ks.bind(ObservableValue.of(0f), new LinearRange(), "Unassigned");
    }

    /**
     * A positive spacing makes CommonSettings show the action list for knobs.
     */
    @Override
    public final int getDefaultSpacing() {
        return 1;
    }

    @Override
    public String getTypeName() {
        return "knb";
    }

    @Override
    public int getControlId() {
        return 2;
    }

    @Override
    public int getParamId() {
        return 2;
    }
}
