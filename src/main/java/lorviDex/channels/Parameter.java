/*
 * Control slot that can swap itself for another Parameter when its controller's value changes.
 * dataChanged passes the new Integer to reassign, which asks the Mapper for a replacement and
 * moves the controller onto it. It then copies this slot's wiring into the replacement with
 * copyFrom and stores it in the SlotSink at the same index. The listener is created lazily on
 * first dispatch and is shared by reference through copyFrom.
 */
package lorviDex.channels;

import lorviDex.binding4.FloatControl;
import lorviDex.listeners.Listener;
import lorviDex.listeners.ListenerSet;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.ValueListener;
import lorviDex.options2.Option;

public abstract class Parameter implements ValueListener, Listener {
    public FloatControl[] probes;
    @lorviDex.scene2.Parameter(limit = 1)
    public ObservableValue controller;
    public int index;
    public String label;
    public Option[] options;
    protected Mapper slotMapper;
    protected SlotSink sink;
    private Listener listener;
    public int rank;

    @Override // lorviDex.observable.ValueListener
    public void dataChanged(Object obj, Object obj2, Object obj3) {
        // The first argument must be a non-null Integer; anything else fails the cast or the
        // unboxing in reassign.
        reassign((Integer) obj);
    }

    public Parameter() {
    }

    public Parameter(String str) {
        this.label = str;
    }

    @Override // lorviDex.listeners.Listener
    public final void dispatch(Object obj) {
        // Until the first dispatch, getService returns null unless copyFrom has already shared
        // another slot's listener.
        if (this.listener == null) {
            this.listener = new ListenerSet();
        }
        this.listener.dispatch(obj);
    }

    @Override // lorviDex.listeners.Listener
    public final Object getService(Class cls) {
        Listener listener = this.listener;
        if (listener == null) {
            return null;
        }
        return listener.getService(cls);
    }

    public final void reassign(Integer num) {
        Parameter lookup = this.slotMapper.lookup(this.index, num.intValue());
        if (lookup == null) {
            return;
        }
        this.controller.replaceListener(lookup);
        // Wiring is copied before setSlot so the sink never receives a replacement that lacks
        // index, sink or probes.
        lookup.copyFrom(this);
        this.sink.setSlot(this.index, lookup);
    }

    protected void copyFrom(Parameter probe) {
        this.index = probe.index;
        this.slotMapper = probe.slotMapper;
        this.sink = probe.sink;
        this.listener = probe.listener;
        this.controller = probe.controller;
        this.probes = probe.probes;
        // options belong to the target and are not copied, so the replacement's own option layout
        // is applied to the inherited probes; probes needs at least options.length entries.
        if (this.options == null) {
            for (FloatControl floatControl : this.probes) {
                floatControl.deferred = false;
            }
            return;
        }
        int i = 0;
        while (true) {
            Option[] optionArr = this.options;
            if (i >= optionArr.length) {
                return;
            }
            Option option = optionArr[i];
            FloatControl floatControl2 = this.probes[i];
            if (option != null) {
                floatControl2.setDisplay(option.control);
            }
            // Only an option with choices, as set by OptionBuilder.addChoice, leaves its probe
            // deferred.
            floatControl2.deferred = option != null && option.choices != null;
            i++;
        }
    }

    public void setActive(boolean z) {
    }

    public boolean isActive() {
        return false;
    }

    public boolean isReadOnly() {
        return false;
    }
}
