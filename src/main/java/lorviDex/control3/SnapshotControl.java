/*
 * A button control over the show's snapshot bank, whose behaviour is set by one stored index: -10
 * to -5 select a navigation mode, and 0 to 63 load that snapshot position directly. At attach it
 * takes the bank from the context as both loader and list source, and listens either to the
 * selector's source value, which holds the current position plus one, or to its index value, which
 * holds the selected entry. Triggering runs setOn, which loads a snapshot, moves the selection, or
 * both, and each watched change refreshes the control.
 */
package lorviDex.control3;

import lorviDex.config.ConfigMap;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.showdata.ListSource;
import lorviDex.showdata.Selector;
import lorviDex.snapshot.SnapshotBank;

public final class SnapshotControl extends Action implements ValueListener {
    /**
     * Both fields hold the same bank object; this one loads snapshots, the other supplies labels
     * and the selector.
     */
    private SnapshotBank snapshotStore;
    private ListSource snapshotController;

    /**
     * Starts at -10 (Current) until load replaces it; 0 to 63 come from the Load entries and stand
     * for snapshot positions.
     */
    private int index = -10;

    public SnapshotControl(ControlContext context) {
        super("show", context);
    }

    @Override
    public final String getLabel()
    {
        switch (index) {
            case -10:
                return "Current";
            case -9:
                return "Next";
            case -8:
                return "Previous";
            case -7:
                return "Go Next"; //has to set the selected index as well
            case -6:
                return "Go Previous"; //has to set the selected index as well
            case -5:
                return "Go";
            default:
                // Direct-load positions have no label of their own; their text comes from getText.
                return "";
        }
    }

    @Override
    public final String getText()
    {
        int pos = index;
        if (pos == -10){
            // The source value is one above the current position, so 0 gives -1 and an empty text,
            // while 3 shows label(2).
            int current = (((Integer)snapshotController.selector().source.getValue()).intValue() - 1);
            if (current == -1)
                return "";
            else
                return snapshotController.label(current);
        }
        else if((pos == -9) || (pos == -7))
        {
            Selector selector = snapshotController.selector();
            pos = ((Integer)selector.index.getValue()).intValue(); // selected index
            // Shows the entry these two modes would move the selection to, since setOn maps the
            // selection through firstIndex for both.
            pos = snapshotController.firstIndex(pos);

            return snapshotController.label(pos);
        }
        else if(pos == -5)
        {
            pos = ((Integer)snapshotController.selector().index.getValue()).intValue();
            return snapshotController.label(pos);
        }
        else if((pos == -8) || (pos == -6))
        {
            pos = ((Integer)snapshotController.selector().index.getValue()).intValue(); // selected index
            // Mirrors the -9 case with lastIndex, matching the stepNext call setOn makes for these
            // two modes.
            pos = snapshotController.lastIndex(pos);

            return snapshotController.label(pos);
        }
        else
        return snapshotController.label(pos);
    }

    /**
     * The control has no continuous value: setting and stepping are ignored and the normalized
     * value is always 0.
     */
    @Override
    public final void setNormalized(float v) {

    }

    @Override
    public final float getNormalizedValue() {
        return 0;
    }

    @Override
    public final void stepUp(int amount) {

    }

    @Override
    public final void stepDown(int amount) {

    }

    @Override
    public final void attach(ControlContext context) {
        // linkState must hold a SnapshotBank or the cast throws ClassCastException; the same
        // object fills both fields.
        snapshotStore = (SnapshotBank)context.getSource().linkState;
        snapshotController = snapshotStore;

        // Current and direct positions depend on the current snapshot, so they watch source; the
        // navigation modes depend on the selection, so they watch index.
        switch (index) {
            case -10:
                snapshotController.selector().source.addListener(this);
                break;
            case -9:
            case -8:
            case -7:
            case -6:
                snapshotController.selector().index.addListener(this);
                break;
            case -5:
                snapshotController.selector().index.addListener(this);
                break;
            default:
                snapshotController.selector().source.addListener(this);
                break;
        }

        super.attach(context);
    }

