/*
 * Empty final option type whose shared instance is Options.NUMBER.
 */
package lorviDex.option3;

public final class Flag implements Option {}
