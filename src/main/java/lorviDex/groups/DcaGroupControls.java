package lorviDex.groups;

import lorviDex.bind.BitFlagBinding;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.panel4.StageListPanel;
import lorviDex.track.Track;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

final class DcaGroupControls extends GroupPanel {
	final private StageListPanel stageList;
	
	DcaGroupControls(GameRoot config, int index) {
		super(config);
		
		MixerBase mixer = resources.mixer;
		// Only tracks with a wave source are listed, because each binding below reads wave.switchLabel.
		Track[] masters = mixer.getChannels(DcaGroupControls::isRouted);
		
		// prepare input model, indexed like mixer.channels
		Value[] inputs = new Value[mixer.channels.length];
		for(int i=0;i<masters.length;i++) {
			Track track = masters[i];
			// Each DCA group is one bit of the DCA flags; index 3 gives mask 8. Java masks an
			// int shift count to 0..31, so index 32 would give mask 1.
			inputs[track.layer.index] = new BitFlagBinding(track.wave.switchLabel, 1<<index);
		}
		
		// Each listed track's entry sits at its layer index, where its button looks it up.
		StageListPanel stageList = new StageListPanel(config, mixer, masters);
		stageList.applyInputs(inputs);
		
		this.stageList = stageList;
		addChild(stageList);
	}
	
	private static boolean isRouted(Track channel) {
		return channel.wave != null && channel.wave.switchLabel != null;
	}

	@Override
	public final void layout() {
		StageListPanel stageList = this.stageList;
		
		// layout panel
		stageList.place(x, y, width, height);
	}

}