    @Override
    public final void release() {
        // A null controller means attach has not run, so there is nothing to release.
        if(snapshotController == null) return;
        super.release();
        // Removes from both values rather than repeating attach's switch on index.
        snapshotController.selector().source.removeListener(this);
        snapshotController.selector().index.removeListener(this);
    }

    @Override
    public final MenuItem buildMenu() {
        MenuItem root = MenuItem.empty();

        // The "action" label is the key save and load use, and each child's value is a possible
        // index.
        MenuItem trg = MenuItem.withLabel("Snapshots");
        trg.label = "action";
        root.addChild(trg);
        MenuItem sub = MenuItem.withLabel("Current").setValueText(-10);
        trg.addChild(sub);
        sub = MenuItem.withLabel("Go").setValueText(-5);
        trg.addChild(sub);
        sub = MenuItem.withLabel("Next").setValueText(-9);
        trg.addChild(sub);
        sub = MenuItem.withLabel("Go+Next").setValueText(-7);
        trg.addChild(sub);
        sub = MenuItem.withLabel("Prev").setValueText(-8);
        trg.addChild(sub);
        sub = MenuItem.withLabel("Go+Prev").setValueText(-6);
        trg.addChild(sub);

        // The shown number is one above the stored value, so "Load 1" stores 0 and "Load 64"
        // stores 63.
        for (int i = 0; i < 64; i++) {
            sub = MenuItem.withLabel("Load " + (i + 1)).setValueText(i);
            trg.addChild(sub);
        }

        return root;
    }

    @Override
    public final void save(ConfigMap config) {
        config.putInt("action", index);
    }

    @Override
    public final void load(ConfigMap config) {
        index = config.getInt("action", index);
    }

    @Override
    public final boolean isActive() {
        if(snapshotController == null) return false;

        switch (index) {
            case -10:
            case -8:
            case -9:
            case -7:
            case -6:
            case -5:
                return false;
            default:
                // A direct entry is active when it matches the current snapshot; e.g. source 3
                // gives 2, lighting "Load 3".
                int pos = ((Integer)snapshotController.selector().source.getValue()).intValue() - 1;
                return pos == index;
        }
    }

    @Override
    public final void toggle() {
        // Triggering always runs the action as if switched on.
        setOn(true);
    }

    /**
     * Both step helpers read the selection's Integer, map it through firstIndex here or lastIndex
     * below, and write the result back, passing this control to setValue.
     */
    private void stepPrevious(Value sel, ListSource src){
        int sourceIndex = ((Integer)sel.getValue()).intValue();
        sourceIndex = src.firstIndex(sourceIndex);
        sel.setValue(Integer.valueOf(sourceIndex), this);
    }

    private void stepNext(Value sel, ListSource src){
        int sourceIndex = ((Integer)sel.getValue()).intValue();
        sourceIndex = src.lastIndex(sourceIndex);
        sel.setValue(Integer.valueOf(sourceIndex), this);
    }

    private void showSnapshot(int index){
        snapshotStore.load(index);
    }

    @Override
    public final boolean setOn(boolean on) {
        // Without an attached bank nothing happens; every path returns false whatever on is.
        if(snapshotController == null) return false;

        Value sel = snapshotController.selector().index;
        switch (index) {
            case -10:
                return false;
            case -9: // Next only changes index
                stepPrevious(sel, snapshotController);
                return false;
            case -8: // Prev only changes index
                stepNext(sel, snapshotController);
                return false;
            case -7: // Go+Next changes index and source
                // Loads the selected snapshot before moving the selection, so the entry selected
                // before the press is the one loaded.
                showSnapshot(((Integer)sel.getValue()).intValue());
                stepPrevious(sel, snapshotController);
                return false;
            case -6: // Go+Prev changes index and source
                showSnapshot(((Integer)sel.getValue()).intValue());
                stepNext(sel, snapshotController);
                return false;
            case -5:
                showSnapshot(((Integer)sel.getValue()).intValue());
                return false;
            default:
                // Direct positions load their stored index, e.g. 0 for "Load 1".
                showSnapshot(index);
                return false;
        }
    }

    @Override
    public final void dataChanged(Object source, Object value, Object context) {
        // Any watched change refreshes the control with both flags true.
        refresh(true, true);
    }
}
