/*
 * Computes dB magnitude responses of several filter shapes at a fixed set of logarithmically
 * spaced band frequencies, writing one value per band into an array the caller supplies. The
 * constructor builds the band frequencies once from a resolution and stores each band's normalized
 * position under the main weighting range. Every response method then loops over those same bands,
 * so each output array must hold at least bandCount entries. Some methods map a normalized cutoff
 * to a frequency through the main or alternate ValueRange first, while others take frequencies
 * directly in the same units as the bands.
 */
package lorviDex.filter3;

import lorviDex.range.ValueRange;

public final class FilterBank {

    // 2 * pi, turns a frequency into an angular frequency
    private static final double TWO_PI = 6.283185307179586;

    /**
     * Main range, used to map normalized cutoffs to frequencies and to fill weights.
     */
    private  final ValueRange weighting;

    /**
     * Range used only by sectionResponseDoubled to map its normalized frequency.
     */
    private  final ValueRange altWeighting;
    public final int bandCount;

    /**
     * Band frequencies in ascending order; every response method reads them by index.
     */
    private final float[] frequencies;
    /**
     * Normalized position of each band under weighting, with the same index as frequencies.
     */
    public final float[] weights;

    public FilterBank(int resolution, ValueRange weighting, ValueRange altWeighting) {
        this.weighting = weighting;
        this.altWeighting = altWeighting;
        // Bands span three decades: resolution 10 gives floor(10 * 3) + 1 = 31 bands, from 20 up
        // to 20 * 10^3 = 20000, each a factor of 10^(1/10) above the one before.
        bandCount = (int) Math.floor(resolution * Math.log10(1000)) + 1;
        frequencies = new float[bandCount];
        weights = new float[bandCount];
        // logarithmically spaced band frequencies starting at 20
        for( int i = 0; i < bandCount; i++) {
            frequencies[i] = (float) (20 * Math.pow(10, (double) i / resolution));
            weights[i] = weighting.toNormalized(frequencies[i]);
        }
    }

    // Generate a response to a second order filter
    public final void secondOrderResponse(float inCo, float outCo, float Q, float[] fx, double half) {
        // Peak-shaped gain around inCo: at a band equal to inCo, d is zero and the ratio reduces
        // to Cout^4, so the band reads 20 * log10(Cout^2) = outCo dB; far from inCo the d * d
        // terms dominate and the value tends to 0 dB.
        final double Cin = inCo * TWO_PI;
        final double Cin2 = Cin * Cin;
        // 10^(outCo / 40) is the square root of the linear amplitude for outCo dB, so Cout2 is the
        // full amplitude.
        final double Cout = Math.pow(10, outCo / 40f);
        final double Cout2 = Cout * Cout;
        // half scales Q before squaring, so it changes the width of the peak without changing its
        // height.
        final double Q2 = Math.pow(Q * half, 2);
        for(int i = 0; i < bandCount; i++) {
            final double f = frequencies[i] * TWO_PI;
            final double f2 = f * f;
            final double d = (Cin2 - f2);
            final double n = d * d + Cout2 * Cin2 * f2 / Q2;
            fx[i] = (float) (20 * Math.log10(Math.sqrt(n / (d * d + f2 * Cin2 / (Q2 * Cout2)))));
        }
    }

    public final void bandpassResponse(float centreFreq, float[] fx, float sqrt2) {
        // The effective Q is the given factor times 0.765.
        final double Q = (double) sqrt2 * 0.765f;
        final double cf = centreFreq * TWO_PI;
        final double cf2 = cf * cf;
        final double Q2 = Q * Q;
        final double temp2 = cf / Q;
        // At a band equal to centreFreq, d and real are zero, imaginary becomes cf^4 / Q and the
        // denominator cf^4 / Q^2, so that band reads 20 * log10(Q).
        for(int i = 0; i < bandCount; i++) {
            final double f = frequencies[i] * TWO_PI;
            final double f2 = f * f;
            final double d =  (cf2 - f2);
            final double cross = cf2 * f2;
            final double real = f2 * f2 - cross;
            final double imaginary = f * temp2 * f2;
            fx[i] = (float) (20 * Math.log10(Math.sqrt(real * real + imaginary * imaginary) / (d * d + cross / Q2)));
        }
    }

