/*
 * A ConsoleClient that takes its control states from RemoteFactory and uses the encoded
 * "/xremotenfb" name as its remote request.
 */
package lorviDex.remote;

import lorviDex.mixer6.ClockSetter;
import lorviDex.console5.ConsoleClient;
import lorviDex.io2.UdpChannel;
import lorviDex.codec.Codec;

public final class RemoteSession extends ConsoleClient {

	public RemoteSession(UdpChannel connection) {
		super(connection);
		handler = new RemoteFactory();
	}

	@Override
	public final boolean isEnabled() {
		// Every enabled check first passes this session to ClockSetter.
		ClockSetter.setClock(this);
		return super.isEnabled();
	}

	@Override
	public final byte[] buildRemoteRequest() {
		return Codec.encodeName("/xremotenfb");
	}

}
