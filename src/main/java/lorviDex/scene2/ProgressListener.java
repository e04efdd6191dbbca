/*
 * Receives progress as a whole percentage while a scene is being applied.
 */
package lorviDex.scene2;

public interface ProgressListener {
    void onProgress(int percent);
}
