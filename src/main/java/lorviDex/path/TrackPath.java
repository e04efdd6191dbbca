package lorviDex.path;

/**
 * The address of one block of a node's parameters (a processing section of a channel): parameter
 * numbers are appended to its prefix after a slash. A section's side-chain filters are addressed
 * under the block of its group.
 */
public abstract class TrackPath {

	/** Address prefix of this block. */
	public abstract String prefix();

	/** The block the side-chain filters of this section are addressed under. */
	public abstract TrackPath getGroup();

	public final String getPrefix() {
		return prefix();
	}
}
