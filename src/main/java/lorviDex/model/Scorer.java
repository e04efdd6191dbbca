package lorviDex.model;

import lorviDex.device.Device;
import lorviDex.filter3.FilterBank;

/**
 * Scoring contract.
 */
public interface Scorer {
    /** Computes a score for the given device at the given index. */
    float computeScore(Device device, int index);

    /** Applies scores to the filter bank. */
    boolean applyScores(FilterBank bank, float[] scores, int count);

    /** Computes a weighting factor for the given device index. */
    float computeWeight(Device device, int index);
}
