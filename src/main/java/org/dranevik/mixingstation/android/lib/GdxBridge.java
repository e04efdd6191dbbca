package org.dranevik.mixingstation.android.lib;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands one of the backend's parts to libGDX's Gdx under libGDX's interface: each call goes to the
 * part's public method of the same name and parameters. libGDX's classes call only a few of them
 * (sizes, delta time, internal files, the application as a key); any other call throws.
 */
final class GdxBridge {

	private GdxBridge() {
	}

	@SuppressWarnings("unchecked")
	static <T> T of(final Class<T> type, final Object part) {
		final Map<Method, Method> targets = new ConcurrentHashMap<>();
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "equals":
				if (method.getParameterCount() == 1) return proxy == args[0];
				break;
			case "hashCode":
				if (method.getParameterCount() == 0) return System.identityHashCode(proxy);
				break;
			case "toString":
				if (method.getParameterCount() == 0) return part.toString();
				break;
			}
			Method target = targets.get(method);
			if (target == null) {
				try {
					target = part.getClass().getMethod(method.getName(), method.getParameterTypes());
				} catch (final NoSuchMethodException e) {
					throw new UnsupportedOperationException(type.getSimpleName() + "." + method.getName());
				}
				targets.put(method, target);
			}
			try {
				return target.invoke(part, args);
			} catch (final InvocationTargetException e) {
				throw e.getCause();
			}
		});
	}
}
