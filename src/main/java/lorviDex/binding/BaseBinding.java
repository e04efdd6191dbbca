package lorviDex.binding;

import lorviDex.action.ActionList;
import lorviDex.config.ConfigMap;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.control2.ChannelSelect;
import lorviDex.control2.ClearSolo;
import lorviDex.control2.ControllerAssign;
import lorviDex.control2.CurrentChannel;
import lorviDex.control2.CurrentLayer;
import lorviDex.control2.DynChannelSelect;
import lorviDex.control2.FixedChannel;
import lorviDex.control2.LayerOwner;
import lorviDex.control2.LayerSelectAction;
import lorviDex.control2.MuteGroupAction;
import lorviDex.control2.PkHoldResetAction;
import lorviDex.control2.SelectChannelAction;
import lorviDex.holder.Binding;
import lorviDex.menu.ActionCollection;
import lorviDex.menu.ActionItem;
import lorviDex.mixer.MixerBase;

/**
 * The actions every console offers: channel and layer selection, channel parameters through the
 * console's path binding, solo clearing, controller assignment and peak hold reset. A console
 * family adds its module pages on top by overriding create and getActionCollection.
 */
public class BaseBinding implements ActionList {

	protected final ControlContext context;
	private Binding binding;

	public BaseBinding(ControlContext context) {
		this.context = context;
	}

	@Override
	public final Action create(ConfigMap config) {
		return create(config.getString("key", ""));
	}

	/**
	 * The keys must match the names of the items in getActionCollection.
	 */
	@Override
	public Action create(String key) {
		switch (key) {
			case "currentChannel": return new CurrentChannel(context, getBinding());
			case "currentLayer": return new CurrentLayer(context, getBinding());
			case "fixedCH": return new FixedChannel(context, getBinding());
			case "chSelect": return new ChannelSelect(context);
			case "dynChSelect": return new DynChannelSelect(context);
			case "selectLayer": return new LayerSelectAction(context);
			case "clrSolo": return new ClearSolo(context);
			case "actionAssign": return new ControllerAssign(context);
			case "pkHoldReset": return new PkHoldResetAction(context);
			case "sendsOnFader": return new LayerOwner(context);
			case "selectCh": return new SelectChannelAction(context);
			case "mutegroup": return new MuteGroupAction(context);
		}
		return null;
	}

	/** The console's path binding, made once by createPanel. */
	@Override
	public final Binding getBinding() {
		if (binding == null) binding = createPanel(context.getSource());
		return binding;
	}

	/** The path binding of the console family; the base one knows the common channel paths. */
	public Binding createPanel(MixerBase mixer) {
		return new Binding(mixer);
	}

	/** A new list on every call, so callers may add to and filter it. */
	@Override
	public ActionCollection getActionCollection() {
		ActionCollection items = new ActionCollection();
		items.add(new ActionItem("Current Channel", "currentChannel"));
		items.add(new ActionItem("Current Layer", "currentLayer"));
		items.add(new ActionItem("Fixed Channel", "fixedCH"));
		items.add(new ActionItem("Channel Select", "chSelect"));
		items.add(new ActionItem("Dyn. Channel Select", "dynChSelect"));
		items.add(new ActionItem("Layer Select", "selectLayer"));
		items.add(new ActionItem("Clear Solo", "clrSolo"));
		items.add(new ActionItem("Controller Assign", "actionAssign"));
		items.add(new ActionItem("Peak Hold Reset", "pkHoldReset"));
		items.add(new ActionItem("Sends on Fader", "sendsOnFader"));
		items.add(new ActionItem("Select Channel", "selectCh"));
		items.add(new ActionItem("Mutegroup", "mutegroup"));
		return items;
	}
}
