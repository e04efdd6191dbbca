/*
 * Channel pair of a float tag 6/8/ and a boolean tag 6/14/, each followed by the channel index,
 * created by the project's BaseMixer root and put in the channel's clock.
 */
package lorviDex.tags;

import lorviDex.channels5.BaseChannel;
import lorviDex.mixers.BaseMixer;
import lorviDex.mixer.ChannelPair;

public final class SetpointBinding extends ChannelPair
{
	public SetpointBinding (BaseChannel channel)
	{
		final var valueTag = ((BaseMixer) channel.project).root.createFloat ("6/8/" + channel.index2, 0f, ((BaseMixer) channel.project).levelSource.trimRange);
		channel.clock.put (first = valueTag);
		final var statusTag = ((BaseMixer) channel.project).root.createBoolean ("6/14/" + channel.index2, false);
		channel.clock.put (second = statusTag);
	}
}
