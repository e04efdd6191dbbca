/*
 * Marker annotation without members, placed on ChannelBuilderBase.paramIndex and createFormatter's
 * parameter.
 */
package lorviDex.synth;

public @interface ParamIndex {
}
