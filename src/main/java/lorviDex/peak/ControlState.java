package lorviDex.peak;

import lorviDex.codec.Item;
import lorviDex.sendqueue.SendQueue;

/**
 * The meter subscriptions of a connected mixer. A page first stops the meters of the page before
 * (stopMeters) and then asks for its own; the requests go out on the session's send queue, which
 * repeats them until stopped, and the replies come back through handleItem. The comments name the
 * X32 requests; other families send their own or nothing.
 */
public interface ControlState {

	/** The queue that subscriptions are sent on. */
	void setSendQueue(SendQueue queue);

	/** Takes one meter reply from the console. */
	void handleItem(Item item);

	/** Channel meters of the mixer views on or off (/meters/1, 2, 3 or /meters/0). */
	void sendMetersEnable(boolean enable);

	/** Detail meters of one channel (/meters/6). */
	void selectMeter(int channel);

	/** Input and output meters (/meters/4). */
	void requestReset();

	/** Monitor and solo meters (/meters/11). */
	void requestSave();

	/** Spectrum of the RTA (/meters/15). */
	void requestCalibrate();

	/** The four group meters (/meters/12). */
	void requestDump();

	/** Meters of the effect rack (/meters/9 and 14). */
	void requestStart();

	/** Drops every meter subscription. */
	void stopMeters();

	/** Automix meters (/meters/16). */
	void start();
}
