package lorviDex.config;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A map of settings, kept as a tree of nodes: a value is a DataList of its text (one string, or
 * several for an array), a nested map is a ConfigMap. Reads give the default where the key is
 * missing or its text does not parse.
 */
public class ConfigMap implements JsonNode {

	public final Map<String, JsonNode> children = new LinkedHashMap<String, JsonNode>();

	/** The same map as children. */
	public final Map<String, JsonNode> values = children;

	// writing

	/** Stores the text of a value; null removes the key. */
	public final void set(String key, Object value) {
		if (value == null)
			children.remove(key);
		else if (value instanceof JsonNode)
			children.put(key, (JsonNode) value);
		else
			children.put(key, new DataList(new String[] { value.toString() }));
	}

	public final void put(String key, int value) { set(key, Integer.valueOf(value)); }

	public final void put(String key, float value) { set(key, Float.valueOf(value)); }

	public final void put(String key, boolean value) { set(key, Boolean.valueOf(value)); }

	public final void put(String key, String value) { set(key, value); }

	public final void put(String key, JsonNode node) { set(key, node); }

	public final void putInt(String key, int value) { put(key, value); }

	public final void putBoolean(String key, boolean value) { put(key, value); }

	public final void putString(String key, String value) { set(key, value); }

	public final void putString(String key, JsonNode node) { set(key, node); }

	public final void setInt(String key, Integer value) { set(key, value); }

	public final void setBoolean(String key, Boolean value) { set(key, value); }

	public final void setString(String key, String value) { set(key, value); }

	// reading

	/** The text stored under key, or null. */
	private String text(String key) {
		JsonNode node = children.get(key);
		if (!(node instanceof DataList) || ((DataList) node).strings.isEmpty())
			return null;
		return ((DataList) node).strings.get(0);
	}

	public final String getString(String key, String fallback) {
		String text = text(key);
		return text != null ? text : fallback;
	}

	public final String get(String key, String fallback) { return getString(key, fallback); }

	public final int getInt(String key, int fallback) {
		String text = text(key);
		if (text != null)
			try {
				return Integer.parseInt(text.trim());
			} catch (NumberFormatException e) {
				// not a whole number: the fallback
			}
		return fallback;
	}

	public final int get(String key, int fallback) { return getInt(key, fallback); }

	public final int getIndex(String key, int fallback) { return getInt(key, fallback); }

	public final float getFloat(String key, float fallback) {
		String text = text(key);
		if (text != null)
			try {
				return Float.parseFloat(text.trim());
			} catch (NumberFormatException e) {
				// not a number: the fallback
			}
		return fallback;
	}

	public final boolean getBoolean(String key, boolean fallback) {
		String text = text(key);
		if ("true".equals(text))
			return true;
		if ("false".equals(text))
			return false;
		return fallback;
	}

	/** The whole numbers stored under key as an array; fallback where one does not parse. */
	public final int[] getIntArray(String key, int[] fallback) {
		JsonNode node = children.get(key);
		if (!(node instanceof DataList))
			return fallback;
		List<String> strings = ((DataList) node).strings;
		int[] numbers = new int[strings.size()];
		try {
			for (int i = 0; i < numbers.length; i++)
				numbers[i] = Integer.parseInt(strings.get(i).trim());
		} catch (NumberFormatException e) {
			return fallback;
		}
		return numbers;
	}

	/** The map stored under key, or null. */
	public final ConfigMap getMap(String key) {
		JsonNode node = children.get(key);
		return node instanceof ConfigMap ? (ConfigMap) node : null;
	}

	public final ConfigMap getChild(String key) { return getMap(key); }

	/** The entries of the list stored under key (its maps, or else its strings), or null. */
	public final List getList(String key) {
		JsonNode node = children.get(key);
		if (!(node instanceof DataList))
			return null;
		DataList list = (DataList) node;
		return list.maps.isEmpty() ? list.strings : list.maps;
	}
}
