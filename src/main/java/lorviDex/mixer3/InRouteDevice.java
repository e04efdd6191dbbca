/*
 * Keeps a 96-byte routing payload and the default values of the device's channels 0-45 in step, in
 * both directions. Payloads arriving through setValue or convertAndSet are stored by applyState
 * and decoded into the channels. Any channel change reaches dataChanged, which re-encodes every
 * channel and hands the result to applyState with this as owner, so it is stored but not decoded
 * again. The constructor also builds portTree, the named source addresses grouped by category.
 */
package lorviDex.mixer3;

import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.in.BaseHandler;
import lorviDex.mixer.MixerBase;
import lorviDex.items.Item;
import lorviDex.items.ItemList;
import lorviDex.items.Span;
import lorviDex.text.TimeFormat;
import lorviDex.meta.Named;
import lorviDex.buffer.PacketBuffer;

/**
 * Input routing of 46 channels, packed two bytes per source into a
 * 96 byte payload.
 */
@Named(name = "InRoute")
public final class InRouteDevice extends ObservableValue implements
        ValueListener {

    private final MixerBase device;

    public final ItemList portTree;

    public InRouteDevice(final BaseHandler handler, final MixerBase device) {
        super(handler, "501/4129", null, null, null);
        this.device = device;

        handler.put(this);

        for (int i = 0; i < 46; i++) {
            device.channels[i].node.defaultValue.addListener(this);
        }

        // Build the port tree.
        int b;
        ItemList il = new ItemList();

        // 4096 is 0x1000, which dataChanged writes unchanged into both slots of channels 44 and
        // 45.
        Item item = new Item("Unassigned");
        item.items.add(new Span(4096, "Unassigned"));
        il.add(item);

        item = new Item("Input Socket");

        // With 0x100 ORed in, dSnake 01-24 take 0x100-0x117 and dSnakeExp 01-08 take 0x118-0x11F,
        // which leaves b at 0x120.
        b = 0;
        for (int i = 0; i < 0x18; i++)
            item.items.add(new Span(b++ | 0x100, "dSnake " + TimeFormat.twoDigits(i + 1)));
        for (int i = 0; i < 0x08; i++)
            item.items.add(new Span(b++ | 0x100, "dSnakeExp " + TimeFormat.twoDigits(i + 1)));
        // The second half of the expansion inputs starts eight addresses later.
        b += 0x08;
        for (int i = 0x08; i < 0x10; i++)
            item.items.add(new Span(b++ | 0x100, "dSnakeExp " + TimeFormat.twoDigits(i + 1)));
        // Stepping back from 0x130 to 0x120 puts LocalExp 01-08 at 0x120-0x127, the gap skipped
        // before dSnakeExp 09-16 at 0x128-0x12F.
        b -= 0x10;
        for (int i = 0x0; i < 0x08; i++)
            item.items.add(new Span(b++ | 0x100, "LocalExp " + TimeFormat.twoDigits(i + 1)));

        for (int i = 0x0; i < 0x08; i++)
            item.items.add(new Span(i | 0, "Local " + TimeFormat.twoDigits(i + 41)));

        il.add(item);

        item = new Item("I/O Port", "I/O Port ");

        for (int i = 0; i < 0x40; i++)
            item.items.add(new Span(i | 0x200, TimeFormat.twoDigits(i + 1)));

        il.add(item);

        item = new Item("Groups");

        for (int i = 0; i < 0x14; i++)
            item.items.add(new Span(i | 0x800, "Mono Group "
                    + TimeFormat.twoDigits(i + 1)));
        // Each stereo pair shares one number, the even index plus one: 0x900/0x901 are 01L/01R and
        // 0x902/0x903 are 03L/03R. The mixes and matrices repeat this scheme.
        for (int i = 0; i < 0x14; i += 2) {
            item.items.add(new Span(i | 0x900, "Stereo Group "
                    + TimeFormat.twoDigits(i + 1) + "L"));
            item.items.add(new Span((i + 1) | 0x900, "Stereo Group "
                    + TimeFormat.twoDigits(i + 1) + "R"));
        }

        il.add(item);

        item = new Item("Mixes");

        for (int i = 0; i < 0x14; i++)
            item.items.add(new Span(i | 0xA00, "Mono Aux"
                    + TimeFormat.twoDigits(i + 1)));
        for (int i = 0; i < 0x14; i += 2) {
            item.items.add(new Span(i | 0xB00, "Stereo Aux "
                    + TimeFormat.twoDigits(i + 1) + "L"));
            item.items.add(new Span((i + 1) | 0xB00, "Stereo Aux "
                    + TimeFormat.twoDigits(i + 1) + "R"));
        }

        il.add(item);

        item = new Item("Main LCR");

        item.items.add(new Span(0xC00, "Main L"));
        item.items.add(new Span(0xC01, "Main R"));
        item.items.add(new Span(0xC02, "Main C/M"));

        il.add(item);

        item = new Item("Matrices");

        for (int i = 0; i < 0x14; i++)
            item.items.add(new Span(i | 0xD00, "Mono Matrix"
                    + TimeFormat.twoDigits(i + 1)));
        for (int i = 0; i < 0x14; i += 2) {
            item.items.add(new Span(i | 0xE00, "Stereo Matrix "
                    + TimeFormat.twoDigits(i + 1) + "L"));
            item.items.add(new Span((i + 1) | 0xE00, "Stereo Matrix "
                    + TimeFormat.twoDigits(i + 1) + "R"));
        }

        il.add(item);

        item = new Item("FX Racks");

        b = 0;
        // b counts 0-63, so unit i output j sits at 0x1800 + 8i + j; for example, unit 02 OP 3 is
        // at 0x180B.
        for (int i = 0; i < 0x08; i++)
            for (int j = 0; j < 0x08; j++) {
                item.items.add(new Span(b++ | 0x1800, "FX Unit "
                        + TimeFormat.twoDigits(i + 1) + " OP " + j));
            }
        il.add(item);

        item = new Item("Misc");

        item.items.add(new Span(0xF09, "SigGen"));
        item.items.add(new Span(0x2E, "USB 1"));
        item.items.add(new Span(0x2F, "USB 2"));

        il.add(item);

        this.portTree = il;
    }

    @Override
    public final void setValue(final Object value, final Object owner) {
        applyState((byte[]) value, owner);
    }

    @Override
    public final void convertAndSet(Object value) {
        // A null owner never equals this, so decoding into the channels always runs.
        applyState((byte[]) value, null);
    }

    private void applyState(final byte data[], final Object owner) {
        // Any payload that is not exactly 96 bytes is dropped before it is stored.
        if (data.length != 96)
            return;

        super.setValue(data, owner);

        // Payloads built by dataChanged already match the channels, so decoding stops here.
        if (owner == this)
            return;

        // Each channel takes one two-byte short. Channels 44 and 45 also skip a second short; they
        // are read at offsets 88 and 92, and reading ends at 96.
        for (int i = 0, k = 0; i < 46; i++) {

            int newState = PacketBuffer.readShort(data, k);
            k += 2;

            Value channel = device.channels[i].node.defaultValue;

            // Only changed channels are written, with this as sender so that dataChanged ignores
            // the update.
            if (((Integer) (channel.getValue())).intValue() != newState)
                channel.setValue(Integer.valueOf(newState), this);

            if (i >= 44)
                k += 2;
        }
    }

    @Override
    public final void dataChanged(Object reference, Object sender,
                                  final Object pool) {
        if (sender == this)
            return;

        PacketBuffer buffer = new PacketBuffer(96);

        for (int i = 0; i < 46; i++) {
            int c = (Integer) device.channels[i].node.defaultValue.getValue();

            if (i < 44) {
                buffer.writeShort(c);
            } else {
                // These two values go into both slots unaltered.
                if (c == 0xF09 || c == 0x1000) {
                    buffer.writeShort(c);
                    buffer.writeShort(c);
                } else {
                    // Other values become an even/odd pair: 0x205 or 0x204 both write 0x204 then
                    // 0x205.
                    if (c % 2 != 0)
                        c--;
                    buffer.writeShort(c);
                    c++;
                    buffer.writeShort(c);
                }
            }
        }

        // Owner this stores the payload through super.setValue without decoding it back into the
        // channels.
        applyState(buffer.toByteArray(), this);
    }
}
