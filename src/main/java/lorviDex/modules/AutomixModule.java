/*
 * Exposes one of the AutoMix service's two enable flags as a bindable on/off control, chosen by
 * mode, which the menu and the config both store under the key "src". attach looks the service up,
 * binds a BooleanBinding to the chosen flag and then lets the base class finish attaching.
 */
package lorviDex.modules;

import lorviDex.config.ConfigMap;
import lorviDex.automix.AutoMix;
import lorviDex.binding.BooleanBinding;
import lorviDex.control.BindableControl;
import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;

public final class AutomixModule extends BindableControl{
	/**	0=x,1=y*/
	private int mode=0;

	public AutomixModule(ControlContext c){
		super("automix",c);
	}

	@Override
	public final String getLabel(){
		if(mode==0)
			return "Enable X";
		else
			return "Enable Y";
	}

	@Override
	public final void attach(ControlContext c){
		AutoMix mx=(AutoMix)c.getSource().mixerSetup.getService(AutoMix.class);
		// Without an AutoMix service the method returns here, so base attach is skipped and no
		// binding is created.
		if(mx==null) return;

		binding=new BooleanBinding(this);
		if(mode==0)
			binding.bind(mx.enableX);
		else
			binding.bind(mx.enableY);

		super.attach(c);
	}

	@Override
	public final MenuItem buildMenu(){
		MenuItem m=MenuItem.empty();
		m.addChild(
			MenuItem.withLabel("Enable").setKey("src")
			.addChild(
				MenuItem.withLabel("X").setValueText(0)
					.setKind(1))
			.addChild(
				MenuItem.withLabel("Y").setValueText(1)
					.setKind(1)));
		return m;
	}

	@Override
	public final void save(ConfigMap s){
		s.put("src",mode);
	}

	@Override
	public final void load(ConfigMap s){
		mode=s.getInt("src",mode);
	}
}
