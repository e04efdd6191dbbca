package lorviDex.listeners;

/**
 * Holds the parts of a mixer or a track that others look up by class: dispatch hands one in,
 * getService returns the one of the given class, or null when none was handed in.
 */
public interface Listener
{
	void dispatch(Object service);

	Object getService(Class type);

	// The other names the models hand in and look up their parts by.
	default void register(Object service) { dispatch(service); }
	default void attach(Object service) { dispatch(service); }
	default void attachHost(Object service) { dispatch(service); }
	default Object get(Class type) { return getService(type); }
	default Object find(Class type) { return getService(type); }
	default Object lookup(Class type) { return getService(type); }
	default Object getComponent(Class type) { return getService(type); }
	default Object require(Class type) { return getService(type); }
}
