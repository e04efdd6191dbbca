/*
 * Top-level mixer activity under key 6 that shows the custom "mixer" layout if one exists,
 * otherwise a settings panel. Layer value changes come straight to dataChanged and can switch a
 * selectable-layer mode on or off. In that mode back deactivates the bindings. Selection and
 * disconnect changes post a label refresh to the session executor. onCreate registers all three
 * listeners and onExit removes them, so onStateChanged rebuilds by running both in that order.
 */
package lorviDex.scribble;

import lorviDex.engine.GameEngine;
import lorviDex.activity.Activity2;
import lorviDex.layer.BindingPair;
import lorviDex.layer.Layer;
import lorviDex.log2.LogFacade;
import lorviDex.menu2.MenuEntry;
import lorviDex.mixstation.MixingStation;
import lorviDex.ui.GroupPanel;
import lorviDex.observable.ValueListener;
import lorviDex.track.Track;
import lorviDex.panels.MessageDialog;
import lorviDex.peak.ControlState;

public abstract class MixerScreen extends Activity2 implements ValueListener {
    private GroupPanel rootPanel;
    private BindingPair mixerModel;
    private boolean disconnecting;
    private final LayerListener layerListener;
    private final SelectionListener selectionListener;

    public MixerScreen(final GameEngine g) {
        super(g, 6, false);
        layerListener = new LayerListener(this, (byte) 0);
        selectionListener = new SelectionListener(this, (byte) 0);
        launchMode = 4;
    }

    public final void onStateChanged() {
        // Exit runs first so the listeners are not registered twice.
        onExit();
        onCreate();
    }

    public final boolean onBack() {
        // In selectable-layer mode, back deactivates the bindings instead of asking to close; both
        // paths report back as handled.
        if (disconnecting) {
            mixerModel.setActive(false);
            return true;
        }
        confirmExit();
        return true;
    }

    protected final void confirmExit() {
        MessageDialog b1 = new MessageDialog(config);
        b1.setMessage("Do you want to disconnect / close the app?");
        MixerScreen m = this;
        b1.addOkButton("Yes", i -> m.disconnect(i));
        b1.addCancelButton("No", null);
        b1.setTitle("Disconnect?");
        b1.show();
    }

    private void disconnect(int i) {
        // Activity 1 must be a MixingStation, or the cast fails.
        MixingStation t = (MixingStation) context.getActivityAt(1);
        context.switchActivity(t, false);
    }

    public final void onCreate() {
        config.logInfo("Mixer View");
        mixerModel = display.bindings;
        mixerModel.layerValue.addListener(this);
        // Applies the layer value as it stands at create time.
        updateLayerState((Integer) (mixerModel.layerValue.getValue()));
        rootPanel = createMixerPanel();
        config.setSelection(rootPanel);
        mixerModel.selectionValue.addListener(selectionListener);
        mixerModel.disconnectValue.addListener(layerListener);
        refreshLabel();
        ControlState controls = display.mixer.getEngine().getControlState();
        controls.stopMeters();
        // Meters are sent unless the layout config's ok flag is set, the same flag LayerView uses
        // for locking.
        controls.sendMetersEnable(!display.settings.layoutConfig.ok);
    }

    private GroupPanel createMixerPanel() {
        // The custom layout with the "mixer" id takes the place of the mixer panel.
        lorviDex.layout2.LayoutPage layout = display.config.findLayout("mixer");
        if (layout != null) return new lorviDex.layout.LayoutViewPanel(config, layout);
        return new lorviDex.mixer10.SettingsPanel(config);
    }

    public final void onExit() {
        // The null checks cover onExit running before the first onCreate.
        if (rootPanel != null) {
            rootPanel.invalidate();
        }
        if (mixerModel != null) {
            mixerModel.layerValue.removeListener(this);
            mixerModel.selectionValue.removeListener(selectionListener);
            mixerModel.disconnectValue.removeListener(layerListener);
        }
    }

    public final void dataChanged(final Object obj, final Object obj1, final Object obj2) {
        updateLayerState((Integer) obj);
    }

    private void updateLayerState(final Integer v) {
        Layer layer = mixerModel.getLayer(v.intValue());
        // A selectable layer enters the mode and applies the config once; repeated notifications
        // are ignored while the mode is set.
        if (layer.isSelectable()) {
            if (disconnecting) {
                return;
            }
            disconnecting = true;
            applyConfig(true);
            return;
        }
        // Leaving a selectable layer clears the mode and applies the config with false. Any
        // non-selectable empty layer then logs the hold-to-edit hint.
        if (disconnecting) {
            disconnecting = false;
            applyConfig(false);
        }
        if (layer.getItemCount() == 0) {
            LogFacade.log("Hold to edit layer", 0);
        }
    }

    final void refreshLabel() {
        Layer hold = mixerModel.currentLayer();
        // A channel name is logged only when selection is on or the current layer is dirty;
        // otherwise "LR Mix" is logged.
        if ((Boolean) (mixerModel.selectionValue.getValue())) {
        } else if (hold.isDirty()) {
        } else {
            config.logDebug("LR Mix");
            return;
        }
        int index = mixerModel.currentChannel(true);
        Track tempSaveTask = display.mixer.getChannel(index);
        String labelText;
        // In stereo both tracks of the pair are joined, e.g. "Ch 1 / Ch 2".
        if (mixerModel.stereo) {
            Track[] tracks = display.mixer.getPair(tempSaveTask);
            labelText = (new StringBuilder()).append(tracks[0].toString()).append(" / ").append(tracks[1].toString()).toString();
        } else {
            labelText = tempSaveTask.toString();
        }
        config.logDebug(labelText);
    }

    public final int defaultMode() {
        return 0;
    }

    public void onMessage(MenuEntry f) {
    }

    public boolean canHandle(int i) {
        return false;
    }
}
