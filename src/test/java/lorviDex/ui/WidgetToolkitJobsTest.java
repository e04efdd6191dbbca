package lorviDex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import lorviDex.band.BandArray;
import lorviDex.bind.IntToStringBinding;
import lorviDex.codec.Codec;
import lorviDex.inspector.ModeLabelView;
import lorviDex.launcher.LauncherSettings;
import lorviDex.listeners.LayoutPresets;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.sends.Screens;
import lorviDex.sensing.LevelPoller;
import lorviDex.settings5.SettingsStore;
import lorviDex.slider2.DualSlider;
import lorviDex.slider2.TickSlider;
import lorviDex.text2.Label;
import lorviDex.toggle.ToggleButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.AppRunner;

/**
 * Jobs that rest on the widget toolkit, driven by taps and drags on the stage: submenu rows,
 * labels bound to values, a disabled button, slider ends and the UI
 * scale of the launcher setup.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetToolkitJobsTest {
	private AppRunner app;

	@After
	public void stop() {
		if (app != null) app.stop();
	}

	private int activity() {
		return app.engine().currentActivity.activityId;
	}

	private void tap(String text) {
		BaseWidget widget = app.find(text);
		assertNotNull("no '" + text + "' on screen", widget);
		app.tap(widget);
		app.frames(3);
	}

	private void offline() throws Exception {
		app = Screens.launcher(0);
		tap("Offline");
		assertTrue(app.runUntil(() -> activity() == 6, 10000));
		app.frames(3);
	}

	private void connect() throws Exception {
		app = Screens.launcher(10023);
		Screens.connect(app);
	}

	@Test
	public void submenuRowsOpenTheirPageOrSayTheyArePro() throws Exception {
		offline();
		tap("Show");
		tap("Scene");
		assertEquals(112, activity());
		app.back();
		assertEquals(6, activity());
		tap("Setup");
		tap("Layouts");
		assertEquals("Only available in pro version", ShadowToast.getTextOfLatestToast());
		assertEquals(6, activity());
	}

	@Test
	public void aSceneNamedOnTheConsoleShowsInTheOpenSceneList() throws Exception {
		connect();
		tap("Show");
		tap("Scene");
		ModeLabelView scene1 = Screens.all(app, ModeLabelView.class).get(1);
		// Another client of the console names scene 1; the console passes the name on.
		byte[] named = Codec.encodeStringPair("/-show/showfile/scene/001/name", "Verse");
		Screens.fromOtherClient(app, named);
		assertTrue(app.runUntil(() -> "Verse".equals(scene1.firstLabel.getText()), 3000));
	}

	/** A binding notifies its listeners with its own converted value, as a Value does. */
	@Test
	public void aLabelFollowsABindingOfAValue() throws Exception {
		offline();
		Value seconds = ObservableValue.of(Integer.valueOf(0));
		IntToStringBinding position = new IntToStringBinding(seconds);
		Label label = new Label(app.engine().world, "");
		label.setSource(position);
		String before = label.getText();
		seconds.setValue(Integer.valueOf(7830), null);
		assertNotEquals(before, label.getText());
		assertEquals(position.getValue(), label.getText());
	}

	@Test
	public void autoEqIsDisabledAndDropsTheMappingForATargetWithoutGeq() throws Exception {
		offline();
		// Fbk Detection answers "Only available in pro version": the page is opened by its id.
		app.engine().switchActivity(app.engine().getActivityAt(39), false);
		app.frames(3);
		Object controls = null;
		for (BaseWidget w : app.widgets()) if (w.getClass().getSimpleName().equals("FeedbackDetectionControls")) controls = w;
		LevelPoller poller = (LevelPoller) Screens.field(controls, "feedbackReducer");
		// The mapping of a channel with a GEQ shown before; then a target without one is chosen.
		poller.source = new BandArray() {
			@Override
			public float[] toFloats() {
				return new float[] { 20f, 20000f };
			}
		};
		((Value) Screens.field(controls, "channelSelection")).setValue(Integer.valueOf(1), null);
		assertNull(poller.source);
		ToggleButton autoEq = (ToggleButton) app.find("Auto EQ");
		assertFalse(autoEq.enabled);
		app.tap(autoEq);
		assertEquals(Boolean.FALSE, autoEq.getCheckedSource().getValue());
		assertFalse(poller.running);
	}

	@Test
	public void aFaderDraggedPastItsEndsSendsOneAndZero() throws Exception {
		connect();
		TickSlider fader = Screens.all(app, TickSlider.class).get(0);
		assertEquals("/ch/01/mix/fader", fader.item.getName());
		float x = fader.x + fader.width / 2;
		Screens.drag(app, x, fader.y + fader.height - 5, x, 1);
		assertTrue(app.runUntil(() -> Float.valueOf(1f).equals(app.console.get("/ch/01/mix/fader")), 3000));
		Screens.drag(app, x, fader.y + 5, x, AppRunner.HEIGHT - 1);
		assertTrue(app.runUntil(() -> Float.valueOf(0f).equals(app.console.get("/ch/01/mix/fader")), 3000));
	}

	@Test
	public void launcherSetupKeepsItsOptionsAndTheButtonsWorkAfterAScaleChange() throws Exception {
		app = Screens.launcher(10023);
		tap("Setup");
		assertEquals(41, activity());
		// The first "On" toggle is "Detect connection losses", on by default.
		app.tap(Screens.find(app, "On"));
		DualSlider scale = Screens.all(app, DualSlider.class).get(0);
		float y = scale.y + scale.height / 2;
		Screens.drag(app, scale.x + scale.width / 2, y, AppRunner.WIDTH - 1, y);
		app.back();
		assertEquals(1, activity());
		assertEquals(2f, LayoutPresets.scale, 0f);
		tap("Offline");
		assertTrue(app.runUntil(() -> activity() == 6, 10000));
		app.controller.pause();
		LauncherSettings saved = new SettingsStore(app.engine()).load();
		assertEquals(2f, saved.uiScale, 0f);
		assertFalse(saved.detectConnectionLosses);
	}
}
