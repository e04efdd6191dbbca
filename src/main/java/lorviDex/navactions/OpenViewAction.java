/*
 * An action that opens one of four fixed engine views, chosen by a view id, and returns from it.
 * When attach runs, the id is mapped through getViewIndex to an activity index. isActive compares
 * the current activity's id with that index, and the engine's inputs value is watched so the
 * action refreshes on every activity change. The id and an extra integer are saved under "id" and
 * "param".
 */
package lorviDex.navactions;

import lorviDex.activity.Activity2;
import lorviDex.config.ConfigMap;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;
import lorviDex.engine.GameEngine;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.session3.Session;

public class OpenViewAction extends Action implements ValueListener {
    public static final String NAME = "Open View";
    public static final String KEY = "openView";

    protected GameEngine controller;
    protected Value viewModel;
    public String viewId;
    public int paramValue;
    protected int viewIndex;
    
    public OpenViewAction(ControlContext host) {
        super(KEY, host);
    }

    @Override
    public final void attach(ControlContext host) {
        controller = ((Session)host).selection;
        viewModel = controller.inputs;
        viewModel.addListener(this);
        refresh(true, true);

        // viewIndex is set only here, so it stays 0 until attach runs with a non-null id; a null
        // id also skips the base attach.
        if (viewId == null) {
            return;
        }

        viewIndex = getViewIndex(viewId);
        super.attach(host);
    }

    @Override
    public final void release() {
        super.release();
        if (viewModel != null) {
            viewModel.removeListener(this);
        }
    }

    @Override
    public MenuItem buildMenu() {
        final MenuItem menu = MenuItem.empty();
        final MenuItem views = MenuItem.withLabel("View");
        views.label = "id";
        menu.addChild(views);
        // Each entry's value text is one of the ids that getViewIndex maps.
        final MenuItem home = MenuItem.withLabel("Home / Mixer");
        home.valueText = "home";
        home.kind = 1;
        views.addChild(home);
        final MenuItem scblStrip = MenuItem.withLabel("Scribble Strip");
        scblStrip.valueText = "scblstrp";
        scblStrip.kind = 1;
        views.addChild(scblStrip);
        final MenuItem layouts = MenuItem.withLabel("Layouts");
        layouts.valueText = "layouts";
        layouts.kind = 1;
        views.addChild(layouts);
        final MenuItem layers = MenuItem.withLabel("Layers");
        layers.valueText = "layers";
        layers.kind = 1;
        views.addChild(layers);
        return menu;
    }

    @Override
    public final String getLabel() {
        return NAME;
    }

    @Override
    public void dataChanged(Object src, Object item, Object itemZ) {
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
        info.put("id", viewId);
        info.put("param", paramValue);
    }

    @Override
    public final void load(ConfigMap info) {
        // A missing id loads as "home", and a null id or "sidebars" becomes "layouts".
        viewId = info.getString("id", "home");
        paramValue = info.getInt("param", paramValue);
        if (viewId == null || viewId.equals("sidebars")) {
            viewId = "layouts";
        }
    }

    @Override
    public final boolean isActive() {
        // The current value must be an Activity2; the action is active when its activityId equals
        // viewIndex, for example 19 for "layers".
        return viewModel != null && ((Activity2)viewModel.getValue()).activityId == viewIndex;
    }

    @Override
    public final void toggle() {
        setOn(!isActive());
    }

    @Override
    public boolean setOn(boolean state) {
        if (controller == null) {
            return false;
        }
        if (state) {
            // Returns false if the action is not attached or the engine has no activity at
            // viewIndex.
            final Activity2 activity = controller.getActivityAt(viewIndex);
            if (activity == null) {
                return false;
            }
            showView(activity);
            return true;
        }
        else {
            returnToHome();
            return true;
        }
    }

    protected final void showView(final Activity2 activity) {
        controller.switchActivity(activity, false);
    }

    protected int getViewIndex(String id) {
        // For example, "scblstrp" gives 24 and any unlisted id gives -1; subclasses can override
        // this to map more ids.
        switch (id) {
            case "home": return 6;
            case "scblstrp": return 24;
            case "layers": return 19;
            case "layouts": return 31;
        }
        return -1;
    }

    protected final void returnToHome() {
        // Goes back only when this view is showing and is not "home", so switching off the home
        // view changes nothing, yet setOn still returns true.
        if (isActive() && !"home".equals(viewId)) {
            controller.back();
        }
    }

    @Override
    public final void stepUp(int velocity) {}
    @Override
    public final void stepDown(int velocity) {}
}
