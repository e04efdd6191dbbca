/*
 * Shows a 32-row meter next to its RTA controls. The construction path depends on the fullscreen
 * setting. update handles only IndexedPreset presets. It requests calibration, may write a
 * computed value to the panner's range parameter, and then hands the meter and controls their
 * data. layout puts the controls on the left and the meter in the centre.
 */
package lorviDex.mix2;

import lorviDex.chart.BorderLayout;
import lorviDex.ui.GameRoot;
import lorviDex.sensing.DelayControl;
import lorviDex.effects4.IndexedPreset;
import lorviDex.view.MeterRow;
import lorviDex.view.MeterRowGroup;
import lorviDex.channels.Parameter;
import lorviDex.grid.LayoutBase;
import lorviDex.rta3.RtaControls;
import lorviDex.control.ParameterLink;
import lorviDex.mixer.MixerBase;
import lorviDex.settings2.Settings;

public final class MeterPanel extends LayoutBase {
    private final MeterRow gainControl;
    private final RtaControls meterLabel;

    public MeterPanel(GameRoot game, Settings settings) {
        super(game);
        // In fullscreen a plain MeterRow is used; otherwise a MeterRowGroup fills the same field.
        if (settings.fullscreen) {
            gainControl = new MeterRow(game, 32);
        } else {
            gainControl = new MeterRowGroup(game, 32);
        }
        addChild(gainControl);
        // The controls are given the meter's valueBar, so the meter has to be created first.
        meterLabel = new RtaControls(game, settings, gainControl.valueBar);
        addChild(meterLabel);
    }

    @Override
    public final void update(Parameter preset, int slotIndex, int renderFlags) {
        // Any other preset type leaves the panel untouched, including calibration and bindings.
        if (!(preset instanceof IndexedPreset)) {return;}
        MixerBase session = resources.mixer;
        session.getEngine().getControlState().requestCalibrate();
        DelayControl panner = session.panner;
        if (panner != null) {
            Object value = panner.enableParam.getValue();
            // The parameter value is unboxed here, so it must be a non-null Boolean.
            if ((boolean) value) {
                int value2;
                // An inactive preset gives slotIndex + 90, so slot 3 gives 93. An active preset
                // gives 74 + 2 * slotIndex, plus 1 when renderFlags is 1, so slot 3 with flag 1
                // gives 81.
                if (!preset.isActive()) {
                    value2 = slotIndex + 90;
                } else {
                    value2 = 74 + (slotIndex << 1);
                    if (renderFlags == 1) {value2 += 1;}
                }
                panner.rangeParam.setValue(value2, MeterPanel.this);
            }
        }
        // The same renderFlags == 1 test also drives the ParameterLink, so it matches the +1
        // choice above.
        ParameterLink selection = new ParameterLink(preset, renderFlags == 1);
        gainControl.setValues(selection, session, resources.settings);
        meterLabel.bind(session);
    }

    @Override
    public final void layout() {
        BorderLayout root = new BorderLayout(0);
        root.left = meterLabel;
        root.center = gainControl;
        root.place(x, y, width, height);
    }
}
