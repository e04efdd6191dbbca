/*
 * Keeps a dotted four-part address string in step with four integer values stored at path/0 to
 * path/3. A string set from outside is split and checked, written to the four values and then
 * stored. A change to any part value calls dataChanged, which rebuilds the string and stores it.
 * Parsed config items fill single parts by 1-based index. Writes tagged with this object as detail
 * are stored without being split or checked.
 */
package lorviDex.ipaddr;

import lorviDex.binding4.ConfigNodeParser;
import lorviDex.binding4.ItemParseListener;
import lorviDex.model2.ChangeListener;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;

public final class IpAddressControl extends ObservableValue implements ValueListener, ItemParseListener {

	private final Value [] octets = new Value [4];

  // Value
  @Override
  public final void setValue (Object value, Object detail) {
		applyAddress((String) value, detail); }

	// Constructor
  public IpAddressControl (String path, ChangeListener process, MixerBase project) {
		super("");
		// Create values...
		for (int ii = 0; (ii < octets.length); ii ++) {
			octets[ii] = project.root.createValue(path + "/" + ii, 0); }
		// Register item parser...
		process.onAdded(new ConfigNodeParser(path, this));
		// Add change listener...
		for (Value octet : octets) { process.onChanged(octet, true);
			octet.addListener(this); }
	}

	// Helper
  private void applyAddress (String value, Object detail) {
		if (detail == this) { super.setValue(value, detail); return; }
		String[] segs = value.split("\\.");
		// Validate...
		if (segs.length != 4) { return; }
		// Every part is checked before any octet is written, so one bad part, such as a
		// non-numeric or empty one, leaves all four unchanged.
		int[] vals = new int [4];
		for (int ii = 0; (ii < segs.length); ii ++) {
			int num;
			try { num = Integer.parseInt(segs[ii]); } catch (NumberFormatException e) { return; }
			if ((num > 255) || (num < 0)) { return; }
			vals[ii] = num; }
		// Apply...
		for (int ii = 0; (ii < 4); ii ++) { octets[ii].setValue(vals[ii], this); }
    super.setValue(value, detail); }

	// ItemParseListener...
  @Override
  public final void itemParsed (int index, String value) {
		// Parsed items count from 1: index 1 writes octets[0], index 0 is ignored, and an index
		// above 4 throws ArrayIndexOutOfBoundsException.
		index -= 1; if (index >= 0) {
			octets[index].setValue(Integer.valueOf(value), null); }}

	// ValueListener...
	@Override
	public final void dataChanged (Object origin, Object valueW, Object valueZ) {
		applyAddress(
				octets[0].getValue() + "." +
				octets[1].getValue() + "." +
				octets[2].getValue() + "." +
				octets[3].getValue(), this);
	}

}
