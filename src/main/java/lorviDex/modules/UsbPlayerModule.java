/*
 * Shows or operates the USB player through the source's volumeControl TapeControl. With type 0 it
 * is a label that displays the title, elapsed time or remaining time and refreshes through one of
 * two listener objects. With type 1 it is a button that binds the transport BooleanBinding to the
 * stop, play or record control. The displayItem codes depend on type, so labels use 0 to 2 and
 * buttons use 0, 2 and 4, stored under "src" beside "type".
 */
package lorviDex.modules;

import lorviDex.config.ConfigMap;
import lorviDex.binding.BooleanBinding;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;
import lorviDex.tape.TapeControl;
import lorviDex.text.TimeFormat;

public final class UsbPlayerModule extends Action{
	private TapeControl playerHub;

	@SelectedMarker
	/**	0=labels,1=buttons*/
	private int type=0;

	@TrackedMarker
	/**	0=title,1=etime,2=rtime|0=stop,2=play,4=rec*/
	private int displayItem=0;

	private final BooleanBinding transport=new BooleanBinding(this);

	/**
	 * Kept as fields so release can remove the same instances that attach added.
	 */
	private final UsbUpdateListener titleListener=new UsbUpdateListener(this);
	private final UsbRefreshListener timeListener=new UsbRefreshListener(this);

	public UsbPlayerModule(ControlContext c){
		super("usbply",c);
	}

	@Override
	public final String getLabel(){
		// A code not listed for the current type gets an empty label, e.g. a button with
		// displayItem 1.
		if(type==0){
			switch(displayItem){
			case 0:
				return "Title";
			case 1:
				return "ETime";
			case 2:
				return "RTime";
			default:return "";
			}
		}else{// type==1
			switch(displayItem){
			case 0:
				return "Stop";
			case 2:
				return "Play";
			case 4:
				return "Rec";
			default: return "";
			}
		}
	}

	@Override
	public final String getText(){
		if(playerHub==null) return "";
		if(type==0){
			switch(displayItem){
			case 0:
				return(String)playerHub.title.getValue();
			case 1:
				// Times are Integer values, formatted as minutes and seconds by TimeFormat.
				return TimeFormat.formatMinutesSeconds((Integer)playerHub.elapsedTime.getValue());
			case 2:
				return TimeFormat.formatMinutesSeconds((Integer)playerHub.remainingTime.getValue());
			}
		}

		// type==1
		switch(displayItem){
		case 0:
			return playerHub.stopButton.getText();
		case 2:
			return playerHub.playToggle.getText();
		case 4:
			return playerHub.recordButton.getText();
		}
		return "";
	}

	@Override
	public final void attach(ControlContext c){
		playerHub=c.getSource().volumeControl;

		if(type==0){
			switch(displayItem){
			case 0:
				// Only one of the three values gets a listener, and the transport binding stays
				// unbound for labels.
				playerHub.title.addListener(titleListener);
				break;
			case 1:
				playerHub.elapsedTime.addListener(timeListener);
				break;
			case 2:
				playerHub.remainingTime.addListener(timeListener);
				break;
			}

			super.attach(c);
			return;
		}

		// type==1
		switch(displayItem){
		case 0:
			transport.bind(playerHub.stopButton);
			break;
		case 2:
			transport.bind(playerHub.playToggle);
			break;
		case 4:
			transport.bind(playerHub.recordButton);
			break;
		}

		super.attach(c);
	}

	@Override
	public final void release(){
		// Unbinding runs first and for both types; the listener removals below run only while
		// playerHub is set.
		transport.unbind();
		super.release();
		if(playerHub==null) return;
		// All three removals run regardless of displayItem, which covers whichever one attach
		// added.
		playerHub.title.removeListener(titleListener);
		playerHub.remainingTime.removeListener(timeListener);
		playerHub.elapsedTime.removeListener(timeListener);
		// Clearing playerHub makes getText return empty text and makes a second release skip the
		// removals.
		playerHub=null;
	}

	@Override
	public final MenuItem buildMenu(){
		MenuItem m=MenuItem.empty();
		return m.addChild(
			MenuItem.withLabel("USB Player").setKey("type")
			.addChild(
				MenuItem.withLabel("Labels").setValueText(0).setKey("src")
					.addChild(
						MenuItem.withLabel("Title").setValueText(0)
							.setKind(0))
					.addChild(
						MenuItem.withLabel("Elapsed Time").setValueText(1)
							.setKind(0))
					.addChild(
						MenuItem.withLabel("Remaining Time").setValueText(2)
							.setKind(0)))
			.addChild(
				MenuItem.withLabel("Buttons").setValueText(1).setKey("src")
				.addChild(
					MenuItem.withLabel("Play").setValueText(2)
					.setKind(1))
				.addChild(
					MenuItem.withLabel("Stop").setValueText(0)
					.setKind(1))
				.addChild(
					MenuItem.withLabel("Rec").setValueText(4)
					.setKind(1))));
	}

	@Override
	public final void save(ConfigMap s){
		s.put("type",type);
		s.put("src",displayItem);
	}

	@Override
	public final void load(ConfigMap s){
		type=s.getInt("type",type);
		displayItem=s.getInt("src",displayItem);
	}

	@Override
	public final float getNormalizedValue(){
		// For label controls, transport is never bound.
		return transport.getNormalizedValue();
	}

	@Override
	public final boolean isActive(){
		return transport.isActive();
	}

	@Override
	public final void toggle(){
		transport.toggle();
	}

	@Override
	public final boolean setOn(boolean c){
		transport.setOn(c);
		// Reports false whatever the binding does.
		return false;
	}

	@Override
	public final void setNormalized(float c){}
	@Override
	public final void stepUp(int s){}
	@Override
	public final void stepDown(int s){}
}
