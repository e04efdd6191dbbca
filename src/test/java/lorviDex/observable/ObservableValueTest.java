package lorviDex.observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import lorviDex.codec.Item;
import lorviDex.in.BaseHandler;

public class ObservableValueTest {

	/** Records each call a value makes on it. */
	static final class Calls implements ValueListener {
		final List<Object[]> calls = new ArrayList<>();

		@Override public void dataChanged(Object newValue, Object sender, Object sub) { calls.add(new Object[] { newValue, sender, sub }); }
	}

	static final class Store extends BaseHandler {
		final List<Value> put = new ArrayList<>();

		@Override public void onPut(Value value) { put.add(value); }
	}

	@Test
	public void changeReachesEveryListenerWithItsValueAndSender() {
		ObservableValue value = ObservableValue.of(1f);
		Calls first = new Calls(), second = new Calls(), removed = new Calls();
		value.addListener(first);
		value.addListener(second);
		value.addListener(removed);
		value.removeListener(removed);
		Object sender = new Object();
		value.setValue(3f, sender);
		for (Calls c : new Calls[] { first, second }) {
			assertEquals(1, c.calls.size());
			assertEquals(3f, c.calls.get(0)[0]);
			// The sender is handed on, so a listener can tell its own change from others'.
			assertSame(sender, c.calls.get(0)[1]);
			assertSame(value, c.calls.get(0)[2]);
		}
		assertTrue(removed.calls.isEmpty());
		assertEquals(3f, value.getValue());
	}

	/** A change made in the app is sent on; one that came from the console is not echoed back. */
	@Test
	public void onlyAChangeWithASenderReachesTheStoreAndConsoleEventsAreConverted() {
		Store store = new Store();
		Value value = new DefaultValueFactory(store).createInt("/ch/01/mix/on", 0);
		Calls listener = new Calls();
		value.addListener(listener);

		Item item = new Item();
		item.value = 2.6f;
		value.onEvent(item, null);
		assertEquals(Integer.valueOf(3), value.getValue());
		assertEquals(null, listener.calls.get(0)[1]);
		assertTrue(store.put.isEmpty());

		value.setValue(1, this);
		assertEquals(1, store.put.size());
		assertSame(value, store.put.get(0));
	}

	/** A channel name label: an empty name shows its default, and edits go to the name. */
	@Test
	public void forwarderShowsTheFallbackForAnEmptyValueAndWritesThrough() {
		ObservableValue name = ObservableValue.of("");
		Value shown = new FallbackValue(name, "Ch 01").toForwarder();
		Calls listener = new Calls();
		shown.addListener(listener);
		assertEquals("Ch 01", shown.getValue());

		name.setValue("Vox", null);
		assertEquals("Vox", listener.calls.get(listener.calls.size() - 1)[0]);

		shown.setValue("", this);
		assertEquals("", name.getValue());
		assertEquals("Ch 01", listener.calls.get(listener.calls.size() - 1)[0]);
	}
}
