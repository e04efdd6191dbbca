package lorviDex.password2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import lorviDex.observable.ObservableValue;
import lorviDex.selection2.ScopeList;

/** The password kept in a preset name: six Base64 characters of slot mask, then the password. */
public class PasswordCheckerTest {

	static ScopeList scopes(Integer... slots) {
		ScopeList list = new ScopeList();
		list.addAll(Arrays.asList(slots));
		return list;
	}

	@Test
	public void storedPasswordOpensTheSlotsItWasGivenAndNoOthers() {
		ObservableValue name = ObservableValue.of("");
		PasswordChecker checker = new PasswordChecker(name);
		assertTrue(checker.matchesRange("pw", new int[] { 0, 2 }));
		assertEquals(8, ((String) name.getValue()).length());
		assertTrue(checker.matches(scopes(5, 2)));
		assertTrue(checker.matches(scopes(0)));
		assertFalse(checker.matches(scopes(1, 3)));
		assertTrue(checker.matchesText("pw"));
		assertFalse(checker.matchesText("px"));
		assertEquals("pw", checker.getTitle());
	}

	/** Slots 1 to 6 make the mask's first character a '/', which is stored as '_'. */
	@Test
	public void maskWithASlashIsStoredWithAnUnderscoreAndStillRead() {
		ObservableValue name = ObservableValue.of("");
		PasswordChecker checker = new PasswordChecker(name);
		checker.matchesRange("pw", new int[] { 1, 2, 3, 4, 5, 6 });
		assertEquals('_', ((String) name.getValue()).charAt(0));
		assertTrue(checker.matches(scopes(4)));
		assertFalse(checker.matches(scopes(0)));
	}

	@Test
	public void passwordThatDoesNotFitTheNameIsRefused() {
		ObservableValue name = ObservableValue.of("old");
		assertFalse(new PasswordChecker(name).matchesRange("elevenchars", new int[] { 0 }));
		assertEquals("old", name.getValue());
	}
}
