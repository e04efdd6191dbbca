/*
 * Editor for one stored layout, picked by its index in the layout store, which is display.config.
 * The index is saved under "layID". onCreate loads the layout and places it in the editor grid,
 * which is built once and reused. Menu actions add controls of a fixed type, toggle the grid
 * between Move and Resize, or open the settings dialog. Clicking an item opens a menu to clone,
 * edit, delete or restack it. The grid's addElement puts new controls on screen and into the
 * layout.
 */
package lorviDex.layout;

import lorviDex.activity.Activity2;
import lorviDex.config.ConfigMap;
import lorviDex.controls.AbstractControl;
import lorviDex.controls.ControlFactory;
import lorviDex.engine.GameEngine;
import lorviDex.layout2.ItemPanel;
import lorviDex.layout2.LayoutPage;
import lorviDex.layout2.LayoutStore;
import lorviDex.listeners.ClickListener;
import lorviDex.log2.LogFacade;
import lorviDex.menu2.MenuEntry;
import lorviDex.action.ActionList;
import lorviDex.panels.SelectionPanel;
import lorviDex.scene3.ResizableBox;
import lorviDex.ui.BaseWidget;

import java.util.Iterator;

public final class LayoutEditPage extends Activity2 implements ClickListener {
    int layoutIndex;
    private LayoutPage layout;
    private LayoutStore layoutStore;
    private LayoutGridPanel editor;

    public LayoutEditPage(GameEngine engine) {
        super(engine, 32);
    }

    @Override
    public final void onEvent(ConfigMap map) {
        super.onEvent(map);
        layoutIndex = map.getInt("layID", layoutIndex);
    }

    @Override
    public final void onCreate() {
        layoutStore = display.config;
        // A null result means there is no layout at that index, and the page returns.
        this.layout = layoutStore.getLayout(layoutIndex);
        this.config.logInfo("Edit Layout");
        if (this.layout == null) {
            this.context.back();
        } else {
            this.config.logDebug(this.layout.name);
            if (this.editor == null) {
                this.editor = new LayoutGridPanel(this.config, this);
            }

            this.editor.layoutGrid.addChild(this.layout);
            this.config.setSelection(this.editor);
        }
    }

    @Override
    public final void onExit() {
        if (this.editor != null) {
            this.editor.invalidate();
        }

    }

    @Override
    public final void onLeave(ConfigMap map) {
        super.onLeave(map);
        map.putInt("layID", layoutIndex);
    }

    @Override
    public final boolean canHandle(int action) {
        // A new factory is built for every action, whether or not it is used.
        ControlFactory controlFactory = new ControlFactory(this.display);
        switch(action) {
            case 3:
                // Action 3 flips the grid's collapsed flag and copies it to every child. Each
                // child must be a ResizableBox, or the cast fails.
                ItemPanel panel = editor.layoutGrid;
                panel.collapsed = !panel.collapsed;
                Iterator iterator = panel.children.iterator();
                while(iterator.hasNext()) {
                    BaseWidget widget = (BaseWidget) iterator.next();
                    ((ResizableBox) widget).collapsed = panel.collapsed;
                }

                this.context.getSession();
                break;
            case 1:
                // Each of actions 1, 2 and 4 to 10 creates one control of a fixed type and passes
                // it through the per-type limit in addControl.
                this.addControl(controlFactory.createByType("knb"));
                break;
            case 2:
                this.addControl(controlFactory.createByType("lbl"));
                break;
            case 4:
                this.addControl(controlFactory.createByType("chStrip"));
                break;
            case 5:
                this.addControl(controlFactory.createByType("layerBar"));
                break;
            case 6:
                this.addControl(controlFactory.createByType("btn"));
                break;
            case 7:
                this.addControl(controlFactory.createByType("mixer"));
                break;
            case 8:
                this.addControl(controlFactory.createByType("sofBar"));
                break;
            case 9:
                this.addControl(controlFactory.createByType("slider"));
                break;
            case 10:
                this.addControl(controlFactory.createByType("meterbar"));
                break;
            case 100:
                (new LayoutSettingsDialog(this.config, this.layout, this.layoutStore)).show();
                break;
        }

        // All actions are reported as handled, including ids not listed here.
        return true;
    }

