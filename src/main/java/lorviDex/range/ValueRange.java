package lorviDex.range;

import java.util.HashMap;
import java.util.Map;

import lorviDex.text.TimeFormat;

/**
 * The range of a parameter: turns the position 0..1 that controls and the model keep into the value
 * a user reads (dB, Hz, ms, ratio ...), the raw number a console takes, and text, and back.
 * Subclasses define each conversion under any one of the names of its group below (toNormalized,
 * normalize or toPosition ...); every name of that group then answers with that one definition.
 * Where a class defines several names of one group, the one declared lowest in the hierarchy
 * counts. Where a subclass defines none, the range is the plain 0..1 one.
 */
public abstract class ValueRange {

	private static final int TO_POSITION = 0, TO_VALUE = 1, FROM_RAW = 2, TO_RAW = 3, TEXT = 4,
			NUMBER = 5, LABEL = 6, QUANTIZE = 7, CLAMP = 8, DEFAULT = 9, TO_STEP = 10, FROM_STEP = 11;

	/** The names of each group, in the order of the switch cases below. */
	private static final String[][] NAMES = {
			{ "toNormalized", "normalize", "toPosition", "valueToPosition", "fromValue", "fromScaled", "toUnit", "convert", "toNative", "position", "scale", "toGain" },
			{ "fromNormalized", "denormalize", "toValue", "positionToValue", "toScaled", "toDisplayValue", "fromPosition" },
			{ "fromRaw", "fromInternal", "rawValueToPosition", "fromDisplay", "fromScale", "valueOf" },
			{ "toRaw", "toInternal", "positionToRawValue", "toDisplay", "toScale" },
			{ "formatWithUnit", "format", "formatValue", "valueAt", "formatNormalized" },
			{ "formatNumber", "formatShort", "getUnitSuffix", "unitSuffix" },
			{ "getLabel", "getName", "getTitle", "unit", "name", "getText" },
			{ "quantizeInput", "quantize", "snapValue", "snap" },
			{ "clampValue", "clamp" },
			{ "getDefaultValue", "getDefault", "getDefaultPosition", "zeroPosition", "defaultFraction", "getBaseline", "getMinimum" },
			{ "toStep", "toSteps" },
			{ "fromStep", "fromSteps" } };

	private static final Map<Class<?>, int[]> FORMS = new HashMap<Class<?>, int[]>();

	/** Distance between two positions, as a part of 0..1. */
	public float step;

	/** For each group, which of its names this class defines (-1: none). */
	private final int[] forms = formsOf(getClass());

	public ValueRange(float step) {
		this.step = step;
	}

