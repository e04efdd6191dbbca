package lorviDex.serial;

import lorviDex.config.ConfigMap;
import lorviDex.config.DataList;
import lorviDex.config.JsonNode;
import lorviDex.io.ByteArrayReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * Writes a ConfigMap tree as JSON text, a map as an object and a list as an array of its strings
 * or maps, and reads it back. The launcher keeps the activities' saved state this way.
 */
public final class StateCodec {

	private final ConfigMap map;

	public StateCodec(final ConfigMap map) {
		this.map = map;
	}

	/**
	 * The JSON text of the map; read takes its bytes in the same charset.
	 */
	public final String encode(final String charset) {
		final StringBuilder out = new StringBuilder();
		write(out, map);
		final Charset set = Charset.forName(charset);
		return new String(out.toString().getBytes(set), set);
	}

	private static void write(final StringBuilder out, final JsonNode node) {
		if (node instanceof ConfigMap) {
			out.append('{');
			boolean first = true;
			for (final Map.Entry<String, JsonNode> e : ((ConfigMap) node).children.entrySet()) {
				if (!first) out.append(',');
				first = false;
				quote(out, e.getKey());
				out.append(':');
				write(out, e.getValue());
			}
			out.append('}');
		} else {
			final DataList list = (DataList) node;
			out.append('[');
			for (int i = 0; i < list.strings.size(); i++) {
				if (i > 0) out.append(',');
				quote(out, list.strings.get(i));
			}
			for (int i = 0; i < list.maps.size(); i++) {
				if (i > 0 || !list.strings.isEmpty()) out.append(',');
				write(out, list.maps.get(i));
			}
			out.append(']');
		}
	}

	private static void quote(final StringBuilder out, final String text) {
		out.append('"');
		for (int i = 0; i < text.length(); i++) {
			final char c = text.charAt(i);
			if (c == '"' || c == '\\') out.append('\\');
			out.append(c);
		}
		out.append('"');
	}

	/**
	 * Reads a map written by encode in UTF-8.
	 */
	public static ConfigMap read(final ByteArrayReader in) throws IOException {
		return read(in, "UTF-8");
	}

	/**
	 * Reads a map written by encode in the given charset (one that writes ASCII as single bytes).
	 */
	public static ConfigMap read(final ByteArrayReader in, final String charset) throws IOException {
		expect(in, '{');
		return readMap(in, charset);
	}

	private static ConfigMap readMap(final ByteArrayReader in, final String charset) throws IOException {
		final ConfigMap map = new ConfigMap();
		int c = in.readByte();
		while (c != '}') {
			if (c == ',') c = in.readByte();
			if (c != '"') throw new IOException("Key expected at " + in.position);
			final String key = readString(in, charset);
			expect(in, ':');
			c = in.readByte();
			if (c == '{') map.put(key, readMap(in, charset));
			else if (c == '[') map.put(key, readList(in, charset));
			else throw new IOException("Value expected at " + in.position);
			c = in.readByte();
		}
		return map;
	}

	private static DataList readList(final ByteArrayReader in, final String charset) throws IOException {
		final DataList list = new DataList();
		int c = in.readByte();
		while (c != ']') {
			if (c == ',') c = in.readByte();
			if (c == '"') list.add(readString(in, charset));
			else if (c == '{') list.add(readMap(in, charset));
			else throw new IOException("Entry expected at " + in.position);
			c = in.readByte();
		}
		return list;
	}

	private static String readString(final ByteArrayReader in, final String charset) throws IOException {
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (int c = in.readByte(); c != '"'; c = in.readByte()) {
			if (c == '\\') c = in.readByte();
			// -1 ends the input
			if (c == -1) throw new IOException("Unterminated text");
			bytes.write(c);
		}
		return new String(bytes.toByteArray(), charset);
	}

	private static void expect(final ByteArrayReader in, final char expected) throws IOException {
		if (in.readByte() != expected) throw new IOException("'" + expected + "' expected at " + in.position);
	}
}
