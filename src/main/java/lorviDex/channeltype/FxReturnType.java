/*
 * Reuses the aux-return parts but puts each return under /rtn/ plus its tag, labels it "FX" with
 * the request's start value instead of its tag, and numbers names plainly.
 */
package lorviDex.channeltype;

import lorviDex.params.Request;
import lorviDex.track.Layer;

public final class FxReturnType extends AuxInputType {

  // Constructor
	public FxReturnType (Request request) {
		super(request); }

	// Layer
	@Override
	public final Layer createLayer (Request request) {
		Layer thisLayer;
		thisLayer = new Layer(request.end);
		thisLayer.visible = true;
		thisLayer.enabled = true;
		thisLayer.label = "/rtn/" + request.tag;
		return thisLayer; }
	@Override
	protected final String buildLabel (Request request) {
		return "FX " + request.start; }

  // Naming
  @Override
  public final String nameAt (int index) {
		return String.valueOf(index); }

}
