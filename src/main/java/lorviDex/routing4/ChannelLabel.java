/*
 * Builds display names for one aux-input choice. It gives a range label and a name for each
 * channel, falling back to fixed USB and Aux names.
 */
package lorviDex.routing4;

import lorviDex.text.TimeFormat;

/**
 * builds labels for input options
 */
public final class ChannelLabel {
    public final int channels;
    public final String prefix;

    public ChannelLabel(int channels, String prefix) {
        this.channels = channels;
        this.prefix = prefix;
    }

    public final String rangeLabel() {
        // A count of zero, as used for "Aux In", gives just the prefix with no range.
        if (channels == 0) {
            return prefix;
        }
        return prefix + " 1-" + (channels);
    }

    public final String channelName(int channel) {
        // Shifts to a 1-based number first, so index 6 becomes channel 7 (USB L) whatever the
        // prefix. Example: channels 4, prefix "Local", index 4 gives channel 5, which is above 4
        // and so is named "Aux" with its two-digit number.
        channel++;
        if (channel == 7) return "USB L";
        if (channel == 8) return "USB R";

        if (channel > channels) {
            return "Aux " + TimeFormat.twoDigits(channel);
        }

        return prefix + " " + TimeFormat.twoDigits(channel);
    }
}
