/*
 * Builds the dashboard's channel strips inside a vertical scroll pane and fills them from the
 * mixer's channel list. The constructor creates one strip for each group of eight mixer channels
 * and gives each strip the click listener. refreshStrips then walks the strips in order and maps
 * each strip button to a channel by its position. It binds the button's icon, meter, labels and
 * optional gain, sample and pan readouts, or disables the button when no channel is left. layout
 * stacks the strips vertically and fits the scroll pane to the panel.
 */
package lorviDex.dashboard;

import lorviDex.bind.FloatToStringBinding;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.scroll.VerticalScrollPane;
import lorviDex.tabs.TabButton;
import lorviDex.tabs.TabGroup;
import lorviDex.tabs.TabHeader;
import lorviDex.track.Track;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

import java.util.ArrayList;
import java.util.List;

/** Content for dashboard channel strips */
final class DashboardStrips extends GroupPanel {
	/** channel strip list */
	private final List<TabGroup> stripList = new ArrayList<>();
	
	
	/** channel strips scroll container */
	private final VerticalScrollPane meter;
	
	DashboardStrips(GameRoot root, ClickListener listener) {
		super(root);
		VerticalScrollPane meter = new VerticalScrollPane(owner);
		this.meter = meter;
		
		// create strips, eight channels each
		MixerBase mixer = resources.mixer;
		int requiredCount = mixer.channels.length;
		// This rounds up, so 20 channels give ceil(20 / 8.0) = 3 strips, and 0 channels give no
		// strips.
		int numStrips = (int)Math.ceil( requiredCount / (double)8);
		
		for(int x=0;x<numStrips;x++) {
			TabGroup strip = new TabGroup(root, mixer);
			strip.setListener(listener);
			stripList.add(strip);
			meter.appendChild(strip);
		}
		
		addChild(meter);
	}
	
	public final void refreshStrips() {
		MixerBase mixer = resources.mixer;
		
		// index is the first channel position covered by the current strip, so button j of strip s
		// maps to channel 8*s + j.
		int index = 0;
		
		for(TabGroup strip : stripList) {
			List channels = strip.children;
			int size = channels.size();
			Track[] inputNodes = mixer.channels;
			int selected1 = inputNodes.length;
			for(int j=0;j<size;j++) {
				
				// populate channel configuration
				int inputSelector = j + index;
				// Buttons past the last channel are disabled. For example, with 20 channels the
				// third strip covers positions 16..23, so its buttons 4..7 are turned off.
				if (inputSelector < selected1) {
					TabButton widget = (TabButton) channels.get(j);
					Track channel = inputNodes[inputSelector];
					
					
					widget.enabled = true;
					widget.index = channel.layer.index;
					widget.icon.bindOptions(channel.node.output, mixer.channelTypes.ranges);
					widget.icon.bindLabelSource(channel.node.input);
					widget.content.setSource(channel.getPrimaryBus());
					widget.label.setText(String.valueOf(channel.node.input.getFallback()));
					
					// populate entry data
					TabHeader entry = widget.header;
					entry.titleLabel.setText(channel.toString());
					
					entry.progressBar.setSource(new FloatToStringBinding(channel.meter.first));
					
					// Gain, sample and pan readouts are bound only when the channel has that
					// section; otherwise the matching label is disabled.
					if (channel.hasGain())
						entry.secondLabel.bindSource(channel.gain.heading);
					else entry.secondLabel.setEnabled(false);
					
					if (channel.hasSample()) 
						entry.thirdLabel.bindSource(channel.sample.owner);
					else entry.thirdLabel.setEnabled(false);
					
					if (channel.hasPan()) 
						entry.fourthLabel.bindSource(channel.pan.target);
					else entry.fourthLabel.setEnabled(false);
				} else {
					TabButton widget = (TabButton) channels.get(j);
					widget.setEnabled(false);
				}
			}
			index += 8;
		}
	}
	
	@Override
	public final void layout() {
		// layout strips		
		LinearLayout l = new VerticalLayout(0, Dimens.spacing);
		l.crossMode = 1;
		
		for(BaseWidget strip: stripList) {
			l.addChild(strip);
		}
		
		l.prepare();
		// The column is given a fixed height of 2000 rather than the panel height, and only the
		// scroll pane is placed within the panel's own bounds.
		l.place(x, y, width, 2000);
		
		// layout container
		VerticalScrollPane meter = this.meter;
		meter.place(x, y, width, height);
	} 

}