    // Butterworth-style high-pass response
    public final void butterworthHighPass(float cutoff, float[] fx, int order) {
        // cutoff is normalized and is mapped through weighting to a frequency before it is
        // compared with the bands.
        final float co = weighting.fromNormalized(cutoff);
        // curve exponent for the supported slopes
        final float p = order != 6 ? order != 12 ? order != 18 ? order != 24 ? 0f : 4.1923313f : 3.6129518f : 2.3573925f : 1.1111856f;
        // Each band gets -10 * log10(1 + (f / co)^(2p)): exactly -10 * log10(2), about -3.01 dB,
        // at f = co for any p, near 0 dB well below co, and falling faster above co as p grows. An
        // order other than 6, 12, 18 or 24 leaves p at 0, so every band reads a flat -3.01 dB.
        for( int i = 0; i < bandCount; i++) {
            fx[i] = (float) (-10 * Math.log10(1 + Math.pow(frequencies[i] / co, 2 * p)));
        }
    }

    // Butterworth-style low-pass response
    public final void butterworthLowPass(float cutoff, float[] fx, int order) {
        // curve exponent for the supported slopes
        final float p = order != 6 ? order != 12 ? order != 18 ? order != 24 ? 0f : 4.1923313f : 3.6129518f : 2.3573925f : 1.1111856f;
        // Same curve, but cutoff is used as a frequency directly, and band i takes the value of
        // the mirrored band bandCount - 1 - i, so the curve is reversed across the array.
        for( int i = 0; i < bandCount; i++) {
            fx[i] = (float) (-10 * Math.log10(1 + Math.pow(frequencies[bandCount - i - 1] / cutoff, 2 * p)));
        }
    }

    public final void highPass(float co, float[] fx, int order) {
        // The normalized cutoff is shifted down by 0.03718768 before mapping; only orders 12 and
        // 24 get a nonzero exponent, and any other order gives a flat -3.01 dB.
        final float weightedCo =  weighting.fromNormalized(co - 0.03718768f);
        final float p = order != 12 ? order != 24 ? 0f : 4.1923313f : 2.3573925f;
        for( int i = 0; i < bandCount; i++) {
            fx[i] = (float) (-10 * Math.log10(1 + Math.pow(frequencies[i] / weightedCo, 2 * p)));
        }
    }

    public final void lowPass(float cutoff, float[] fx, int order) {
        // The cutoff is mirrored as 1 - cutoff and shifted up by the same offset that highPass
        // subtracts, then mapped; results are written in reversed band order.
        final float weighted =  weighting.fromNormalized(1 - cutoff + 0.03718768f);
        final float p = order != 12 ? order != 24 ? 0f : 4.1923313f : 2.3573925f;
        for( int i = 0; i < bandCount; i++) {
            fx[i] = (float) (-10 * Math.log10(1 + Math.pow(frequencies[bandCount - i - 1] / weighted, 2 * p)));
        }
    }

    public final void highPassCurve(ValueRange weights, float co, float[] fx, int order) {
        // Same as highPass, but it maps through the range the caller passes; that parameter hides
        // the weights field inside this method.
        final float weightedCo =  weights.fromNormalized(co - 0.03718768f);
        final float p = order != 12 ? order != 24 ? 0f : 4.1923313f : 2.3573925f;
        for( int i = 0; i < bandCount; i++) {
            fx[i] = (float) (-10 * Math.log10(1 + Math.pow(frequencies[i] / weightedCo, 2 * p)));
        }
    }

    public final void lowPassCurve(ValueRange weights, float cutoff, float[] fx, int order) {
        final float weighted =  weights.fromNormalized(1 - cutoff + 0.03718768f);
        // Unlike lowPass, this method also accepts order 18.
        final float p = order != 12 ? order != 18 ? order != 24 ? 0f : 4.1923313f : 3.6129518f : 2.3573925f;
        for( int i = 0; i < bandCount; i++) {
            fx[i] = (float) (-10 * Math.log10(1 + Math.pow(frequencies[bandCount - i - 1] / weighted, 2 * p)));
        }
    }

