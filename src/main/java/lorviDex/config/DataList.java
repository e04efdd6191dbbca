package lorviDex.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list in the settings tree: maps, or the text of values.
 */
public class DataList implements JsonNode {

	public final List<ConfigMap> maps = new ArrayList<ConfigMap>();
	public final List<String> strings = new ArrayList<String>();

	public DataList() {
	}

	public DataList(String[] texts) {
		strings.addAll(Arrays.asList(texts));
	}

	public final void add(ConfigMap map) {
		maps.add(map);
	}

	public final void add(String text) {
		strings.add(text);
	}
}
