/*
 * Empty final option type whose shared instance is Options.SWITCH.
 */
package lorviDex.option3;

public final class Toggle implements Option {}
