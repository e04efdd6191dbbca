package lorviDex.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class CodecTest {
	@Test
	public void intMessageIsPaddedOscAndParsesBack() {
		byte[] data = Codec.encodeInt("/ch/01/mix/on", 1);

		// "/ch/01/mix/on" + NUL padded to 16, ",i" + NULs padded to 4, then the big-endian int.
		byte[] expected = ByteBuffer.allocate(24).put("/ch/01/mix/on".getBytes(StandardCharsets.US_ASCII))
				.position(16).put(new byte[] { ',', 'i', 0, 0 }).putInt(1).array();
		assertArrayEquals(expected, data);

		Item item = new Item();
		assertEquals(24, new Codec().parse(data, item));
		assertEquals("/ch/01/mix/on", item.name);
		assertEquals(1, item.type);
		assertEquals(1, item.value);
	}

	@Test
	public void floatAndMixedValuesParseBack() {
		Item item = new Item();
		new Codec().parse(Codec.encodeFloat("/ch/01/mix/fader", 0.75f), item);
		assertEquals(0, item.type);
		assertEquals(0.75f, (Float) item.value, 0f);

		byte[] data = Codec.encodeStringIntString("/load", "scene", 12, "Show");
		assertEquals(0, data.length % 4);
		assertEquals(data.length, new Codec().parse(data, item));
		assertEquals("/load", item.name);
		assertEquals(Arrays.asList("scene", 12, "Show"), Arrays.asList(item.values));
	}

	@Test
	public void truncatedValueIsRejected() {
		byte[] data = Codec.encodeInt("/ch/01/mix/on", 1);
		Item item = new Item();
		assertEquals(0, new Codec().parse(Arrays.copyOf(data, data.length - 2), item));
		assertNull(item.name);
	}
}
