package lorviDex.engine;

import lorviDex.observable.ConcurrentValue;
import lorviDex.observable.Value;
import lorviDex.timing.ToggleScheduler;
import lorviDex.listeners.LayoutPresets;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import lorviDex.scene4.Stage;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.ui.Theme;
import lorviDex.activity.Activity2;
import lorviDex.activity.ActivityHolder;
import lorviDex.activity.ActivityStack;
import com.badlogic.gdx.graphics.Camera;
import lorviDex.wrappers.ConsoleWrapper;
import lorviDex.gl.AppContext;
import com.badlogic.gdx.Application.ApplicationType;
import lorviDex.gl.BaseApplication;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import lorviDex.log.Log;
import lorviDex.session.MessageListener;
import lorviDex.copy2.MixerModel;
import lorviDex.importer.NetworkErrorHandler;
import lorviDex.session3.Session;
import lorviDex.theme.ThemeFactory;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Pools;

import java.util.List;

/**
 * Platform entry point. Scene work goes through GameTask, which runs it on the thread that ran
 * create.
 */
public final class GameEngine extends BaseApplication {
    // frame length at 60 fps
    public static final long FRAME_NANOS_60 = Math.round(1.6666666666666666E07);
    // frame length at 30 fps
    public static final long FRAME_NANOS_30 = Math.round(3.3333333333333332E07);
    // current frame length cap
    public static long frameIntervalNanos = FRAME_NANOS_30;

    // frames per measuring cycle
    private static final int MAX_MEASURES = 50;

    public MessageListener renderer;

    // scene graph root
    public GameRoot world;

    /**
     * Null before the first switch; switching to null keeps the previous value here.
     */
    public Activity2 currentActivity;

    /**
     * getActivityAt reads mixerInfo entries back as Activity2.
     */
    public MixerModel activityTable;

    /**
     * Counts up to MAX_MEASURES, then wraps to zero.
     */
    private int frameCounter = 0;

    /**
     * Receives each new non-null currentActivity, with this engine passed alongside.
     */
    public final Value inputs = ConcurrentValue.of((Object) null);

    // true while the app is running
    public boolean running;
    // applied on create and before the scene is rebuilt
    final LayoutPresets platform;

    public ConsoleWrapper service;

    // activity back stack
    public final ActivityStack backStack = new ActivityStack(this);

    /**
     * Id of the thread that ran create; isMainThread compares the calling thread against it.
     */
    private static long mainThreadId;

    // host platform callbacks
    public final Host host;

    public final ActivityHolder pendingState = new ActivityHolder();

    /**
     * Only stores collaborators; the scene and renderer are built later in create.
     */
    public GameEngine(Host ctrl, LayoutPresets type) {
        running = false;

        host = ctrl;
        platform = type;
        setFrameRate(0);
    }

