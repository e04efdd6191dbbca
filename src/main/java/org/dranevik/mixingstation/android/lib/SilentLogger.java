/*
 * Logger whose four methods ignore their arguments. AndroidPlatform.getLayout hands it out, so
 * LoggerHolder output is discarded.
 */
package org.dranevik.mixingstation.android.lib;

import lorviDex.logging.Logger;

public final class SilentLogger implements Logger {

	@Override
	public final void error(final String category, final String data) {}

	@Override
	public final void info(final String category, final String data) {}

	@Override
	public final void debug(final String category, final String data) {}

	@Override
	public final void warn(final String category, final String data) {}

}
