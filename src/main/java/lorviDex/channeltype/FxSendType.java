/*
 * Describes an FX-send channel: a visible layer under /fxsend/ plus the tag, a channel
 * configuration labelled "FXSnd", a mix meter and a solo switch, with the other overridden parts
 * returned as null. Because it extends ChannelType, the parts it does not override keep the input
 * defaults: the wave part is still a GroupControls and the output stays null.
 */
package lorviDex.channeltype;

import lorviDex.band.BandGroup;
import lorviDex.channel2.ChannelConfig;
import lorviDex.channel2.MixBus;
import lorviDex.model.BandBase;
import lorviDex.model.BaseSlot;
import lorviDex.model.Bounds;
import lorviDex.model.Channel;
import lorviDex.model.Limits;
import lorviDex.model.Sheet;
import lorviDex.observable.Value;
import lorviDex.options.Options;
import lorviDex.params.Request;
import lorviDex.track.Layer;
import lorviDex.track2.TrackBase;

public final class FxSendType extends ChannelType {

  // Constructor
	public FxSendType (Request request) {
		super(request); }

	// Layer
  @Override
	public final Layer createLayer (Request request) {
		Layer thisLayer; thisLayer = new Layer(request.end);
		thisLayer.visible = true;
		thisLayer.label = "/fxsend/" + request.tag;
		return thisLayer; }

  @Override
  public final BandBase createEffect (Request request) {
		return null; }

  @Override
  public final BaseSlot createNode (Request request) {
		return new ChannelConfig(layer.label, request.project, request.mode, request.reverse, "FXSnd " + request.tag); }

  @Override
  public final Sheet createGain (Request request) {
		return null; }

  @Override
  public final Channel createPan (Request request) {
		return null; }

  @Override
  public final BandGroup createSample (Request request) {
		return null; }

  @Override
  public final TrackBase createMeter (Request request) {
		MixBus mixbus;
		Options opx;
		opx = new Options(null);
		// The meter reads from "/mix" but, unlike BusType, binds neither pan nor LR.
		mixbus = new MixBus(layer.label, "/mix", request, opx, false);
		return mixbus; }

  @Override
  public final Bounds createFilter (Request request) {
		return null; }

  @Override
  public final Limits createEnvelope (Request request) {
		return null; }

  @Override
  public final Value createSignal (Request request) {
		// Uses the same offset 18 as BusType, so send end 2 gives solo number 21.
		return soloSwitch(request, 18); }

  @Override
  public final String nameAt (int index) {
		return String.valueOf(index); }

}
