/*
 * Holds one decoded message: its address in name, and either a single value with its type code or,
 * for other tag counts, the values array. toString renders these as space-separated text,
 * labelling each array element by its Java class and printing byte arrays as hex.
 */
package lorviDex.codec;

import lorviDex.text.StringUtils;

public final class Item {
	public String name;
	public byte type;
	public Object value;
	// (if multiple)
	public Object[] values = null;

	@Override
	public final String toString() {
		StringBuilder result = new StringBuilder(name + " ");
	
		if (value != null) {
			result.append(typeCode(type) + ": " + value + " ");
		}
	
		if (values == null) return result.toString();
	
		for (Object item : values) {
			String s = null;
	
			if (item instanceof byte[]) {
				byte[] bytes = (byte[])item;
				s = "b: " + StringUtils.toHexSpaced(bytes, bytes.length);
			} else {
				s = typeCode(item) + ": " + item.toString();
			}
	
			result.append(s + " ");
		}
	
		return result.toString();
	}
	
	private static String typeCode(Object item) {
		if (item instanceof Float) return "f";
		if (item instanceof Integer) return "i";
		if (item instanceof String) return "s";
		return "?";
	}
}
