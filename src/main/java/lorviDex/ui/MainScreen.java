/*
 * A stage that hosts a menu background, an optional top widget and a stack of panels, and routes
 * input among them. AddWidgetTask, RemoveWidgetTask and SetTopWidgetTask change panels and the top
 * widget, and the first two lock widgetStack as isInViewport does. Input reaches the background
 * only while no panel is stacked, and activeInput otherwise. While touchDepth is above zero, an
 * input switch waits in nextInput, and events nobody claims feed the tap tracker.
 */
package lorviDex.ui;

import lorviDex.engine.GameEngine;
import lorviDex.gesture.SliderState;
import lorviDex.gl.AppContext;
import lorviDex.gl.InputListener;
import com.badlogic.gdx.graphics.OrthographicCamera;
import lorviDex.listeners.Dimens;
import lorviDex.listeners.PositionListener;
import lorviDex.menu2.MenuPanel;
import lorviDex.menu2.SelectListener;
import lorviDex.panels.BasePanel;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import lorviDex.scene4.Stage;
import lorviDex.session2.MixerSession;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public final class MainScreen extends Stage implements PositionListener {

    /**
     * Gets events after the background. The widget tasks set it, and onTouchDragged promotes
     * nextInput into it.
     */
    InputListener activeInput;
    /**
     * Holds open panels with the top one last. The tasks and isInViewport lock on it while
     * changing or placing panels.
     */
    final Array<BasePanel> widgetStack = new Array(1);
    protected GameRoot owner;
    public MenuPanel background;
    protected BaseWidget topWidget;
    /**
     * isInViewport sets this to the view height, and the tasks use it as the height that panels
     * fill.
     */
    public int topInset;
    public int viewX, viewY;
    public int viewWidth;
    /**
     * The icons, each a region named as IconWidget asks for it (assets/icons.atlas).
     */
    public final TextureAtlas atlas = loadAtlas("icons.atlas");

    MainScreen(GameRoot owner, Batch batch, SelectListener endpoint) {
        super(new ScalingViewport(Scaling.stretch, AppContext.graphics.getWidth(), AppContext.graphics.getHeight(),
                new OrthographicCamera()), batch);
        this.owner = owner;
        background = new MenuPanel(owner, endpoint);
        removeRoot(new ComponentAdapter(background));
        // The screen receives input events itself and dispatches them.
        AppContext.input.addListener(this);
    }

    /**
     * Page images are read as assets too: a handle derived from the pack file's would not reach
     * them.
     */
    private static TextureAtlas loadAtlas(String path) {
        FileHandle pack = AppContext.files.internal(path);
        TextureAtlas.TextureAtlasData data = new TextureAtlas.TextureAtlasData(pack, pack.parent(), false);
        for (TextureAtlas.TextureAtlasData.Page page : data.getPages()) {
            page.texture = new Texture(AppContext.files.internal(page.textureFile.path()));
        }
        return new TextureAtlas(data);
    }

    public final void addWidget(BaseWidget widget) {
        removeRoot(new ComponentAdapter(widget));
    }

    public final void removeWidget(BaseWidget widget) {
        Group actors = this.root;
        for (Actor adapter : actors.getChildren()) {
            // Every root child is taken to be a ComponentAdapter, so any other actor type fails
            // this cast.
            if (widget == ((ComponentAdapter) adapter).widget) {
                // Only the first adapter found for the widget is removed.
                new AddChildTask(adapter, actors).runNow();
                return;
            }
        }
    }

    public final boolean popWidget() {
        if (widgetStack.size > 0) {
            // The top panel is notified first. An unforced dismissal still keeps a non-clickable
            // panel, yet true is returned.
            widgetStack.get(widgetStack.size - 1).notifyDismissed();
            dismissPanel(null, false);
            return true;
        }
        return false;
    }

    final void dismissPanel(BasePanel panel, boolean force) {
        new RemoveWidgetTask(this, panel, force).runNow();
    }

    public final void setTopWidget(BaseWidget widget) {
        // With no widget and no panel, input is simply cleared, and any current top widget stays.
        if (widget == null && widgetStack.size == 0) {
            activeInput = null;
            return;
        }
        // Blocks until the task has run.
        new SetTopWidgetTask(this, widget).runAndWait();
    }

    public final void isInViewport(int width, int height) {
        // A 0 by 0 size is ignored, keeping the last layout.
        if (width == 0 && height == 0) {
            return;
        }
        viewX = 0;
        viewY = 0;
        viewWidth = width;
        topInset = height;
        // The background is a strip along the bottom. With height 800 and unit 2 it takes 92, and
        // the second root child gets y 92 and height 708.
        final float topHeight = Dimens.unit*46f;
        background.place(0, 0, width, topHeight);
        if (this.root.getChildren().size > 1) {
            ((Actor) this.root.getChildren().get(1)).setBounds(0, topHeight, width, height - topHeight);
        }
        synchronized (widgetStack) {
            for (int i = 0; i < widgetStack.size; i++) {
                // Each panel covers the whole view.
                widgetStack.get(i).place(0, 0, width, height);
            }
        }
    }

    private final SliderState keyHandler = new SliderState(this);

    @Override
    public final boolean onTouchUp(int x, int y, int pointer, int button) {
        ++touchDepth;
        // Frame pacing moves to the 60 interval during a touch, and onTouchDragged sets it back to
        // 30 when the count reaches zero.
        GameEngine.frameIntervalNanos = GameEngine.FRAME_NANOS_60;
        // The background is tried first, but only while no panel is open, and a claimed event
        // resets the tap tracker.
        if (widgetStack.size == 0 && background.onTouchUp(x, y, pointer, button)) {
            keyHandler.reset();
            return true;
        }
        if (activeInput != null && activeInput.onTouchUp(x, y, pointer, button)) {
            keyHandler.reset();
            return true;
        }
        SliderState input = keyHandler;
        // An unclaimed event records state 1 for this pointer, and when both tracked values are 1
        // the double-tap detector is queried.
        if (input.setValue(pointer, 1) && input.firstValue == 1 && input.secondValue == 1) {
            input.tapDetector.isDoubleTap();
        }

        return false;
    }

    @Override
    public final boolean onTouchDown(int x, int y, int pointer) {
        if (widgetStack.size == 0) {
            // The background sees the event, but only activeInput's answer is returned.
            background.onTouchDown(x, y, pointer);
        }
        return activeInput != null && activeInput.onTouchDown(x, y, pointer);
    }

    @Override
    public final boolean onTouchDragged(int x, int y, int pointer, int button) {
        --touchDepth;
        // This is read before any promotion, so the event still goes to the listener that was
        // active when it arrived.
        InputListener input = activeInput;
        if (touchDepth <= 0) {
            touchDepth = 0;
            GameEngine.frameIntervalNanos = GameEngine.FRAME_NANOS_30;
            if (nextInput != null) {
                activeInput = nextInput;
                nextInput = null;
            }
        }
        boolean discarded = keyHandler.setValue(pointer, 3);
        // When both tracked values are 3, they are set back to 2 and a tap is registered. If the
        // tap detector takes it, the event stops here.
        if (discarded && this.keyHandler.firstValue == 3 && keyHandler.secondValue == 3) {
            keyHandler.firstValue = 2;
            keyHandler.secondValue = 2;
            discarded = keyHandler.tapDetector.registerTap();
        } else {
            discarded = false;
        }
        if (discarded) {
            return true;
        }
        if (widgetStack.size == 0) {
            background.onTouchDragged(x, y, pointer, button);
        }
        return input != null && input.onTouchDragged(x, y, pointer, button);
    }

    @Override
    public final boolean onKeyDown(int keycode, int unusedChar) {
        if (widgetStack.size == 0) {
            background.onKeyDown(keycode, unusedChar);
        }
        return activeInput != null && activeInput.onKeyDown(keycode, unusedChar);
    }

    /**
     * Counts onTouchUp calls not yet matched by onTouchDragged, and is clamped at zero.
     */
    int touchDepth = 0;
    /**
     * Holds the input waiting to take over once touchDepth reaches zero.
     */
    InputListener nextInput;

    /**
     * Opens the editor only when a session exists with twoFdtAction set.
     */
    @Override
    public final void onPosition(int age) {
        final GameRoot w = owner;
        MixerSession session = w.context.getService();
        if (session != null && session.settings.twoFdtAction) {
            w.openEditor();
        }
    }
}
