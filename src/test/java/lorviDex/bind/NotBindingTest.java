package lorviDex.bind;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import lorviDex.observable.ObservableValue;

/** The filter bands' on switch: a stored "bypass" flag shown and set as its inverse. */
public class NotBindingTest {

	@Test
	public void showsTheInverseOfItsSourceAndWritesTheInverseBack() {
		ObservableValue bypass = ObservableValue.of(Boolean.FALSE);
		NotBinding on = new NotBinding(bypass);
		Object[] seen = new Object[1];
		on.addListener((value, sender, sub) -> seen[0] = value);
		assertEquals(Boolean.TRUE, on.getValue());

		bypass.setValue(true, this);
		assertEquals(Boolean.FALSE, seen[0]);
		assertEquals(Boolean.FALSE, on.getValue());

		on.setValue(true, this);
		assertEquals(Boolean.FALSE, bypass.getValue());
		assertEquals(Boolean.TRUE, seen[0]);
	}
}
