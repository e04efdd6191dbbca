/*
 * Passes the project's input-channel count to the AutoMix superclass and keeps that same count, so
 * getGroupCount reports it as the number of groups.
 */
package lorviDex.channelcount;

import lorviDex.automix.AutoMix;
import lorviDex.model2.ChangeListener;
import lorviDex.mixer.MixerBase;

public class ChannelCountHolder extends AutoMix {

	private final int channelCount;

	// Constructor
  public ChannelCountHolder(ChangeListener process, MixerBase project) {
		super(process, project, project.channelTypes.inputs.count);
		channelCount = project.channelTypes.inputs.count;
	}

  // Info
  @Override
  public final int getGroupCount () {
		return channelCount; }

}
