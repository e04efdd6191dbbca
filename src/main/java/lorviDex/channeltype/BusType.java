/*
 * Describes a mix-bus channel: a visible layer under /bus/ plus the tag, three EQ modes, a 6-band
 * EQ, an insert envelope, a bus output and a mix meter bound to pan and LR. It has no preamp, gain
 * or filter. Its solo switches and names are numbered differently from input channels.
 */
package lorviDex.channeltype;

import lorviDex.band.BandArray;
import lorviDex.band.BandGroup;
import lorviDex.band.Token;
import lorviDex.channel2.ChannelBand;
import lorviDex.channel2.ChannelConfig;
import lorviDex.channel2.EqBank;
import lorviDex.channel2.InsertConfig;
import lorviDex.channel2.MixBus;
import lorviDex.model.BandBase;
import lorviDex.model.BaseSlot;
import lorviDex.model.Bounds;
import lorviDex.model.Limits;
import lorviDex.model.Sheet;
import lorviDex.observable.Value;
import lorviDex.options.Options;
import lorviDex.params.Request;
import lorviDex.track.Layer;
import lorviDex.track2.TrackBase;

public final class BusType extends ChannelType {

  // Constructor
	public BusType (Request request) {
		super(request); }

	// Methods
  @Override
  public final Token [] getEqModes () {
		// GEQ and TEQ share mode value 1, so the value alone does not tell them apart.
		return new Token [] {
			new Token("PEQ", 0),
			new Token("GEQ", 1),
			new Token("TEQ", 1)
		}; }

	// Output
  @Override
  public final BandArray createOutput (Request request) {
		// The EQ mode value starts at 0 and is stored in the inherited fallbackSignal before being
		// registered. The output is given the 31 graphic-EQ band names from ChannelType.
		fallbackSignal = request.project.root.createValue(layer.label + "/eq/mode", 0);
		request.mode.onChanged(fallbackSignal, false);
		return new ChannelBand(layer.label, request, ChannelType.bandSettings); }

  @Override
  public final Layer createLayer (Request request) {
		Layer thisLayer;
		thisLayer = new Layer(request.end);
		thisLayer.visible = true;
		thisLayer.label = "/bus/" + request.tag;
		return thisLayer; }

	@Override
	public final BandBase createEffect (Request request) {
		return null; }

	@Override
	public final BaseSlot createNode (Request request) {
		return new ChannelConfig(layer.label, request.project, request.mode, request.reverse, "Bus " + request.tag); }

  @Override
  public final Sheet createGain (Request request) {
		return null; }
	
	@Override
	public final BandGroup createSample (Request request) {
		return new EqBank(layer.label, request, 6); }

  @Override
  public final TrackBase createMeter (Request request) {
		MixBus mixbus;
		Options opx;
		opx = new Options(null);
		// Unlike an input channel, the meter gets unnamed, unlocked options and a false flag.
		mixbus = new MixBus(layer.label, "/mix", request, opx, false);
		mixbus.bindPan(layer.label, "/mix", request);
		mixbus.bindLr(layer.label, "/mix", request);
		return mixbus; }

  @Override
  public final Bounds createFilter (Request request) {
		return null; }

  @Override
  public final Limits createEnvelope (Request request) {
		return new InsertConfig(layer.label, request.project, request.mode); }

  @Override
  public final Value createSignal (Request request) {
		// Offset 18 shifts the numbering: end 0 becomes 0 + 18 + 1 = 19 before formatting.
		return soloSwitch(request, 18); }

  @Override
  public final String nameAt (int index) {
		return String.valueOf(index); }

}
