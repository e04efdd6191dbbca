package lorviDex.sizers;

/**
 * Address layout of one channel type: the prefix its parameters are created under and the number
 * of each parameter of a channel slot. Each node supplies its own (BaseNode.newSizer).
 */
public interface Sizer {
	/** Name of the channel type, e.g. the first part of a channel's trigger name. */
	String name();

	/** Size of the channel at the given position; with name() it names the trigger "name/size". */
	int getSize(int position);

	/** Address prefix that parameter numbers are appended to, after a slash. */
	String prefix();

	int slotPath(int slot);

	int basePath(int slot);

	int routePath(int slot, int route);

	int busLevelPath(int slot);

	int levelPath(int slot, int band);

	int stripPath(int slot, int band);

	int bandPath(int slot, int band);

	/** Number of the flag of one filter section. */
	int subPath(int slot, int section);
}
