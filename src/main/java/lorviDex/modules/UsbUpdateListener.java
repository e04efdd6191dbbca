package lorviDex.modules;

import lorviDex.observable.ValueListener;

/**
 * Sends each title change on to the owner's refresh(false,true).
 */
final class UsbUpdateListener implements ValueListener{
	final UsbPlayerModule owner;
	UsbUpdateListener(UsbPlayerModule o){
		owner=o;
	}
	@Override
	public final void dataChanged(Object source,Object data,Object startValue){
		owner.refresh(false,true);
	}
}
