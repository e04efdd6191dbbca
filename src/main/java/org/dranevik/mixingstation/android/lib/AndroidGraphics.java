package org.dranevik.mixingstation.android.lib;

import android.opengl.GLSurfaceView;

import lorviDex.gl.AppContext;
import lorviDex.gl.DisplayMode;
import lorviDex.gl.Graphics;
import lorviDex.glview.GLView;
import lorviDex.glview.SimpleEglConfigChooser;
import lorviDex.glview.SpecSizeResolver;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Owns the GL view and its frame loop: at the first surface size the engine is created, each size
 * change resizes it, and each frame runs the queued input and posted work, then renders.
 * Where no GL surface comes (Robolectric), the caller sets gl and calls the three renderer methods
 * itself.
 */
public final class AndroidGraphics implements Graphics, GLSurfaceView.Renderer {

	public final GLView view;
	/**
	 * The GL the frames use; Android's GLES 2.0 unless set before the surface is created.
	 */
	public GL20 gl;

	private final AndroidApplication app;
	private int width;
	private int height;
	private long lastFrameTime = System.nanoTime();
	private float deltaTime;
	private boolean created;
	boolean resumed;

	AndroidGraphics(final AndroidApplication app, final AndroidApplicationConfiguration config) {
		this.app = app;
		view = new GLView(app, new SpecSizeResolver(), 2);
		view.setEGLConfigChooser(new SimpleEglConfigChooser(8, 8, 8, 0, 16, 0, config.numSamples));
		view.setPreserveEGLContextOnPause(true);
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.setRenderer(this);
	}

	@Override
	public final void onSurfaceCreated(final GL10 unused, final EGLConfig config) {
		if (gl == null) gl = AndroidGL20.create();
		AppContext.gl = AppContext.gl20 = AppContext.gl30 = gl;
		Gdx.gl = Gdx.gl20 = gl;
		lastFrameTime = System.nanoTime();
	}

	@Override
	public final void onSurfaceChanged(final GL10 unused, final int width, final int height) {
		this.width = width;
		this.height = height;
		gl.glViewport(0, 0, width, height);
		if (!created) {
			app.listener.create();
			created = true;
		}
		app.listener.resize(width, height);
	}

	@Override
	public final void onDrawFrame(final GL10 unused) {
		final long time = System.nanoTime();
		deltaTime = (time - lastFrameTime) / 1.0E9F;
		lastFrameTime = time;
		if (resumed) {
			resumed = false;
			app.listener.resume();
		}
		app.input.processEvents();
		app.runPosted();
		app.listener.render();
	}

	@Override
	public final boolean isContinuous() {
		return view.getRenderMode() == GLSurfaceView.RENDERMODE_CONTINUOUSLY;
	}

	@Override
	public final boolean supportsExtension(final String extension) {
		final String extensions = gl.glGetString(GL20.GL_EXTENSIONS);
		return extensions != null && extensions.contains(extension);
	}

	@Override
	public final int getWidth() {
		return width;
	}

	@Override
	public final int getHeight() {
		return height;
	}

	@Override
	public final float getDeltaTime() {
		return deltaTime;
	}

	@Override
	public final int getBackBufferWidth() {
		return width;
	}

	@Override
	public final int getBackBufferHeight() {
		return height;
	}

	@Override
	public final float getDensity() {
		return app.getResources().getDisplayMetrics().density;
	}

	@Override
	public final DisplayMode getDisplayMode() {
		final android.util.DisplayMetrics metrics = app.getResources().getDisplayMetrics();
		return new DisplayMode(metrics.widthPixels, metrics.heightPixels) {};
	}

	@Override
	public final void requestRendering() {
		view.requestRender();
	}
}
