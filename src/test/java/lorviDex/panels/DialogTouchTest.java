package lorviDex.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.ui.BaseWidget;
import start.AppRunner;

/** A press and release on the screen, through the app's input path, reaches the widget under it. */
@RunWith(RobolectricTestRunner.class)
public class DialogTouchTest {

	private AppRunner app;
	private final List<String> events = new ArrayList<>();
	private MessageDialog dialog;

	@Before
	public void showDialog() throws Exception {
		app = new AppRunner(0).prepare().launch(false, null);
		dialog = new MessageDialog(app.engine().world, "Delete the scene?");
		dialog.addCancelButton("Cancel", v -> events.add("cancel " + v));
		dialog.addOkButton("Ok", v -> events.add("ok " + v));
		dialog.closeListener = () -> events.add("closed");
		dialog.show();
		app.frames(2);
	}

	@After
	public void stop() {
		app.stop();
	}

	private void tapCentre(BaseWidget w) {
		assertTrue("placed", w.width > 0 && w.height > 0);
		app.tap(w.x + w.width / 2, w.y + w.height / 2);
	}

	@Test
	public void tapOnAButtonRunsThatButtonsCallbackAndClosesTheDialog() {
		// Cancel sits left of Ok in the button row.
		assertTrue(dialog.cancelButton.x + dialog.cancelButton.width <= dialog.okButton.x);
		tapCentre(dialog.okButton);
		assertEquals(List.of("closed", "ok 0"), events);
	}

	@Test
	public void tapInsideTheBoxOffTheButtonsDoesNothingAndOneOutsideDismisses() {
		tapCentre(dialog.message);
		assertEquals(List.of(), events);
		// The corner of the screen lies outside the centred box.
		app.tap(2, 2);
		assertEquals(List.of("closed"), events);
	}
}
