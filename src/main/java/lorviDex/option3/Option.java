/*
 * Empty marker interface that the option classes implement; it declares no methods.
 */
package lorviDex.option3;

public interface Option {}
