package lorviDex.naming;

import lorviDex.mixmodel.StripSetBase;
import lorviDex.text.TimeFormat;

/**
 * Names of the GLD console objects the initial sync looks up, one builder per processing block.
 * A name is the block, the strip kind and the strip number (01 up): "Parametric EQ, Input Channel
 * 01 - Intermediate". Each builder's number in its name is its sync id base (see SyncManager).
 * <p>
 * Builders without the config number the mono and the stereo strips of a kind each from 01
 * ("Mono Group 01", "Stereo Group 01"); builders with it number the stereo strips after the mono
 * ones of the kind ("Group 05" with four mono groups).
 */
public final class ChannelNames {
	private static final String INPUT = "Input Channel ";

	private ChannelNames() {
	}

	public static String composeName(String block, String kind, int index, String suffix) {
		return block + kind + TimeFormat.twoDigits(index + 1) + suffix;
	}

	public static String inputName200(int index) {
		return composeName("Preamp, ", INPUT, index, "");
	}

	public static String inputName250(int index) {
		return composeName("High Pass Filter, ", INPUT, index, "");
	}

	public static String inputName350(int index) {
		return composeName("Insert, ", INPUT, index, "");
	}

	public static String inputName790(int index) {
		return composeName("Delay, ", INPUT, index, "");
	}

	public static String inputPeqName(int index) {
		return composeName("Parametric EQ, ", INPUT, index, " - Intermediate");
	}

	public static String inputName502(int index) {
		return composeName("Compressor, ", INPUT, index, "");
	}

	public static String inputName640(int index) {
		return composeName("Gate, ", INPUT, index, "");
	}

	public static String groupName350(int index, boolean stereo) {
		return composeName("Insert, ", kind("Group ", stereo), index, "");
	}

	public static String groupName790(StripSetBase config, int index, boolean stereo) {
		return composeName("Delay, ", "Group ", number(index, stereo, config.groups.count), "");
	}

	public static String groupPeqName(StripSetBase config, int index, boolean stereo) {
		return composeName("Parametric EQ, ", "Group ", number(index, stereo, config.groups.count), " - Intermediate");
	}

	public static String groupName502(int index, boolean stereo) {
		return composeName("Compressor, ", kind("Group ", stereo), index, "");
	}

	public static String groupName690(StripSetBase config, int index, boolean stereo) {
		return composeName("Graphic EQ, ", "Group ", number(index, stereo, config.groups.count), "");
	}

	public static String mixName350(int index, boolean stereo) {
		return composeName("Insert, ", kind("Mix ", stereo), index, "");
	}

	public static String mixName790(StripSetBase config, int index, boolean stereo) {
		return composeName("Delay, ", "Mix ", number(index, stereo, config.mixes.count), "");
	}

	public static String mixPeqName(StripSetBase config, int index, boolean stereo) {
		return composeName("Parametric EQ, ", "Mix ", number(index, stereo, config.mixes.count), " - Intermediate");
	}

	public static String mixName502(int index, boolean stereo) {
		return composeName("Compressor, ", kind("Mix ", stereo), index, "");
	}

	public static String mixName690(StripSetBase config, int index, boolean stereo) {
		return composeName("Graphic EQ, ", "Mix ", number(index, stereo, config.mixes.count), "");
	}

	public static String matrixName350(int index, boolean stereo) {
		return composeName("Insert, ", kind("Matrix ", stereo), index, "");
	}

	public static String matrixName790(StripSetBase config, int index, boolean stereo) {
		return composeName("Delay, ", "Matrix ", number(index, stereo, config.matrices.count), "");
	}

	public static String matrixPeqName(StripSetBase config, int index, boolean stereo) {
		return composeName("Parametric EQ, ", "Matrix ", number(index, stereo, config.matrices.count), " - Intermediate");
	}

	public static String matrixName502(int index, boolean stereo) {
		return composeName("Compressor, ", kind("Matrix ", stereo), index, "");
	}

	public static String matrixName690(StripSetBase config, int index, boolean stereo) {
		return composeName("Graphic EQ, ", "Matrix ", number(index, stereo, config.matrices.count), "");
	}

	public static String mainName350(StripSetBase config, int index, boolean stereo) {
		return composeName("Insert, ", "Main ", number(index, stereo, config.mains.count), "");
	}

	public static String mainName790(StripSetBase config, int index, boolean stereo) {
		return composeName("Delay, ", "Main ", number(index, stereo, config.mains.count), "");
	}

	public static String mainPeqName(StripSetBase config, int index, boolean stereo) {
		return composeName("Parametric EQ, ", "Main ", number(index, stereo, config.mains.count), " - Intermediate");
	}

	public static String mainName502(StripSetBase config, int index, boolean stereo) {
		return composeName("Compressor, ", "Main ", number(index, stereo, config.mains.count), "");
	}

	public static String mainName690(StripSetBase config, int index, boolean stereo) {
		return composeName("Graphic EQ, ", "Main ", number(index, stereo, config.mains.count), "");
	}

	private static String kind(String kind, boolean stereo) {
		return (stereo ? "Stereo " : "Mono ") + kind;
	}

	/** Stereo strips are numbered after the monoCount mono strips of their kind. */
	private static int number(int index, boolean stereo, int monoCount) {
		return stereo ? monoCount + index : index;
	}
}
