package lorviDex.modules;

import lorviDex.observable.ValueListener;

/**
 * Sends each elapsed-time or remaining-time change on to the owner's refresh(false,true).
 */
final class UsbRefreshListener implements ValueListener{
	final UsbPlayerModule owner;
	UsbRefreshListener(UsbPlayerModule o){
		owner=o;
	}
	@Override
	public final void dataChanged(Object source,Object data,Object startValue){
		owner.refresh(false,true);
	}
}
