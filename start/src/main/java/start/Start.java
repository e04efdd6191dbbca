package start;

import lorviDex.logging.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): runs the app from its launcher under Robolectric against the console
 * stand-in on 127.0.0.1:10023, printing what the app logs, until it is stopped or
 * -Dstart.seconds have passed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws Exception {
		long seconds = Long.getLong("start.seconds", Long.MAX_VALUE / 1000);
		AppRunner app = new AppRunner(10023).prepare().launch(false, new PrintingLogger());
		long end = System.currentTimeMillis() + seconds * 1000;
		try {
			while (System.currentTimeMillis() < end && !app.launcher.isFinishing()) {
				app.frame();
				Thread.sleep(16);
			}
		} finally {
			app.stop();
		}
	}

	/** Prints what the app logs. */
	public static final class PrintingLogger implements Logger {
		@Override
		public void error(String category, String data) {
			System.out.println("E/" + category + ": " + data);
		}

		@Override
		public void info(String category, String data) {
			System.out.println("I/" + category + ": " + data);
		}

		@Override
		public void debug(String category, String data) {
			System.out.println("D/" + category + ": " + data);
		}

		@Override
		public void warn(String category, String data) {
			System.out.println("W/" + category + ": " + data);
		}
	}
}
