/*
 * Edits one mute group: a name field bound to the group's value, and a list of routed tracks with
 * a toggle for this group's bit in each track's wave switch value. The constructor builds the
 * bindings and the list, and layout puts the name row on top and the list below it.
 */
package lorviDex.groups;

import lorviDex.bind.BitFlagBinding;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.fields.IpInputField;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.panel4.StageListPanel;
import lorviDex.text2.Label;
import lorviDex.track.Track;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

final class MuteGroupControls extends GroupPanel {
	private final Label nameLabel = new Label(owner, "Name:");
	
	private final IpInputField nameField = new IpInputField(this.owner, "Mute group Name");
	
	private final StageListPanel controls;
	
	public MuteGroupControls(GameRoot root, int index, Value group) {
		super(root);
		
		MixerBase mixer = resources.mixer;
		// Tracks are selected by wave.switchLabel, while the bindings below read wave.switchValue.
		Track[] routedTracks = mixer.getChannels(MuteGroupControls::isRouted);
		
		// prepare input model, indexed like mixer.channels
		Value[] inputs = new Value[mixer.channels.length];
		for(int i=0;i<routedTracks.length;i++) {
			Track track = routedTracks[i];
			// The group index picks the bit, so index 2 gives mask 4. Each entry sits at the
			// track's layer index, and tracks that are not listed leave a null entry.
			inputs[track.layer.index] = new BitFlagBinding(track.wave.switchValue, 1<<index);
		}
		
		StageListPanel stageList = new StageListPanel(root, mixer, routedTracks);
		stageList.applyInputs(inputs);
		this.controls = stageList;
		
		// listen to state
		nameField.bindItem(group);
		addChild(nameField);
		addChild(nameLabel);
		addChild(stageList);
	}
	
	private static boolean isRouted(Track channel) {
		return channel.wave != null && channel.wave.switchLabel != null;
	}
	
	@Override
	public final void layout() {
		// layout header
		BorderLayout l = new BorderLayout(Dimens.spacing);
		
		LinearLayout top = new HorizontalLayout(0, Dimens.spacing);
		top.addChild(nameLabel);
		top.addChild(nameField);
		// The name row is prepared before it becomes the top region, and the track list fills the
		// center area below it.
		l.top = top.prepare();
		
		l.center = controls;
		
		l.place(x, y, width, height);
	}
}
