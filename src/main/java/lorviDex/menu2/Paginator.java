/*
 * Tracks the current page within a fixed page count, steps by one on ids 11 and 12, and reports
 * each accepted change to klass. Pages hold ten items, so page 2 spans indices 20 to 29 inclusive.
 */
package lorviDex.menu2;

public final class Paginator {

	public int page = 0;
	private final int pageSize = 10;
	private int pageCount;

	public ValueListener klass;

	public Paginator(final int numPages) {
		this.pageCount = numPages;
	}

	// Handles the "Next" (11) and "Previous" (12) menu ids
	public final boolean handleKey(final int keyCode) {
		switch(keyCode) {
			// Returns true even when setPage rejects the step at either end.
			case 11: { setPage(page + 1); return true; }
			case 12: { setPage(page - 1); return true; }
			default:           return false;
		}
	}

	public final int  getPageStart() { return page * pageSize; }
	public final int  getPageEnd() { return (page + 1) * pageSize - 1; }

	public final void setPage(final  int a) {

		// Out-of-range pages are ignored, so Next on the last page does nothing; klass must be set
		// before any accepted change or onValue hits null.
		if(a < 0) return;
		if(a >= pageCount) return;

		this.page = a;
		klass.onValue(page);
	}
}
