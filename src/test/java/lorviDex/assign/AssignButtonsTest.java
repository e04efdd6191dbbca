package lorviDex.assign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorviDex.control2.FixedChannel;
import lorviDex.menu.DelegatingWidget;
import lorviDex.sends.Screens;
import lorviDex.track.ChannelNamesTest;
import start.AppRunner;

/**
 * User-assign buttons (menu Buttons): a button assigned to a channel shows the channel's name and
 * the parameter it switches.
 */
@RunWith(RobolectricTestRunner.class)
public class AssignButtonsTest {

	@Test
	public void assignedButtonsShowTheirChannelAndAction() throws Exception {
		AppRunner app = Screens.launcher(10023);
		try {
			// Bank A: button 5 switches channel 1 on, button 6 channel 2; button 7 has no assignment.
			app.console.set("/config/userctrl/A/btn/5", "O00");
			app.console.set("/config/userctrl/A/btn/6", "O01");
			Screens.tap(app, Screens.find(app, "Connect"));
			assertTrue("home", app.runUntil(() -> app.engine().currentActivity.activityId == 6, 60000));
			ChannelNamesTest.nameOnConsole(app, "/ch/01/config/name", "Kick");
			app.frames(5);
			Screens.tap(app, Screens.find(app, "Buttons"));
			app.frames(5);
			assertEquals(128, app.engine().currentActivity.activityId);
			List<String> texts = new ArrayList<>();
			for (DelegatingWidget cell : Screens.all(app, DelegatingWidget.class)) texts.add(AppRunner.text(cell.target));
			assertEquals("On\nKick\nOn", texts.get(0));
			assertEquals("On\nCH 02\nOn", texts.get(1));
			assertEquals("\nUnsupported", texts.get(2));
		} finally {
			app.stop();
		}
	}

	@Test
	public void aChannelActionNamesItsChannelAndTheConsolesNameForItsParameter() throws Exception {
		AppRunner app = Screens.launcher(0);
		try {
			Screens.tap(app, Screens.find(app, "Offline"));
			Screens.awaitHome(app);
			FixedChannel action = (FixedChannel) app.engine().getService().getDisplayFormat().create("fixedCH");
			action.index = 1;
			action.channelSource = "sndLvl/2";
			action.attach(app.engine().getService());
			assertTrue(action.acceptsTemplate("[chname]"));
			assertEquals("CH 02: 3 Level", action.formatText("[chname]: [label]"));
		} finally {
			app.stop();
		}
	}
}
