/*
 * Routes a tap on a channel strip to a screen or an action, chosen by a mode number. The
 * constructor reads the session settings once: when the layout config is ok, both modes are fixed
 * at 3; otherwise they come from chBtnC and chBtnLC. dispatchAction uses mode 1 in one
 * layout-select case and primaryMode otherwise. dispatchIndexed then branches on whether the index
 * is a user id or a position in the mixer's channel array. The screen helpers each fetch a fixed
 * activity slot from the engine, set its target and switch to it.
 */
package lorviDex.toggle;

import lorviDex.layer.BindingPair;
import lorviDex.mixer2.MixerTrack;
import lorviDex.groups.DcaPage;
import lorviDex.panels.ProgressLabel;
import lorviDex.panels.SelectionPanel;
import lorviDex.engine.GameEngine;
import lorviDex.layers.IdcaScreen;
import lorviDex.mixer.MixerBase;
import lorviDex.scribble.LayerView;
import lorviDex.scribble.ScribbleStripScreen;
import lorviDex.model.Selection;
import lorviDex.session2.MixerSession;
import lorviDex.settings2.Settings;
import lorviDex.settings2.Unsaved;
import lorviDex.track.Track;
import lorviDex.ui.GameRoot;

public final class ActionDispatcher {
    private final MixerSession session;
    private final GameRoot root;
    private final GameEngine engine;
    /**
     * Mode used by dispatchAction outside the layout-select case; with the layout config ok it is
     * 3, so those taps open the editor whatever chBtnC holds.
     */
    @Unsaved
    private final int primaryMode;
    /**
     * Package-visible because ChoiceWidget.onIndex dispatches with it directly.
     */
    @Unsaved
    final int secondaryMode;
    /**
     * Starts from the popGroups setting and is passed as the apply flag by dispatchAction and
     * ChoiceWidget.onIndex. It is public and non-final, so callers may change it after
     * construction.
     */
    public boolean autoApply;
    private final boolean layoutSelectEnabled;
    private final boolean layoutActive;

    public ActionDispatcher(final MixerSession mixerSession, GameRoot root) {
        session = mixerSession;
        this.root = root;
        this.engine = root.context;
        final Settings settings = mixerSession.settings;
        primaryMode = settings.layoutConfig.ok ? 3 : settings.chBtnC;
        final Settings settings2 = mixerSession.settings;
        secondaryMode = settings2.layoutConfig.ok ? 3 : settings2.chBtnLC;
        autoApply = mixerSession.settings.popGroups;
        layoutSelectEnabled = mixerSession.settings.layoutConfig.scopes.modified;
        layoutActive = mixerSession.settings.layoutConfig.ok;
    }

    public final void dispatchAction(int clickIndex) {
        final MixerBase mixer = session.mixer;
        final BindingPair bindings = session.bindings;
        // All three conditions must hold. The last one resolves the current channel,
        // currentChannel(false), through the mixer and compares that channel's layer index with
        // the tapped index.
        if (layoutActive && layoutSelectEnabled && clickIndex == mixer.getChannel(bindings.currentChannel(false)).layer.index) {
            dispatchDefault(clickIndex);
        } else {
            dispatchIndexed(primaryMode, clickIndex, autoApply);
        }
    }

    private void dispatchDefault(int clickIndex) {
        dispatchIndexed(1, clickIndex, autoApply);
    }

