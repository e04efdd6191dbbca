/*
 * Keeps a search filter's state in two values of a SnapshotSlot: slot.scope holds a character
 * pattern and slot.name holds text. matchesRange rewrites the pattern and stores the text. matches
 * reads the pattern back through FlagBinding positions. matchesText, getTitle and getDescription
 * read the stored text.
 */
package lorviDex.password;

import lorviDex.bind.FlagBinding;
import lorviDex.observable.Value;
import lorviDex.selection2.ScopeList;
import lorviDex.search.SearchFilter;
import lorviDex.snapshot.SnapshotSlot;

public final class PasswordSetting extends SearchFilter {

	private final Value pattern;
	private final Value password;

	public PasswordSetting(SnapshotSlot slot) {
		pattern = slot.scope;
		password = slot.name;
	}

	@Override
	public final boolean matches(ScopeList data) {
		// Positions 0 to 11 form a fixed guard: a true flag at any even position, or a false flag
		// at any odd one, rejects the data before any index is checked.
		for (int index = 0; index < 12; ++index) {
			final FlagBinding flag = new FlagBinding(pattern, index);
			boolean invert = index % 2 == 0;
			if (invert == (Boolean) flag.getValue()) return false;
		}

		for (int index = -1; index < 11; ++index) {
			// Each candidate index is read at position index + '0', the offset matchesRange writes
			// to, so index 3 reads position 51 and -1 reads 47.
			final FlagBinding flag = new FlagBinding(pattern, index + '0');
			for (int current : (Iterable<Integer>) data) {
				if (index == current && (Boolean) flag.getValue()) return true;
			}
		}

		return false;
	}

	@Override
	public final boolean matchesRange(String data, int[] range) {
		final String buffer = (String) pattern.getValue();
		final StringBuilder sb = new StringBuilder(buffer);

		for (int index = 0; index < 12; ++index) {
			sb.setCharAt(index, index % 2 == 0? '-': '+');
		}

		for (int index = 12; index < buffer.length(); ++index) {
			sb.setCharAt(index, '-');
		}

		for (int item : range) {
			// setCharAt throws if item + 48 is not below the pattern length, so the pattern must
			// be longer than the largest range item plus 48.
			sb.setCharAt(item + '0', '+');
		}

		pattern.setValue(sb.toString(), this);
		password.setValue(data, this);

		return true;
	}

	@Override
	public final boolean matchesText(String data) {
		return password.getValue().equals(data);
	}

	@Override
	public final String getTitle() {
		return (String) password.getValue();
	}

	@Override
	public final String getDescription() {
		return (String) password.getValue();
	}

	@Override
	public final String getCategory() {
		return "Password is stored in the last snapshot slot";
	}

	@Override
	public final int getPriority() {
		return 15;
	}

}
