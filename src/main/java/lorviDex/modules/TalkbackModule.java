/*
 * Binds a BooleanBinding to the statParam of one of the MixerBase service's two talkback meters, A
 * for side 0 or B for side 1, and forwards each control call to that binding. The binding is
 * created only in attach, so until then every forwarding method returns its empty value or does
 * nothing. The menu and the config share the key "id".
 */
package lorviDex.modules;

import lorviDex.config.ConfigMap;
import lorviDex.binding.BooleanBinding;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;
import lorviDex.mixer8.MixerBase;

public final class TalkbackModule extends Action{
	private int side;
	private BooleanBinding talker;

	public TalkbackModule(ControlContext c){
		super("talkback",c);
	}

	@Override
	public final String getLabel(){
		// Any side other than 0 is labelled B.
		return "TB "+(side==0?"A":"B");
	}

	@Override
	public final void attach(ControlContext c){
		talker=new BooleanBinding(this);
		MixerBase mx=(MixerBase)c.getSource().mixerSetup.getService(MixerBase.class);

		// A side other than 0 or 1 still creates the binding but binds it to nothing.
		switch(side){
		case 0:
			talker.bind(mx.meters.talkA.statParam);
			break;
		case 1:
			talker.bind(mx.meters.talkB.statParam);
			break;
		}

		super.attach(c);
	}

	@Override
	public final void release(){
		// If attach never ran there is nothing to release, so base release is skipped too.
		if(talker==null) return;
		super.release();
		talker.unbind();
	}

	@Override
	public final MenuItem buildMenu(){
		MenuItem m=MenuItem.empty();
		return m.addChild(
			MenuItem.withLabel("Talkback").setKey("id")
			.addChild(
				MenuItem.withLabel("A").setValueText(0)
					.setKind(1))
			.addChild(
				MenuItem.withLabel("B").setValueText(1)
					.setKind(1)));
	}

	@Override
	public final String getText(){
		return displayValue();
	}

	@Override
	public final void save(ConfigMap s){
		s.put("id",side);
	}

	@Override
	public final void load(ConfigMap s){
		side=s.getInt("id",side);
	}

	@Override
	public final boolean isActive(){
		return talker==null?false:talker.isActive();
	}

	@Override
	public final float getNormalizedValue(){
		return talker==null?0:talker.getNormalizedValue();
	}

	@Override
	public final boolean setOn(boolean b){
		if(talker==null)return false;
		talker.setOn(b);
		// Reports false whatever the binding does.
		return false;
	}

	@Override
	public final void setNormalized(float e){
		if(talker==null)return;
		talker.setNormalized(e);
	}

	@Override
	public final void stepUp(int delta){
		if(talker==null)return;
		talker.stepUp(delta);
	}

	@Override
	public final void stepDown(int delta){
		if(talker==null)return;
		talker.stepDown(delta);
	}

	@Override
	public final void toggle(){
		if(talker==null)return;
		talker.toggle();
	}
}
