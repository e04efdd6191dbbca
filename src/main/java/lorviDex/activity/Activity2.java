package lorviDex.activity;

import lorviDex.config.ConfigMap;
import lorviDex.ui.GameRoot;

/**
 * Base class for screens.<br>
 * <br>
 * Holds the engine, its root object, the current session and the host
 * context, and sets the UI mode of the host.<br>
 * <br>
 *
 * @see lorviDex.engine.GameEngine
 */
public abstract class Activity2 {
	public final lorviDex.engine.GameEngine context;
	/**
	 * Root object of the engine
	 */
	public final GameRoot config;

	/**
	 * Current session, may be null
	 */
	public final lorviDex.session3.Session display;

	/**
	 * Receives the UI mode
	 */
	public final lorviDex.host.HostContext displayMode;

	/**
	 * Id of this activity
	 */
	public int activityId;
	/**
	 * How the activity is put on the stack
	 */
	@Persisted
	public int launchMode;

	/**
	 * The two-argument form shows the menu bar's back arrow.
	 */
	public Activity2(lorviDex.engine.GameEngine context, int activityId) {
		this(context, activityId, true);
	}

	public Activity2(lorviDex.engine.GameEngine context, int activityId, boolean flag) {
		launchMode = 0;
		this.context = context;
		config = context.world;
		display = context.getService();
		displayMode = lorviDex.registry.AppState.tracker.getHost();
		this.activityId = activityId;
		// Must stay after the assignment of config, which applyConfig reads.
		applyConfig(flag);
	}

	/**
	 * Sets the UI mode; the session's mode wins where it fits the default mode
	 */
	public final void updateMode(boolean flag) {
		int i = defaultMode();
		if (display != null) {
			boolean flag1 = false;
			int j = 0;
			// Only session modes 1 and 2 count. Any other value keeps the default.
			switch (display.settings.lockOrientation) {
			case 1:
				j = 1;
				break;

			case 2:
				j = 2;
				break;
			}
			// The session mode wins only when the default is 0 or the same mode, so a default of 1
			// with session mode 2 stays 1.
			if (j != 0) {
				if (j == 2) {
					if (i == 2 || i == 0)
						flag1 = true;
				} else if (i == 1 || i == 0)
					flag1 = true;
				if (flag1)
					i = j;
			}
		}
		displayMode.setMode(i);
		if (flag)
			onStateChanged();
	}

	protected void onStateChanged() {
	}

	protected int defaultMode() {
		return 1;
	}

	/**
	 * When the stack compares task ids, -1 never counts as a repeated task.
	 */
	public int getTaskId() {
		return -1;
	}

	protected final void applyConfig(boolean flag) {
		config.mixer.background.setScrollbarVisible(flag);
	}

	@SuppressWarnings("static-method")
	public boolean canHandle(int i) {
		return false;
	}

	public void onEvent(ConfigMap configmap) {
	}

	public void onLeave(ConfigMap configmap) {
	}

	public void onMessage(lorviDex.menu2.MenuEntry menuentry) {
	}

	public boolean onBack() {
		return false;
	}

	public boolean isActive() {
		return true;
	}

	public abstract void onCreate();

	public abstract void onExit();
}
