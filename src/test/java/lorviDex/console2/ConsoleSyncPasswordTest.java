package lorviDex.console2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import lorviDex.pages.MainMenu;
import lorviDex.sends.Screens;
import start.AppRunner;

/** A console with a password lets the sync finish only with the right one. */
@RunWith(RobolectricTestRunner.class)
public class ConsoleSyncPasswordTest {

	@Test
	public void wrongPasswordIsRefusedAndTheRightOneFinishesTheSync() throws Exception {
		AppRunner app = Screens.launcher(10023);
		try {
			// The console keeps the password in routing preset slot 100 (mask of slot -1, "No
			// restrictions", then the text); the sync reads it from that preset's node.
			app.console.set("/-libs/r/100/name", "AQAAAAsecret");
			Screens.tap(app, Screens.find(app, "Connect"));
			assertTrue(app.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 15000));
			AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
			EditText field = (EditText) shadowOf(prompt).getView();

			field.setText("secrets");
			prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			app.frames(3);
			assertTrue(prompt.isShowing());
			assertTrue(app.engine().currentActivity instanceof ConsoleSyncScreen);

			field.setText("secret");
			prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			assertTrue(app.runUntil(() -> app.engine().currentActivity instanceof MainMenu, 5000));
			assertFalse(prompt.isShowing());
		} finally {
			app.stop();
		}
	}
}
