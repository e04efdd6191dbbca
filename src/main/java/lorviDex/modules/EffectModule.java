/*
 * Adapts one effect-rack slot parameter into a control: rackIndex picks a slot from the source's
 * automation layer, and slotIndex picks one of that slot's probes and options. The module is its
 * own BindingSource, so the FloatBinding it creates is bound to this module, which supplies
 * getParameter and getDescriptor, and every value call is forwarded to that binding. attach runs
 * rebind(true), and a change on the slot's controller reruns rebind(false) through dataChanged to
 * rebuild the binding.
 */
package lorviDex.modules;

import lorviDex.config.ConfigMap;
import lorviDex.binding.BindingSource;
import lorviDex.binding.FloatBinding;
import lorviDex.range.ValueRange;
import lorviDex.channels.Parameter;
import lorviDex.channels.AbstractLayer;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.options2.Option;

public final class EffectModule extends Action
implements BindingSource,ValueListener{
	public int rackIndex,slotIndex;
	private Parameter slot;
	private AbstractLayer rackHost;
	private FloatBinding processor;

	public EffectModule(ControlContext c){
		super("fx",c);
	}

	@Override
	public final String getLabel(){
		// Before attach, slot is null and the label shows one-based indices, e.g. rackIndex 0 and
		// slotIndex 2 give "FX 1 - 3".
		if(slot==null)
			return "FX "+(rackIndex+1)+" - "+(slotIndex+1);
		return slot.label+" "+processor.getLabel();
	}

	@Override
	public final void attach(ControlContext c){
		rackHost=c.getSource().automation;
		rebind(true);
		super.attach(c);
	}

	/**
	 * With init true it does a full release, dropping the controller listener, then adds it again;
	 * with init false, from dataChanged, the listener stays and only the binding is swapped.
	 */
	private void rebind(boolean init){
		if(init)
			release();
		else if(processor!=null)
			processor.unbind();
		slot=rackHost.slots[rackIndex];
		if(init)
			slot.controller.addListener(this);

		processor=new FloatBinding(this);
		processor.bind(this);
		refresh(true,true);
	}

	@Override
	public final void release(){
		// Base release is called only while bound; detach and unbinding run either way.
		if(bound) super.release();
		detach();
		if(processor!=null)
			processor.unbind();
	}

	@Override
	public final ValueRange getValueRange(){
		return processor.getValueRange();
	}

	@Override
	public final MenuItem buildMenu(){
		MenuItem rm=MenuItem.empty();
		MenuItem rack=MenuItem.withLabel("Effect Rack").setKey("rack");
		rm.addChild(rack);

		MenuItem pm;
		// in and io count every slot and option, including slots without options and null options,
		// so each value text equals the array index; slots [no options, B] give B the value 1.
		int in=0,io;
		for(Parameter s:context.getSource().automation.slots){
			if(s.options==null){
				in++;
				continue;
			}
			rack.addChild(pm=
				MenuItem.withLabel(s.label).setKey("val")
					.setValueText(in));
			io=0;

			for(Option o:s.options){
				if(o==null){
					io++;
					continue;
				}
				pm.addChild(MenuItem.withLabel(o.control.getText())
					.setValueText(io)
					.setKind(0));
				io++;
			}
			in++;
		}

		return rm;
	}

	@Override
	public final String getText(){
		return processor==null?"":processor.format("[value]");
	}

	@Override
	public final String formatText(String e){
		String s=super.formatText(e);
		if(processor==null) return "";
		return processor.format(s);
	}

	@Override
	public final boolean acceptsTemplate(String e){
		return super.acceptsTemplate(e)||
				e.contains("[bpm]");
	}

	private void detach(){
		// A null slot means no listener is registered, so a repeated release does nothing here.
		if(slot==null) return;
		slot.controller.removeListener(this);
		slot=null;
	}

	@Override
	public final void save(ConfigMap s){
		s.put("rack",rackIndex);
		s.put("val",slotIndex);
	}

	@Override
	public final void load(ConfigMap s){
		rackIndex=s.getInt("rack",rackIndex);
		slotIndex=s.getInt("val",slotIndex);
	}

	@Override
	public final boolean isActive(){
		return processor==null?false:processor.isActive();
	}

	@Override
	public final float getNormalizedValue(){
		return processor==null?0:processor.getNormalizedValue();
	}

	@Override
	public final float getRawValue(){
		return processor==null?0:processor.getRawValue();
	}

	@Override
	public final boolean setOn(boolean b){
		if(processor==null)return false;
		processor.setOn(b);
		return false;
	}

	@Override
	public final void setNormalized(float e){
		if(processor==null)return;
		processor.setNormalized(e);
	}

	@Override
	public final void setRaw(float e){
		if(processor==null)return;
		processor.setRaw(e);
	}

	@Override
	public final void stepUp(int delta){
		if(processor==null)return;
		processor.stepUp(delta);
	}

	@Override
	public final void stepDown(int delta){
		if(processor==null)return;
		processor.stepDown(delta);
	}

	@Override
	public final void toggle(){
		if(processor==null)return;
		processor.toggle();
	}

	@Override
	public final Value getParameter(){
		// Reads slot directly, so this needs rebind to have set slot first.
		return slot.probes[slotIndex];
	}

	@Override
	public final Option getDescriptor(){
		// An index past the options array yields null rather than an exception.
		if(slot.options==null||slotIndex>=slot.options.length)
			return null;
		return slot.options[slotIndex];
	}

	/**	Rack controller changed; rebuild the binding.*/
	@Override
	public final void dataChanged(Object source,Object data,Object startValue){
		rebind(false);
	}
}
