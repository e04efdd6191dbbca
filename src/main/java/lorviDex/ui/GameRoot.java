/*
 * Sets up the display root: a libGDX camera flipped so y grows downward, a ScreenViewport wrapping
 * it, a polygon sprite batch, and the MainScreen that uses them. A ToggleScheduler is started once
 * that screen exists. Other code reaches the screen through this object: logInfo and logDebug
 * write its background title and subtitle, setSelection and clearSelection set its top widget, and
 * handleEvent forwards panel dismissal. Each of these reads mixer, which only createMixer assigns.
 */
package lorviDex.ui;

import lorviDex.engine.GameEngine;
import lorviDex.gl.AppContext;
import lorviDex.host.HostContext;
import lorviDex.menu2.SelectForwarder;
import lorviDex.theme.ColorTheme;
import lorviDex.panels.BasePanel;
import lorviDex.panels.MuteGroupPanel;
import lorviDex.session2.MixerSession;
import lorviDex.timing.ToggleScheduler;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public final class GameRoot {
    public final ToggleScheduler stage = new ToggleScheduler();
    public final PolygonSpriteBatch batch = new PolygonSpriteBatch();
    public final OrthographicCamera inputHandler;
    public final Viewport renderer;
    /**
     * displayMode is a reduced form of the last value passed to setMode, while inputMode keeps the
     * raw value.
     */
    public int displayMode = 1;
    private int inputMode = 1;
    public final GameEngine context;
    public MainScreen mixer;
    public HostContext overlay;
    public ColorTheme mixModel;

    public GameRoot(GameEngine context) {
        this.context = context;

        System.nanoTime();
        mixModel = new ColorTheme();
        System.nanoTime();
        inputHandler = new OrthographicCamera();

        OrthographicCamera layoutModel = inputHandler;
        float vw = AppContext.graphics.getWidth();
        float vh = AppContext.graphics.getHeight();
        // Up along -y with the camera looking along +z flips the y axis, so coordinates with the
        // origin at the top left can be used directly.
        layoutModel.up.set(0f, -1f, 0f);
        layoutModel.direction.set(0f, 0f, 1f);
        // Centering the camera on half the scaled screen size puts world (0, 0) at the top-left
        // corner; a 1920x1080 screen at zoom 1 gives position (960, 540).
        layoutModel.position.set(layoutModel.zoom * vw / 2f, layoutModel.zoom * vh / 2f, 0f);
        layoutModel.viewportWidth = vw;
        layoutModel.viewportHeight = vh;
        layoutModel.update();

        renderer = new ScreenViewport(inputHandler);

        // This must follow the viewport assignment, since createMixer hands renderer to the new
        // screen; the scheduler starts only after the screen exists.
        createMixer();
        stage.start();
        // Runs after createMixer has set the title, so both background lines are filled.
        mixer.background.setSubtitle("Start");
    }

    /**
     * Each call replaces mixer with a new screen, and this class keeps no reference to the old
     * one.
     */
    public final void createMixer() {
        MainScreen newManager = new MainScreen(this, batch, new SelectForwarder(context));
        newManager.setViewport(renderer);
        mixer = newManager;
        mixer.background.setTitle("Mixing Station");
    }

    public final void logInfo(String info) {
        mixer.background.setTitle(info);
    }

    public final void logDebug(String debug) {
        mixer.background.setSubtitle(debug);
    }

    public final void setMode(int mode) {
        // Values other than 3 and 4 reach displayMode unchanged: setMode(4) leaves inputMode 4 and
        // displayMode 2, while setMode(7) gives 7 for both.
        inputMode = mode;
        // modes 3 and 4 are shown as display modes 1 and 2
        if (mode == 3) mode = 1;
        else if (mode == 4) mode = 2;
        displayMode = mode;
    }

    public final void clearSelection() {
        // reset manager selection
        mixer.setTopWidget(null);
    }

    public final void resize(int width, int height) {
        // Passing true re-centres the camera on the new viewport, which keeps the top-left origin
        // after a resize.
        renderer.update(width, height, true);
        mixer.isInViewport(width, height);
    }

    public final void resizeToScreen() {
        // Does nothing until overlay is set.
        if (overlay == null) return;
        resize(AppContext.graphics.getWidth(), AppContext.graphics.getHeight());
    }

    public final void setSelection(GroupPanel buffer) {
        mixer.setTopWidget(buffer);
    }

    public final void handleEvent(BasePanel changed, boolean input) {
        mixer.dismissPanel(changed, input);
    }

    public final void openEditor() {
        MixerSession ctx = context.getService();
        // The mute group panel opens only when a MixerSession service with a mixer exists;
        // otherwise the call has no effect.
        if (ctx != null && ctx.mixer != null)
            new MuteGroupPanel(this, ctx.mixer).show();
    }
}
