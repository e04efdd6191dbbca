package lorviDex.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Tries to find the path of a media file.
 */
public final class MediaPathResolver
{

	/**
	 * Queries the data-column
	 * 
	 * @param context
	 *            The {@link Context}
	 * @param contentUri
	 *            The {@link Uri} to query.
	 * @param selection
	 *            (Optional) Filter used in the query.
	 * @param selectionArgs
	 *            (Optional) Selection arguments used in the query.
	 * @return The path or null on errors.
	 */
	public static String queryDataColumn(Context context, Uri contentUri,
			String selection, String[] selectionArgs)
	{
		Cursor cursor = null;
		final String column = "_data";
		final String[] projection =
		{ column };

		try
		{
			// Only the "_data" column is requested, and only the first row is read.
			cursor = context.getContentResolver().query(contentUri, projection,
					selection, selectionArgs, null);
			// A null cursor or an empty result falls through to return null.
			if (cursor != null && cursor.moveToFirst())
			{
				// Throws if the column is missing. The finally block still closes the cursor.
				final int columnIndex = cursor.getColumnIndexOrThrow(column);
				return cursor.getString(columnIndex);
			}
		}
		finally
		{
			// Also runs after the return above, so the cursor is closed on every path.
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return null;
	}
}
