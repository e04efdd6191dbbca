package lorviDex.request;

/**
 * One object of the initial sync. The workers send it and wait for the reply pair with its id;
 * the object's parameter packets go to the session.
 */
public final class SyncRequest extends Request {

    public SyncRequest(int id, String name) {
        super(id, name);
    }
}
