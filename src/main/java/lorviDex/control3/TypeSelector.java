/*
 * Member-less annotation marking the type field of UsbPlayerControl.
 */
package lorviDex.control3;

@interface TypeSelector {
}
