/*
 * Checks and requests read and write external storage permission for one activity. Below API 23
 * permission counts as granted, because runtime permissions do not exist there.
 */
package org.dranevik.mixingstation.android.lib;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

public final class PermissionHelper {

	final Activity activity;
	
	public PermissionHelper(final Activity activity) {
		this.activity = activity;
	}
	
	@TargetApi(Build.VERSION_CODES.M)
	public final boolean hasStoragePermission() {
		if(AndroidPlatform.isPreMarshmallow) return true;
		
		final int result1 = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		final int result2 = activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
		
		// Both permissions must be granted; one alone counts as not granted.
		return result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED;
	}
	
	@TargetApi(Build.VERSION_CODES.M)
	final void requestStoragePermission() {
		activity.requestPermissions(new String[]{ 
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE }, 123);
	}
	
}
