/*
 * Walks an array from index 0 upward and is its own Iterable. ArrayIterable sets index and
 * available. Once available is false, hasNext and next throw, and remove always throws.
 */
package lorviDex.paint;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class ArrayIterator<T> implements Iterable<T>, Iterator<T> {
	private final T[] items;
	/** Index of element to return next. */
	int index;
	boolean available = true;

	public ArrayIterator (T[] items) {
		this.items = items;
	}

	@Override
	public final boolean hasNext () {
		if (!available) throw new com.badlogic.gdx.utils.GdxRuntimeException("#iterator() cannot be used nested.");
		return index < items.length;
	}

	@Override
	public final T next () {
		// The bounds check runs first, so an exhausted iterator throws NoSuchElementException with
		// the index even after it was made unavailable.
		if (index >= items.length) throw new NoSuchElementException(String.valueOf(index));
		if (!available) throw new com.badlogic.gdx.utils.GdxRuntimeException("#iterator() cannot be used nested.");
		return items[index++];
	}

	/** Not allowed. */
	@Override
	public final void remove () {
		throw new com.badlogic.gdx.utils.GdxRuntimeException("Remove not allowed.");
	}

	@Override
	public final Iterator<T> iterator () {
		// Returns itself without resetting index, so a second for-each continues where the first
		// stopped.
		return this;
	}
}
