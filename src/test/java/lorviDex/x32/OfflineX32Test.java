package lorviDex.x32;

import org.junit.After;
import org.junit.Before;

import lorviDex.mixer.MixerBase;
import lorviDex.selection2.ScopeList;
import lorviDex.selection2.ScopeSelection;
import lorviDex.settings2.Settings;

/** Base of the tests that work on the X32 model loaded offline, as the Offline button loads it. */
public abstract class OfflineX32Test {
	protected MixerBase model;
	protected Settings settings;

	@Before
	public void load() throws Exception {
		model = new X32Device().openByName("X32/M32", null, true);
		settings = new Settings();
		settings.layoutConfig = new ScopeSelection(false, new ScopeList());
		model.load(settings);
	}

	@After
	public void unload() {
		model.unload(settings);
	}
}
