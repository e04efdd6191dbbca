package lorviDex.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Loads the package info of the app that the context belongs to.
 */
final class PackageInfoLoader {

	/**
	 * Null when the package manager does not know the app's package.
	 */
	final PackageInfo packageInfo;

	PackageInfoLoader(final Context context) {
		PackageInfo info;
		try {
			info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (final PackageManager.NameNotFoundException e) {
			info = null;
		}
		packageInfo = info;
	}
}
