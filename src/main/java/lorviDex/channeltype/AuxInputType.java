/*
 * Builds the parts of an aux-return channel: a visible, enabled layer at one fixed address, a
 * return preamp and a channel configuration. Gain, pan, filter and envelope are left out by
 * returning null. Return bindings are made only when the chRet setting is on.
 */
package lorviDex.channeltype;

import lorviDex.channel2.ChannelConfig;
import lorviDex.channel2.PreampReturn;
import lorviDex.model.BandBase;
import lorviDex.model.BaseSlot;
import lorviDex.model.Bounds;
import lorviDex.model.Channel;
import lorviDex.model.Limits;
import lorviDex.model.Sheet;
import lorviDex.params.Request;
import lorviDex.track.Layer;

public class AuxInputType extends ChannelType {

  // Constructor
	public AuxInputType (Request request) {
		super(request); }

	// Layer
  @Override
	public Layer createLayer (Request request) {
		Layer thisLayer;
		thisLayer = new Layer(request.end);
		thisLayer.visible = true;
		thisLayer.enabled = true;
		thisLayer.label = "/rtn/aux";
		return thisLayer; }

	// Channel controls
	@Override
	public final BandBase createEffect (Request request) {
		PreampReturn preamp;
		preamp = new PreampReturn();
		// Unlike the input channel's preamp, no invert or low-cut values are created here; only
		// the return trim is bound, and only when chRet is true.
		if (isReturnEnabled(request)) {
			preamp.bindRtnTrim(layer.label, request.project, request.mode); }
		return preamp; }

  @Override
  public final BaseSlot createNode (Request request) {
		ChannelConfig config;
		config = new ChannelConfig(layer.label, request.project, request.mode, request.reverse, buildLabel(request));
		if (isReturnEnabled(request)) {
			// The source index is fixed at 0 instead of the layer's end index that ChannelType
			// passes.
			config.bindReturnSource(layer.label, request.project, request.mode, request.reverse, 0); }
		return config; }
	protected String buildLabel (Request request) {
		return "AuxIn " + request.tag; }

  @Override
  public final Sheet createGain (Request request) {
		return null; }

	@Override
	public final Channel createPan (Request request) {
		return null; }

	@Override
	public final Bounds createFilter (Request request) {
		return null; }

	@Override
	public final Limits createEnvelope (Request request) {
		return null; }

}
