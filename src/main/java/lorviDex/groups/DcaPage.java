package lorviDex.groups;

import lorviDex.activity.Activity2;
import lorviDex.config.ConfigMap;
import lorviDex.engine.GameEngine;
import lorviDex.mixer.MixerBase;
import lorviDex.track.Track;

public final class DcaPage extends Activity2 {
	public int groupIndex;
	private DcaGroupControls dcaView;

	public DcaPage(GameEngine engine) {
		super(engine, 28);
	}
	
	@Override
	public final void onEvent(ConfigMap toSave) {
		groupIndex = toSave.getInt("groupID", groupIndex);
	}
	
	@Override
	public final void onCreate() {
		MixerBase mixer = display.mixer;
		// DCA tracks start at dcas.offset in mixer.channels; for example, groupIndex 2 with
		// offset 40 reads channel 42.
		int channelIndex = groupIndex + mixer.channelTypes.dcas.offset; 
		Track daca = mixer.channels[channelIndex];
		String name = daca.toString();
		config.logInfo(name);
		
		// The subtitle is 1-based: groupIndex 0 shows "DCA 1".
		config.logDebug("DCA "+(groupIndex + 1));
		
		DcaGroupControls dcaView = this.dcaView;
		// An existing view is reused. onExit clears it, so after leaving, the next onCreate
		// builds one for the current groupIndex.
		if (dcaView == null) {
			int groupId = this.groupIndex;
			dcaView = new DcaGroupControls(config, groupId);
			
			this.dcaView = dcaView;
		}

		config.setSelection(dcaView);
	}
	
	@Override
	public final void onExit() {
		DcaGroupControls dcaView = this.dcaView;
		if (dcaView != null) {
			dcaView.invalidate();
			this.dcaView = null;
		}
	}

	@Override
	public final void onLeave(ConfigMap toSave) {
		toSave.putInt("groupID", groupIndex);
	}

	@Override
	public final int defaultMode() {
		return 0;
	}
}
