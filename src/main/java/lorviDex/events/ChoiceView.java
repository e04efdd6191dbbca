package lorviDex.events;

import lorviDex.listeners.DismissListener;

import java.util.List;

/**
 * A view that displays selectable items.
 * Reports index changes to {@link IndexListener}s
 * and entered text to {@link TextEntryListener}s.
 */
public interface ChoiceView
{
	void clear();
	/**
	 * Accepts a list of any element type.
	 */
	void setItems(List<?> items);
	void addIndexListener(IndexListener lsn);
	void addTextEntryListener(TextEntryListener lsn);
	void setEditable(boolean editable);
	void setAdapter(DismissListener adapter);
	void refresh();
}
