/*
 * Binder returned by AndroidService.onBind; it hands a local client the service instance itself.
 */
package org.dranevik.mixingstation.android.lib.service;

import android.os.Binder;

@SuppressWarnings("WeakerAccess")
public final class ServiceBinder extends Binder {
    @SuppressWarnings("WeakerAccess")
    public final AndroidService service;

    public ServiceBinder(AndroidService service) {
        this.service = service;
    }
}
