/*
 * Tracks named requests sent over the connection and matches their replies by a rolling outgoing
 * id. sendRequest takes a fresh id under the pendingRequests lock and sends the request's name.
 * onPacket, which Connection calls for method 2 replies, removes that id, stores the value in
 * results and on the request, and tells pairListener. The second sendRequest overload sends a
 * SettingsPacket instead and tracks no reply.
 */
package lorviDex.session4;

import lorviDex.buffer.PacketBuffer;
import lorviDex.connection.Connection;
import lorviDex.packet.Packet;
import lorviDex.packet.PairListener;
import lorviDex.packet.RawPacket;
import lorviDex.packet.SettingsPacket;
import lorviDex.parse.PacketListener;
import lorviDex.request.Request;

import java.util.HashMap;
import java.util.Map;

public final class RequestManager implements PacketListener {
    /**
     * Last value received for each request id.
     */
    public final Map results = new HashMap();

    /**
     * Request id to Request, filled by Connection; used to copy reply values onto the request.
     */
    public final Map requests = new HashMap();

    // outgoing id -> request id, until the reply arrives
    private final Map pendingRequests = new HashMap();

    /**
     * Next outgoing id; ids run 0 to 99, then start again at 0.
     */
    private int nextId = 0;

    public Connection connection;

    public PairListener pairListener;

    public final void sendRequest(Request req) {
        int id;
        synchronized (this.pendingRequests) {
            id = this.nextId;
            this.nextId = id + 1;

            // ids wrap at 100
            if (id >= 100) {
                this.nextId = 1;
                id = 0;
            }

            // An id reused before its reply arrives replaces the earlier entry.
            this.pendingRequests.put(id, req.id);
        }

        Packet outPack = new Packet();
        outPack.destination = 0;
        outPack.method = 4;
        outPack.source = id;
        outPack.connectionId = 1;
        // NUL-terminated request name
        outPack.payload = (req.name + "\0").getBytes();

        this.connection.sendPacket(outPack);
    }

    @Override
    public final void onRawPacket(RawPacket pack) {
    }

    @Override
    public final void onPacket(Packet pack) {
        // Read from the payload start; Connection forwards only payloads of at least two bytes.
        int value = PacketBuffer.readInt(pack.payload, 0);

        synchronized (this.pendingRequests) {
            // the reply's destination carries the outgoing id
            Integer reqId = (Integer) this.pendingRequests.remove(pack.destination);

            // Unknown ids and repeated replies are ignored, since the first reply already removed
            // the entry.
            if (reqId == null) {
                return;
            }

            this.results.put(reqId, value);

            Request req = (Request) this.requests.get(reqId);

            if (req != null)
                req.value = value;

            if (this.pairListener != null)
                this.pairListener.onPair(reqId, value);
        }
    }

    public final void sendDefault(Request request) {
        // The request's id becomes the channel and its value the destination, with a distance of
        // 4099, accelerate off and decelerate on.
        sendRequest(request.id, request.value, 4099, false, true);
    }

    public final void sendRequest(int channel, int destination, int distance, boolean accelerate,
                                  boolean decelerate) {
        SettingsPacket packet = new SettingsPacket();
        packet.destination = destination;
        packet.source = channel;
        packet.endValue = channel;
        packet.stepValue = distance;
        packet.holdValue = distance;
        packet.enabled = accelerate;
        packet.reverse = decelerate;
        connection.sendPacket(packet);
    }
}
