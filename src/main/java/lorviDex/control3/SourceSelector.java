/*
 * Member-less annotation marking the source field of UsbPlayerControl.
 */
package lorviDex.control3;

@interface SourceSelector {
}
