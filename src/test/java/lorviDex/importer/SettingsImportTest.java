package lorviDex.importer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.scenes.scene2d.Actor;

import lorviDex.devson.DevsonFileWriter;
import lorviDex.devson.DevsonObject;
import lorviDex.settings2.SettingsInfo;
import lorviDex.settings2.SettingsManager;
import lorviDex.storage.FileStorage;
import lorviDex.storage.ZipUtils;
import lorviDex.text2.Label;
import lorviDex.toggle.ButtonBase;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.ComponentAdapter;
import lorviDex.ui.Container;
import lorviDex.x32.X32Device;
import start.AppRunner;

/** A settings archive picked in the file chooser comes back to the launcher and is imported. */
@RunWith(RobolectricTestRunner.class)
public class SettingsImportTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void archiveWithAnotherExtensionIsRefusedWithItsMessage() throws Exception {
		File archive = folder.newFile("show.zip");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
			zip.putNextEntry(new ZipEntry("meta_info"));
			zip.write("{}".getBytes());
		}
		AppRunner app = new AppRunner(0).prepare().launch(true, null);
		try {
			app.frames(2);
			pick(app, archive);

			List<String> shown = texts(app);
			assertTrue(shown.toString(), shown.contains("Error: Import failed"));
			assertTrue(shown.toString(), shown.contains("Invalid file type, must be msz"));
			assertFalse(shown.toString(), shown.contains("Select destination"));
		} finally {
			app.stop();
		}
	}

	@Test
	public void archiveAsksItsDestinationAndIsImportedThere() throws Exception {
		File exported = folder.newFolder("settings-sunday-show");
		DevsonObject meta = new DevsonObject();
		meta.setString("name", "Sunday Show");
		meta.setString("timestamp", "1700000000");
		new DevsonFileWriter(meta).write(new File(exported, "meta_info"));
		File archive = new File(folder.getRoot(), "sunday-show" + SettingsImporter.DOT_EXTENSION);
		ZipUtils.zipDirectory(exported, archive);
		AppRunner app = new AppRunner(0).prepare().launch(true, null);
		try {
			app.frames(2);
			pick(app, archive);
			assertTrue(texts(app).contains("Select destination"));
			BaseWidget x32 = find(app, new X32Device().getName());
			app.tap(x32.x + x32.width / 2, x32.y + x32.height / 2);

			assertTrue(texts(app).toString(), texts(app).stream().anyMatch(t -> t.startsWith("Sunday Show successfully imported to ")));
			List<SettingsInfo> imported = new SettingsManager().listSettings(new FileStorage(new X32Device().getDescriptor()));
			assertEquals(1, imported.size());
			assertEquals("Sunday Show", imported.get(0).name);
		} finally {
			app.stop();
		}
	}

	/** The chooser's result reaches the launcher, which imports it when the engine starts again. */
	private static void pick(AppRunner app, File file) {
		app.controller.pause();
		app.launcher.onActivityResult(1337, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		app.controller.resume();
		app.frames(3);
	}

	private static List<String> texts(AppRunner app) {
		List<String> out = new ArrayList<>();
		for (BaseWidget widget : widgets(app)) if (text(widget) != null) out.add(text(widget));
		return out;
	}

	private static BaseWidget find(AppRunner app, String text) {
		for (BaseWidget widget : widgets(app)) if (text.equals(text(widget))) return widget;
		throw new AssertionError("not shown: " + text + " in " + texts(app));
	}

	private static String text(BaseWidget widget) {
		if (widget instanceof Label) return ((Label) widget).getText();
		return widget instanceof ButtonBase ? ((ButtonBase) widget).getLabel().getText() : null;
	}

	private static List<BaseWidget> widgets(AppRunner app) {
		List<BaseWidget> out = new ArrayList<>();
		for (Actor root : app.engine().world.mixer.root.getChildren()) collect(((ComponentAdapter) root).widget, out);
		return out;
	}

	private static void collect(BaseWidget widget, List<BaseWidget> out) {
		out.add(widget);
		if (widget instanceof Container) for (BaseWidget child : ((Container) widget).children) collect(child, out);
	}
}
