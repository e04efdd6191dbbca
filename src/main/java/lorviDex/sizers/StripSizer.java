package lorviDex.sizers;

/**
 * Address layout shared by the GLD channel types. Every parameter of a channel is a method of the
 * mixer object that holds the channel type (Input Mixer, Mix Mixer, ...): the object id is the
 * prefix, and each channel slot owns a run of 256 methods from 0x1000 + slot * 256, the slots of a
 * type starting at its first slot (the place of its window in the strip set):
 * 0 level, 1 on, 2 and 3 the routes, 4 bus level, 5 the channel's signal flag, from 16 three
 * methods per send band (level, on, pan), from 208 one flag per filter section.
 */
public abstract class StripSizer implements Sizer {
	private static final int METHOD_BASE = 0x1000;
	private static final int SLOT_SIZE = 256;
	private static final int BANDS = 16;
	private static final int SECTIONS = 208;

	private final String name;
	private final int objectId;
	private final int firstSlot;

	protected StripSizer(String name, int objectId, int firstSlot) {
		this.name = name;
		this.objectId = objectId;
		this.firstSlot = firstSlot;
	}

	@Override
	public final String name() {
		return name;
	}

	@Override
	public final int getSize(int position) {
		return basePath(position) + 4;
	}

	@Override
	public final String prefix() {
		return String.valueOf(objectId);
	}

	@Override
	public final int slotPath(int slot) {
		return METHOD_BASE + (firstSlot + slot) * SLOT_SIZE;
	}

	@Override
	public final int basePath(int slot) {
		return slotPath(slot) + 1;
	}

	@Override
	public final int routePath(int slot, int route) {
		return slotPath(slot) + 2 + route;
	}

	@Override
	public final int busLevelPath(int slot) {
		return slotPath(slot) + 4;
	}

	@Override
	public final int levelPath(int slot, int band) {
		return slotPath(slot) + BANDS + band * 3;
	}

	@Override
	public final int stripPath(int slot, int band) {
		return levelPath(slot, band) + 1;
	}

	@Override
	public final int bandPath(int slot, int band) {
		return levelPath(slot, band) + 2;
	}

	@Override
	public final int subPath(int slot, int section) {
		return slotPath(slot) + SECTIONS + section;
	}
}
