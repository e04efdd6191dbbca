/*
 * Empty final subclass of Choice, so it is also a Choice; it is shared as Options.RADIO.
 */
package lorviDex.option3;

public final class Radio extends Choice {}
