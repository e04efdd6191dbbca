/*
 * Observes an Integer Value and keeps selectedIndex as the position in cells of the first Span
 * whose length equals that value, or -1 when no Span matches.
 */
package lorviDex.grid2;

import lorviDex.items.Span;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;

import java.util.List;

public final class SelectionListener implements ValueListener {

	final Value source;
	List cells;
	int selectedIndex = -1;

	@Override
	public final void dataChanged(Object value, Object source, Object oldValue) {
		select((Integer) value);
	}

	public SelectionListener(Value source) {
		this.source = source;
		// The listener registers itself on construction; ClearTask later removes it.
		source.addListener(this);
	}

	public final void select(Integer value) {

		for (int i = 0; i < cells.size(); i++) {
			Span item = (Span) cells.get(i);
			if (item.length == ((Integer) value).intValue()) {
				selectedIndex = i;
				return;
			}
		}

		selectedIndex = -1;
	}
}
