/*
 * A SearchFilter that keeps a slot bit mask and a text together in one string Value. matchesRange
 * writes that string: the indices become bits, the bits are packed into four little-endian bytes,
 * Base64-encoded with '/' swapped for '_', and the name is appended. matches decodes the prefix
 * back and tests it for each scope. matchesText and getTitle work on the part after the
 * six-character prefix.
 */
package lorviDex.password2;

import lorviDex.observable.Value;
import lorviDex.search.SearchFilter;
import lorviDex.selection2.ScopeList;
import lorviDex.text.Base64;

// The stored value starts with six characters encoding a slot bit mask, followed by the password text.
public final class PasswordChecker extends SearchFilter {
	private final Value password;

	public PasswordChecker(Value password_) { password = password_; }

	@Override public final boolean matches(ScopeList scopeList) {
		String s = (String)password.getValue();
		if (s.length() < 7) return false;

		// Undoes the '_' substitution made when storing, so the decoder sees '/' again.
		s = s.replace('_', '/');

		for (Integer scope : scopeList) {
			if (PasswordChecker.matchesSlot(s, scope)) return true;
		}
		return false;
	}

	private static boolean matchesSlot(String password, int slot) {
		// Tests bit slot + 1, matching the ix + 1 shift in matchesRange. For example, slot 2
		// checks bit 3, whose value is 8.
		int mask = slot + 1;
		byte[] d;
		try {
			d = Base64.decode(password.substring(0, 6));
		} catch (IllegalArgumentException e) { return false; }

		// Anything other than four decoded bytes counts as no match.
		if (d.length != 4) return false;

		int b = (d[0] & 0xFF) | ((d[1] & 0xFF) << 8) | ((d[2] & 0xFF) << 16) | ((d[3] & 0xFF) << 24);
		return (b & (1 << mask)) != 0;
	}

	@Override
	public final boolean matchesRange(String name, int[] indices) {
		int b = 0;
		// Example: indices {0, 2} set bits 1 and 3, so b is 10.
		for (int ix : indices) { b |= (1 << (ix + 1)); }

		name = Base64.encode(new byte[] {(byte)b, (byte)(b >> 8), (byte)(b >> 16), (byte)((b >>> 24))}).replace('/', '_') + name;
		// The combined string is capped at 16 characters. Longer input stores nothing and returns
		// false.
		if (name.length() > 16) return false;

		password.setValue(name, this);
		return true;
	}

	@Override
	public final boolean matchesText(String text) {
		String s = (String)password.getValue();
		// With no text after the prefix, any text matches.
		if (s.length() <= 6) return true;
		return s.substring(6).equals(text);
	}

	@Override
	public final String getTitle() {
		if (((String)password.getValue()).length() < 7) return "";
		return ((String)password.getValue()).substring(6);
	}

	@Override
	public final String getDescription() {
		return getTitle();
	}

	@Override
	public final int getPriority() {
		return 10;
	}

	@Override
	public final String getCategory() { return "Password is stored in routing preset slot 100"; }
}
