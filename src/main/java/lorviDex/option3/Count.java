/*
 * Empty final option type whose shared instance is Options.FLAG.
 */
package lorviDex.option3;

public final class Count implements Option {}
