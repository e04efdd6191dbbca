/*
 * Runs each submitted task asynchronously by posting it to the wrapped Handler's queue, never
 * inline on the caller's thread.
 */
package org.dranevik.mixingstation.android.lib;

import android.os.Handler;

import lorviDex.exec.Executor;

public final class HandlerExecutor implements Executor {

	private final Handler handler;
	
	public HandlerExecutor(final Handler handler) {
		this.handler = handler;
	}
	
	@Override
	public final void execute(final Runnable r) {
		handler.post(r);
	}
	
}
