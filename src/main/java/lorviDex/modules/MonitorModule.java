/*
 * Controls the solo settings of the MixerBase service: mode 1 binds a BooleanBinding to the dim
 * flag, and mode 0 binds a CurvedBinding to the level, with the menu and config using the key
 * "src". Because attach picks the binding type from mode, a mode set by load takes effect at the
 * next attach.
 */
package lorviDex.modules;

import lorviDex.config.ConfigMap;
import lorviDex.binding.BooleanBinding;
import lorviDex.binding.CurvedBinding;
import lorviDex.control.BindableControl;
import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;
import lorviDex.mixer8.MixerBase;
import lorviDex.mixer8.SoloSettings;

public final class MonitorModule extends BindableControl{
	/**	0=level,1=dim*/
	private int mode=1;
	public MonitorModule(ControlContext c){
		super("monitor",c);
	}

	@Override
	public final String getLabel(){
		if(mode==1)
			return "Dim";
		else
			return "Level";
	}

	@Override
	public final void attach(ControlContext c){
		SoloSettings ss=((MixerBase)c.getSource().mixerSetup.getService(MixerBase.class)).solo;

		if(mode==1){
			binding=new BooleanBinding(this);
			binding.bind(ss.dim);
		}else{
			binding=new CurvedBinding(this);
			binding.bind(ss.level);
		}

		super.attach(c);
	}

	@Override
	public final MenuItem buildMenu(){
		MenuItem m=MenuItem.empty();
		m.addChild(
			MenuItem.withLabel("Value").setKey("src")
			.addChild(
				MenuItem.withLabel("Level").setValueText(0)
					.setKind(2))
			.addChild(
				MenuItem.withLabel("Dim").setValueText(1)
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
