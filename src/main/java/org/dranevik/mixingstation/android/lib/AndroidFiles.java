package org.dranevik.mixingstation.android.lib;

import android.content.res.AssetManager;
import android.os.Environment;

import lorviDex.gl.FileResolver;
import lorviDex.gl.FileType;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's files: internal ones are the APK's assets (or, where an asset is missing, a resource on
 * the class path), classpath ones are resources on the class path, external ones lie under the
 * external storage root, local ones under the app's files directory.
 */
final class AndroidFiles implements FileResolver {

	private final AssetManager assets;
	private final String localPath;

	AndroidFiles(final AssetManager assets, final File localDir) {
		this.assets = assets;
		this.localPath = localDir.getAbsolutePath();
	}

	@Override
	public final FileHandle internal(final String path) {
		return new FileHandle(path, Files.FileType.Internal) {
			@Override
			public InputStream read() {
				try {
					return assets.open(path);
				} catch (final IOException e) {
					return super.read();
				}
			}
		};
	}

	@Override
	public final FileHandle resolve(final String path, final FileType type) {
		switch (type) {
		case Internal:
			return internal(path);
		case External:
			return external(path);
		case Local:
			return local(path);
		case Classpath:
			return classpath(path);
		default:
			return new FileHandle(path);
		}
	}

	/**
	 * A resource on the class path, such as the font libGDX ships; libGDX's Gdx.files hands this on.
	 */
	public final FileHandle classpath(final String path) {
		return new FileHandle(path, Files.FileType.Classpath) {};
	}

	@Override
	public final String getRootPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	@Override
	public final FileHandle external(final String path) {
		return new FileHandle(new File(getRootPath(), path));
	}

	@Override
	public final String getBasePath() {
		return localPath;
	}

	@Override
	public final FileHandle local(final String path) {
		return new FileHandle(new File(localPath, path));
	}
}
