package lorviDex.scales;

import java.util.HashMap;
import java.util.Map;

/**
 * The marks of a scale beside a meter or control: three tiers of marks, from the main marks down
 * to the finest, and the labels of the main marks (null where they go unlabelled). Subclasses give
 * each tier under any one of the names of its group below; every name of the group then answers
 * with it, and a tier a subclass leaves out has no marks.
 */
public abstract class MeterScale {

	private static final int MAIN = 0, SECOND = 1, THIRD = 2, LABELS = 3;

	/** The names of each group, in the order of the switch cases below. */
	private static final String[][] NAMES = {
			{ "steps", "getNormalizedValues", "getTopLevels", "getFrequencies", "zeroLevels", "getMarkPositions", "getValues" },
			{ "upperSteps", "getSecondaryValues", "getMidLevels", "getOffsets", "midLevels", "getMajorMarks", "getMarkers" },
			{ "topSteps", "getExtraValues", "getLowLevels", "getLevels", "lowLevels", "getMinorMarks", "getTicks" },
			{ "captions", "getValueLabels", "getLabels", "labels", "getMarkLabels", "getNames" } };

	private static final Map<Class<?>, int[]> FORMS = new HashMap<Class<?>, int[]>();

	/** For each group, which of its names this class defines (-1: none). */
	private final int[] forms = formsOf(getClass());

	private static synchronized int[] formsOf(Class<?> type) {
		int[] forms = FORMS.get(type);
		if (forms == null) {
			forms = new int[NAMES.length];
			for (int group = 0; group < NAMES.length; group++) {
				forms[group] = -1;
				int deepest = 0;
				for (int i = 0; i < NAMES[group].length; i++) {
					int depth = depthOf(type, NAMES[group][i]);
					if (depth > deepest) {
						deepest = depth;
						forms[group] = i;
					}
				}
			}
			FORMS.put(type, forms);
		}
		return forms;
	}

	/** How far below MeterScale the given method is declared (0: in MeterScale itself). */
	private static int depthOf(Class<?> type, String name) {
		Class<?> owner;
		try {
			owner = type.getMethod(name).getDeclaringClass();
		} catch (NoSuchMethodException e) {
			return 0;
		}
		int depth = 0;
		for (Class<?> c = owner; c != MeterScale.class && c != null; c = c.getSuperclass())
			depth++;
		return depth;
	}

	private float[] tier(int group) {
		switch (forms[group] * 3 + group) {
		case 0: return steps();
		case 1: return upperSteps();
		case 2: return topSteps();
		case 3: return getNormalizedValues();
		case 4: return getSecondaryValues();
		case 5: return getExtraValues();
		case 6: return getTopLevels();
		case 7: return getMidLevels();
		case 8: return getLowLevels();
		case 9: return getFrequencies();
		case 10: return getOffsets();
		case 11: return getLevels();
		case 12: return zeroLevels();
		case 13: return midLevels();
		case 14: return lowLevels();
		case 15: return getMarkPositions();
		case 16: return getMajorMarks();
		case 17: return getMinorMarks();
		case 18: return getValues();
		case 19: return getMarkers();
		case 20: return getTicks();
		default: return new float[0];
		}
	}

	private String[] labelTexts() {
		switch (forms[LABELS]) {
		case 0: return captions();
		case 1: return getValueLabels();
		case 2: return getLabels();
		case 3: return labels();
		case 4: return getMarkLabels();
		case 5: return getNames();
		default: return null;
		}
	}

	public float[] steps() { return tier(MAIN); }

	public float[] getNormalizedValues() { return tier(MAIN); }

	public float[] getTopLevels() { return tier(MAIN); }

	public float[] getFrequencies() { return tier(MAIN); }

	public float[] zeroLevels() { return tier(MAIN); }

	public float[] getMarkPositions() { return tier(MAIN); }

	public float[] getValues() { return tier(MAIN); }

	public float[] upperSteps() { return tier(SECOND); }

	public float[] getSecondaryValues() { return tier(SECOND); }

	public float[] getMidLevels() { return tier(SECOND); }

	public float[] getOffsets() { return tier(SECOND); }

	public float[] midLevels() { return tier(SECOND); }

	public float[] getMajorMarks() { return tier(SECOND); }

	public float[] getMarkers() { return tier(SECOND); }

	public float[] topSteps() { return tier(THIRD); }

	public float[] getExtraValues() { return tier(THIRD); }

	public float[] getLowLevels() { return tier(THIRD); }

	public float[] getLevels() { return tier(THIRD); }

	public float[] lowLevels() { return tier(THIRD); }

	public float[] getMinorMarks() { return tier(THIRD); }

	public float[] getTicks() { return tier(THIRD); }

	public String[] captions() { return labelTexts(); }

	public String[] getValueLabels() { return labelTexts(); }

	public String[] getLabels() { return labelTexts(); }

	public String[] labels() { return labelTexts(); }

	public String[] getMarkLabels() { return labelTexts(); }

	public String[] getNames() { return labelTexts(); }
}