    public final void sectionResponse(float freq, float[] response) {
        // freq is used as a frequency directly; the step is negative, but only its square reaches
        // the result, so the sign does not affect the output.
        final double freqP = freq * TWO_PI;
        final double freqP2 = freqP * freqP;
        final double freqP4 = freqP2 * freqP2;
        final double step = -(freqP * freqP2) / 0.765f;
        for(int i = 0; i < bandCount; i++) {
            final double f = frequencies[i] * TWO_PI;
            final double f2 = f * f;
            final double d = freqP2 - f2;
            final double sectionReal = freqP4 - (f2 * freqP2);
            final double sectionImaginary = f * step;
            response[i] = (float) (20 * Math.log10(Math.sqrt(sectionReal * sectionReal + sectionImaginary * sectionImaginary) / (d * d + (freqP2 * f2 / 0.5852249689936643))));
        }
    }

    public final void sectionResponseDoubled(float freq, float[] fx) {
        // freq is normalized and mapped through altWeighting, not the main range.
        final double freqP = altWeighting.fromNormalized(freq) * TWO_PI;
        final double freqP2 = freqP * freqP;
        final double step = freqP / 0.765f;
        for(int i = 0; i < bandCount; i++) {
            final double f = frequencies[i] * TWO_PI;
            final double f2 = f * f;
            final double d = freqP2 - f2;
            final double cross = freqP2 * f2;
            final double sectionReal = f2 * f2 - cross;
            final double sectionImaginary = f * step * f2;
            // Doubling the dB value is the same as squaring the magnitude ratio of one section.
            fx[i] = (float) (20 * Math.log10(Math.sqrt(sectionReal * sectionReal + sectionImaginary * sectionImaginary) / (d * d + (cross / 0.5852249689936643))) * 2);
        }
    }

    public final void shelfResponse(float cutoff, float G, float Q, float[] fx) {
        // Q is scaled by 0.8, and G in dB becomes 10^(G / 40), the square root of its linear
        // amplitude.
        final double freqP = (double) Q * 0.8f;
        final double omco = cutoff * TWO_PI;
        final double powG = Math.pow(10, G / 40f);
        final double omco2 = omco * omco;
        final double omco4 = omco2 * omco2;
        final double gainOverQ2 = powG / (freqP * freqP);
        final double realScale = (gainOverQ2 - powG * powG - 1) * omco2;
        final double imagScale = (1 - powG) * (Math.sqrt(powG) * powG / freqP);
        final double omco3 = omco2 * omco;
        final double omco2Gain = gainOverQ2 * omco2;
        // Worked case: G = 0 gives powG = 1, so imagScale is 0 and sectionReal becomes (omco^2 -
        // f^2)^2 + f^2 * omco^2 / freqP^2, which equals the denominator, so every band reads 0 dB.
        for(int i = 0; i < bandCount; i++) {
            final double f = frequencies[i] * TWO_PI;
            final double f2 = f * f;
            final double d = (omco2 - powG * f2);
            final double sectionReal = ((omco4 + f2 * f2) * powG + f2 * realScale) * powG;
            final double sectionImaginary = (omco3 * f + omco * f2 * f) * imagScale;

            fx[i] = (float) (20 * Math.log10(Math.sqrt(sectionReal * sectionReal + sectionImaginary * sectionImaginary) / (d * d + (f2 * omco2Gain))));
        }
    }

    public final void shelfResponseInverse(float cutoff, float G, float Q, float[] fx) {
        final double freqP = (double) Q * 0.8f;
        final double omco = cutoff * TWO_PI;
        final double powG = Math.pow(10, G / 40f);
        final double omco2 = omco * omco;
        final double omco4 = omco2 * omco2;
        final double gainOverQ2 = powG / (freqP * freqP);
        final double realScale = (gainOverQ2 - powG * powG - 1) * omco2;
        final double imagScale = (1 - powG) * (Math.sqrt(powG) * powG / freqP);
        final double omco3 = omco2 * omco;
        final double omco2Gain = gainOverQ2 * omco2;
        for(int i = 0; i < bandCount; i++) {
            final double f = frequencies[i] * TWO_PI;
            final double f2 = f * f;
            // Identical to shelfResponse except that powG moves from the f^2 term to the omco^2
            // term of d; G = 0 still gives 0 dB at every band.
            final double d = (powG * omco2 - f2);
            final double sectionReal = ((omco4 + f2 * f2) * powG + f2 * realScale) * powG;
            final double sectionImaginary = (omco3 * f + omco * f2 * f) * imagScale;

            fx[i] = (float) (20f * Math.log10(Math.sqrt(sectionReal * sectionReal + sectionImaginary * sectionImaginary) / (d * d + (f2 * omco2Gain))));
        }
    }

}
