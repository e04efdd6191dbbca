/*
 * Describes a DCA, which extends Track directly rather than ChannelType, so none of ChannelType's
 * defaults apply and almost every part is null. Only the layer, a channel configuration labelled
 * "DCA" with the tag, and a meter remain. It has no outputs, solo switch, effects or EQ, and it
 * reports itself as multi-channel.
 */
package lorviDex.channeltype;

import lorviDex.band.BandArray;
import lorviDex.band.BandGroup;
import lorviDex.channel2.ChannelConfig;
import lorviDex.channel2.MixBus;
import lorviDex.mixer.MixerBase;
import lorviDex.model.BandBase;
import lorviDex.model.BaseSlot;
import lorviDex.model.Bounds;
import lorviDex.model.Channel;
import lorviDex.model.Limits;
import lorviDex.model.Sheet;
import lorviDex.model.Toggle;
import lorviDex.observable.Value;
import lorviDex.options.Options;
import lorviDex.params.Request;
import lorviDex.track.Layer;
import lorviDex.track.Track;
import lorviDex.track2.TrackBase;

public final class DcaType extends Track {

  // Constructor
	public DcaType (Request request) {
		super(request); }

  // Layer
  @Override
  public final Layer createLayer (Request request) {
		Layer thisLayer;
		thisLayer = new Layer(request.end);
		// The layer is created hidden, unlike every other type in these files.
		thisLayer.visible = false;
		thisLayer.label = "/dca/" + request.tag;
		return thisLayer; }

	@Override
	public final BandBase createEffect (Request request) {
		return null; }

	@Override
	public final BaseSlot createNode (Request request) {
		return new ChannelConfig(layer.label, request.project, request.mode, request.reverse, "DCA " + request.tag); }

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
  public final BandArray getOutputs (MixerBase project) {
		return null; }

  @Override
  public final BandArray createOutput (Request request) {
		return null; }

	@Override
	public final TrackBase createMeter (Request request) {
		MixBus mixbus;
		Options opx;
		opx = new Options(null);
		// The meter uses an empty suffix instead of "/mix" and binds neither pan nor LR.
		mixbus = new MixBus(layer.label, "", request, opx, false);
		return mixbus; }

	@Override
	public final Toggle createWave (Request request) {
		return null; }

  @Override
  public final Bounds createFilter (Request request) {
		return null; }

  @Override
  public final boolean isMultiChannel () {
		// The only type here answering true, since ChannelType fixes false as final.
		return true; }

  @Override
  public final Limits createEnvelope (Request request) {
		return null; }

	@Override
	public final Value createSignal (Request request) {
		return null; }

  @Override
  public final String nameAt (int index) {
		// Names are plain numbers: index 3 gives "3".
		return String.valueOf(index); }

}
