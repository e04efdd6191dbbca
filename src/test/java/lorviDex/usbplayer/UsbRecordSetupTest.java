package lorviDex.usbplayer;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.panel.Rows;
import lorviDex.panel.SelectList;
import lorviDex.sends.Screens;
import start.AppRunner;

/** USB Player › Setup, the recording channels' mode lists beside their source lists. */
@RunWith(RobolectricTestRunner.class)
public class UsbRecordSetupTest {

	@Test
	public void modeListsShowTheirModesAndAPickSetsTheRecordTap() throws Exception {
		AppRunner app = Screens.launcher(10023);
		try {
			Screens.connect(app);
			Screens.tap(app, app.find("..."));
			Screens.tap(app, app.find("USB Player"));
			Screens.tap(app, app.find("Setup"));
			// Source L, mode L, source R, mode R.
			List<SelectList> lists = Screens.all(app, SelectList.class);
			SelectList modeL = lists.get(1), modeR = lists.get(3);
			assertTrue(Rows.shown(modeL) == modeL.getCells().size() && Rows.shown(modeR) == modeR.getCells().size());
			assertTrue(modeL.x >= lists.get(0).x + lists.get(0).width && modeR.x >= lists.get(2).x + lists.get(2).width);
			Rows.tap(app, modeL, "Pre EQ");
			Rows.tap(app, modeR, "Post EQ");
			assertTrue(app.runUntil(() -> Integer.valueOf(2).equals(app.console.get("/outputs/rec/01/pos"))
					&& Integer.valueOf(4).equals(app.console.get("/outputs/rec/02/pos")), 3000));
		} finally {
			app.stop();
		}
	}
}
