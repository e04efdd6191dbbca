/*
 * Shows a bound string value as button text and lets the user edit it in a host text dialog. A
 * click opens one dialog at a time, seeded with the current value and given a copy of the
 * validators, and the field registers itself for the dialog's text, index and dismiss events.
 * Entered text must pass every validator before it is written to the item, and dismissal or
 * invalidate clears the dialog reference so a later click can open a new one.
 */
package lorviDex.fields;

import lorviDex.events.ChoiceView;
import lorviDex.events.IndexListener;
import lorviDex.events.TextEntryListener;
import lorviDex.gesture.TapGesture;
import lorviDex.host.HostContext;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.DismissListener;
import lorviDex.log2.LogFacade;
import lorviDex.matcher.CharMatcher;
import lorviDex.ui.GameRoot;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.registry.AppState;
import lorviDex.toggle.ButtonBase;

import java.util.ArrayList;
import java.util.List;

/**
 * A button that shows a bound text value. A click opens a text dialog
 * where the user can edit the value.
 */
public final class IpInputField extends ButtonBase
        implements ValueListener, ClickListener, DismissListener,
        IndexListener, TextEntryListener {

    private Value item;
    /**
     * Passed to the dialog alongside the current value; it stays null unless a caller sets it.
     */
    public String displayText = null;
    public IndexListener selectionListener;
    public final List<CharMatcher> validators = new ArrayList<>();
    private ChoiceView dialog;
    private final List<CharMatcher> checks = new ArrayList<>();
    private final TapGesture touchHandler = new TapGesture(this, this, null);
    private final HostContext host;
    public int selectedIndex;
    public boolean dismissOnSelect;
    public String title;

    @Override
    public final void dataChanged(final Object newValue, final Object oldValue,
                                  final Object source) {
        setText((String) newValue);
    }

    public IpInputField(final GameRoot owner, final String title) {
        super(owner, "");
        this.title = title;
        // The host is fetched once here, so AppState.tracker must already be set up when the field
        // is built.
        host = AppState.tracker.getHost();
    }


    public final void addValidator(final CharMatcher v) {
        validators.add(v);
    }

    public final void bindItem(final Value item) {
        this.item = item;
        item.addListener(this);
        setText((String) item.getValue());
    }

    @Override
    public final void invalidate() {
        if (dialog != null) {
            dialog.refresh();
            dialog = null;
        }
        if (item != null) {
            item.removeListener(this);
        }
    }

    @Override
    public final boolean onTextEntered(final String text) {
        for (final CharMatcher check : validators) {
            // Each validator is called with a space as its second argument; the first failure logs
            // and returns false, leaving the item unchanged.
            if (!check.matches(text, ' ')) {
                LogFacade.log("Invalid input", 0);
                return false;
            }
        }
        // With no bound item the text is accepted but stored nowhere.
        if (item == null) return true;
        item.setValue(text, this);
        return true;
    }

    @Override
    public final void onClick(final int i) {
        if (item == null) return;
        // An open dialog blocks a second one until dismissed() or invalidate() clears this
        // reference.
        if (dialog != null) return;
        // A copy is passed, so validators added after opening do not reach this dialog's list.
        final ArrayList<CharMatcher> matchers = new ArrayList<>(validators);
        dialog = host.openChannel(title, (String) item.getValue(), displayText, "Ok");
        dialog.setItems(matchers);
        dialog.addIndexListener((IndexListener) this);
        dialog.addTextEntryListener((TextEntryListener) this);
        dialog.setAdapter((DismissListener) this);
        dialog.setEditable(dismissOnSelect);
        dialog.clear();
    }

    @Override
    public final boolean touchDown(final float x, final float y,
                                       final int button) {
        touchHandler.touchDown();
        return true;
    }

    @Override
    public final void touchDragged(final float x, final float y) {
        touchHandler.onDrag(x, y);
    }

    @Override
    public final void touchUp(final float x, final float y,
                                  final int pointer) {
        touchHandler.release();
    }

    @Override
    public final void onIndexChanged(final int index) {
        if (selectionListener != null) {
            // Forwards the stored selectedIndex field, not the index argument received.
            selectionListener.onIndexChanged(selectedIndex);
        }
    }
    @Override
    public final void dismissed() {
        dialog = null;
    }
}
