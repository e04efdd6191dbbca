/*
 * Holds one shared instance of each of ten option classes as public constants, plus a private
 * array of those same ten instances. A constant's name need not match its class: RANGE holds a
 * Number and FLAG holds a Count. Callers can compare against these instances by identity.
 */
package lorviDex.option3;

/**
 * Shared instances of each option type.
 */
public final class Options {

	public static final Count FLAG = new Count();
	public static final Radio RADIO = new Radio();
	public static final Choice CHOICE = new Choice();
	public static final Number RANGE = new Number();
	public static final BaseOption TOGGLE = new BaseOption();
	public static final Text TEXT = new Text();
	public static final Toggle SWITCH = new Toggle();
	public static final Range COUNT = new Range();
	public static final Flag NUMBER = new Flag();
	public static final Switch LIST = new Switch();

	private static final Option[] ALL = {FLAG, RADIO, CHOICE, RANGE, TOGGLE, TEXT, SWITCH, COUNT, NUMBER, LIST};
}
