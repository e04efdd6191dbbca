/*
 * Empty final subclass of BaseOption; its shared instance is Options.RANGE.
 */
package lorviDex.option3;

public final class Number extends BaseOption {}
