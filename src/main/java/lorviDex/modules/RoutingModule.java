/*
 * Shows the play routing switch as an on/off control when the source's routingState is a
 * PlayRouting. The type, stored under "type", decides which routeSwitch value counts as on; that
 * test is wrapped in an IntEqualsBinding that the final BooleanBinding router follows. The
 * continuous setters are empty, so only toggle and setOn reach the switch.
 */
package lorviDex.modules;

import lorviDex.config.ConfigMap;
import lorviDex.bind.IntEqualsBinding;
import lorviDex.binding.BooleanBinding;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;
import lorviDex.mixer.MixerBase;
import lorviDex.routing4.PlayRouting;

public final class RoutingModule extends Action{
	private PlayRouting routeHost;

	/**	0=play,1=rec*/
	private int type=0;

	private final BooleanBinding router=new BooleanBinding(this);

	public RoutingModule(ControlContext c){
		super("routing",c);
	}

	@Override
	public final String getLabel(){
		switch(type){
		case 0:
			return "Playback";
		case 1:
			return "Recording";
		default:
			return "";
		}
	}

	@Override
	public final void attach(ControlContext c){
		MixerBase b=c.getSource();
		// Any other routing state returns before base attach, leaving router unbound.
		if(!(b.routingState instanceof PlayRouting))return;

		routeHost=(PlayRouting)b.routingState;

		switch(type){
		case 0:
			// Type 0 is on while routeSwitch equals 1; type 1 below is on while it equals 0.
			router.bind(new IntEqualsBinding(routeHost.routeSwitch,1));
			break;
		case 1:
			router.bind(new IntEqualsBinding(routeHost.routeSwitch,0));
			break;
		}
		super.attach(c);
	}

	@Override
	public final void release(){
		router.unbind();
		super.release();
	}

	@Override
	public final MenuItem buildMenu(){
		MenuItem m=MenuItem.empty();
		// The key "type" is set on both the outer item and the inner item.
		return m.addChild(
			MenuItem.withLabel("Routing").setKey("type")
			.addChild(
				MenuItem.withLabel("Blocks").setKey("type")
				.addChild(
					MenuItem.withLabel("Playback").setValueText(0)
						.setKind(1))
				.addChild(
					MenuItem.withLabel("Recording").setValueText(1)
						.setKind(1))));
	}

	@Override
	public final void save(ConfigMap s){
		s.put("type",type);
	}

	@Override
	public final void load(ConfigMap s){
		type=s.getInt("type",type);
	}

	@Override
	public final float getNormalizedValue(){return router.getNormalizedValue();}
	@Override
	public final void setNormalized(float val){}
	@Override
	public final void stepUp(int s){}
	@Override
	public final void stepDown(int s){}

	@Override
	public final boolean isActive(){return router.isActive();}
	@Override
	public final void toggle(){router.toggle();}
	@Override
	public final boolean setOn(boolean enable){router.setOn(enable);return false;}
	@Override
	public final String getText(){return "";}
}
