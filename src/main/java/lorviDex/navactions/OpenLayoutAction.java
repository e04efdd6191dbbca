/*
 * An action that switches the engine to a custom layout page showing a configured layout id, and
 * back again. attach subscribes to the engine's inputs value, so the action refreshes whenever the
 * current activity changes. isActive compares that activity's layout id with this action's own id.
 * The id is saved under "id" and offered in a menu built from the session's layouts.
 */
package lorviDex.navactions;

import lorviDex.activity.Activity2;
import lorviDex.config.ConfigMap;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;
import lorviDex.engine.GameEngine;
import lorviDex.layout.CustomLayoutPage;
import lorviDex.layout2.LayoutPage;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.session3.Session;

import java.util.List;

public final class OpenLayoutAction extends Action implements ValueListener {
    public static final String NAME = "Open layout";
    public static final String KEY = "openLayout";

    protected GameEngine controller;
    protected Value layoutModel;
    public String layoutId;

    public OpenLayoutAction(ControlContext host) {
        super(KEY, host);
    }

    @Override
    public final void attach(ControlContext host) {
        // The host must be a Session; its selection engine provides the current-activity value.
        controller = ((Session)host).selection;
        layoutModel = controller.inputs;
        layoutModel.addListener(this);
        refresh(true, true);

        // Without a layout id the listener stays registered, but the base attach is skipped.
        if (layoutId == null) {
            return;
        }
        super.attach(host);
    }

    @Override
    public final void release() {
        super.release();
        if (layoutModel != null) {
            layoutModel.removeListener(this);
        }
    }

    @Override
    public final MenuItem buildMenu() {
        final MenuItem menu = MenuItem.empty();
        final MenuItem layouts = MenuItem.withLabel("Layout");
        layouts.label = "id";
        menu.addChild(layouts);
        // Every configured layout except the one with id "mixer" becomes a choice whose value text
        // is that layout's id.
        for (final LayoutPage item : (List<LayoutPage>)((Session)context).config.layouts) {
            if (!"mixer".equals(item.id)) {
                final MenuItem cmd = MenuItem.withLabel(item.name);
                cmd.valueText = item.id;
                layouts.addChild(cmd);
            }
        }
        return menu;
    }

    @Override
    public final String getLabel() {
        return NAME;
    }

    @Override
    public final void dataChanged(Object src, Object item, Object itemZ) {
        refresh(true, true);
    }

    @Override
    public final String getText() {
        return displayValue();
    }
    
    @Override
    public final float getNormalizedValue() {
        return 0;
    }

    @Override
    public final void setNormalized(float value) {}

    @Override
    public final void save(ConfigMap info) {
        info.put("id", layoutId);
    }

    @Override
    public final void load(ConfigMap info) {
        // A missing id loads as null, and isActive then always reports false.
        layoutId = info.getString("id", null);
    }

    @Override
    public final boolean isActive() {
        if (controller == null) {
            return false;
        }
        final Activity2 activity = (Activity2)controller.inputs.getValue();
        if (activity instanceof CustomLayoutPage) {
            return layoutId != null && layoutId.equals(((CustomLayoutPage)activity).layoutId);
        }
        return false;
    }

    @Override
    public final void toggle() {
        setOn(!isActive());
    }

    @Override
    public final boolean setOn(boolean state) {
        if (controller == null) {
            return false;
        }
        if (state) {
            // Activity slot 30 is shared by all layouts: its layoutId is overwritten before
            // switching, so this action decides which layout it shows. The method returns false
            // when the action is not attached or the slot is empty.
            CustomLayoutPage layout = (CustomLayoutPage)controller.getActivityAt(30);
            if (layout == null) {
                return false;
            }
            layout.layoutId = layoutId;
            controller.switchActivity(layout, false);
            return true;
        }
        else {
            // Turning off calls back() and reports success; toggle reaches this branch only when
            // isActive is true.
            controller.back();
            return true;
        }
    }

    @Override
    public final void stepUp(int velocity) {}
    @Override
    public final void stepDown(int velocity) {}
}
