/*
 * Base for on-screen controls: it holds geometry, a label and a list of actions, saves and loads
 * them through a ConfigMap, and builds a widget whose enabled state follows a boolean value from
 * the host. setHost must run before buildView. buildView attaches every action, listens to the
 * first one to keep the display text current, creates the subclass widget and subscribes an
 * observer to the host's value source. release undoes these subscriptions and drops the widget.
 */
package lorviDex.controls;

import lorviDex.config.ConfigMap;
import lorviDex.actionlist.PersistedAnnotation;
import lorviDex.actions.ActionList;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.control.ControlListener;
import lorviDex.control.ItemKind;
import lorviDex.geometry.IntPoint;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.settings4.AbstractSettings;
import lorviDex.views.InsetView;

public abstract class AbstractControl implements ControlListener {
    protected final ActionList actions = new ActionList();
    protected ControlContext host;

    private Value valueSource;
    private final ControlObserver observer = new ControlObserver(this, (byte) 0);

    protected String label = "[label]";

    private int visibilityCondition = 0; // 0: none, 1: positive, 2: negative
    private int visibilityState = 0; // 0: always, 1: only in state 1, 2: only in state 2

    public final IntPoint labelPosition = new IntPoint(0, 0);
    public final IntPoint position = new IntPoint(0, 0);
    public final IntPoint labelSize = new IntPoint(2, 1);
    public final IntPoint size = new IntPoint(2, 1);

    /**
     * Padding around the widget; load clamps it to 0..4, and with 0 buildView adds no InsetView
     * wrapper.
     */
    public int margin = 1;

    protected BaseWidget view = null;

    protected final Value text = ObservableValue.of("");

    public IntPoint getPreferredSize() {
        return new IntPoint(500, 500);
    }

    public IntPoint getMinSize() {
        return new IntPoint(1, 1);
    }

    public void load(ConfigMap info) {
        // A missing "v" counts as version 0, while save always writes 2.
        int version = info.getInt("v", 0);
        label = info.getString("label", label);
        // Versions 0 and 1 read only the label and the visibility condition, which they stored
        // under "vs". Version 2 keeps the condition under "vsc", uses "vs" for the state, and adds
        // geometry and margin. Any key missing from the map keeps the current field value.
        if (version == 0) {
            visibilityCondition = info.getInt("vs", visibilityCondition);
        }
        else if (version == 1) {
            visibilityCondition = info.getInt("vs", visibilityCondition);
        }
        else {
            visibilityCondition = info.getInt("vsc", visibilityCondition);
            visibilityState = info.getInt("vs", visibilityState);

            position.x = info.getInt("px", position.x);
            position.y = info.getInt("py", position.y);
            size.x = info.getInt("pwidth", size.x);
            size.y = info.getInt("pheight", size.y);

            labelPosition.x = info.getInt("lx", labelPosition.x);
            labelPosition.y = info.getInt("ly", labelPosition.y);
            labelSize.x = info.getInt("lwidth", labelSize.x);
            labelSize.y = info.getInt("lheight", labelSize.y);

            // A stored 7 loads as 4 and a stored -2 as 0.
            margin = Math.min(4, Math.max(0, info.getInt("margin", margin)));

        }
    }

    public ConfigMap save() {
        ConfigMap info = new ConfigMap();
        info.put("v", 2);
        info.put("type", getTypeName());
        info.put("label", label);
        info.put("vsc", visibilityCondition);
        info.put("vs", visibilityState);
        info.put("px", position.x);
        info.put("py", position.y);
        info.put("pwidth", size.x);
        info.put("pheight", size.y);
        info.put("lx", labelPosition.x);
        info.put("ly", labelPosition.y);
        info.put("lwidth", labelSize.x);
        info.put("lheight", labelSize.y);
        info.put("margin", margin);
        return info;
    }

    public final ActionList getActions() {
        return actions;
    }

    protected final void setSize(int x, int y) {
        size.x = x;
        labelSize.x = x;

        size.y = y;
        labelSize.y = y;
    }

    /**
     * With no first action the raw label is shown; otherwise the first action formats the label
     * text.
     */
    public final String getDisplayLabel() {
        Action action = actions.first();
        if (action == null) {
            return label;
        }
        return action.formatText(label);
    }

    public final void setHost(ControlContext host) {
        this.host = host;
    }

    protected final boolean isLabelActive() {
        Action action = actions.first();
        return action != null && action.acceptsTemplate(label);
    }

    public final BaseWidget buildView(GameRoot root) {
        // The old widget and its subscriptions are released before new ones are added.
        if (view != null) {
            release();
        }
        final ActionList ch = actions;
        final ControlContext host = this.host;
        // Every action is attached to the host, but only the first gets this control as listener;
        // onValueChanged then fills the text before any change arrives.
        for (final Action action : (Iterable<Action>) ch) {
            action.attach(host);
        }
        Action action = actions.first();
        if (action != null) {
            action.addListener(this);
            onValueChanged();
        }
        BaseWidget view = createView(root);
        // The field keeps the unwrapped widget, while the returned view may be an InsetView around
        // it; with margin 0 both are the same object.
        this.view = view;
        if (margin > 0) {
            view = new InsetView(root, view, margin);
        }

        // Both valueSource and this.view must be set before computeVisibility runs, because it
        // returns false without a view and reads valueSource for conditions 1 and 2.
        valueSource = this.host.getRange().valueSource;
        view.setEnabled(computeVisibility());
        valueSource.addListener(observer);

        return view;
    }

    public final void release() {
        clearActions();
        if (valueSource != null)
            valueSource.removeListener(observer);
        if (view != null) {
            // Clearing the widget makes later ControlObserver callbacks do nothing.
            view.invalidate();
            view = null;
        }
        if (visibilityCondition != 0) {
            host.getRange().valueSource.removeListener(observer);
        }
    }

    @Override
    public final void onValueChanged() {
        text.setValue(getDisplayLabel(), this);
    }

    private void clearActions() {
        actions.releaseAll();
        final Action action = actions.first();
        if (action != null) {
            action.removeListener(this);
        }
    }

    public final boolean checkVisibility(int state) {
        // Values of visibilityState other than 1 and 2 give true; for example, state 2 gives true
        // only when the argument is 2.
        if (visibilityState == 0)
            return true;
        else if (visibilityState == 1)
            return state == 1;
        else if (visibilityState == 2)
            return state == 2;
        return true;
    }

    protected boolean computeVisibility() {
        if (view == null)
            return false;
        if (visibilityCondition == 1) {
            // Conditions 1 and 2 unbox the host value as a boolean, so it must hold a Boolean; any
            // other condition leaves the view enabled.
            return (boolean)valueSource.getValue();
        }
        if (visibilityCondition == 2) {
            return !((boolean)valueSource.getValue());
        }
        return true;
    }

    // Modes 1 and 2 are fixed; any other mode follows the root's display mode
    protected static int resolveSizeMode(int sizeMode, GameRoot root) {
        switch(sizeMode) {
            case 1: return 1;
            case 2: return 2;
            default: return root.displayMode;
        }
    }

    public abstract AbstractSettings createGeometry(GameRoot root);
    public abstract String getTypeName();

    @Override
    public final void onReset() {}

    @Override
    public void onEnabledChanged(boolean enabled) {}

    protected abstract BaseWidget createView(GameRoot root);

    public int getDefaultWidth() {
        return 100;
    }

    public int getDefaultSpacing() {
        return 5;
    }

    @ItemKind
    public abstract int getControlId();

    @PersistedAnnotation
    public abstract int getParamId();
}
