package lorviDex.channel4;

import lorviDex.model.Toggle;
import lorviDex.params.Request;

/**
 * A channel's group assignments: switchValue is the mute group mask, switchLabel the DCA mask.
 */
public final class GroupControls extends Toggle {

	public GroupControls(String prefix, Request request) {
		switchValue = request.project.root.createInt(prefix + "/grp/mute", 0);
		request.mode.onAdded(switchValue);
		switchLabel = request.project.root.createInt(prefix + "/grp/dca", 0);
		request.mode.onAdded(switchLabel);
	}
}
