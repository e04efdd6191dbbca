/*
 * Button that shows one of a set of options and routes taps to an optional ActionDispatcher. Two
 * bindings can be attached: a FallbackValue whose text becomes the label, and an Integer Value
 * whose index picks an option through ChoiceListener, which recolours the button via applyOption
 * and applyState. A TapGesture turns touches into onClick and onIndex. onClick dispatches with the
 * dispatcher's own mode choice, and onIndex with its secondaryMode. invalidate detaches both
 * bindings.
 */
package lorviDex.toggle;

import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.listeners.IndexListener;
import lorviDex.observable.FallbackValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.gesture.TapGesture;
import lorviDex.tuple.Entry;
import lorviDex.ui.GameRoot;
import lorviDex.ui.Theme;

public class ChoiceWidget extends ButtonBase implements ValueListener, ClickListener, IndexListener {

    /**
     * Channel index passed to the dispatcher and to both listeners; the argument the gesture
     * supplies is ignored.
     */
    public int clickIndex;
    public ClickListener onClickListener;
    private IndexListener changeListener;
    /**
     * Package-visible so ChoiceListener can index into it.
     */
    Entry[] options;
    private FallbackValue sourceRef;
    private final ChoiceListener indexListener = new ChoiceListener(this);
    private final TapGesture touchHandler = new TapGesture(this, this, this);
    private final ActionDispatcher actionHandler;
    private Value indexSource;


    @Override
    public void dataChanged(Object value, Object old, Object source) {
        refreshLabel();
    }

    public ChoiceWidget(GameRoot j, final ActionDispatcher dispatcher) {
        super(j, "");
        label.fit = 2;
        this.actionHandler = dispatcher;
    }

    public ChoiceWidget(GameRoot j) {
        this(j, null);
    }

    public final void bindLabelSource(FallbackValue source) {
        sourceRef = source;
        // The label is not refreshed here; it updates on the next value change, layout or
        // applyState.
        source.addListener(this);
    }

    public final void bindOptions(Value value, Entry[] options) {
        this.options = options;
        indexSource = value;
        indexSource.addListener(indexListener);
        // Applies the current index immediately, so the value must already hold an Integer.
        indexListener.selectIndex((Integer) indexSource.get());
    }

    @Override
    public final void applyState(Entry f) {
        super.applyState(f);
        // Keeps the bound label text current each time the colours change.
        refreshIfBound();
    }

    /**
     * Options pass through Theme.convertColorTriple before being used as button colours.
     */
    protected void applyOption(Entry f) {
        applyState(Theme.convertColorTriple(f));
    }

    @Override
    public final void invalidate() {
        // Both bindings are cleared to null, so a later bind starts fresh and refreshIfBound stops
        // touching the label.
        if (sourceRef != null) {
            sourceRef.removeListener(this);
            this.sourceRef = null;
        }
        if (indexSource != null) {
            indexSource.removeListener(indexListener);
            indexSource = null;
        }
    }

    /**
     * Requires sourceRef to be bound, so other callers go through refreshIfBound. Shows the name,
     * or its default ("CH 01") while the name is empty.
     */
    private void refreshLabel() {
        label.setText((String) sourceRef.valueOrDefault());
    }

    @Override
    public final void layout() {
        float off = Dimens.unit;
        label.place(x + off, y + off, width - off * 2f, height - off * 2f);
        refreshIfBound();
    }
    @Override
    public final boolean touchDown(float f, float f2, int i) {
        touchHandler.touchDown();
        return true;
    }

    @Override
    public final void touchDragged(float f, float f1) {
        touchHandler.onDrag(f, f1);
    }

    @Override
    public final void touchUp(float f, float f1, int i) {
        touchHandler.release();
    }

    @Override
    public void onClick(int k) {
        // The dispatcher and the listener are independent: either, both or neither may run, and
        // the dispatcher runs first.
        if (actionHandler != null) {
            actionHandler.dispatchAction(this.clickIndex);
        }
        if (onClickListener != null) {
            onClickListener.onClick(clickIndex);
        }
    }

    @Override
    public final void onIndex(int k) {
        if (actionHandler != null) {
            actionHandler.dispatchIndexed(actionHandler.secondaryMode,
                clickIndex, actionHandler.autoApply);
        }
        if (changeListener != null) {
            changeListener.onIndex(clickIndex);
        }
    }

    private void refreshIfBound() {
        if (sourceRef != null) {
            refreshLabel();
        }
    }

    /**
     * Empty: the checked state has no effect on this widget, and its colours come only from
     * applied options.
     */
    @Override
    public final void setChecked(boolean e) {

    }

    /**
     * Empty as well, so the enabled flag is not changed through this method and ButtonBase's
     * colour reapply is skipped.
     */
    @Override
    public final void setEnabled(boolean e) {

    }
}
