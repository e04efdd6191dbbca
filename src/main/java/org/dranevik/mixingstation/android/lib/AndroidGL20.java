package org.dranevik.mixingstation.android.lib;

import android.opengl.GLES20;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * libGDX's GL20 on Android's GLES20: each call goes to the GLES20 method of the same name and
 * parameters. The single-id forms (glGenBuffer, glDeleteTexture, ...) go to the array forms.
 */
final class AndroidGL20 {

	private static final Map<Method, Method> targets = new ConcurrentHashMap<>();

	private AndroidGL20() {
	}

	static GL20 create() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[] { GL20.class }, (proxy, method, args) -> {
			final String name = method.getName();
			if (name.equals("equals")) return proxy == args[0];
			if (name.equals("hashCode")) return System.identityHashCode(proxy);
			if (name.equals("toString")) return "AndroidGL20";
			if (name.startsWith("glGen") && method.getParameterCount() == 0) {
				final int[] id = new int[1];
				GLES20.class.getMethod(name + "s", int.class, int[].class, int.class).invoke(null, 1, id, 0);
				return id[0];
			}
			if (name.startsWith("glDelete") && !name.equals("glDeleteShader") && !name.equals("glDeleteProgram") && method.getParameterCount() == 1 && method.getParameterTypes()[0] == int.class) {
				GLES20.class.getMethod(name + "s", int.class, int[].class, int.class).invoke(null, 1, new int[] { (Integer) args[0] }, 0);
				return null;
			}
			Method target = targets.get(method);
			if (target == null) {
				target = GLES20.class.getMethod(name, method.getParameterTypes());
				targets.put(method, target);
			}
			try {
				return target.invoke(null, args);
			} catch (final InvocationTargetException e) {
				throw e.getCause();
			}
		});
	}
}
