/*
 * Empty, non-final option class that Radio extends; Options.CHOICE holds an instance.
 */
package lorviDex.option3;

public class Choice implements Option {
}
