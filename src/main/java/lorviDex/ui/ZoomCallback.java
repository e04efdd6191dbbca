/*
 * Receives pinch zoom ratios; the returned flag becomes that touch event's result.
 */
package lorviDex.ui;

public interface ZoomCallback {
    boolean onZoom(float scale);
}
