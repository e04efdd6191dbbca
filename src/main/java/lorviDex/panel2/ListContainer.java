/*
 * Base for slot screens: holds a StripPanel2 built from the activity table's slots and passes
 * itself to it. applyItems decides which slot sections the strip offers for a track, and layout
 * gives the strip the whole area. Subclasses supply layoutChildren for the content, and the touch
 * handlers do nothing.
 */
package lorviDex.panel2;

import lorviDex.engine.GameEngine;
import lorviDex.error.SilentException;
import lorviDex.geometry2.Bounds;
import lorviDex.menu.Choice;
import lorviDex.menu.OptionItem;
import lorviDex.copy2.MixerModel;
import lorviDex.track.Track;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared shell for content screens.
 */
public abstract class ListContainer extends GroupPanel implements Bounds {

	private final StripPanel2 slotPanel;

	public ListContainer(GameRoot owner, GameEngine service) {
		super(owner);
		final MixerModel features = service.activityTable;
		slotPanel = new StripPanel2(owner, service, this);
		slotPanel.parts = features.getSlots();
		addChild(slotPanel);
	}

	/**
	 * Shows the sections the track supports. If the selected section is not
	 * supported, another one is selected and a {@link SilentException} is thrown.
	 */
	public void applyItems(Track track) throws SilentException {
		StripPanel2 drawList = slotPanel;
		final List<OptionItem> items = new ArrayList<>();
		// Id of the currently selected activity, compared against each option's code.
		int index = drawList.task.currentActivity.activityId;
		for (Choice option : drawList.parts) {
			// Options with no feature are always offered; the others only if the track has that
			// feature.
			if (option.feature == null || option.feature.hasFeature(track)) {
				items.add(new OptionItem(option.code, option.label));
			} else if (option.code == index) {
				drawList.task.switchActivity(drawList.task.getActivityAt(option.level), false);
				throw new SilentException();
			}
		}
		// Reached only when the selected section is supported. For example, an unsupported code 3
		// that is not selected is simply left out.
		drawList.group.setItems(items.toArray(new OptionItem[0]));
	}

	/** Lays out the content in the area below the tab strip. */
	public abstract void layoutChildren(float x, float y, float width, float height);

	@Override
	public final void layout() {
		slotPanel.place(x, y, width, height);
	}

	@Override
	public final void draw(com.badlogic.gdx.graphics.g2d.Batch drawer, float alpha) {
		super.draw(drawer, alpha);
		// The strip is drawn after the other children so it sits on top.
		slotPanel.draw(drawer, alpha);
	}

	@Override
	public final void touchDragged(float dx, float dy) {
	}

	@Override
	public final void touchUp(float dx, float dy, int p) {
	}

	@Override
	public final boolean touchDown(float x, float y, int p) {
		return false;
	}
}
