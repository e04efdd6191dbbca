/*
 * Setup screen for one layer, picked by its index in the display bindings. The layer and its
 * channel list panel are looked up and built in onCreate. Every change that alters the item list
 * (adding a blank, deleting, renaming) ends with onExit followed by onCreate, so a fresh panel
 * with the right row count is built. Adding an IDCA or opening the channel screen switches to
 * another activity instead. The layer index is saved and restored through the config map under
 * "layerID".
 */
package lorviDex.layers;

import lorviDex.activity.Activity2;
import lorviDex.config.ConfigMap;
import lorviDex.engine.GameEngine;
import lorviDex.layer.Layer;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.IndexListener;
import lorviDex.log2.LogFacade;
import lorviDex.menu2.MenuEntry;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer2.MixerTrack;
import lorviDex.panels.RequestBuilder;
import lorviDex.panels.SelectionPanel;
import lorviDex.track3.Track;
import lorviDex.track3.TrackFactory;

public final class LayerPage extends Activity2 implements ClickListener, IndexListener {
    private Layer layer;
    private ChannelListPanel channelPanel;
    /**
     * Index into display.bindings used to fetch the layer; kept across recreation by onLeave and
     * onEvent.
     */
    public int layerId;

    public LayerPage(GameEngine engine, int id) {
        super(engine, 20);
        this.layerId = id;
        this.config.logInfo("Layer Setup");
        this.config.logDebug("Overview");
    }

    @Override
    public final void onEvent(ConfigMap map) {
        // Keeps the current id when the map has no "layerID" entry.
        this.layerId = map.getInt("layerID", this.layerId);
    }

    @Override
    public final void onCreate() {
        this.layer = this.display.bindings.getLayer(this.layerId);
        // The panel is reused until onExit clears it, and rows are bound only when it is built.
        if (this.channelPanel == null) {
            this.channelPanel = new ChannelListPanel(this.config, this.layer, this, this);
            this.channelPanel.refreshRows();
        }

        this.config.setSelection(this.channelPanel);
    }

    @Override
    public final void onMessage(MenuEntry menu) {
        // Entry ids 4, 8 and 6 are the actions that canHandle acts on.
        MenuEntry add = menu.addSubmenu("Add", 19, 0);
        add.addChild(4, "Channel / DCA", -1, 2);
        add.addChild(8, "IDCA", -1, 2);
        add.addChild(6, "Blank Element", -1, 2);
    }

    @Override
    public final void onExit() {
        if (this.channelPanel != null) {
            this.channelPanel.invalidate();
            this.channelPanel = null;
        }
    }

    @Override
    public final void onLeave(ConfigMap map) {
        map.putInt("layerID", this.layerId);
    }

    @Override
    public final boolean canHandle(int action) {
        // Action 8 appends a MixerTrack and opens the IDCA screen on the index that addChannel
        // returns.
        if (action == 8) {
            MixerTrack track = new MixerTrack(this.display.mixer.levelSource);
            int index = this.layer.addChannel(track);
            IdcaScreen screen = new IdcaScreen(this.context, this.layerId);
            screen.idcaId = index;
            this.context.switchActivity(screen, false);
            return true;
        } else if (action == 4) {
            LayerScreen channelScreen = new LayerScreen(this.context, this.layerId);
            this.context.switchActivity(channelScreen, false);
            return true;
        } else {
            // Action 6 appends an empty track when the layer has room, otherwise it only logs the
            // limit. In both cases the panel is rebuilt.
            if (action == 6) {
                if (this.layer != null) {
                    if (this.layer.hasRoom()) {
                        this.layer.addItem(TrackFactory.create(-1, (MixerBase) null));
                    } else {
                        LogFacade.log("Channel limit reached", 0);
                    }
                }

                this.onExit();
                this.onCreate();
                return true;
            }

            // Any other action is left to other handlers.
            return false;
        }
    }

    /**
     * Removes the item from the layer's list and rebuilds the panel so the row count matches the
     * new size.
     */
    private void removeChannel(int index) {
        this.layer.getItems().remove(index);
        this.onExit();
        this.onCreate();
    }

    @Override
    public final void onClick(int index) {
        // The click index is ignored; any click opens a rename request of at most 20 characters.
        RequestBuilder request = new RequestBuilder(this.config.overlay);
        request.maxLength(20);
        request.title = "Layer name";
        request.subtitle = this.layer.getName();
        request.tag = "Enter a new layer name";
        LayerPage page = this;
        // The rename is applied only when the request delivers text, through renameLayer.
        request.build((String text) -> page.renameLayer(text));
    }

    /**
     * Rebuilding recreates the name button with the new name; returning true lets the request
     * report the text as accepted.
     */
    private boolean renameLayer(String name) {
        this.layer.setName(name);
        this.onExit();
        this.onCreate();
        return true;
    }

    @Override
    public final void onIndex(int index) {
        // Indexes outside the layer's item range open no menu.
        if (index >= 0 && index < this.layer.getItemCount()) {
            SelectionPanel panel = new SelectionPanel(this.config);
            panel.setTitle(this.layer.getItemName(index));
            // Linked tracks get two entries, Edit at 0 and Delete at 1. Other tracks get only
            // Delete at 0.
            String[] items = ((Track) this.layer.getItems().get(index)).isLinked() ? new String[]{"Edit", "Delete"} : new String[]{"Delete"};
            LayerPage page = this;
            panel.setItems(items, choice -> page.onItemMenuChoice(index, choice));
            panel.show();
        }
    }

    /**
     * Reads isLinked again to decode the choice the same way the menu was built. For example, a
     * linked track with choice 1 is deleted, and an unlinked track with choice 0 is deleted.
     */
    private void onItemMenuChoice(int index, int choice) {
        if (((Track) this.layer.getItems().get(index)).isLinked()) {
            if (choice == 0) {
                IdcaScreen screen = new IdcaScreen(this.context, this.layerId);
                // Edit opens the IDCA screen on the track's own index field, not on its position
                // in the list.
                screen.idcaId = ((Track) this.layer.getItems().get(index)).index;
                this.context.switchActivity(screen, false);
            } else {
                this.removeChannel(index);
            }
        } else if (choice == 0) {
            this.removeChannel(index);
        }

    }

    @Override
    public final int defaultMode() {
        return 0;
    }
}
