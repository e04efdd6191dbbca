/*
 * Shows one StripPanel listing each mixer channel with a name, a choice and an input field, and
 * opens a ColorPanel bound to a channel's output value on click. The panel is built on the first
 * onCreate, kept across visits, rebound to the current tracks each time and invalidated on exit.
 */
package lorviDex.scribble;

import lorviDex.engine.GameEngine;
import lorviDex.listeners.ClickListener;
import lorviDex.menu2.MenuEntry;
import lorviDex.menu2.MenuPresets;
import lorviDex.observable.Value;
import lorviDex.panels.ColorPanel;
import lorviDex.track.Track;

public final class ScribbleStripScreen extends LayerView
        implements ClickListener {
    private StripPanel panel;

    public ScribbleStripScreen(GameEngine engine) {
        super(engine, 24);
    }

    @Override
    public final void onCreate() {
        bindLayer();
        display.mixer.getEngine().getControlState().stopMeters();
        config.logInfo("Scribble Strip");
        config.clearSelection();

        if (panel == null) {
            panel = new StripPanel(config, this);
        }

        panel.selected = index;
        panel.bindScene();
        config.setSelection(panel);
        // Each channel adds three children after the viewport at position 0, so index*3+1 is that
        // channel's label; for example, index 2 scrolls to child 7.
        panel.container.scrollToChild(index * 3 + 1);
    }

    @Override
    public final void onMessage(MenuEntry f) {
        MenuPresets.addMutegroups(f);
    }

    @Override
    public final void onExit() {
        super.onExit();
        if (panel != null) {
            panel.invalidate();
        }
    }

    @Override
    public final void onClick(int i) {
        Track track = display.mixer.channels[i];
        Value value = track.node.output;
        ColorPanel colorPanel = new ColorPanel(config);
        colorPanel.listener = value;
        colorPanel.setTitle(track.toString());
        colorPanel.show();
    }

    /**
     * Every track is accepted.
     */
    @Override
    protected final boolean accepts(Track track) {
        return true;
    }

    @Override
    public final int defaultMode() {
        return 0;
    }
}
