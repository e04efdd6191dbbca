/*
 * Runs the sync with the console and shows its progress. The state field moves from 0 through 1 to
 * 2 and is saved on leave, so a restored screen resumes instead of reconnecting. The screen
 * listens on the host's codec, which reports progress through setIndex, errors through setLabel
 * and completion through isEnabled. On completion it either hands control straight to activity 6
 * or first asks for a password when the console's send filter matches the selected mixes.
 */
package lorviDex.console2;

import lorviDex.config.ConfigMap;
import lorviDex.engine.GameEngine;
import lorviDex.events.ChoiceView;
import lorviDex.launcher.LauncherSettings;
import lorviDex.log2.LogFacade;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.Item;
import lorviDex.model2.ItemRegistry;
import lorviDex.panels.MessageDialog;
import lorviDex.panels.RequestBuilder;
import lorviDex.search.SearchFilter;
import lorviDex.selection2.ScopeList;
import lorviDex.session.Connection;
import lorviDex.session.Settings;

public final class ConsoleSyncScreen extends AbstractSyncScreen implements Item {
	private SyncPanel syncPanel;
	private MixerBase syncSession;
	private ItemRegistry syncPoller;
	private ChoiceView passwordPrompt;
	private MessageDialog errorDialog;
	// 0 = not started, 1 = waiting for the console, 2 = finished
	private int state = 0;
	private boolean passwordAccepted = false;

	public ConsoleSyncScreen(GameEngine d, ScopeList mixes, LauncherSettings s) {
		super(d, 5, mixes, s);

	}

	@SuppressWarnings("synthetic-access")
	@Override
	public final void onEvent(ConfigMap s) {
		super.onEvent(s);
		state = s.getInt("state", state);
	}

	@Override
	public final void onCreate() {
		// Nothing is set up while there is no display, since every step below reads from it.
		if(display == null) {
			return;
		}
		super.onCreate();
		syncSession = display.mixer;
		Connection hs = syncSession.getHost();
		syncPoller = hs.getCodec();

		if (state == 0) {
			boolean auto = settings.autoRecon;
			boolean skip = settings.skipConsoleSync;
			// The first argument is the inverse of skipConsoleSync and the second is autoRecon;
			// detectConnectionLosses is applied separately through enabled.
			Settings set = new Settings(!skip, auto);
			set.enabled = settings.detectConnectionLosses;
			hs.settings = set;
			hs.init(syncSession, set);
			syncPoller.addListener(this);
			syncPoller.update();
			// the update may already have finished the sync
			if (state == 2) {
				return;
			}
			state = 1;
		} else if(state == 1) {
			if (syncPoller.isActive()) {
				state = 2;
				isEnabled();
				return;
			}
			syncPoller.addListener(this);
		}

		// In state 2 neither branch above runs, and only the panel is built.
		syncPanel = new SyncPanel(config);
		config.setSelection(syncPanel);
	}

	@Override public final void onExit() {
		if (syncPoller == null) {
			return;
		}
		syncPoller.removeListener(this);
	}

	@Override public final boolean isActive() { return false; }

	/**
	 * Returns true to mark the back press as handled after switching to activity 1.
	 */
	@Override public final boolean onBack() {
		context.switchActivity(context.getActivityAt(1), false);
		return true;
	}

	@Override
	public final void onLeave(ConfigMap s) {
		super.onLeave(s);
		s.putInt("state", state);
	}

	/**
	 * Progress arrives as a whole percent and is scaled to a fraction, so 45 becomes 0.45. Values
	 * that arrive before the panel exists are dropped.
	 */
	@SuppressWarnings("synthetic-access")
	@Override public final void setIndex(int index) {
		if (syncPanel == null) {
			return;
		}

		syncPanel.syncIndicator.setPercent(index / 100f);
	}

	/**
	 * Marks the state finished, then finishes directly when there is no send filter, when the
	 * filter does not match the mixes, or when the mix label itself matches the filter's text.
	 * Otherwise it shows the password prompt. It always returns false.
	 */
	@Override
	public final boolean isEnabled() {
		state = 2;
		SearchFilter pf = display.mixer.sendState;
		// a password is only asked when the filter protects the selected mixes
		if(pf == null || !pf.matches(mixIds)) {
			finishSync();
		} else {
			if(mixIds.label != null && pf.matchesText(mixIds.label)) {
				finishSync();
			} else {
				showPasswordPrompt();
			}
		}
		return false;
	}
	/**
	 * Shows at most one error dialog at a time. Closing it clears errorDialog so a later error can
	 * show again, and Ok leaves through onBack.
	 */
	@SuppressWarnings("synthetic-access")
	@Override
	public final void setLabel(String s) {
		if(errorDialog != null) {
			return;
		}
		errorDialog = MessageDialog.createError(config, "Sync failed", s);
		errorDialog.addOkButton("Ok", (n) -> { onErrorDismissed(n);});
		errorDialog.closeListener = () -> {clearError();};
		errorDialog.show();
	}

	@SuppressWarnings({ "unused", "synthetic-access" })
	private void onErrorDismissed(int i) {
		onBack();
	}

	@SuppressWarnings("synthetic-access")
	private void clearError() {
		errorDialog = null;
	}

	/**
	 * Returns early if a prompt already exists. The filter's priority caps the input length, and
	 * its category is shown in the message.
	 */
	@SuppressWarnings("synthetic-access")
	private void showPasswordPrompt() {
		if(passwordPrompt != null) {
			return;
		}
		// Reset so that a cancel after an earlier attempt still reaches context.goBack.
		passwordAccepted = false;
		int p = display.mixer.sendState.getPriority();
		RequestBuilder rb = new RequestBuilder(displayMode);
		rb.title = "Password";
		rb.tag = "Password required:\n" + display.mixer.sendState.getCategory();
		rb.buttonText = "Login";
		rb.maxLength(p);
		rb.callback = () -> onPasswordCancel();
		passwordPrompt = rb.build((s) -> {return checkPassword(s);});
	}

	private void onPasswordCancel() {
		// Cancelling leaves through context.goBack unless a password was already accepted.
		if(!passwordAccepted) {
			context.goBack();
		}
	}

	/**
	 * A wrong password is logged and returns false. A right one is marked accepted before
	 * finishing, so the cancel callback no longer goes back.
	 */
	@SuppressWarnings("unused")
	private boolean checkPassword(String pass) {
		SearchFilter pf = display.mixer.sendState;
		if(!pf.matchesText(pass)) {
			LogFacade.log("Password is incorrect", 1);
			return false;
		}
		passwordAccepted = true;
		finishSync();
		return true;
	}

	/**
	 * Points the host at the theme and the theme at the renderer, then moves input to activity 6.
	 */
	private void finishSync() {
		try {
			syncSession.getHost().setListener(display.theme);
			display.theme.setSink(context.renderer);
			context.setInput(context.getActivityAt(6));
		} catch(NullPointerException e) {}
	}
}
