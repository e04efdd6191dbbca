/*
 * Drives one control slot from the mixer's UrecControl, either as a read-only display or as a
 * button. mode and item are loaded from the keys type and src, which match the labels in
 * buildMenu. They select the session title, elapsed or remaining time, or a Stop, Play, Rec or Add
 * Mark button. attach looks up the UrecControl and subscribes only to what that choice needs.
 * Value changes call refresh(false,true), and button state and presses go through the ticker.
 * release undoes this and clears the model.
 */
package lorviDex.modules;

import lorviDex.bind.IntEqualsBinding;
import lorviDex.binding.BooleanBinding;
import lorviDex.config.ConfigMap;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;
import lorviDex.observable.ValueListener;
import lorviDex.text.TimeFormat;
import lorviDex.urec.SessionName;
import lorviDex.urec.UrecControl;

public final class XLiveModule extends Action implements ValueListener
{
	private UrecControl model;
	private SessionName binding;

	// mode 0 shows a label, any other mode a button; item selects which one
	private int mode=0, item=0;

	/**
	 * Holds button state; normalized value, active state, toggle and press calls all delegate to
	 * it. attach binds it only in button mode.
	 */
	private final BooleanBinding ticker=new BooleanBinding(this);

	public XLiveModule(ControlContext n)
	{
		super("xLive",n);
	}

	@Override
	public final String getLabel()
	{
		if (mode==0)
		{
			switch (item)
			{
				case 0 : return "Title";
				case 1 : return "ETime";
				case 2 : return "RTime";
				default : return "";
			}
		}

		else
		{
			switch (item)
			{
				case 0 : return "Stop";
				case 1 : return "Play";
				case 2 : return "Rec";
				case 3 : return "Add Mark";
				default : return "";
			}
		}
	}

	@Override
	public final String getText()
	{
		// Empty until attach has found a UrecControl, and again after release.
		if (model==null) return "";

		if (mode==0)
		{
			switch (item)
			{
				case 0 : return binding.getSessionName();
				case 1 :
				{
					// The value must be an Integer or the cast throws ClassCastException; it is
					// then formatted as hours, minutes and seconds.
					final Integer pos=(Integer)model.positionHelper.getValue();
					return TimeFormat.formatHoursMinutesSeconds(pos);
				}
				case 2 :
				{
					final Integer pos=(Integer)model.recordRemaining.getValue();
					return TimeFormat.formatHoursMinutesSeconds(pos);
				}
				default : return "";
			}
		}

		else
		{
			// Buttons show only their label, never text.
			return "";
		}
	}

	@Override
	public final void attach(ControlContext n)
	{
		// If no UrecControl is found, the early return skips both the subscription and
		// super.attach.
		model=(UrecControl)n.getSource().mixerSetup.lookup(UrecControl.class);

		if (model==null) return;

		if (mode==0)
		{
			switch (item)
			{
				case 0 :
				{
					binding=new SessionName(model);
					// The session name is watched through a separate listener object, which ends
					// in the same refresh(false,true) call as dataChanged.
					binding.addListener(new XLiveChangeListener(this));
					break;
				}

				case 1 : model.positionHelper.addListener(this); break;
				case 2 : model.recordRemaining.addListener(this); break;
			}
		}

		else
		{
			switch (item)
			{
				// Each button is active while urecState equals its value: Stop compares with 0,
				// Play with 2 and Rec with 3. Mark binds to addMarker directly.
				case 0 : ticker.bind(new IntEqualsBinding(model.urecState,0)); break;
				case 1 : ticker.bind(new IntEqualsBinding(model.urecState,2)); break;
				case 2 : ticker.bind(new IntEqualsBinding(model.urecState,3)); break;
				case 3 : ticker.bind(model.addMarker); break;
			}
		}

		super.attach(n);
	}

	@Override
	public final void release()
	{
		// The ticker is unbound and super released before the session binding is disposed.
		// Listeners are then removed from both time sources whichever item was chosen.
		ticker.unbind();

		super.release();

		if (binding!=null)
		{
			binding.dispose();
			binding=null;
		}

		if (model==null) return;

		model.recordRemaining.removeListener(this);
		model.positionHelper.removeListener(this);

		// With model cleared, getText returns empty until the next attach.
		model=null;
	}

	/**
	 * X-Live (label type) offers Labels=0 and Buttons=1 as mode choices, each holding src choices.
	 * Button values match getLabel, so Play carries 1 and Stop 0 although Play is listed first.
	 */
	@Override
	public final MenuItem buildMenu()
	{
		MenuItem xLive=MenuItem.withLabel("X-Live");
		xLive.label="type";

		MenuItem labels=MenuItem.withLabel("Labels").setValueText(0);
		labels.label="src";
		MenuItem title=MenuItem.withLabel("Title").setValueText(0);
		title.kind=0;
		MenuItem elapsed=MenuItem.withLabel("Elapsed Time").setValueText(1);
		elapsed.kind=0;
		MenuItem remaining=MenuItem.withLabel("Remaining Time").setValueText(2);
		remaining.kind=0;

		MenuItem buttons=MenuItem.withLabel("Buttons").setValueText(1);
		buttons.label="src";
		MenuItem play=MenuItem.withLabel("Play").setValueText(1);
		play.kind=1;
		MenuItem stop=MenuItem.withLabel("Stop").setValueText(0);
		stop.kind=1;
		MenuItem rec=MenuItem.withLabel("Rec").setValueText(2);
		rec.kind=1;
		MenuItem mark=MenuItem.withLabel("Mark").setValueText(3);
		mark.kind=1;

		return MenuItem
			.empty()
			.addChild(
				xLive
					.addChild(
						labels
							.addChild(title)
							.addChild(elapsed)
							.addChild(remaining)
					)
					.addChild(
						buttons
							.addChild(play)
							.addChild(stop)
							.addChild(rec)
							.addChild(mark)
					)
			);
	}

	@Override
	public final void save(ConfigMap o)
	{
		// These keys must match the keys (labels) set in createMenu.
		o.putInt("type",mode);
		o.putInt("src",item);
	}

	@Override
	public final void load(ConfigMap i)
	{
		// Missing keys keep the current values, so an empty map leaves mode and item at 0.
		mode=i.getInt("type",mode);
		item=i.getInt("src",item);
	}

	@Override
	public final float getNormalizedValue() {return ticker.getNormalizedValue();}
	@Override
	public final boolean isActive() {return ticker.isActive();}
	@Override
	public final void toggle() {ticker.toggle();}

	@Override
	public final boolean setOn(boolean press)
	{
		// The press goes to the ticker, but false is returned in every case.
		ticker.setOn(press);
		return false;
	}

	@Override
	public final void dataChanged(Object src, Object oldData, Object newData) {refresh(false,true);}

	/**
	 * Setting a normalized value and stepping up or down have no effect on this control.
	 */
	@Override
	public final void setNormalized(float v) {}
	@Override
	public final void stepUp(int v) {}
	@Override
	public final void stepDown(int v) {}
}
