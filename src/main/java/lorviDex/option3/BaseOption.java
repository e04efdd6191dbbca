/*
 * Empty, non-final option class; Number extends it, and Options.TOGGLE holds an instance.
 */
package lorviDex.option3;

public class BaseOption implements Option {}
