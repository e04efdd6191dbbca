package lorviDex.range;

import java.util.HashMap;
import java.util.Map;

import lorviDex.text.TimeFormat;

/**
 * The range of a parameter: turns the position 0..1 that controls and the model keep into the value
 * a user reads (dB, Hz, ms, ratio ...), the raw number a console takes, and text, and back.
 * Subclasses define each conversion under any one of the names of its group below (toNormalized,
 * normalize or toPosition ...); every name of that group then answers with that one definition.
 * Where a subclass defines none, the range is the plain 0..1 one.
 */
public abstract class ValueRange {

	private static final int TO_POSITION = 0, TO_VALUE = 1, FROM_RAW = 2, TO_RAW = 3, TEXT = 4,
			NUMBER = 5, LABEL = 6, QUANTIZE = 7, CLAMP = 8, DEFAULT = 9, TO_STEP = 10, FROM_STEP = 11;

	/** The names of each group, in the order of the switch cases below. */
	private static final String[][] NAMES = {
			{ "toNormalized", "normalize", "toPosition", "valueToPosition", "fromValue", "fromScaled", "toUnit" },
			{ "fromNormalized", "denormalize", "toValue", "positionToValue", "toScaled" },
			{ "fromRaw", "fromInternal", "rawValueToPosition", "fromDisplay" },
			{ "toRaw", "toInternal", "positionToRawValue", "toDisplay" },
			{ "formatWithUnit", "format", "formatValue", "valueAt" },
			{ "formatNumber", "formatShort", "getUnitSuffix", "unitSuffix" },
			{ "getLabel", "getName", "getTitle", "unit" },
			{ "quantizeInput", "quantize", "snapValue" },
			{ "clampValue", "clamp" },
			{ "getDefaultValue", "getDefault", "getDefaultPosition", "zeroPosition" },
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
				for (int i = 0; i < NAMES[group].length && forms[group] < 0; i++)
					if (definedBelow(type, NAMES[group][i], group == LABEL || group == DEFAULT))
						forms[group] = i;
			}
			FORMS.put(type, forms);
		}
		return forms;
	}

	private static boolean definedBelow(Class<?> type, String name, boolean noArgs) {
		try {
			Class<?> owner = noArgs ? type.getMethod(name).getDeclaringClass()
					: type.getMethod(name, float.class).getDeclaringClass();
			return owner != ValueRange.class;
		} catch (NoSuchMethodException e) {
			return false;
		}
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

	// value -> position

	private float position(float value) {
		switch (forms[TO_POSITION]) {
		case 0: return toNormalized(value);
		case 1: return normalize(value);
		case 2: return toPosition(value);
		case 3: return valueToPosition(value);
		case 4: return fromValue(value);
		case 5: return fromScaled(value);
		case 6: return toUnit(value);
		default: return value;
		}
	}

	public float toNormalized(float value) { return position(value); }

	public float normalize(float value) { return position(value); }

	public float toPosition(float value) { return position(value); }

	public float valueToPosition(float value) { return position(value); }

	public float fromValue(float value) { return position(value); }

	public float fromScaled(float value) { return position(value); }

	public float toUnit(float value) { return position(value); }

	// position -> value

	private float value(float position) {
		switch (forms[TO_VALUE]) {
		case 0: return fromNormalized(position);
		case 1: return denormalize(position);
		case 2: return toValue(position);
		case 3: return positionToValue(position);
		case 4: return toScaled(position);
		default: return position;
		}
	}

	public float fromNormalized(float position) { return value(position); }

	public float denormalize(float position) { return value(position); }

	public float toValue(float position) { return value(position); }

	public float positionToValue(float position) { return value(position); }

	public float toScaled(float position) { return value(position); }

	// raw -> position; a console that sends positions needs no conversion

	private float fromRawForm(float raw) {
		switch (forms[FROM_RAW]) {
		case 0: return fromRaw(raw);
		case 1: return fromInternal(raw);
		case 2: return rawValueToPosition(raw);
		case 3: return fromDisplay(raw);
		default: return raw;
		}
	}

	public float fromRaw(float raw) { return fromRawForm(raw); }

	public float fromInternal(float raw) { return fromRawForm(raw); }

	public float rawValueToPosition(float raw) { return fromRawForm(raw); }

	public float fromDisplay(float raw) { return fromRawForm(raw); }

	// position -> raw

	private float toRawForm(float position) {
		switch (forms[TO_RAW]) {
		case 0: return toRaw(position);
		case 1: return toInternal(position);
		case 2: return positionToRawValue(position);
		case 3: return toDisplay(position);
		default: return position;
		}
	}

	public float toRaw(float position) { return toRawForm(position); }

	public float toInternal(float position) { return toRawForm(position); }

	public float positionToRawValue(float position) { return toRawForm(position); }

	public float toDisplay(float position) { return toRawForm(position); }

	// position -> text with its unit; where a subclass gives none, the number alone

	private String text(float position) {
		switch (forms[TEXT]) {
		case 0: return formatWithUnit(position);
		case 1: return format(position);
		case 2: return formatValue(position);
		case 3: return valueAt(position);
		default: return number(position);
		}
	}

	public String formatWithUnit(float position) { return text(position); }

	public String format(float position) { return text(position); }

	public String formatValue(float position) { return text(position); }

	public String valueAt(float position) { return text(position); }

	// position -> the number alone

	private String number(float position) {
		switch (forms[NUMBER]) {
		case 0: return formatNumber(position);
		case 1: return formatShort(position);
		case 2: return getUnitSuffix(position);
		case 3: return unitSuffix(position);
		default: return TimeFormat.formatFixed(value(position), 1, false);
		}
	}

	public String formatNumber(float position) { return number(position); }

	public String formatShort(float position) { return number(position); }

	public String getUnitSuffix(float position) { return number(position); }

	public String unitSuffix(float position) { return number(position); }

	// the name of the parameter

	private String label() {
		switch (forms[LABEL]) {
		case 0: return getLabel();
		case 1: return getName();
		case 2: return getTitle();
		case 3: return unit();
		default: return "";
		}
	}

	public String getLabel() { return label(); }

	public String getName() { return label(); }

	public String getTitle() { return label(); }

	public String unit() { return label(); }

	// a position snapped to the step

	private float snap(float position) {
		switch (forms[QUANTIZE]) {
		case 0: return quantizeInput(position);
		case 1: return quantize(position);
		case 2: return snapValue(position);
		default: return step > 0f ? Math.round(position / step) * step : position;
		}
	}

	public float quantizeInput(float position) { return snap(position); }

	public float quantize(float position) { return snap(position); }

	public float snapValue(float position) { return snap(position); }

	// a value kept within the range's own limits

	private float limit(float value) {
		switch (forms[CLAMP]) {
		case 0: return clampValue(value);
		case 1: return clamp(value);
		default: return value;
		}
	}

	public float clampValue(float value) { return limit(value); }

	public float clamp(float value) { return limit(value); }

	// the position a control starts at and resets to

	private float initial() {
		switch (forms[DEFAULT]) {
		case 0: return getDefaultValue();
		case 1: return getDefault();
		case 2: return getDefaultPosition();
		case 3: return zeroPosition();
		default: return 0f;
		}
	}

	public float getDefaultValue() { return initial(); }

	public float getDefault() { return initial(); }

	public float getDefaultPosition() { return initial(); }

	public float zeroPosition() { return initial(); }

	// position <-> step number

	private float stepOf(float position) {
		switch (forms[TO_STEP]) {
		case 0: return toStep(position);
		case 1: return toSteps(position);
		default: return step > 0f ? Math.round(position / step) : position;
		}
	}

	public float toStep(float position) { return stepOf(position); }

	public float toSteps(float position) { return stepOf(position); }

	private float positionOf(float steps) {
		switch (forms[FROM_STEP]) {
		case 0: return fromStep(steps);
		case 1: return fromSteps(steps);
		default: return step > 0f ? steps * step : steps;
		}
	}

	public float fromStep(float steps) { return positionOf(steps); }

	public float fromSteps(float steps) { return positionOf(steps); }
}
