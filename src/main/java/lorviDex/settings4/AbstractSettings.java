package lorviDex.settings4;

import lorviDex.config.ConfigMap;
import lorviDex.controls.AbstractControl;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.IndexListener;
import lorviDex.listeners.PointListener;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

/**
 * Base for a control's settings panel. Edits go into a saved copy of the control's settings, so
 * the control itself changes only through load().
 */
public abstract class AbstractSettings extends GroupPanel {
    protected ConfigMap state;
    protected AbstractControl widget;
    protected PointListener listener;

    public AbstractSettings(GameRoot owner) {
        super(owner);
    }

    public void bind(AbstractControl source, ClickListener onClick, IndexListener onIndexChange, PointListener listener) {
        this.widget = source;
        this.listener = listener;
        // snapshot of the control's settings, loaded back into it by invalidate()
        state = source.save();
    }

    /**
     * Runs when the page is left and must follow bind(), which sets widget and state: the fields
     * are unbound and the edited snapshot is loaded back into the control.
     */
    @Override
    public final void invalidate() {
        super.invalidate();
        widget.load(state);
    }

    public abstract void populate(AbstractControl source);
}
