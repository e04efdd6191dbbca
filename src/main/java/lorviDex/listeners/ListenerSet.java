package lorviDex.listeners;

import java.util.ArrayList;
import java.util.List;

/**
 * A Listener that keeps every part dispatched to it, in order. A lookup returns the first part
 * that is an instance of the asked class.
 */
public class ListenerSet implements Listener
{
	private final List services = new ArrayList();

	@Override
	public void dispatch(Object service)
	{
		services.add(service);
	}

	@Override
	public Object getService(Class type)
	{
		for (Object service : services)
		{
			if (type.isInstance(service))
			{
				return service;
			}
		}
		return null;
	}
}
