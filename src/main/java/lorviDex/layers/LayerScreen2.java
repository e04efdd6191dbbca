/*
 * Top-level layers screen: it lists the layer and spacer selectors kept in display.bindings and
 * lets the user set how many channels each layer shows. The visible-count picker is an observable
 * value that writes every change into bindings.channelCount. Adding a spacer, deleting a slot and
 * resetting to defaults change the selector list and then rebuild the panel with onExit followed
 * by onCreate. Adding a layer or editing one opens a LayerPage instead. Drag reorders change the
 * selector list directly and refresh the bindings without rebuilding.
 */
package lorviDex.layers;

import lorviDex.activity.Activity2;
import lorviDex.engine.GameEngine;
import lorviDex.layer.BindingPair;
import lorviDex.layer.Layer;
import lorviDex.listeners.IndexListener;
import lorviDex.listeners.PointListener;
import lorviDex.menu2.MenuEntry;
import lorviDex.mixer.ChannelSelector;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.panels.MessageDialog;
import lorviDex.panels.SelectionPanel;
import lorviDex.settings3.SettingsScreen;
import lorviDex.text.CollectionUtils;
import lorviDex.text.NamedValue;

public final class LayerScreen2 extends Activity2 implements ValueListener, IndexListener, PointListener {
    /**
     * Visible channels per layer, shown by the picker; starts at 8 until onCreate loads the stored
     * count.
     */
    private final Value channelCount;
    private LayerVisibilityPanel visibilityPanel;

    @Override
    public final void dataChanged(Object value, Object previous, Object source) {
        Integer count = (Integer) value;
        display.bindings.channelCount = count;
    }

    public LayerScreen2(GameEngine engine) {
        super(engine, 19);
        this.channelCount = ObservableValue.of(8);
        this.config.logInfo("App Layers");
        this.config.logDebug("Overview");
        // The listener is attached after the initial value of 8 is set, so that value is not
        // pushed into the bindings.
        this.channelCount.addListener(this);
    }

    @Override
    public final void onCreate() {
        this.visibilityPanel = new LayerVisibilityPanel(this.config, this.display.bindings, this, this);
        // Loads the stored count into the picker's value before the options are bound.
        this.channelCount.setValue(display.bindings.channelCount, (Object) null);
        LayerVisibilityPanel panel = this.visibilityPanel;
        Value value = channelCount;
        // first entry is "Auto", followed by fixed counts 8..32
        NamedValue[] options = new NamedValue[26];
        options[0] = NamedValue.of("Auto", 200);
        for (int i = 1; i < 26; i++) {
            // Index i shows the level i + 7: i = 1 gives 8 and i = 25 gives 32.
            int level = i + 7;
            options[i] = NamedValue.of(String.valueOf(level), level);
        }
        panel.channelGrid.bind(value, options);
        this.config.setSelection(this.visibilityPanel);
    }

    @Override
    public final void onExit() {
        // Dropping the panel makes the next onCreate build a new one from the current selector
        // list. Each onExit/onCreate pair below is a full rebuild.
        if (this.visibilityPanel != null) {
            this.visibilityPanel.invalidate();
            this.visibilityPanel = null;
        }
    }

    @Override
    public final boolean canHandle(int action) {
        // Action 6 adds a spacer, which is a selector built with the ChannelSelector.ONE index.
        if (action == 6) {
            this.display.bindings.addSelector(new ChannelSelector(ChannelSelector.ONE.intValue()));
            this.onExit();
            this.onCreate();
            return true;
        } else if (action == 37) {
            BindingPair bindings = this.display.bindings;
            Layer layer = this.display.mixer.getTransport().getLayer();
            bindings.addSelector(new ChannelSelector(layer));
            // The page gets the index of the layer just added, which is always the last one.
            LayerPage page = new LayerPage(this.context, this.display.bindings.getCount() - 1);
            this.context.switchActivity(page, false);
            return true;
        } else if (action == 10) {
            // Activity slot 18 is opened as the settings screen, with 0 added to its excluded set
            // first.
            SettingsScreen settings = (SettingsScreen) this.context.getActivityAt(18);
            settings.excluded.add(0);
            this.context.switchActivity(settings, false);
            return true;
        } else {
            if (action == 38) {
                MessageDialog dialog = new MessageDialog(this.config, "Reset all layers to default?");
                dialog.setTitle("Reset layers?");
                LayerScreen2 screen = this;
                dialog.addOkButton("Yes", choice -> screen.resetLayers(choice));
                dialog.addCancelButton("No", null);
                dialog.show();
            }

            // Every action, including ones not listed here, is reported as handled.
            return true;
        }
    }

