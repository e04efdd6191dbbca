/*
 * Wraps an array and hands out the same two ArrayIterator objects in turn instead of allocating
 * one per loop, so only the most recently returned iterator stays usable.
 */
package lorviDex.paint;

import java.util.Iterator;

final class ArrayIterable<T> implements Iterable<T> {
	private final T[] items;
	/** Two iterators that are handed out in turn. */
	private ArrayIterator forwardIterator;
	private ArrayIterator reverseIterator;

	public ArrayIterable (T[] items) {
		this.items = items;
	}

	@Override
	public final Iterator<T> iterator () {
		if (forwardIterator == null) {
			forwardIterator = new ArrayIterator(items);
			reverseIterator = new ArrayIterator(items);
		}

		// A new ArrayIterator starts available, so the first call returns reverseIterator, the
		// second forwardIterator, and so on alternately.
		if (!forwardIterator.available) {
			forwardIterator.index = 0;
			forwardIterator.available = true;
			reverseIterator.available = false;
			return forwardIterator;
		}

		reverseIterator.index = 0;
		reverseIterator.available = true;
		forwardIterator.available = false;
		return reverseIterator;
	}
}
