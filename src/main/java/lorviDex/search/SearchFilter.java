package lorviDex.search;

import lorviDex.selection2.ScopeList;

/**
 * Abstract base class for all search filters.
 */
public abstract class SearchFilter {

	/**
	 * Gets the title of this filter for UI display.
	 */
	public abstract String getTitle();

	/**
	 * Checks if this filter matches the given scope list.
	 */
	public abstract boolean matches(ScopeList path);

	/**
	 * Checks if this filter matches the given text.
	 */
	public abstract boolean matchesText(String value);

	/**
	 * Checks if this filter matches the given name and range.
	 */
	public abstract boolean matchesRange(String name, int[] range);

	/**
	 * Gets the display description for UI.
	 */
	public abstract String getDescription();

	/**
	 * Gets the filter category.
	 */
	public abstract String getCategory();

	/**
	 * Gets the priority level for this filter.
	 */
	public abstract int getPriority();
}
