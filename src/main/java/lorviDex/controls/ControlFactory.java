/*
 * Turns stored attribute maps into controls: the "ui" child chooses and configures the control,
 * and the "actions" child is applied to its action list against the given definitions. Every
 * control made here gets the factory's context as host.
 */
package lorviDex.controls;

import lorviDex.config.ConfigMap;
import lorviDex.action.ActionList;
import lorviDex.control.ControlContext;
import lorviDex.controls2.ButtonWidget;
import lorviDex.controls2.ChannelStripWidget;
import lorviDex.controls2.KnobWidget;
import lorviDex.controls2.LabelWidget;
import lorviDex.controls2.LayerBarWidget;
import lorviDex.controls2.MeterBarWidget;
import lorviDex.controls2.MixerWidget;
import lorviDex.controls2.SliderControl;
import lorviDex.controls2.SofBarControl;

public final class ControlFactory {
    private final ControlContext context;

    public ControlFactory(final ControlContext context) {
        this.context = context;
    }
    public final AbstractControl createFromAttributes(final ConfigMap attributes, final ActionList defs) {
        final ConfigMap config = attributes.getChild("ui");
        // The "ui" child's "type" must be a key that createByType knows; for an unknown or missing
        // type it returns null and the load call then throws NullPointerException.
        final AbstractControl buf = createByType(config.getString("type", ""));
        buf.load(config);
        // Actions are read from the sibling "actions" child, not from "ui".
        buf.getActions().applyActions(attributes.getChild("actions"), defs, null);
        return buf;
    }

    public final AbstractControl createByType(final String type) {
        AbstractControl ret;
        // Nine short type keys map to widget classes; for example, "knb" yields a KnobWidget with
        // this factory's context set as its host.
        switch (type) {
            case "btn":
                ret = new ButtonWidget();
                break;
            case "knb":
                ret = new KnobWidget();
                break;
            case "slider":
                ret = new SliderControl();
                break;
            case "chStrip":
                ret = new ChannelStripWidget();
                break;
            case "sofBar":
                ret = new SofBarControl();
                break;
            case "meterbar":
                ret = new MeterBarWidget();
                break;
            case "mixer":
                ret = new MixerWidget();
                break;
            case "layerBar":
                ret = new LayerBarWidget();
                break;
            case "lbl":
                ret = new LabelWidget();
                break;
            default:
                return null;
        }
        ret.setHost(context);

        return ret;
    }
}
