/*
 * Translates between console packets and observable Values. onPut encodes an outgoing value by its
 * Java type as an address plus argument and writes it through the connection. onEvent sends meter
 * packets to the meter sink and looks up every other packet by address in the items map, with a
 * fallback for node replies. init must run first, because it calls super.init and sets meterSink.
 * Values put with deferred set to true wait in the deferred list until ConsoleClient.init replays
 * them.
 */
package lorviDex.console5;

import lorviDex.codec.Codec;
import lorviDex.codec.Item;
import lorviDex.peak.ControlState;
import lorviDex.control.DisabledControlState;
import lorviDex.in.BaseHandler;
import lorviDex.meters2.MeterController;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.session.Connection;
import lorviDex.tag.DefaultTag;

import java.util.ArrayList;
import java.util.List;

public class ConsoleSessionHandler extends BaseHandler
{
    /**
     * Holds values put before the connection is ready. ConsoleClient.init replays them with put
     * and then clears the list.
     */
    final List deferred;
    /**
     * This is a DisabledControlState when the mixer has no channels; otherwise it is the state
     * from createControlState, wired to the client's send queue.
     */
    private ControlState meterSink;
    private final DefaultTag parseBuffer;
    
    public ConsoleSessionHandler() {
        super();
        this.deferred = new ArrayList();
        this.parseBuffer = new DefaultTag();
    }
    
    @Override
    public final void init(final Connection client, final MixerBase mixer) {
        super.init(client, mixer);
        if (mixer.channels == null) {
            this.meterSink = new DisabledControlState();
        }
        else {
            (this.meterSink = this.createControlState(mixer)).setSendQueue(client.getSendLoop());
        }
    }
    
    /**
     * Subclasses can override this hook; the default handles meters with a MeterController.
     */
    protected ControlState createControlState(final MixerBase mixer) {
        return new MeterController(mixer);
    }
    
    @Override
    public final void put(final Value value, final boolean deferred) {
        // With deferred set, the value is only stored and nothing is sent; otherwise it goes
        // straight to put.
        if (deferred) {
            this.deferred.add(value);
        }
        else {
            this.put(value);
        }
    }
    
    @Override
    public final void onPut(final Value item) {
        final Object value = item.getValue();
        final String address = item.getName();
        byte[] message = null;
        if (value instanceof Float) {
            message = Codec.encodeFloat(address, (float)value);
        }
        else if (value instanceof Integer) {
            message = Codec.encodeInt(address, (int)value);
        }
        else if (value instanceof Boolean) {
            // A Boolean is sent as an int, so true becomes encodeInt(address, 1) and false becomes
            // encodeInt(address, 0).
            message = Codec.encodeInt(address, ((boolean)value) ? 1 : 0);
        }
        else if (value instanceof String) {
            message = Codec.encodeStringPair(address, (String)value);
        }
        this.connection.sendBytes(message);
    }
    
    @Override
    public final void putIndexed(final Value item, final int index) {
        // Index 0 is always sent as an int. A Float is truncated, so 2.7f is sent as 2, and any
        // type other than Float or Integer is sent as 0. Every other index is left to the base
        // class.
        if (index == 0) {
            final Object value = item.getValue();
            int integer = 0;
            if (value instanceof Float) {
                integer = ((Float)value).intValue();
            }
            else if (value instanceof Integer) {
                integer = (int)value;
            }
            this.connection.sendBytes(Codec.encodeInt(item.getName(), integer));
        }
        else {
            super.putIndexed(item, index);
        }
    }
    
    @Override
    public final void onEvent(final Item item) {
        // Every name that starts with /meters ends here. Only packets of type 4 reach meterSink;
        // all others are dropped.
        if (item.name.startsWith("/meters")) {
            if (item.type == 4 && this.meterSink != null) {
                this.meterSink.handleItem(item);
            }
            return;
        }
        Value address = (Value)items.get(item.name);
        // The fallback applies only when the exact address has no entry and the packet is a "node"
        // reply of type 3.
        if (address == null && item.name.equals("node") && item.type == 3) {
            // the node reply starts with the address: take its first space-terminated token
            String name = "";
            int mode = 0;
            int start = 0;
            final String data = (String)item.value;
            final int length = data.length();
            // Mode 0 skips leading spaces, and the first other character moves to mode 1 and
            // records its start. For example, " /ch/01/mix ON" yields "/ch/01/mix".
            for (int j = 0; j < length; ++j) {
                final char ch = data.charAt(j);
                if (ch != ' ') {
                    switch (mode) {
                        case 0: {
                            mode = 1;
                            start = j;
                            break;
                        }
                    }
                }
                else if (mode == 1) {
                    name = data.substring(start, j);
                    break;
                }
            }
            // The lookup is "/node" plus the token, so the example looks up "/node/ch/01/mix". If
            // the token is not followed by a space, name stays empty and the lookup is "/node".
            address = (Value)items.get("/node" + name);
        }
        if (address != null) {
            try {
                // Any exception from parsing into the value or from onItem is swallowed. If
                // onEvent throws, waiting workers are not woken. The single parseBuffer is shared
                // by every call.
                address.onEvent(item, this.parseBuffer);
                this.connection.onItem(address);
            }
            catch (Exception ex) {}
        }
    }
    
    @Override
    public final ControlState getControlState() {
        return this.meterSink;
    }
    
    /**
     * The result encodes only the value's address, with no argument.
     */
    @Override
    public final byte[] encode(final Value item) {
        return Codec.encodeName(item.getName());
    }
}
