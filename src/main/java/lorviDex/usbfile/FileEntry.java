/*
 * Pairs an index with a name; getIndex lets ListUtil.fillTo place the entry, and toString shows
 * the name.
 */
package lorviDex.usbfile;

import lorviDex.indexed.Indexed;

public final class FileEntry implements Indexed {

	public int index;
	
	public String name;

	public FileEntry(int index, String data) {
		this.index = index;
		this.name = data;
	}

	public final void copyFrom(FileEntry other) {
		index = other.index;
		name = other.name;
	}

	@Override
	public final int getIndex() {
		return index;
	}

	@Override
	public final String toString() {
		return name;
	}

}
