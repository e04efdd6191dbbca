package lorviDex.settings2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lorviDex.host.Device;
import lorviDex.layer.BindingPair;
import lorviDex.registry.AppState;
import lorviDex.selection2.ScopeList;
import lorviDex.session2.MixerSession;
import lorviDex.settings5.RestrictionPolicy;
import lorviDex.storage.FileStorage;
import lorviDex.x32.X32Device;

/** App settings and named settings: what is saved is what is loaded. */
public class SettingsPersistenceTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Device platform;

	/** The storage root the app's files go below, as the platform reports it. */
	@Before
	public void useStorageRoot() {
		platform = AppState.tracker;
		String root = folder.getRoot().getPath();
		AppState.tracker = (Device) Proxy.newProxyInstance(Device.class.getClassLoader(),
				new Class<?>[] { Device.class }, (proxy, method, args) -> "getRootPath".equals(method.getName()) ? root : null);
	}

	@After
	public void restorePlatform() {
		AppState.tracker = platform;
	}

	@Test
	public void settingsSavedAndLoadedKeepTheirValuesButTheProOnlyOnes() throws Exception {
		FileStorage storage = new FileStorage(() -> "X32");
		Settings out = new Settings();
		out.screenMode = 2;
		out.lockOrientation = 1;
		out.showSolo = true;
		out.showPan = false;
		out.muteGroupLabels = new String[] { "Band", "Vox", "FX", "4", "5", "6" };
		out.knobSettings.clickAction = 2;
		out.rtaOffset = -6f;
		out.muteEnabled.setValue(true, null);
		out.extraSettings.setString("note", "stage left");
		// settings only the pro version keeps
		out.colorScheme = 2;
		out.usbMidi = 1;
		out.peakHoldDb = 9;
		out.showGateTimeline = true;
		out.showPEQ = true;
		out.showMeterbridge = true;
		out.popGroups = true;
		out.save(storage);

		Settings in = new Settings();
		try {
			in.load(storage);
			fail("settings were loaded without the restriction step");
		} catch (IOException expected) {
		}
		in.loadRestricted(storage, new RestrictionPolicy(null));

		assertEquals(2, in.screenMode);
		assertEquals(1, in.lockOrientation);
		assertTrue(in.showSolo);
		assertFalse(in.showPan);
		assertArrayEquals(out.muteGroupLabels, in.muteGroupLabels);
		assertEquals(2, in.knobSettings.clickAction);
		assertEquals(-6f, in.rtaOffset, 0f);
		assertEquals(Boolean.TRUE, in.muteEnabled.getValue());
		assertEquals("stage left", in.extraSettings.getTyped("note", "", String.class));
		// the free version's restriction step resets them on every load
		assertEquals(0, in.colorScheme);
		assertEquals(0, in.usbMidi);
		assertEquals(3, in.peakHoldDb);
		assertFalse(in.showGateTimeline || in.showPEQ || in.showMeterbridge || in.popGroups);
	}

	@Test
	public void namedSettingsSavedListedLoadedAndDeleted() throws Exception {
		// a session opened on a model, as offline mode opens it
		MixerSession session = new MixerSession();
		ScopeList allMixes = new ScopeList();
		allMixes.add(-1);
		session.initialize(new Settings(), new X32Device().openByName(null, null, true), allMixes);
		FileStorage storage = session.mixer.createStorage();
		SettingsManager manager = session.handles;
		BindingPair layers = session.bindings;
		int defaultLayers = layers.getCount();

		layers.selectors.remove(0);
		layers.channelCount = 8;
		layers.refresh();
		manager.saveSettings(storage, "Sunday Show", null);

		List<SettingsInfo> saved = manager.listSettings(storage);
		assertEquals(1, saved.size());
		assertEquals("Sunday Show", saved.get(0).name);
		assertEquals(Collections.singletonList(layers.getVersion()), saved.get(0).scopeIds);

		layers.resetToDefaults();
		layers.channelCount = 200;
		List<Document> loaded = new ArrayList<>();
		manager.runOnScopes(storage, "Sunday Show", null, loaded::add);
		assertEquals(Collections.singletonList(layers), loaded);
		assertEquals(defaultLayers - 1, layers.getCount());
		assertEquals(8, layers.channelCount);

		SettingsManager.deleteSettings(saved.get(0).folder);
		assertTrue(manager.listSettings(storage).isEmpty());
	}
}
