/*
 * Shows a GroupPanel built from the host's mixer source and range, then binds it to the same
 * engine. It has no settings of its own, a default width of 1, and zero spacing, so
 * CommonSettings-based pages would not list actions for it.
 */
package lorviDex.controls2;

import lorviDex.controls.AbstractControl;
import lorviDex.layer.BindingPair;
import lorviDex.knob.GroupPanel;
import lorviDex.mixer.MixerBase;
import lorviDex.settings4.AbstractSettings;
import lorviDex.settings4.EmptySettings;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

public final class MeterBarWidget extends AbstractControl {
    public MeterBarWidget() {
        setSize(6, 3);
    }

    @Override
    public final AbstractSettings createGeometry(GameRoot owner) {
        return new EmptySettings(owner);
    }

    @Override
    public final BaseWidget createView(GameRoot root) {
        final MixerBase engine = host.getSource();
        final BindingPair bp = host.getRange();
        final GroupPanel b = new GroupPanel(root, engine, bp);

        // The engine passed to the constructor is bound again as the panel's data source once the
        // panel exists.
        b.bindData(engine);
        return b;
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
        return "meterbar";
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
