package lorviDex.devson;

import lorviDex.config.ConfigMap;
import lorviDex.config.DataList;
import lorviDex.config.JsonNode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Converts the {@link ConfigMap} structure into the {@link DevsonObject} structure.<br/>
 * Parsing can cause problems on String only {@link DataList}'s since Devson does not allow heterogeneous arrays.<br/>
 * The builder handles these cases by trying to assign the original string to different classes:
 * Java-Integers, then Java-Floats, then Java-Booleans. If a type clash occurs, every value is converted
 * to a string value.<br/><br/> */
public final class DevsonBuilder {
	
	/** Converts the given map and all nested maps into an equivalent {@link DevsonObject} structure.<br/>
	 * @param map The map to convert.<br/>
	 * @return The new {@link DevsonObject} with the converted values. */
	public final static DevsonObject build(ConfigMap map) {
		DevsonObject obj = new DevsonObject();
		for(Map.Entry entry : map.children.entrySet()) {
			String key = (String) entry.getKey();
			JsonNode node = (JsonNode) entry.getValue();
			if(node instanceof ConfigMap) obj.setObject(key, build((ConfigMap) node));
			else if(node instanceof DataList) obj.setValue(key, buildArray((DataList) node));
		}
		return obj;
	}
	
	private final static DevsonValue buildArray(DataList list) {
		DevsonValue value = new DevsonValue();
		// Maps go in first; each string then tries int, float, boolean and string, in that order.
		for(ConfigMap map : (List<ConfigMap>) list.maps) {
			value.setObject(build(map));
		}
		for(String str : list.strings) {
			// Null strings are skipped and leave no entry.
			if(str == null) continue;
			try {
				// A DevsonTypeException means earlier entries have another type, so the next type
				// is tried.
				value.setInt(Integer.parseInt(str));
				continue;
			} catch(NumberFormatException e) {
			} catch(DevsonTypeException e) {
			}
			try {
				// After ints "1" and "2", "1.5" fails the type check here and falls through to the
				// string case.
				value.setFloat(Float.parseFloat(str));
				continue;
			} catch(NumberFormatException e) {
			} catch(DevsonTypeException e) {
			}
			try {
				// Only exact lowercase true or false count; parseBoolean alone would turn any
				// other text into false.
				if("true".equals(str) || "false".equals(str)) {
					value.setBoolean(Boolean.parseBoolean(str));
					continue;
				}
			} catch(NumberFormatException e) {
			} catch(DevsonTypeException e) {
			}
			try {
				value.setString(str);
				continue;
			} catch(DevsonTypeException e) {
				// Earlier entries are turned back into strings, e.g. ints 1 and 2 followed by "x"
				// give "1", "2", "x".
				List<String> strings = new ArrayList<String>();
				for(Object o : value.values) {
					strings.add(o.toString());
				}
				value.values.clear();
				// The type is reset so setString no longer clashes with the old type.
				value.type = 0;
				for(String s : strings) value.setString(s);
				value.setString(str);
			}
		}
		return value;
	}
}
