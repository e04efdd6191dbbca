package strings;

/**
 * Titles of the RTA panel's mode and source buttons.
 */
public final class labels {
	private labels() {
	}

	public static String modeTitle() {
		return "Mode";
	}

	public static String sourceTitle() {
		return "Source";
	}
}
