/*
 * Declares a member-less, package-private marker annotation, used on UsbPlayerModule.type.
 */
package lorviDex.modules;

@interface SelectedMarker{}
