/*
 * Creates a new action or edits an existing one for a controller taken from the settings entry
 * named by collectionKey. onCreate filters the available actions by actionType, loads or creates
 * the action, fills the name, active and invert observables, and binds them to an ActionPanel.
 * Picking another name recreates the action through dataChanged. onExit writes the toggles back
 * into the action and stores it in the action source, replacing the entry at actionIndex or
 * appending when the index is negative. onLeave and onEvent save and restore the constructor
 * arguments under matching keys.
 */
package lorviDex.actions2;

import lorviDex.activity.Activity2;
import lorviDex.config.ConfigMap;
import lorviDex.sources.ActionSource;
import lorviDex.sources.ControllerSource;
import lorviDex.menu.ActionCollection;
import lorviDex.actionlist.ActionEditorModel;
import lorviDex.menu.ActionItem;
import lorviDex.action.ActionList;
import lorviDex.actionlist.PersistedAnnotation;
import lorviDex.control.Action;
import lorviDex.control.ItemKind;
import lorviDex.engine.GameEngine;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.ValueListener;

import java.util.ArrayList;
import java.util.List;

public final class ActionScreen extends Activity2 implements ValueListener {
	private ActionPanel actionPanel;
	private ActionSource actionSource;
	private Action action;
	private ActionList listProvider;
	private final ObservableValue nameValue = ObservableValue.of("");
	private final ObservableValue activeValue = ObservableValue.of(Boolean.TRUE);
	private final ObservableValue invertValue = ObservableValue.of(Boolean.FALSE);

	public boolean attachOnStart = true;
	@PersistedAnnotation
	public int actionType = 0;
	private int controllerIndex;
	private int actionIndex;
	private String collectionKey;
	@ItemKind
	private int adType;

	/**
	 * Called when nameValue changes, with the new name as source. A fresh action built from that
	 * name replaces the current one, so settings made on the previous action do not carry over.
	 */
	@Override
	public final void dataChanged(Object source, Object oldVal, Object proc) {
		String newName = (String) source;
		action = listProvider.create(newName);
		actionPanel.setAction(action, adType);
	}

	public ActionScreen(GameEngine d, String prov, int ctr, int aits, @ItemKind int type) {
		super(d, 34);
		controllerIndex = ctr;
		actionIndex = aits;
		collectionKey = prov;
		adType = type;
	}

	@Override
	public final void onEvent(ConfigMap s) {
		// These keys must stay identical to those written in onLeave, or a restored screen
		// silently keeps its current field values.
		actionIndex = s.getInt("SEAactionIndex", actionIndex);
		controllerIndex = s.getInt("SEAcontrollerIndex", controllerIndex);
		collectionKey = s.getString("cSEAollectionProvider", collectionKey);
		adType = s.getInt("adTyp", adType);
		actionType = s.getInt("actTyp", actionType);
	}

	@Override
	public final void onCreate() {
		int n;
		ControllerSource cs = (ControllerSource) display.getSettings().find(collectionKey);
		actionSource = cs.getActionSource(controllerIndex);
		listProvider = context.service.createFactory(display);
		ActionCollection col = listProvider.getActionCollection();
		n = actionType;
		// drop every action whose kind does not fit the requested action type
		List<ActionItem> dl = new ArrayList<>();
		// Kind matching works like this: type 0 keeps kinds 0, 2 and 3; type 2 or 3 keeps kind 0
		// plus its own kind; any other type keeps only its own kind, so type 1 keeps kind 1 only.
		for(ActionItem ai : col) {
			boolean found;
			if(n == 0) {
				found = ai.kind == 3 || ai.kind == 2 || ai.kind == 0;
			} else if(n == 3 || n == 2) {
				found = ai.kind == 0 || ai.kind == n;
			} else {
				found = ai.kind == n;
			}
			if(!found) {
				dl.add(ai);
			}
		}
		// Removal happens in a second pass so the collection is not changed while the first loop
		// iterates over it.
		for(ActionItem ai : dl) {
			col.remove(ai);
		}
		// An index of -1 means a new action, built from the first item left after filtering, so
		// the filter must leave at least one item.
		if(actionIndex == -1) {
			config.logDebug("New Action");
			String default_a = col.get(0).name;
			action = listProvider.create(default_a);
		} else {
			config.logDebug("Edit Action");
			action = actionSource.getAction(actionIndex);
			// The observables are filled before nameValue gets this screen as a listener, so
			// loading the stored name does not recreate the action.
			nameValue.setValue(action.getName(), this);
			activeValue.setValue(action.active.getValue(), this);
			invertValue.setValue(action.isInverted(), this);
		}
		if(actionPanel == null) {
			actionPanel = new ActionPanel(config);
		}
		nameValue.addListener(this);
		ObservableValue pName = nameValue, pActive = activeValue;
		ObservableValue pInvert = invertValue;
		ActionEditorModel m = new ActionEditorModel(col);
		m.setNameValue(pName);
		// The list model is given nameValue, the observable this screen listens to for name
		// changes.
		actionPanel.actionList.bind(m, m.getOptions());
		actionPanel.activeToggle.bindSourceNoSave(pActive);
		actionPanel.invertToggle.bindSourceNoSave(pInvert);
		actionPanel.setAction(action, adType);
		config.setSelection(actionPanel);
	}

	/**
	 * Copies both toggle states into the action and hands it to the action source. The name
	 * listener is removed before storing, so no later change of nameValue rebuilds the stored
	 * action.
	 */
	@Override
	public final void onExit() {
		actionPanel.invalidate();
		if(attachOnStart) {
			// attachOnStart defaults to true; when it is false, the action is stored without being
			// attached to the display.
			action.attach(display);
		}
		Object active = activeValue.getValue();
		action.active.setValue(active, this);
		action.setInverted((Boolean)invertValue.getValue());
		nameValue.clearListeners();
		if(actionIndex >= 0) {
			actionSource.setAction(action, actionIndex);
		} else {
			actionSource.addAction(action);
		}
	}

	@Override
	public final void onLeave(ConfigMap s) {
		s.putInt("SEAactionIndex", actionIndex);
		s.putInt("SEAcontrollerIndex", controllerIndex);
		s.putString("cSEAollectionProvider", collectionKey);
		s.putInt("adTyp", adType);
		s.putInt("actTyp", actionType);
	}

	@Override public final int defaultMode() {
		return 0;
	}
}