    /**
     * Replaces the skin shared by all widgets with theme i; the constructor applies theme 0.
     */
    public static void setFrameRate(int i) {
        BaseWidget.skin = new Theme(ThemeFactory.createTheme(i));
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void create() {
        // Recorded first so tasks started during startup can tell they are already on this thread.
        mainThreadId = Thread.currentThread().getId();
        platform.apply();
        AppContext.input.reset();
        world = new GameRoot(this);
        renderer = new NetworkErrorHandler(this);
        // resume calls host.onEngineStarted again only after pause has cleared this flag.
        running = true;
        host.onEngineStarted();
    }

    /**
     * ActivityTask rebuilds theme and scene, then calls t; inline on the main thread, otherwise
     * posted.
     */
    public final void runOnGameThread(Callback t) {
        new ActivityTask(this, t).runNow();
    }

    static boolean isMainThread() {
        return Thread.currentThread().getId() == mainThreadId;
    }

    public final Session getService() {
        return host.getService();
    }

    public final boolean hasActivity() {
        return currentActivity != null;
    }

    public final Activity2 getActivityAt(int index) {
        return (Activity2) activityTable.mixerInfo.create(index);
    }

    public final void setInput(Activity2 t) {
        switchActivity(t, false);
    }

    /**
     * With an activity already current, it is only reactivated and stack is ignored. Otherwise the
     * top of the restored stack is entered forward.
     */
    public final void startActivities(List stack) {
        if (hasActivity()) {
            activate(currentActivity);
            return;
        }
        ActivityStack b = backStack;
        if (stack != null) {
            b.restore(stack);
        }
        Activity2 tokens = b.pop();
        switchActivity(tokens, true);
    }

    /**
     * Detaches the session's listener; a null session is ignored.
     */
    public static void clearSessionListener(Session s) {
        if (s != null) {
            s.theme.setSink((MessageListener) null);
        }
    }

    /**
     * Does nothing before create or after dispose. The old activity is left first, then the new
     * one is pushed, published and activated.
     */
    public final void switchActivity(Activity2 to, boolean fwd) {
        if (world == null) return;

        if (currentActivity != null) {
            // Same lock activate holds while building the next activity.
            synchronized (backStack) {
                currentActivity.onExit();
            }
            currentActivity.onLeave(pendingState.payload);
        }
        // Only clears the selection; currentActivity keeps its old value.
        if (to == null) {
            Log.warn("MSApp", "Changing to null activity");
            world.clearSelection();
        } else {
            Log.info("MSApp", "Changing activity to "+to.activityId);
            backStack.push(to);
            if (fwd) {
                // Only forward switches hand the pending payload to the new activity.
                to.onEvent(pendingState.payload);
            }
            currentActivity = to;
            inputs.setValue(currentActivity, this);
            activate(to);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void activate(Activity2 controller) {
        if (controller.isActive() && host.getService() == null) {
            // the activity needs the service but it is gone
            host.showError("Service has been stopped by the OS");
            return;
        }
        // Inside the lock the menu rebuild runs inline only on the main thread; from other threads
        // it is posted and runs after the lock is released.
        synchronized (backStack) {
            controller.updateMode(false);
            controller.onCreate();
            getSession();
        }
    }

    /**
     * Rebuilds the menu for the current activity.
     */
    @SuppressWarnings({"WeakerAccess", "ConstantConditions"})
    public final void getSession() {
        // Needs a non-null currentActivity; runs inline on the main thread, otherwise posted.
        new ActivityLayoutTask(this, (byte) 0).runNow();
    }

    @SuppressWarnings("ConstantConditions")
    public final void back() {
        // Ignored before create and after dispose; a stacked panel is closed first.
        if (world == null || world.mixer.popWidget())
            return;

        // Without an activity the app exits; an activity that handles back itself skips goBack.
        if (currentActivity == null) {
            AppContext.platform.exit();
        } else if (!currentActivity.onBack()) {
            goBack();
        }
    }

    /** Goes back to the previous activity, or exits when there is none. */
    @SuppressWarnings("WeakerAccess")
    public final void goBack() {
        // With no history, the current activity gets onExit before the platform exits.
        if (!backStack.hasHistory()) {
            Log.info("MSApp", "No previous activity on stack - closing app");
            currentActivity.onExit();
            AppContext.platform.exit();
        } else {
            // Re-entered forward, so the previous activity receives the pending payload.
            Activity2 prev = backStack.goBack();
            Log.info("MSApp", "Going back to "+prev.activityId);
            switchActivity(prev, true);
        }
    }

    /**
     * Applies a new mode to the scene and the current activity.
     */
    public final void onStateChange(int state) {
        if (world == null) return;
        // The scene takes the mode even when no activity exists or its service is gone.
        world.setMode(state);

        if (currentActivity == null) return;

        if (currentActivity.isActive() && getService() == null) return;
        currentActivity.updateMode(true);
    }

    @Override
    public final void dispose() {
        // Session defaults are loaded before the scene is torn down.
        Session s = getService();
        if (s != null) {
            s.loadDefaults();
        }
        if (this.world != null) {
            GameRoot world = this.world;
            ToggleScheduler scheduler = world.stage;
            // Cleared before the interrupt, so a woken scheduler loop sees running as false.
            scheduler.running = false;
            if (scheduler.thread != null) {
                scheduler.thread.interrupt();
            }
            world.mixer.dispose();
            world.batch.dispose();
            world.mixModel.resources.dispose();
            // From here on switchActivity, back and onStateChange return early.
            this.world = null;
        }
        running = false;
    }

    /* ----------------------------- drawing --------------------------------- */

    @Override
    public final void render() {
        // Start time for the frame budget check at the end.
        long nanoTime = System.nanoTime();
        GameRoot world = this.world;
        AppContext.gl.glClearColor(BaseWidget.skin.red, BaseWidget.skin.green, BaseWidget.skin.blue, 1.0F);
        // color buffer bit
        AppContext.gl.glClear(16384);

        // update pointer enter/exit state and act on the scene
        Stage stage = world.mixer;
        // Clamps the step to 1/30 s so a long stall does not make actions jump ahead.
        stage.act(Math.min(AppContext.graphics.getDeltaTime(), 0.033333335F));

        // draw the scene and, when enabled, its debug lines
        stage.draw();

        // Example at 30 fps: a 5 ms frame sleeps (33333333 - 5000000) / 1000000 = 28 ms, the
        // remainder dropped.
        long i = System.nanoTime() - nanoTime;
        if (i < frameIntervalNanos) {
            try {
                // wait out the rest of the frame
                Thread.sleep((frameIntervalNanos - i) / 1000000L);
            } catch (InterruptedException ignored) {
            }
        }
        // Every MAX_MEASURES (50) frames the counter wraps back to zero.
        if (++frameCounter == MAX_MEASURES) {
            System.nanoTime();
            frameCounter = 0;
        }
    }

    @Override
    public final void resize(int width, int height) {
        // Needs world, so only valid between create and dispose.
        world.resize(width, height);
    }

    @Override
    public final void resume() {
        // Several resumes in a row call host.onEngineStarted only once.
        if (!running) {
            running = true;
            host.onEngineStarted();
        }
    }

    @Override
    public final void pause() {
        running = false;
    }
}
