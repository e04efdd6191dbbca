/*
 * Base description of an input channel, from which the bus, aux-return and FX-send kinds derive.
 * Each create method builds one part of a track from a Request. The methods other than createLayer
 * read layer.label as their address prefix, so they depend on the layer being set first. Values
 * created here are made on the project's root under that prefix and announced to request.mode. The
 * chRet setting decides whether a return trim and a return source are bound as well.
 */
package lorviDex.channeltype;

import lorviDex.channel2.ChannelConfig;
import lorviDex.channel2.EqBank;
import lorviDex.channel2.InsertConfig;
import lorviDex.channel2.MixBus;
import lorviDex.channel2.PreampReturn;
import lorviDex.channel4.GroupControls;
import lorviDex.model.BandBase;
import lorviDex.model.BaseSlot;
import lorviDex.model.Bounds;
import lorviDex.model.Channel;
import lorviDex.model.Limits;
import lorviDex.model.Sheet;
import lorviDex.model.Toggle;
import lorviDex.band.BandArray;
import lorviDex.band.BandGroup;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.options.Options;
import lorviDex.params.Request;
import lorviDex.text.TimeFormat;
import lorviDex.track.Layer;
import lorviDex.track.Track;
import lorviDex.track2.TrackBase;

public class ChannelType extends Track {

	/** Names of the graphic EQ bands, as their addresses spell them. */
	public static final String[] bandSettings = {"20", "25", "31.5", "40", "50", "63", "80", "100", "125", "160",
		"200", "250", "315", "400", "500", "630", "800", "1k", "1k25", "1k6", "2k", "2k5", "3k15", "4k", "5k",
		"6k3", "8k", "10k", "12k5", "16k", "20k"};

	public ChannelType (Request request) {
		super(request); }

  @Override
  public final BandArray getOutputs (MixerBase project) {
		return output; }

	@Override
	public Layer createLayer (Request request) {
		Layer thisLayer;
		thisLayer = new Layer(request.end);
		thisLayer.visible = true;
		thisLayer.label = "/ch/" + request.tag;
		return thisLayer; }

	protected static boolean isReturnEnabled (Request request) {
		// Reads the chRet setting as a Boolean with false as the default, so a project without
		// that setting gets no return bindings.
		return (Boolean) request.settings.get("chRet", Boolean.FALSE, Boolean.class); }

  @Override
  public BandBase createEffect (Request request) {
		PreampReturn preamp;
		preamp = new PreampReturn();
		preamp.header = request.project.root.createValue(layer.label + "/preamp/invert", false);
		// Every value created here is registered through request.mode.onAdded.
		request.mode.onAdded(preamp.header);
		preamp.main = request.project.root.createValue(layer.label + "/preamp/hpon", false);
		request.mode.onAdded(preamp.main);
		// The low-cut frequency starts at 0.0 within the device's frequency range.
		preamp.sub = request.project.root.createValue(layer.label + "/preamp/hpf", 0.0F, request.device.freqRange);
		request.mode.onAdded(preamp.sub);
		if (isReturnEnabled(request)) {
			preamp.bindRtnTrim(layer.label, request.project, request.mode); }
		return preamp; }

  @Override
  public BaseSlot createNode (Request request) {
		ChannelConfig config;
		config = new ChannelConfig(layer.label, request.project, request.mode, request.reverse, "CH " + request.tag);
		// When returns are on, the return source is bound before the regular source, both at the
		// layer's end index.
		if (isReturnEnabled(request)) {
			config.bindReturnSource(layer.label, request.project, request.mode, request.reverse, request.end); }
		config.bindSource(layer.label, request.project, request.mode, request.reverse, request.end);
		return config; }

  @Override
  public Sheet createGain (Request request) {
		// Gain and pan are built by the project, which receives this track and the request.
		return request.project.createRouteSelector(this, request); }

	@Override
	public Channel createPan (Request request) {
		return request.project.createRoute(this, request, true); }

	@Override
	public BandGroup createSample (Request request) {
		return new EqBank(layer.label, request, 4); }

	@Override
	public TrackBase createMeter (Request request) {
		MixBus mixbus;
		Options opx;
		// Input meters get locked options named "Bus" and a true flag, where bus and FX-send
		// meters use unnamed options and false.
		opx = new Options("Bus");
		opx.locked = true;
		mixbus = new MixBus(layer.label, "/mix", request, opx, true);
		mixbus.bindPan(layer.label, "/mix", request);
		mixbus.bindLr(layer.label, "/mix", request);
		return mixbus; }

	@Override
	public Bounds createFilter (Request request) {
		return null; }

	@Override
	public Toggle createWave (Request request) {
		return new GroupControls(layer.label, request); }

	@Override
	public Limits createEnvelope (Request request) {
		return new InsertConfig(layer.label, request.project, request.mode); }

  @Override
  public Value createSignal (Request request) {
		return soloSwitch(request, 0); }
	// Solo switch of this channel; the offset shifts the numbering per channel type
	protected static Value soloSwitch (Request request, int offset) {
		// The solo number is end + offset + 1, so channel end 4 with offset 0 becomes 5 before
		// twoDigits formats it.
		Value value; value = request.project.root.createValue("/-stat/solosw/" + TimeFormat.twoDigits(request.end + offset + 1), false);
		request.mode.onAdded(value);
		return value; }

  @Override
  public String nameAt (int index) {
		return TimeFormat.twoDigits(index); }

	@Override
	public BandArray createOutput (Request request) {
		// Input channels have no output bands; BusType overrides this.
		return null; }

	@Override
	public final boolean isMultiChannel () {
		return false; }

}
