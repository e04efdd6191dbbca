/*
 * Edits the action list of one control. The control is found through a provider key, a
 * control-list index and a control index, which are kept across recreation under "prKy", "clI" and
 * "uiIndex". onCreate resolves the control and binds its settings view with this page as click,
 * index and point listener. A click opens an ActionScreen for an existing action or a new one, a
 * tap opens an Edit/Delete menu handled by UiItemMenuListener, and a drag reorders the actions in
 * place.
 */
package lorviDex.layout;

import lorviDex.actions2.ActionScreen;
import lorviDex.activity.Activity2;
import lorviDex.config.ConfigMap;
import lorviDex.control.Action;
import lorviDex.controls.AbstractControl;
import lorviDex.controls.ControlCollection;
import lorviDex.controls.ControlListProvider;
import lorviDex.engine.GameEngine;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.IndexListener;
import lorviDex.listeners.PointListener;
import lorviDex.log2.LogFacade;
import lorviDex.panels.SelectionPanel;
import lorviDex.settings4.AbstractSettings;
import lorviDex.text.CollectionUtils;

public final class CustomUiPage extends Activity2 implements ClickListener, IndexListener, PointListener {
    /**
     * Settings view built by the control itself; created once and rebound on each onCreate.
     */
    AbstractSettings layoutList;
    /**
     * The control being edited; UiItemMenuListener reads it directly.
     */
    AbstractControl layout;
    private ControlCollection layoutData;
    private String layoutKey;
    private int index;
    private int uiIndex;

    public CustomUiPage(GameEngine engine, String key, int index, int uiIndex) {
        super(engine, 33);
        this.layoutKey = key;
        this.index = index;
        this.uiIndex = uiIndex;
        this.config.logInfo("Custom UI");
        this.config.logDebug("Edit");
    }

    @Override
    public final void onEvent(ConfigMap map) {
        this.layoutKey = map.getString("prKy", this.layoutKey);
        this.index = map.getInt("clI", this.index);
        this.uiIndex = map.getInt("uiIndex", this.uiIndex);
    }

    @Override
    public final void onCreate() {
        // The provider found under layoutKey must implement ControlListProvider, or the cast
        // fails.
        this.layoutData = ((ControlListProvider) this.display.faders.find(this.layoutKey)).getControlList(this.index);
        this.layout = this.layoutData.getControl(this.uiIndex);
        if (this.layoutList == null) {
            this.layoutList = this.layout.createGeometry(this.config);
        }

        this.layoutList.bind(this.layout, this, this, this);
        this.config.setSelection(this.layoutList);
    }

    @Override
    public final void onExit() {
        this.layoutList.invalidate();
    }

    @Override
    public final void onLeave(ConfigMap map) {
        map.putString("prKy", this.layoutKey);
        map.putInt("clI", this.index);
        map.putInt("uiIndex", this.uiIndex);
    }

    @Override
    public final void onClick(int choice) {
        // -1 adds a new action, which is limited per control
        if (choice == -1 && (this.layout.getActions().size() + 1) > this.layout.getDefaultSpacing()) {
            LogFacade.log("Only " + this.layout.getDefaultSpacing() + " action(s) supported", 0);
        } else {
            String key = this.layoutData.getKey();
            // The choice is passed as the action index, so -1 makes the action screen create a new
            // action.
            ActionScreen action = new ActionScreen(this.context, key, this.uiIndex, choice, this.layout.getControlId());
            action.attachOnStart = false;
            action.actionType = this.layout.getParamId();
            this.context.switchActivity(action, false);
        }
    }

    @Override
    public final void onIndex(int index) {
        Action action = this.layout.getActions().getAction(index);
        (new SelectionPanel(this.config, action.getLabel(), new String[]{"Edit", "Delete"}, new UiItemMenuListener(this, index))).show();
    }

    @Override
    public final void onPoint(int from, int to) {
        // Reorders the control's action list directly, with no rebuild.
        CollectionUtils.moveElement(this.layout.getActions(), from, to);
    }

    @Override
    public final int defaultMode() {
        return 0;
    }
}
