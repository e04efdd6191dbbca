/*
 * Holds the copy source for a mixer, a slot number plus a type code, and starts copies from it. As
 * an OptionSet it lists the copyable sections and, through setLevel and apply, selects a channel
 * source and runs a ChannelCopy to the chosen targets. startCopy instead picks a scene, snippet or
 * library-effect BatchCopy by type. All jobs share the connection and the "/copy" value created
 * here, which each CallbackWaiter waits on.
 */
package lorviDex.fxclip;

import lorviDex.copy.BatchCopy;
import lorviDex.copy.ChannelCopy;
import lorviDex.copy.CopyCallback;
import lorviDex.channels3.LibraryBank;
import lorviDex.mixer.MixerBase;
import lorviDex.session.Connection;
import lorviDex.observable.Value;
import lorviDex.timeout.CallbackWaiter;
import lorviDex.option.Entry;
import lorviDex.option.EntryImpl;
import lorviDex.option.Listener;
import lorviDex.option.OptionSet;

import java.util.ArrayList;
import java.util.List;

public final class ChannelSource implements OptionSet {

    @Copyable
    private int type = 0;
    /**
     * -1 means no source has been chosen; matchesType then returns false for any type, and count
     * returns -1.
     */
    private int slot = -1;

    public final MixerBase owner;
    public final Connection channelStore;

    private final Value copyState;

    public ChannelSource(MixerBase model) {
        owner = model;
        channelStore = model.getHost();
        // Created at 0 and registered with the engine once, here in the constructor.
        copyState = model.root.createValue("/copy", 0);
        model.getEngine().onChanged(copyState, true);
    }

    public final boolean matchesType(@Copyable int test) {
        return slot != -1 && type == test;
    }

    public final void setSlot(int index, @Copyable int value) {
        slot = index;
        type = value;
    }

    public final CallbackWaiter newCopyHandle() {
        return new CallbackWaiter(copyState);
    }

    @Override
    public Entry[] entries() {
        // An entry's number is not its position: DCA / Mutegrp carries 10 although it is listed
        // third.
        return new Entry[]{new EntryImpl("Headamp", 0), new EntryImpl("Config", 1),
                new EntryImpl("DCA / Mutegrp", 10), new EntryImpl("Gate", 2), new EntryImpl("Dynamics", 3),
                new EntryImpl("PEQ", 4), new EntryImpl("Sends", 5)};
    }

    @Override
    public boolean isDirty() {
        return owner.mixerSetup.getService(LibraryBank.class) != null;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean isLocked() {
        // True once setLevel has chosen a channel source, because setLevel stores type 0.
        return matchesType(0);
    }

    @Override
    public void setLevel(int index) {
        setSlot(index, 0);
    }

    @Override
    public void apply(List indexes, int flags, Listener callback) {
        // Copies from the current slot, so with no slot chosen this passes -1 as the source.
        new ChannelCopy(this, slot, indexes, flags).finish(callback);
    }

    @Override
    public int count() {
        return slot;
    }

    public final void startCopy(int index, Listener callback) {
        List indexes = new ArrayList();
        indexes.add(index);
        CopyCallback runner = null;
        // Only types 2, 4 and 7 start a job; for any other type nothing runs and the callback is
        // never called.
        switch (type) {
            case 2:
                runner = new BatchCopy(this, "scene", slot, indexes);
                break;
            case 4:
                runner = new BatchCopy(this, "snippet", slot, indexes);
                break;
            case 7:
                runner = new BatchCopy(this, "libfx", slot, indexes);
                break;
        }
        if (runner != null) runner.finish(callback);
    }
}
