package lorviDex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.InputFilter;
import android.text.SpannedString;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lorviDex.fields.IpInputField;
import lorviDex.fields.IpPanel;
import lorviDex.matcher.InputMatcher;
import lorviDex.matcher.Ipv4Matcher;
import lorviDex.sends.Screens;
import lorviDex.snapshot2.SceneScreen;
import start.AppRunner;

/**
 * Text entry and the rules of its fields: the IP field, a scene's name, a
 * snippet's name.
 */
@RunWith(RobolectricTestRunner.class)
public class TextEntryTest {

	@Test
	public void anIpPastedWithStrayCharactersKeepsItsDigitsAndDots() throws Exception {
		AppRunner app = Screens.launcher(0);
		try {
			IpPanel ipField = Screens.all(app, IpPanel.class).get(0);
			Screens.tap(app, ipField);
			EditText field = app.textEntry();
			assertEquals("127.0.0.1", field.getText().toString());
			// pasted over the address, which the dialog shows selected
			ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setPrimaryClip(ClipData.newPlainText("ip", "12a7.0.0.x41"));
			field.selectAll();
			field.onTextContextMenuItem(android.R.id.paste);
			assertEquals("127.0.0.41", field.getText().toString());
			app.enterText(field.getText().toString());
			assertEquals("127.0.0.41", ipField.label.getValue());
		} finally {
			app.stop();
		}
	}

	@Test
	public void aRejectedCharacterLeavesTheRestToTheRule() {
		InputFilter ascii = RuleInputFilter.create(new InputMatcher());
		assertEquals("Drms", ascii.filter("Drüms", 0, 5, new SpannedString(""), 0, 0).toString());
		// Typed over a selected range, the rule sees the text without it.
		InputFilter ip = RuleInputFilter.create(new Ipv4Matcher());
		assertNull(ip.filter("41", 0, 2, new SpannedString("127.0.0.1"), 8, 9));
	}

	@Test
	public void aSceneNameOfBlanksIsRefused() throws Exception {
		AppRunner app = Screens.launcher(10023);
		try {
			Screens.connect(app);
			app.engine().currentActivity.canHandle(31);
			// an empty slot opens the save dialog
			((SceneScreen) app.engine().currentActivity).onClick(5);
			app.frames(2);
			IpInputField name = Screens.all(app, IpInputField.class).get(0);
			Screens.tap(app, name);
			app.enterText("Verse");
			assertEquals("Verse", name.getLabel().getText());
			Screens.tap(app, name);
			app.enterText("  ");
			assertNotNull("the entry stays open", app.textEntry());
			assertEquals("Verse", name.getLabel().getText());
		} finally {
			app.stop();
		}
	}
}
