package lorviDex.util;

import android.content.Context;

import lorviDex.model3.NamedValue;

/**
 * Represents the app's own version info
 */
public final class AppVersionInfo extends NamedValue
{

	/**
	 * Creates a new info
	 *
	 * @param context
	 *            Application
	 */
	public AppVersionInfo(Context context)
	{
		// Without package info, name is "Unknown version" and value is "-1". Otherwise value is
		// the version code as text, e.g. 42 becomes "42".
		PackageInfoLoader info = new PackageInfoLoader(context);
		name = info.packageInfo == null ? "Unknown version" : info.packageInfo.versionName;
		value = String.valueOf(info.packageInfo == null ? -1 : info.packageInfo.versionCode);
	}
}
