/*
 * Empty marker interface with no methods for implementers to supply.
 */
package lorviDex.gl;

public interface ServiceTag {
}
