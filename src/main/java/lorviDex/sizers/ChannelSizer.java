package lorviDex.sizers;

import lorviDex.mixmodel.StripSetBase;

/** Input channels: their parameters are methods of the Input Mixer object (101). */
public final class ChannelSizer extends StripSizer {
	private static final int INPUT_MIXER = 101;

	public ChannelSizer(StripSetBase strips) {
		this(strips, String.valueOf(INPUT_MIXER));
	}

	/** With its own name for the channels' signal flags. */
	public ChannelSizer(StripSetBase strips, String name) {
		super(name, INPUT_MIXER, strips.inputs.offset);
	}
}