	private static synchronized int[] formsOf(Class<?> type) {
		int[] forms = FORMS.get(type);
		if (forms == null) {
			forms = new int[NAMES.length];
			for (int group = 0; group < NAMES.length; group++) {
				forms[group] = -1;
				int deepest = 0;
				for (int i = 0; i < NAMES[group].length; i++) {
					int depth = depthOf(type, NAMES[group][i], group == LABEL || group == DEFAULT);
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

	/** How far below ValueRange the given method is declared (0: in ValueRange itself). */
	private static int depthOf(Class<?> type, String name, boolean noArgs) {
		Class<?> owner;
		try {
			owner = noArgs ? type.getMethod(name).getDeclaringClass()
					: type.getMethod(name, float.class).getDeclaringClass();
		} catch (NoSuchMethodException e) {
			return 0;
		}
		int depth = 0;
		for (Class<?> c = owner; c != ValueRange.class && c != null; c = c.getSuperclass())
			depth++;
		return depth;
	}

	/** Clamps to 0..1. */
	public static float fromFraction(float fraction) {
		return Math.max(0f, Math.min(1f, fraction));
	}

	/** Clamps to 0..1. */
	public static float clampUnit(float value) {
		return fromFraction(value);
	}

	/** The position clamped to 0..1. */
	public float clampPosition(float position) {
		return fromFraction(position);
	}

	/** Quadratic ease of a 0..1 position, as the curve widgets draw a level. */
	public static float applyCurve(float position) {
		return position * position;
	}

	/** Number of steps from 0 to 1. */
	public float getScale() {
		return step > 0f ? 1f / step : 1f;
	}

	public float getStep() {
		return step;
	}

	/** A fine change of a control, in positions: delta steps. */
	public float scaleDelta(float delta) {
		return delta * step;
	}

	// value -> position

	private float positionForm(float value) {
		switch (forms[TO_POSITION]) {
		case 0: return toNormalized(value);
		case 1: return normalize(value);
		case 2: return toPosition(value);
		case 3: return valueToPosition(value);
		case 4: return fromValue(value);
		case 5: return fromScaled(value);
		case 6: return toUnit(value);
		case 7: return convert(value);
		case 8: return toNative(value);
		case 9: return position(value);
		case 10: return scale(value);
		case 11: return toGain(value);
		default: return value;
		}
	}

	public float toNormalized(float value) { return positionForm(value); }

	public float normalize(float value) { return positionForm(value); }

	public float toPosition(float value) { return positionForm(value); }

	public float valueToPosition(float value) { return positionForm(value); }

	public float fromValue(float value) { return positionForm(value); }

	public float fromScaled(float value) { return positionForm(value); }

	public float toUnit(float value) { return positionForm(value); }

	public float convert(float value) { return positionForm(value); }

	public float toNative(float value) { return positionForm(value); }

	public float position(float value) { return positionForm(value); }

	public float scale(float value) { return positionForm(value); }

	public float toGain(float value) { return positionForm(value); }

	/** The position of a whole-numbered value, such as a choice's index. */
	public float normalizeIndex(int index) { return positionForm(index); }

	// position -> value

	private float valueForm(float position) {
		switch (forms[TO_VALUE]) {
		case 0: return fromNormalized(position);
		case 1: return denormalize(position);
		case 2: return toValue(position);
		case 3: return positionToValue(position);
		case 4: return toScaled(position);
		case 5: return toDisplayValue(position);
		case 6: return fromPosition(position);
		default: return position;
		}
	}

	public float fromNormalized(float position) { return valueForm(position); }

	public float denormalize(float position) { return valueForm(position); }

	public float toValue(float position) { return valueForm(position); }

	public float positionToValue(float position) { return valueForm(position); }

	public float toScaled(float position) { return valueForm(position); }

	public float toDisplayValue(float position) { return valueForm(position); }

	public float fromPosition(float position) { return valueForm(position); }

	// raw -> position; a console that sends positions needs no conversion

	private float fromRawForm(float raw) {
		switch (forms[FROM_RAW]) {
		case 0: return fromRaw(raw);
		case 1: return fromInternal(raw);
		case 2: return rawValueToPosition(raw);
		case 3: return fromDisplay(raw);
		case 4: return fromScale(raw);
		case 5: return valueOf(raw);
		default: return raw;
		}
	}

	public float fromRaw(float raw) { return fromRawForm(raw); }

	public float fromInternal(float raw) { return fromRawForm(raw); }

	public float rawValueToPosition(float raw) { return fromRawForm(raw); }

	public float fromDisplay(float raw) { return fromRawForm(raw); }

	public float fromScale(float raw) { return fromRawForm(raw); }

	public float valueOf(float raw) { return fromRawForm(raw); }

	// position -> raw

	private float toRawForm(float position) {
		switch (forms[TO_RAW]) {
		case 0: return toRaw(position);
		case 1: return toInternal(position);
		case 2: return positionToRawValue(position);
		case 3: return toDisplay(position);
		case 4: return toScale(position);
		default: return position;
		}
	}

	public float toRaw(float position) { return toRawForm(position); }

	public float toInternal(float position) { return toRawForm(position); }

	public float positionToRawValue(float position) { return toRawForm(position); }

	public float toDisplay(float position) { return toRawForm(position); }

	public float toScale(float position) { return toRawForm(position); }

	// position -> text with its unit; where a subclass gives none, the number alone

	private String textForm(float position) {
		switch (forms[TEXT]) {
		case 0: return formatWithUnit(position);
		case 1: return format(position);
		case 2: return formatValue(position);
		case 3: return valueAt(position);
		case 4: return formatNormalized(position);
		default: return numberForm(position);
		}
	}

	public String formatWithUnit(float position) { return textForm(position); }

	public String format(float position) { return textForm(position); }

	public String formatValue(float position) { return textForm(position); }

	public String valueAt(float position) { return textForm(position); }

	public String formatNormalized(float position) { return textForm(position); }

	// position -> the number alone

	private String numberForm(float position) {
		switch (forms[NUMBER]) {
		case 0: return formatNumber(position);
		case 1: return formatShort(position);
		case 2: return getUnitSuffix(position);
		case 3: return unitSuffix(position);
		default: return TimeFormat.formatFixed(valueForm(position), 1, false);
		}
	}

	public String formatNumber(float position) { return numberForm(position); }

	public String formatShort(float position) { return numberForm(position); }

	public String getUnitSuffix(float position) { return numberForm(position); }

	public String unitSuffix(float position) { return numberForm(position); }

	// the name of the parameter

	private String labelForm() {
		switch (forms[LABEL]) {
		case 0: return getLabel();
		case 1: return getName();
		case 2: return getTitle();
		case 3: return unit();
		case 4: return name();
		case 5: return getText();
		default: return "";
		}
	}

	public String getLabel() { return labelForm(); }

	public String getName() { return labelForm(); }

	public String getTitle() { return labelForm(); }

	public String unit() { return labelForm(); }

	public String name() { return labelForm(); }

	public String getText() { return labelForm(); }

	// a position snapped to the step

	private float snapForm(float position) {
		switch (forms[QUANTIZE]) {
		case 0: return quantizeInput(position);
		case 1: return quantize(position);
		case 2: return snapValue(position);
		case 3: return snap(position);
		default: return step > 0f ? Math.round(position / step) * step : position;
		}
	}

	public float quantizeInput(float position) { return snapForm(position); }

	public float quantize(float position) { return snapForm(position); }

	public float snapValue(float position) { return snapForm(position); }

	public float snap(float position) { return snapForm(position); }

	// a value kept within the range's own limits

	private float limitForm(float value) {
		switch (forms[CLAMP]) {
		case 0: return clampValue(value);
		case 1: return clamp(value);
		default: return value;
		}
	}

	public float clampValue(float value) { return limitForm(value); }

	public float clamp(float value) { return limitForm(value); }

	// the position a control starts at and resets to

	private float initialForm() {
		switch (forms[DEFAULT]) {
		case 0: return getDefaultValue();
		case 1: return getDefault();
		case 2: return getDefaultPosition();
		case 3: return zeroPosition();
		case 4: return defaultFraction();
		case 5: return getBaseline();
		case 6: return getMinimum();
		default: return 0f;
		}
	}

	public float getDefaultValue() { return initialForm(); }

	public float getDefault() { return initialForm(); }

	public float getDefaultPosition() { return initialForm(); }

	public float zeroPosition() { return initialForm(); }

	public float defaultFraction() { return initialForm(); }

	public float getBaseline() { return initialForm(); }

	public float getMinimum() { return initialForm(); }

	// position <-> step number

	private float stepForm(float position) {
		switch (forms[TO_STEP]) {
		case 0: return toStep(position);
		case 1: return toSteps(position);
		default: return step > 0f ? Math.round(position / step) : position;
		}
	}

	public float toStep(float position) { return stepForm(position); }

	public float toSteps(float position) { return stepForm(position); }

	private float fromStepForm(float steps) {
		switch (forms[FROM_STEP]) {
		case 0: return fromStep(steps);
		case 1: return fromSteps(steps);
		default: return step > 0f ? steps * step : steps;
		}
	}

	public float fromStep(float steps) { return fromStepForm(steps); }

	public float fromSteps(float steps) { return fromStepForm(steps); }
}
