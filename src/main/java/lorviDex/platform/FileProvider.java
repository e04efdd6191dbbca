package lorviDex.platform;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lends the settings zips in the export folder of the app cache to the app a share goes to, as
 * content://&lt;package&gt;.fileprovider/&lt;file name&gt;, read only. The manifest declares it
 * under that authority with grantUriPermissions.
 */
public final class FileProvider extends ContentProvider {

	/**
	 * The content URI of a file in the export folder.
	 */
	public static Uri getUriForFile(final Context context, final String authority, final File file) {
		return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority).appendPath(file.getName()).build();
	}

	private File exportFile(final Uri uri) {
		return new File(new File(getContext().getCacheDir(), "export"), new File(uri.getLastPathSegment()).getName());
	}

	@Override
	public final boolean onCreate() {
		return true;
	}

	@Override
	public final String getType(final Uri uri) {
		return "application/zip";
	}

	@Override
	public final ParcelFileDescriptor openFile(final Uri uri, final String mode) throws FileNotFoundException {
		return ParcelFileDescriptor.open(exportFile(uri), ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public final Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
		final File file = exportFile(uri);
		final MatrixCursor cursor = new MatrixCursor(new String[] { OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE });
		cursor.addRow(new Object[] { file.getName(), file.length() });
		return cursor;
	}

	@Override
	public final Uri insert(final Uri uri, final ContentValues values) {
		throw new UnsupportedOperationException("read only");
	}

	@Override
	public final int delete(final Uri uri, final String selection, final String[] selectionArgs) {
		throw new UnsupportedOperationException("read only");
	}

	@Override
	public final int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
		throw new UnsupportedOperationException("read only");
	}
}
