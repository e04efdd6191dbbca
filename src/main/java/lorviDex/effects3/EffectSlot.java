/*
 * Builds the control tree for one effect slot under a path made of the prefix plus the one-based
 * slot number, so slot 0 with "/fx/" uses "/fx/1". Under that path it creates an integer type
 * control that the slot listens to, a boolean insert switch wrapped in InsertControl and
 * dispatched, and 64 float parameter controls, reporting each control to changeSink as it is made.
 * setActive does nothing and isActive always returns false.
 */
package lorviDex.effects3;

import lorviDex.binding4.FloatControl;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.ValueListener;
import lorviDex.channels.Mapper;
import lorviDex.channels.SlotSink;
import lorviDex.effects4.BaseEffect;
import lorviDex.model2.ChangeListener;
import lorviDex.mixer.MixerBase;
import lorviDex.text.TimeFormat;

public final class EffectSlot extends BaseEffect implements ValueListener
{
    public EffectSlot(String prefix, int slot, MixerBase app, ChangeListener changeSink, Mapper mapper, SlotSink sink)
    {
        super("");

        String p3 = prefix + (slot + 1);
        this.index = slot;
        this.slotMapper = mapper;
        this.sink = sink;

        // effect type
        controller = (ObservableValue) app.root.createInt(p3 + "/type", 0);
        controller.addListener(this);
        changeSink.onAdded(controller);

        // insert switch
        InsertControl iC = new InsertControl();
        iC.insert = app.root.createBoolean(p3 + "/insert", false);
        changeSink.onAdded(iC.insert);
        this.dispatch(iC);

        // effect parameters, numbered from 1
        this.probes = new FloatControl[64];
        for (int j=0; j < this.probes.length; j++)
        {
            // Parameter numbers in the path run from 1 to 64, while the array index runs from 0 to
            // 63.
            this.probes[j] = new FloatControl(app.getEngine(), p3 + "/par/" + TimeFormat.twoDigits(j + 1), 0f);
            changeSink.onAdded(this.probes[j]);
        }
    }

    @Override
    public void setActive(boolean onOff)
    {
        // nop
    }

    @Override
    public boolean isActive()
    {
        return false;
    }

    @Override
    public boolean isReadOnly()
    {
        return false;
    }
}
