package lorviDex.channel4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import lorviDex.band.BandSpec;
import lorviDex.codec.Codec;
import lorviDex.codec.Item;
import lorviDex.console5.ConsoleClient;
import lorviDex.io2.UdpChannel;
import lorviDex.mixer.MixerBase;
import lorviDex.module.NetworkEntry;
import lorviDex.observable.Value;
import lorviDex.selection2.ScopeList;
import lorviDex.selection2.ScopeSelection;
import lorviDex.settings2.Settings;
import lorviDex.track2.Segment;
import lorviDex.x32.X32Device;

/**
 * The strip sections of an X32 channel as a connect builds them (3.11 model on a ConsoleClient's
 * session handler): EQ, preamp and sends under the console's addresses, and the send node lines.
 */
public class X32StripTest {
	private MixerBase mixer;
	private Map<?, ?> registered;

	@Before
	public void connect() throws Exception {
		mixer = new X32Device().open(new NetworkEntry("X32", "3.11", null, null), null, false);
		mixer.attachHost(new ConsoleClient(new UdpChannel(0)));
		ScopeList all = new ScopeList();
		all.add(-1);
		Settings settings = new Settings();
		settings.layoutConfig = new ScopeSelection(false, all);
		mixer.load(settings);
		registered = mixer.getEngine().getItems();
	}

	/** The value carries the address, and the session handler finds it there for the console's replies. */
	private void assertAddress(String address, Value value) {
		assertEquals(address, value.getName());
		assertSame(address, value, registered.get(address));
	}

	@Test
	public void eqAndPreampCarryTheirConsoleAddresses() {
		BandSpec[] eq = mixer.channels[0].sample.specs;
		assertEquals(4, eq.length);
		assertAddress("/ch/01/eq/on", mixer.channels[0].sample.owner);
		assertAddress("/ch/01/eq/1/type", eq[0].extra);
		assertAddress("/ch/01/eq/1/f", eq[0].lower);
		assertAddress("/ch/01/eq/1/g", eq[0].upper);
		assertAddress("/ch/01/eq/4/q", eq[3].center);
		// buses have six bands
		assertAddress("/bus/16/eq/6/f", mixer.channels[63].sample.specs[5].lower);

		PreampControls preamp = (PreampControls) mixer.channels[31].effect;
		assertAddress("/ch/32/preamp/trim", preamp.start);
		assertAddress("/ch/32/preamp/invert", preamp.header);
		assertAddress("/ch/32/preamp/hpon", preamp.main);
		assertAddress("/ch/32/preamp/hpf", preamp.sub);
		assertAddress("/auxin/01/preamp/trim", mixer.channels[32].effect.start);
	}

	@Test
	public void sendNodeLinesSetTheSendValues() {
		Segment[] sends = mixer.channels[0].meter.segments;
		assertEquals(16, sends.length);
		assertEquals("/ch/01/mix/16/on", sends[15].end.getName());
		// an even send shares the pan and tap of the odd one before it
		assertSame(sends[0].pitch, sends[1].pitch);
		assertEquals("/ch/01/mix/01/pan", sends[1].pitch.getName());

		Item item = new Item();
		new Codec().parse(Codec.encodeStringPair("node", "/ch/01/mix/01 OFF -10.0 +50 POST\n"), item);
		mixer.getEngine().onEvent(item);
		new Codec().parse(Codec.encodeStringPair("node", "/ch/01/mix/02 ON +0\n"), item);
		mixer.getEngine().onEvent(item);
		assertEquals(Boolean.FALSE, sends[0].end.getValue());
		// -10 dB is 0.5 of the fader law, pan +50 is 0.75, POST is tap 4
		assertEquals(0.5f, (Float) sends[0].start.getValue(), 1e-4f);
		assertEquals(0.75f, (Float) sends[0].pitch.getValue(), 1e-4f);
		assertEquals(4, sends[0].gain.getValue());
		assertEquals(Boolean.TRUE, sends[1].end.getValue());
		assertEquals(0.75f, (Float) sends[1].start.getValue(), 1e-4f);
	}
}