    @Override
    public final void onMessage(MenuEntry menu) {
        // The label shows the mode a press of action 3 switches to: "Resize" while collapsed and
        // "Move" otherwise.
        if (editor.layoutGrid.collapsed) {
            menu.addChild(3, "Resize", -1, 0);
        } else {
            menu.addChild(3, "Move", -1, 0);
        }

        MenuEntry add = menu.addSubmenu("Add", 19, 0);
        add.addChild(6, "Button", -1, 2);
        add.addChild(1, "Knob", -1, 2);
        add.addChild(2, "Label", -1, 2);
        add.addChild(4, "Channel strip", -1, 2);
        add.addChild(5, "Layer list", -1, 2);
        add.addChild(9, "Slider", -1, 2);
        add.addChild(8, "SoF list", -1, 2);
        add.addChild(10, "Meterbridge", -1, 2);
        add.addChild(7, "Mixer", -1, 2);
        menu.addChild(100, "Settings", 16, 0);
    }

    @Override
    public final void onClick(int index) {
        SelectionPanel panel = new SelectionPanel(this.config);
        panel.setTitle("UI item");
        LayoutEditPage page = this;
        // The choices in order are 0 Clone, 1 Edit, 2 Delete, 3 To foreground, 4 To background.
        panel.setItems(new String[]{"Clone", "Edit", "Delete", "To foreground", "To background"}, choice -> {
            page.onItemMenuChoice(index, choice);
        });
        panel.show();
    }

    private void onItemMenuChoice(int index, int choice) {
        if (choice == 0) {
            // clone by serializing the control and building a new one from the copy
            AbstractControl control = this.layout.getControl(index);
            ConfigMap map = new ConfigMap();
            map.putString("ui", control.save());
            map.putString("actions", control.getActions().toData());
            ActionList actionList = this.display.getDisplayFormat();
            // The copy is built from the saved text plus the display's action list, so it does not
            // share objects with the source.
            AbstractControl copy = (new ControlFactory(this.display)).createFromAttributes(map, actionList);
            // Both positions are reset so the copy does not sit on top of the original.
            copy.labelPosition.reset();
            copy.position.reset();
            this.editor.addElement(copy);
        } else if (choice == 1) {
            // Edits go through CustomUiPage under the "gridLayouts" key, with this layout's index
            // as the list index and the item's index as the control index.
            CustomUiPage uiPage = new CustomUiPage(this.context, "gridLayouts", this.layoutIndex, index);
            this.context.switchActivity(uiPage, false);
        } else {
            if (choice == 2) {
                // The item is removed from the layout model first. Then the grid entry with that
                // id is found and removed; if no entry has that id, only the model changes.
                this.layout.remove(index);
                ItemPanel item = this.editor.layoutGrid;
                int position = item.indexOfId(index);
                if (position == -1) {
                    return;
                }

                item.removeItem(position);
            } else if (choice == 3) {
                // "To foreground" maps to moveToEnd and "To background" maps to moveToFront.
                this.editor.layoutGrid.moveToEnd(index);
            } else {
                this.editor.layoutGrid.moveToFront(index);
            }

        }
    }

    @Override
    public final void onStateChanged() {
        LayoutGridPanel editor = this.editor;
        // The grid takes the display's current mode and then redraws.
        int mode = this.config.displayMode;
        editor.layoutGrid.setMode(mode);
        editor.layoutGrid.refresh();
    }

    /**
     * Counts the controls of the same type already in the layout, adds one for the new control,
     * and compares the result with getDefaultWidth as the limit. For example, with a limit of 2
     * and two existing knobs, the count is 3 and the control is refused.
     */
    private void addControl(AbstractControl control) {
        String type = control.getTypeName();
        int count = 0;
        Iterator<AbstractControl> iterator = this.layout.iterator();

        String typeName;
        while(iterator.hasNext()) {
            AbstractControl existing = (AbstractControl) iterator.next();
            typeName = existing.getTypeName();
            if (type.equals(typeName)) {
                ++count;
            }
        }

        ++count;
        if (count > control.getDefaultWidth()) {
            LogFacade.log("Max items of this type reached", 0);
        } else {
            // The editor grid appends it to the layout and shows it.
            this.editor.addElement(control);
        }
    }

    @Override
    public final int defaultMode() {
        return 0;
    }
}
