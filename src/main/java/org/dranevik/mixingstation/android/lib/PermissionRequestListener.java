/*
 * Dialog button handler that requests storage permission when clicked, unless it was granted
 * meanwhile. The launcher attaches it to its dialog's OK button.
 */
package org.dranevik.mixingstation.android.lib;

import android.content.DialogInterface;

final class PermissionRequestListener implements DialogInterface.OnClickListener {

	final PermissionHelper permissions;
	
	PermissionRequestListener(final PermissionHelper permissions) {
		this.permissions = permissions;
	}
	
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		if(!permissions.hasStoragePermission()) {
			permissions.requestStoragePermission();
		}
	}

}