    /**
     * The dialog's choice index is ignored; reaching this method means "Yes" was picked.
     */
    private void resetLayers(int index) {
        this.display.bindings.resetToDefaults();
        this.onExit();
        this.onCreate();
    }

    @Override
    public final void onMessage(MenuEntry menu) {
        // Entry ids 37, 6, 10 and 38 are the actions that canHandle acts on.
        MenuEntry add = menu.addSubmenu("Add", 19, 0);
        add.addChild(37, "Layer", -1, 0);
        add.addChild(6, "Spacer", -1, 0);
        menu.addChild(10, "Save/Load", 9, 0);
        menu.addChild(38, "Restore Default", -1, 2);
    }

    @Override
    public final void onPoint(int from, int  to) {
        BindingPair bindings = this.display.bindings;
        // Only the model is reordered and refreshed; the panel is not rebuilt.
        CollectionUtils.moveElement(bindings.selectors, from, to);
        bindings.refresh();
    }

    @Override
    public final void onIndex(int index) {
        SelectionPanel panel = new SelectionPanel(this.config);
        ChannelSelector selector = (ChannelSelector) this.display.bindings.selectors.get(index);
        LayerScreen2 screen = this;
        // Spacers only offer Delete. For layers, Delete is left out when selectorCount is one, so
        // the last selector can only be edited.
        if (selector.index == ChannelSelector.ONE.intValue()) {
            panel.setTitle("Spacer");
            panel.setItems(new String[]{"Delete"}, choice -> screen.deleteChannelSlot(index, choice));
            panel.show();
        } else {
            panel.setTitle(selector.ch.getName());
            if (this.display.bindings.selectorCount() == 1) {
                panel.setItems(new String[]{"Edit"}, choice -> screen.editChannelSlot(index, choice));
            } else {
                panel.setItems(new String[]{"Delete", "Edit"}, choice -> screen.onSlotMenuChoice(index, choice));
            }

            panel.show();
        }
    }

    /**
     * The menu has one entry, so the choice is ignored.
     */
    private void deleteChannelSlot(int index, int choice) {
        this.deleteSlot(index);
    }

    /**
     * Same single-entry menu, so the choice is ignored.
     */
    private void editChannelSlot(int index, int choice) {
        this.openLayer(index);
    }

    /**
     * Two-entry menu: 0 is Delete and 1 is Edit.
     */
    private void onSlotMenuChoice(int index, int choice) {
        if (choice == 0) {
            this.deleteSlot(index);
        } else {
            this.openLayer(index);
        }

    }

    /**
     * Finds the selector's layer in bindings.layers by identity, not equality, and opens LayerPage
     * with its position. If the layer is not in the list, the page gets -1.
     */
    private void openLayer(int index) {
        BindingPair bindings = this.display.bindings;
        Layer layer = ((ChannelSelector) bindings.selectors.get(index)).ch;
        int layerIndex = 0;
        while(true) {
            if (layerIndex >= bindings.layers.size()) {
                layerIndex = -1;
                break;
            }
            if (bindings.layers.get(layerIndex) == layer) {
                break;
            }
            ++layerIndex;
        }
        LayerPage page = new LayerPage(this.context, layerIndex);
        this.context.switchActivity(page, false);
    }

    /**
     * The bindings are refreshed before the panel is rebuilt from the shortened selector list.
     */
    private void deleteSlot(int index) {
        BindingPair bindings = this.display.bindings;
        bindings.selectors.remove(index);
        bindings.refresh();
        this.onExit();
        this.onCreate();
    }

    @Override
    public final int defaultMode() {
        return 0;
    }
}
