package lorviDex.aggregate;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import lorviDex.observable.ObservableValue;
import lorviDex.range.ValueRange;

/** Several selected channels shown and set as one: faders as their average, switches as a majority. */
public class CompositeValueTest {

	@Test
	public void averageFollowsItsMembersAndMovesThemKeepingTheirOffsets() {
		FloatAverage average = new FloatAverage(new ValueRange(0.01f) { });
		ObservableValue a = ObservableValue.of(0.2f), b = ObservableValue.of(0.2f);
		average.addObserver(a);
		average.addObserver(b);
		b.setValue(0.4f, this);
		assertEquals(0.3f, (Float) average.getValue(), 1e-5f);

		// The members are written with the average as sender; it must not recompute from them
		// half-way, or the second member would lose its offset.
		average.setValue(0.5f, this);
		assertEquals(0.4f, (Float) a.getValue(), 1e-5f);
		assertEquals(0.6f, (Float) b.getValue(), 1e-5f);

		// Each member stops at the end of the range.
		average.setValue(0.95f, this);
		assertEquals(0.85f, (Float) a.getValue(), 1e-5f);
		assertEquals(1f, (Float) b.getValue(), 1e-5f);
	}

	@Test
	public void majorityIsOnWhenHalfTheMembersAreAndSetsThemAll() {
		MajorityValue majority = new MajorityValue();
		ObservableValue[] members = new ObservableValue[4];
		for (int i = 0; i < members.length; i++) {
			members[i] = ObservableValue.of(Boolean.FALSE);
			majority.addObserver(members[i]);
		}
		members[0].setValue(true, this);
		assertEquals(Boolean.FALSE, majority.getValue());
		members[3].setValue(true, this);
		assertEquals(Boolean.TRUE, majority.getValue());

		majority.setValue(false, this);
		for (ObservableValue member : members) assertEquals(Boolean.FALSE, member.getValue());
		assertEquals(Boolean.FALSE, majority.getValue());
	}
}
