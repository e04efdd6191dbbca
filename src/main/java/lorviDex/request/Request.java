package lorviDex.request;

import lorviDex.packet.Packet;
import lorviDex.session4.RequestManager;

/**
 * A named console object looked up through the RequestManager: the name goes out, and the reply
 * sets value to the number the console knows the object by. id is the app's own number for it.
 */
public abstract class Request {

    public final int id;
    public final String name;
    public int value;

    protected RequestManager manager;

    protected Request(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Joins the manager that sends this request and receives its replies.
     */
    public void register(RequestManager manager) {
        this.manager = manager;
    }

    /**
     * Takes the packets addressed to id while the request is registered. A plain lookup takes
     * nothing from them: its answer comes as a reply pair through the manager.
     */
    public void onPacket(Packet packet) {
    }
}
