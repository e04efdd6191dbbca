package org.dranevik.mixingstation.android.lib;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppRunner;

/** The launcher screen shows the app's version as the manifest declares it. */
@RunWith(RobolectricTestRunner.class)
public class LauncherVersionTest {

	@Test
	public void launcherShowsTheAppsVersionNameAndCode() throws Exception {
		AppRunner app = new AppRunner(0).prepare().launch(true, null);
		try {
			app.tap(app.find("No"));
			assertNotNull(app.find("Connect"));
			assertNotNull("version line", app.find("1.0 (1)"));
		} finally {
			app.stop();
		}
	}
}
