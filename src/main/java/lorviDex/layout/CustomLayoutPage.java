/*
 * Shows one stored layout full screen, looked up by the layoutId field. The id is saved and
 * restored under a key that includes the current back-stack depth, so pages at different depths
 * keep separate ids. A missing id or a layout that cannot be found sends the user back. Each time
 * the page is shown, meters are stopped and then meter sending is turned on.
 */
package lorviDex.layout;

import lorviDex.activity.Activity2;
import lorviDex.config.ConfigMap;
import lorviDex.engine.GameEngine;
import lorviDex.layout2.LayoutPage;
import lorviDex.log2.LogFacade;
import lorviDex.peak.ControlState;

public final class CustomLayoutPage extends Activity2 {
    public String layoutId;
    private LayoutViewPanel layoutPanel;

    public CustomLayoutPage(GameEngine engine) {
        super(engine, 30);
    }

    @Override
    public final void onEvent(ConfigMap map) {
        super.onEvent(map);
        // The key carries the stack size, for example "lId3" at a depth of 3. It must match the
        // key used in onLeave.
        this.layoutId = map.getString("lId" + String.valueOf(this.context.backStack.getStack().size()), this.layoutId);
    }

    @Override
    public final void onCreate() {
        // Without an id there is nothing to show, so the page returns at once.
        if (this.layoutId == null) {
            this.context.back();
        } else {
            this.config.logInfo("Custom Layout");
            // The panel is built once per showing and reused until onExit clears it.
            if (this.layoutPanel == null) {
                LayoutPage layout = this.display.config.findLayout(this.layoutId);
                if (layout == null) {
                    LogFacade.log("Layout not found", 0);
                    this.context.back();
                    return;
                }

                this.config.logDebug(layout.name);
                this.layoutPanel = new LayoutViewPanel(this.config, layout);
            }

            this.config.setSelection(this.layoutPanel);
            ControlState state = this.display.mixer.getEngine().getControlState();
            // Meters are stopped first and then enabled, each time the page is created.
            state.stopMeters();
            state.sendMetersEnable(true);
        }
    }

    @Override
    public final void onExit() {
        if (this.layoutPanel != null) {
            this.layoutPanel.invalidate();
            this.layoutPanel = null;
        }

    }

    @Override
    public final void onLeave(ConfigMap map) {
        super.onLeave(map);
        map.putString("lId" + String.valueOf(this.context.backStack.getStack().size()), this.layoutId);
    }

    @Override
    public final int defaultMode() {
        return 0;
    }
}
