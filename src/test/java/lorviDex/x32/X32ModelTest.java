package lorviDex.x32;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import lorviDex.codec.Codec;
import lorviDex.codec.Item;
import lorviDex.mixer.ChannelRegistry;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.parameters.LevelParameter;
import lorviDex.parameters.PanParameter;
import lorviDex.selection2.ScopeList;
import lorviDex.selection2.ScopeSelection;
import lorviDex.settings2.Settings;
import lorviDex.track2.TrackBase;

import org.junit.Before;
import org.junit.Test;

/**
 * The X32 model as the offline start builds it (X32Device.openByName, then load): its strips'
 * values carry the console's addresses and take the console's node lines.
 */
public class X32ModelTest {
	private MixerBase mixer;

	@Before
	public void build() throws Exception {
		mixer = new X32Device().openByName("X32/M32", null, true);
		// as MixerSession.initialize loads it, with no mix restriction (-1)
		Settings settings = new Settings();
		ScopeList scopes = new ScopeList();
		scopes.add(-1);
		settings.layoutConfig = new ScopeSelection(false, scopes);
		mixer.load(settings);
	}

	private TrackBase strip(int channel) {
		return mixer.channels[channel].meter;
	}

	@Test
	public void stripValuesCarryConsoleAddresses() {
		ChannelRegistry types = mixer.channelTypes;
		TrackBase ch1 = strip(0);
		assertEquals("/ch/01/mix/fader", ch1.first.getName());
		assertEquals("/ch/01/mix/on", ch1.second.getName());
		assertEquals("/ch/01/mix/pan", ch1.fourth.getName());
		assertTrue(ch1.first.getRange() instanceof LevelParameter);
		assertTrue(ch1.fourth.getRange() instanceof PanParameter);
		assertEquals(0.5f, (Float) ch1.fourth.getValue(), 0f);
		assertEquals("/ch/32/mix/fader", strip(31).first.getName());
		assertEquals("/bus/01/mix/fader", strip(types.mixes.offset).first.getName());
		assertEquals("/mtx/01/mix/fader", strip(types.matrices.offset).first.getName());
		assertEquals("/main/st/mix/fader", strip(types.mains.offset).first.getName());
		assertEquals("/dca/1/fader", strip(types.dcas.offset).first.getName());
	}

	@Test
	public void nodeLineSetsStripValuesAsPositions() {
		TrackBase ch1 = strip(0);
		Value node = (Value) mixer.getEngine().getItems().get("/node/ch/01/mix");
		Item item = new Item();
		new Codec().parse(Codec.encodeStringPair("node", "/ch/01/mix OFF +0 OFF +50 OFF -10\n"), item);
		node.onEvent(item, null);
		assertEquals(Boolean.FALSE, ch1.second.getValue());
		// 0 dB is fader 0.75, pan +50 is 0.75, -10 dB is 0.5 (notes/protocol.md)
		assertEquals(0.75f, (Float) ch1.first.getValue(), 1e-4f);
		assertEquals(0.75f, (Float) ch1.fourth.getValue(), 1e-4f);
		assertEquals(0.5f, (Float) ch1.sixth.getValue(), 1e-4f);
	}
}
