package lorviDex.devson;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lorviDex.annotation.Tag;

public class DevsonRoundTripTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	public static class Part {
		@Tag public String label = "";
		@Tag public int index;
	}

	public static class Sample {
		@Tag public String address = "";
		@Tag("accepted") public boolean eulaAccepted;
		@Tag public int launches;
		@Tag public float scale;
		@Tag public String[] recent = new String[0];
		@Tag public Part part = new Part();
		@Tag(value = "needed", enabled = true) public int needed;
	}

	@Test
	public void settingsWrittenAndReadBackKeepTheirFields() throws Exception {
		Sample out = new Sample();
		out.address = "127.0.0.1";
		out.eulaAccepted = true;
		out.launches = 10;
		out.scale = 1.5f;
		out.recent = new String[] { "a \"quoted\" name", "b\\c" };
		out.part.label = "Main";
		out.part.index = 3;
		out.needed = 7;

		File file = folder.newFile("settings.dson");
		new DevsonFileWriter(DevsonSerializer.serialize(out)).write(file);
		Sample in = (Sample) ReflectiveBinder.bind(new Sample(), new DevsonFileReader().read(file));

		assertEquals("127.0.0.1", in.address);
		assertTrue(in.eulaAccepted);
		assertEquals(10, in.launches);
		assertEquals(1.5f, in.scale, 0f);
		assertArrayEquals(out.recent, in.recent);
		assertEquals("Main", in.part.label);
		assertEquals(3, in.part.index);
		assertEquals(7, in.needed);
	}

	@Test
	public void fileWithoutHeaderOrRequiredValueIsRefused() throws Exception {
		File file = folder.newFile("plain.dson");
		try (FileWriter writer = new FileWriter(file)) {
			writer.write("{ \"address\" : \"x\" }");
		}
		try {
			new DevsonFileReader().read(file);
			fail("read a file without the version header");
		} catch (DevsonVersionException expected) {
		}

		Sample partial = new Sample();
		File written = folder.newFile("partial.dson");
		DevsonObject object = DevsonSerializer.serialize(partial);
		object.values.remove("needed");
		new DevsonFileWriter(object).write(written);
		try {
			ReflectiveBinder.bind(new Sample(), new DevsonFileReader().read(written));
			fail("bound an object without its required value: " + new String(Files.readAllBytes(written.toPath())));
		} catch (DevsonException expected) {
		}
	}
}
