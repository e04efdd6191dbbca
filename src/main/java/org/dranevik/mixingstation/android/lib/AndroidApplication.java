package org.dranevik.mixingstation.android.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import lorviDex.gl.AppContext;
import lorviDex.gl.ApplicationListener;
import lorviDex.gl.Graphics;
import lorviDex.gl.Platform;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own libGDX backend: the launcher's base activity. initializeForView builds the GL
 * view with its graphics, input and files, and sets them in AppContext and in libGDX's Gdx; the
 * activity's pause, resume and destroy reach the listener.
 */
public abstract class AndroidApplication extends Activity implements Platform {

	public AndroidGraphics graphics;
	public AndroidInput input;
	ApplicationListener listener;
	private final List<Runnable> posted = new ArrayList<>();

	/**
	 * Makes the input that listens to the GL view.
	 */
	protected abstract AndroidInput createInput(AndroidApplication app, Context context, Object view, AndroidApplicationConfiguration config);

	/**
	 * Returns the GL view that drives the listener; the caller puts it in its layout.
	 */
	public final View initializeForView(final ApplicationListener listener, final AndroidApplicationConfiguration config) {
		GdxNativesLoader.load();
		this.listener = listener;
		graphics = new AndroidGraphics(this, config);
		input = createInput(this, this, graphics.view, config);
		final AndroidFiles files = new AndroidFiles(getAssets(), getFilesDir());
		AppContext.platform = this;
		AppContext.graphics = graphics;
		AppContext.input = input;
		AppContext.files = files;
		Gdx.app = GdxBridge.of(Application.class, this);
		Gdx.graphics = GdxBridge.of(com.badlogic.gdx.Graphics.class, graphics);
		Gdx.input = GdxBridge.of(com.badlogic.gdx.Input.class, input);
		Gdx.files = GdxBridge.of(Files.class, files);
		return graphics.view;
	}

	@Override
	protected void onResume() {
		super.onResume();
		graphics.view.onResume();
		graphics.resumed = true;
	}

	@Override
	protected void onPause() {
		graphics.view.onPause();
		listener.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		dispose();
		super.onDestroy();
	}

	/**
	 * Queues work for the frame thread; it runs before the next frame.
	 */
	@Override
	public final void post(final Runnable runnable) {
		synchronized (posted) {
			posted.add(runnable);
		}
	}

	final void runPosted() {
		final Runnable[] work;
		synchronized (posted) {
			work = posted.toArray(new Runnable[0]);
			posted.clear();
		}
		for (final Runnable r : work) r.run();
	}

	@Override
	public final ApplicationListener getListener() {
		return listener;
	}

	@Override
	public final Graphics getGraphics() {
		return graphics;
	}

	@Override
	public final int getVersion() {
		return Build.VERSION.SDK_INT;
	}

	@Override
	public final void dispose() {
		listener.dispose();
	}

	/**
	 * Finishes the activity on the Android main thread.
	 */
	@Override
	public final void exit() {
		runOnUiThread(this::finish);
	}

	@Override
	public final ApplicationType getType() {
		return ApplicationType.Android;
	}
}
