/*
 * Empty final option type whose shared instance is Options.COUNT.
 */
package lorviDex.option3;

public final class Range implements Option {}
