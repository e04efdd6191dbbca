/*
 * Turns the items of one routing line into two integer codes: item 1 gives the source and item 2
 * the tap point. Both are written into the source and mode values that RouteLink binds, so each
 * must be bound before its item arrives.
 */
package lorviDex.routing3;

import lorviDex.binding4.ItemParseListener;
import lorviDex.observable.Value;
import lorviDex.scene2.Parameter;
import lorviDex.items.ItemSource;

public final class RouteItemParser implements ItemSource, ItemParseListener {

	@Parameter
	public Value source;
	@Parameter
	public Value mode;

	@Override
	public final void itemParsed(int index, String item) {
		switch (index) {
		case 1:
			int value = 0;

			switch (item.charAt(0)) {
			case 'M': value = 1; break;
			case 'F':
				// Subtraction binds tighter than the shift, so digit 3 gives (3 - 1) << 1 = 4,
				// plus 18 is 22, and an R at position 3 makes it 23.
				value = (item.charAt(2) - '0' - 1 << 1) + 18;
				if (item.charAt(3) == 'R') ++value;
				break;
			case 'A':
				if (item.charAt(3) == 'R') value = 17;
				else value = 16;
				break;
			case 'C': value = Integer.parseInt(item.substring(2)) - 1; break;
			case 'S': value = 32 + Integer.parseInt(item.substring(4)) - 1; break;
			case 'B': value = 26 + Integer.parseInt(item.substring(3)) - 1; break;
			case 'U':
				if (item.length() == 3) {
					// A three-character item is a one-based number offset by 38; a longer one
					// halves its two digits, so 03 gives 1 + 2 = 3.
					value = Integer.parseInt(item.substring(1)) - 1 + 38;
				} else {
					value = Integer.parseInt(item.substring(1, 3)) / 2 + 2;
				}
				break;
			case 'O': value = 16; break;
			case 'R': value = 37; break;
			case 'L': if (item.length() != 2) value = 36; break;
			default: break;
			}

			source.setValue(value, null);
			break;
		case 2:
			// value is declared under case 1, so it must be reset here; unlisted mode text stays
			// 0, the same code as AIN.
			value = 0;

			switch (item) {
			case "IN": value = 2; break;
			case "POST": value = 10; break;
			case "AIN": value = 0; break;
			case "AIN+M": value = 1; break;
			case "PRE": value = 8; break;
			case "PRE+M": value = 9; break;
			case "PREEQ": value = 4; break;
			case "PREEQ+M": value = 5; break;
			case "IN+M": value = 3; break;
			case "POSTEQ": value = 6; break;
			case "POSTEQ+M": value = 7; break;
			}

			mode.setValue(value, null);
			break;
		}
	}

	@Override
	public final Value getLeft() {
		return source;
	}

	@Override
	public final Value getRight() {
		return mode;
	}

}