    public final void dispatchIndexed(int mode, int clickIndex, boolean apply) {
        // -1 stands for no channel, so nothing is dispatched.
        if (clickIndex == -1) return;
        final BindingPair bindings = session.bindings;
        // User ids are looked up in the current layer instead of being indexed into
        // mixer.channels. Only modes 1 and 2 act on them; every other mode does nothing.
        if (lorviDex.track3.Track.isUserId(clickIndex)) {
            final Track track = bindings.currentLayer().getChannelById(clickIndex);
            if (1 == mode) {
                if (autoApply) applyEdit(bindings, track);
            } else if (2 == mode) {
                sendIndex(clickIndex);
            }
        } else {
            // Any index that is not a user id must be a valid position in mixer.channels.
            final Track track = session.mixer.channels[clickIndex];
            switch (mode) {
                // Mode 1: a multi-channel track is applied to the editor when apply is set and
                // opens the DCA page otherwise; a single track opens the layer view in slot 8.
                case 1:
                    if (track.isMultiChannel()) {
                        if (apply) applyEdit(bindings, track);
                        else removeItem(clickIndex);
                    } else {
                        sendDelete(clickIndex);
                    }
                    break;
                // Mode 2: a multi-channel track gets a two-choice panel whose DispatchClick maps
                // choice 0 to removeItem and any other choice to selectItem; a single track goes
                // straight to the scribble strip screen.
                case 2:
                    if (track.isMultiChannel()) {
                        new SelectionPanel(root, "DCA",
                                new String[]{"Assignment", "Name"},
                                new DispatchClick(this, clickIndex)).show();
                    } else {
                        selectItem(clickIndex);
                    }
                    break;
                case 3:
                    openEditor(bindings, track);
                    break;
                case 4:
                    sendSelect(clickIndex);
                    break;
                case 5:
                    // Mode 5 publishes the index as the current page, with this dispatcher as the
                    // setter. Modes outside 1 to 5 leave the switch with no effect.
                    session.currentPage.setValue(Integer.valueOf(clickIndex), this);
                    break;

            }
        }
    }

    private void sendIndex(int b1) {
        // The selected layer must be set: a value of -1 returns without opening the slot 22
        // screen.
        final int intValue = (Integer) session.bindings.selectedLayer.getValue();
        if (-1 == intValue) return;
        final IdcaScreen screen = (IdcaScreen) engine.getActivityAt(22);
        screen.layerId = intValue;
        screen.idcaId = b1;
        engine.switchActivity(screen, false);
    }

    final void removeItem(int clickIndex) {
        // Converts a channel index to a DCA group index; e.g. a DCA offset of 40 and index 42 give
        // group 2.
        final int i = clickIndex - session.mixer.channelTypes.dcas.offset;
        final DcaPage page = (DcaPage) engine.getActivityAt(28);
        page.groupIndex = i;
        engine.switchActivity(page, false);
    }

    private void sendDelete(int id) {
        final LayerView g = (LayerView) engine.getActivityAt(8);
        g.selectLayer(id);
        engine.switchActivity(g, false);
    }

    final void selectItem(int id) {
        final ScribbleStripScreen screen = (ScribbleStripScreen) engine.getActivityAt(24);
        // A negative id still switches to the scribble strip screen but leaves its selection
        // untouched.
        if (id >= 0) {
            screen.selectLayer(id);
        }
        engine.switchActivity(screen, false);
    }


    public final void sendSelect(int clickIndex) {
        final LayerView g = (LayerView) engine.getActivityAt(11);
        g.selectLayer(clickIndex);
        engine.switchActivity(g, false);
    }

    private void openEditor(final BindingPair bindings, final Track track) {
        final int show = bindings.currentChannel(true);
        // Nothing is shown when the track has no meter, when the meter has no first entry, or
        // (below) when the looked-up assignment has no first entry.
        if (null == track.meter || null == track.meter.first) return;
        final Selection assignment = session.mixer.getChannelInfo(track, show);
        if (null == assignment.first) return;
        // A new dialog is built on each call. It is cleared, prefixed with the track's text and
        // bound to the assignment before show.
        final ProgressLabel dialog = new ProgressLabel(root, session.settings.mixerSliderSettings);
        dialog.clear();
        dialog.prefix = track.toString();
        dialog.bind(assignment.first);
        dialog.show();
    }


    private void applyEdit(final BindingPair bindingPair, final Track track) {
        // MixerTrack is tested first, so a MixerTrack is loaded as a mix even if it is also
        // multi-channel. Any other single-channel track does nothing.
        if (track instanceof MixerTrack) {
            bindingPair.editor.loadMix((MixerTrack) track);
            bindingPair.setActive(true);

        }
        else if (track.isMultiChannel()) {
            // Same offset arithmetic as removeItem; the resulting group index is passed to the
            // editor's mask selection.
            final int c2 = track.layer.index - session.mixer.channelTypes.dcas.offset;
            bindingPair.editor.selectByMask(c2);
            bindingPair.setActive(true);


        }
    }
}
