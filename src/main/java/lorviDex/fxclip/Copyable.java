/*
 * Marker annotation with no members and default class retention, placed on the int type codes in
 * ChannelSource.
 */
package lorviDex.fxclip;

public @interface Copyable {
}
