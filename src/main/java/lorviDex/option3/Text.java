/*
 * Empty final option type whose shared instance is Options.TEXT.
 */
package lorviDex.option3;

public final class Text implements Option {}
