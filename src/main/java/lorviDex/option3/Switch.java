/*
 * Empty final option type whose shared instance is Options.LIST.
 */
package lorviDex.option3;

public final class Switch implements Option {}
