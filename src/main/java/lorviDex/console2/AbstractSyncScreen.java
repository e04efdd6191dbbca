/*
 * Base for screens that sync with a console. It holds the list of mix ids and the launcher
 * settings, loads the settings from the store on create when none were passed in, and saves and
 * restores the mix list across a leave and return.
 */
package lorviDex.console2;

import lorviDex.config.ConfigMap;
import lorviDex.config.DataList;
import lorviDex.activity.Activity2;
import lorviDex.engine.GameEngine;
import lorviDex.launcher.LauncherSettings;
import lorviDex.log2.LogFacade;
import lorviDex.selection2.ScopeList;
import lorviDex.settings5.SettingsStore;

import java.io.IOException;

public abstract class AbstractSyncScreen extends Activity2 {
	protected ScopeList mixIds;
	protected LauncherSettings settings;

	public AbstractSyncScreen(GameEngine d, int id, ScopeList mixes, LauncherSettings s) {
		super(d, id);
		launchMode = 1;
		mixIds = mixes;
		settings = s;
	}

	@Override public void onCreate() {
		if (settings == null) {
			SettingsStore ss = new SettingsStore(context);
			try {
				// A failed load is logged and replaced by default settings, so subclasses can read
				// settings without a null check after this runs.
				settings = ss.load();
			} catch (IOException e) {
				LogFacade.log(e.getMessage(), 0);
				settings = new LauncherSettings();
			}
		}
	}

	@Override
	public void onEvent(ConfigMap s) {
		// A new list is built on each event, so ids from an earlier event never mix with the
		// restored ones.
		mixIds = new ScopeList();
		mixIds.modified = s.getBoolean("busProc", false);
		for(int n : s.getIntArray("mixID", new int[0])) {
			mixIds.add(n);
		}
	}

	@Override
	public void onLeave(ConfigMap s) {
		s.putBoolean("busProc", mixIds.modified);
		int[] ia = new int[mixIds.size()];
		for (int n = 0; n < ia.length; n++) {
			ia[n] = mixIds.get(n);
		}
		// The ids are written as decimal strings, so [3, 12] becomes "3" and "12", under the same
		// key that onEvent reads with getIntArray.
		String[] sa = new String[ia.length];
		for (int n = 0; n < sa.length; n++) {
			sa[n] = String.valueOf(ia[n]);
		}
		DataList dla = new DataList(sa);
		s.values.put("mixID", dla);
	}
}
