package lorviDex.importer;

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

import lorviDex.text2.Label;
import lorviDex.toggle.ButtonBase;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.ComponentAdapter;
import lorviDex.ui.Container;
import start.AppRunner;

/** J79: a settings archive picked in the file chooser comes back to the launcher and is imported. */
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

	/** The chooser's result reaches the launcher, which imports it when the engine starts again. */
	private static void pick(AppRunner app, File file) {
		app.controller.pause();
		app.launcher.onActivityResult(1337, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		app.controller.resume();
		app.frames(3);
	}

	private static List<String> texts(AppRunner app) {
		List<String> out = new ArrayList<>();
		for (Actor root : app.engine().world.mixer.root.getChildren()) collect(((ComponentAdapter) root).widget, out);
		return out;
	}

	private static void collect(BaseWidget widget, List<String> out) {
		if (widget instanceof Label) out.add(((Label) widget).getText());
		if (widget instanceof ButtonBase) out.add(((ButtonBase) widget).getLabel().getText());
		if (widget instanceof Container) for (BaseWidget child : ((Container) widget).children) collect(child, out);
	}
}
