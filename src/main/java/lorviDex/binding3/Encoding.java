/*
 * Marker for int parameters and fields that hold a ParamEncoder mode such as FLAG or FLOAT.
 */
package lorviDex.binding3;

public @interface Encoding {
}
