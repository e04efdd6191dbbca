/*
 * Represents one effect slot as a Parameter. The public constructor registers a type value under a
 * path built from the title and slot number, and listens to that value. It also registers 64
 * numbered float controls and, for the first four slots only, left and right source values, all
 * with the given BaseHandler. The protected constructor, used by the concrete effects, only passes
 * an id on, so it sets none of these and leaves both source fields null.
 */
package lorviDex.effects4;

import lorviDex.binding4.FloatControl;
import lorviDex.channels.Mapper;
import lorviDex.channels.Parameter;
import lorviDex.channels.SlotSink;
import lorviDex.in.BaseHandler;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.text.TimeFormat;

public class BaseEffect extends Parameter implements ValueListener {

	@lorviDex.scene2.Parameter
	public Value sourceLeft, sourceRight;

	public BaseEffect(final String scriptTitle, final int editSlotNumber, final MixerBase mixer, final BaseHandler gateway, final Mapper el, final SlotSink slotSink) {
		super();
		// Slot numbers are zero-based but paths are one-based: title "/fx/" with slot 0 gives
		// "/fx/1", so the type value is registered at "/fx/1/type".
		final String base = scriptTitle + (editSlotNumber + 1);
		index = editSlotNumber;
		slotMapper = el;
		sink = slotSink;
		controller = (ObservableValue) mixer.root.of(base + "/type", 0);
		controller.addListener(this);
		gateway.put(controller);
		probes = new FloatControl[64];
		for (int i = 0; i < probes.length; i++) {
			// Each control path ends with the one-based index as formatted by
			// TimeFormat.twoDigits, so the loop registers 64 distinct paths per slot.
			probes[i] = new FloatControl(gateway, base + "/par/" + TimeFormat.twoDigits(i + 1), 0f);
			gateway.put(probes[i]);
		}
		// Slots 4 and up get no source values, so their sourceLeft and sourceRight stay null.
		if (editSlotNumber < 4) {
			sourceLeft = mixer.root.of(base + "/source/l", 0);
			sourceRight = mixer.root.of(base + "/source/r", 0);
			gateway.put(sourceLeft);
			gateway.put(sourceRight);
		}
	}

	protected BaseEffect(final String id) {
		super(id);
	}

	@Override
	public final void copyFrom(final Parameter origin) {
		// The cast throws ClassCastException unless origin is a BaseEffect. The source fields are
		// assigned by reference before the superclass copies its own state, and the method is
		// final, so subclasses cannot change this.
		final BaseEffect aux = (BaseEffect) origin;
		sourceLeft = aux.sourceLeft;
		sourceRight = aux.sourceRight;
		super.copyFrom(origin);
	}

	@Override
	public boolean isActive() {
		return false;
	}

	@Override
	public void setActive(final boolean value) {
	}

	@Override
	public boolean isReadOnly() {
		return false;
	}

}
