package lorviDex.snapshot2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.sends.Screens;
import lorviDex.selectlist.ListItem;
import start.AppRunner;

/** The snippet list beside the scope toggles (Show › Snippets) has rows a tap selects. */
@RunWith(RobolectricTestRunner.class)
public class SnippetListTest {

	@Test
	public void tappedSnippetRowIsTheSelectedSnippet() throws Exception {
		AppRunner app = Screens.launcher(10023);
		try {
			Screens.connect(app);
			Screens.tap(app, Screens.find(app, "Show"));
			Screens.tap(app, Screens.find(app, "Snippets"));
			SnippetBoard board = Screens.all(app, SnippetBoard.class).get(0);
			ListItem row3 = board.channelTable.getItem(3);
			// Wide enough for its number and name, and left of the scope toggles.
			assertTrue(row3.width >= Screens.find(app, "CH 1").width);
			assertTrue(row3.x + row3.width <= Screens.find(app, "Preamp").x);
			Screens.tap(app, row3);
			assertTrue(row3.focused);
			assertFalse(board.channelTable.getItem(0).focused);
		} finally {
			app.stop();
		}
	}
}
