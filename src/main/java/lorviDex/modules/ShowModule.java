/*
 * Drives one list of a ShowFile (cues, scenes or snippets, chosen by type) from a control. The
 * action codes -10 to -5 read or move the list selector, and a non-negative action names a list
 * index to load. attach subscribes to the selector's index for navigation codes and to its source
 * value otherwise, and dataChanged then refreshes the display. setOn performs the action, while
 * getText, getLabel and isActive report on it.
 */
package lorviDex.modules;

import lorviDex.config.ConfigMap;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.showdata.ListSource;
import lorviDex.showdata.ShowFile;

public final class ShowModule extends Action implements ValueListener{
	private ShowFile cueSource;
	private ListSource cueList;
	public int type=0,action=-10;//current

	public ShowModule(ControlContext c){
		super("show",c);
	}

	@Override
	public final String getLabel(){
		switch(action){
		case -10:
			return "Current";
		case -9:
			return "Next";
		case -8:
			return "Previous";
		case -7:
			return "Go Next";
		case -6:
			return "Go Previous";
		case -5:
			return "Go";
		default:
			switch(type){
				case 0:
					return "Cue";
				case 1:
					return "Scene";
				case 2:
					return "Snippet";
			}
			return "";
		}
	}

	@Override
	public final String getText(){
		int c;
		if(cueList==null)return "";

		// -10 labels the entry held in the selector source; -1 means none and gives empty text.
		if(action==-10){
			c=(Integer)cueList.selector().source.getValue();
			if(c==-1) return "";
			return cueList.label(c);
		}
		else if(action==-9 || action==-7 || action==-5){
			c=(Integer)cueList.selector().index.getValue();
			if(c==-1) return "";
			return cueList.label(c);
		}
		else if(action==-8 || action==-6){
			// The previous codes show the entry that lastIndex returns for the selector index, not
			// the index itself.
			c=(Integer)cueList.selector().index.getValue();
			if(c==-1) return "";
			c=cueList.lastIndex(c);
			return cueList.label(c);
		}

		// Load codes show the label of their fixed index, e.g. action 3 shows label(3).
		c=action;
		return cueList.label(c);
	}

	@Override
	public final void attach(ControlContext c){
		MixerBase mx=c.getSource();
		// Without a ShowFile link, cueList stays null and every method that checks it returns its
		// empty value.
		if(mx.linkState==null
				||!(mx.linkState instanceof ShowFile))
			return;

		cueSource=(ShowFile)mx.linkState;

		switch(type){
			case 0:cueList=cueSource.cues;break;
			case 1:cueList=cueSource.scenes;break;
			case 2:cueList=cueSource.snippets;break;
			default:cueList=null;
		}

		switch(action){
		case -9:
		case -8:
		case -7:
		case -6:
		case -5:
			cueList.selector().index.addListener(this);
			break;
		case -10:
		default:
			cueList.selector().source.addListener(this);
			break;
		}
		super.attach(c);
	}

	@Override
	public final void release(){
		// A null list means nothing was subscribed, so base release is skipped as well.
		if(cueList==null)return;
		super.release();
		// Listeners are removed from both values because attach subscribes to either one,
		// depending on action.
		cueList.selector().source.removeListener(this);
		cueList.selector().index.removeListener(this);
	}

	@Override
	public final MenuItem buildMenu(){
		MenuItem m=MenuItem.empty();
		MenuItem show=MenuItem.withLabel("Show").setKey("type");
		m.addChild(show);

		MenuItem cue=MenuItem.withLabel("Cue").setValueText(0).setKey("action")
			.setKind(1);
		addActions(cue);
		show.addChild(cue);

		MenuItem scene=MenuItem.withLabel("Scene").setValueText(1).setKey("action")
			.setKind(1);
		addActions(scene);
		show.addChild(scene);

		MenuItem snippet=MenuItem.withLabel("Snippet").setValueText(2).setKey("action")
			.setKind(1);
		addActions(snippet);
		show.addChild(snippet);
		return m;
	}

	private static void addActions(MenuItem item){
		item.addChild(
			MenuItem.withLabel("Current").setValueText(-10));
		item.addChild(
			MenuItem.withLabel("Go").setValueText(-5));
		item.addChild(
			MenuItem.withLabel("Next").setValueText(-9));
		item.addChild(
			MenuItem.withLabel("Go+Next").setValueText(-7));
		item.addChild(
			MenuItem.withLabel("Prev").setValueText(-8));
		item.addChild(
			MenuItem.withLabel("Go+Prev").setValueText(-6));
		// Each list submenu gets six navigation codes and then load entries for indices 0 to 49.
		for(int o=0;o<50;o++)
			item.addChild(
				MenuItem.withLabel("Load "+o).setValueText(o));
	}

	@Override
	public final void save(ConfigMap s){
		s.put("type",type);
		s.put("action",action);
	}

	@Override
	public final void load(ConfigMap s){
		type=s.getInt("type",type);
		action=s.getInt("action",action);
	}

	@Override
	public final float getNormalizedValue(){
		return 0;
	}

	@Override
	public final boolean isActive(){
		if(cueList==null)return false;
		switch(action){
		case -5:
		case -6:
		case -7:
		case -8:
		case -9:
		case -10:
			return false;
		default:
			// A load control is active while the selector source equals its index, e.g. action 3
			// with source 3.
			return((Integer)cueList.selector().source.getValue())==action;
		}
	}

	@Override
	public final void setNormalized(float nval){}
	@Override
	public final void stepUp(int s){}
	@Override
	public final void stepDown(int s){}
	@Override
	public final void toggle(){setOn(true);}

	/**	Negative actions navigate the list; any other value loads that index.*/
	@Override
	public final boolean setOn(boolean nval){
		if(cueList==null)return false;
		Value next = cueList.selector().index;
		switch(action){
		case -5:
			applyValue((Integer)next.getValue());
			break;
		case -6:
			// Stamps the ShowFile's lastEventTime with System.nanoTime before the go-style steps.
			cueSource.lastEventTime=System.nanoTime();
			retreat(next,cueList);
			applyValue((Integer)next.getValue());
			break;
		case -7:
			cueSource.lastEventTime=System.nanoTime();
			// No break here: Go+Next loads the current index, then falls through to advance it the
			// way Next does.
			applyValue((Integer)next.getValue());
		case -9:
			advance(next,cueList);
			break;
		case -8:
			retreat(next,cueList);
			break;
		case -10:
			// Current only displays, so pressing it does nothing.
			break;
		default:
			applyValue(action);
			break;
		}
		return false;
	}

	private void advance(Value ps,ListSource list){
		int c=(Integer)ps.getValue();
		c=list.firstIndex(c);
		// Writes the result of firstIndex back into the index, passing this module as the change
		// source.
		ps.setValue(c,this);
	}

	private void retreat(Value ps,ListSource list){
		int c=(Integer)ps.getValue();
		c=list.lastIndex(c);
		ps.setValue(c,this);
	}

	private void applyValue(int lid){
		// A type outside 0 to 2 makes this a no-op.
		switch(type){
		case 0:
			cueSource.goCue(lid);
			break;
		case 1:
			cueSource.goScene(lid);
			break;
		case 2:
			cueSource.goSnippet(lid);
			break;
		}
	}

	@Override
	public final void dataChanged(Object source,Object data,Object startValue){
		refresh(true,true);
	}
}
