/*
 * Fills a dual-bus rack panel for one effect slot of a mixer: the slot's type selector, four port
 * knobs, mute buttons for its two return channels, and selectors for its left and right sources.
 * The slot index is taken from the channel state's size field.
 */
package lorviDex.compressor;

import lorviDex.toggle.MuteButton;
import lorviDex.effects4.BaseEffect;
import lorviDex.mixer.MixerBase;
import lorviDex.channels.ChannelState;
import lorviDex.listeners.ClickListener;
import lorviDex.ui.GameRoot;

public final class EffectSourceBinder extends DualBusEffectBase {

	public EffectSourceBinder(GameRoot root) {
		super(root);

		this.gainControl = new MuteButton(root);
		this.mixControl = new MuteButton(root);

		this.primaryBus = new FxParamBinding(root, gainControl);
		this.secondaryBus = new FxParamBinding(root, mixControl);
		this.addChild(gainControl);
		this.addChild(mixControl);
		this.addChild(primaryBus);
		this.addChild(secondaryBus);
	}

	@Override
	public final void setup(ChannelState target, MixerBase project, ClickListener menuSelector) {
		int index = target.size;
		BaseEffect config = (BaseEffect) project.automation.slots[index];
		this.setRackLabel(index);

		this.header3.itemIndex = index;
		this.header3.bind(config.controller, target.names);
		this.header3.clickListener = menuSelector;
		// Titles are one-based, so slot 0 shows as Type FX 1.
		this.header3.setTitle("Type FX " + (index + 1));

		this.knobOne.setSource(target.portA);
		this.knobTwo.setSource(target.portB);
		this.knobThree.setSource(target.portC);
		this.knobFour.setSource(target.portD);

		// Each effect slot has a left and a right return channel
		this.gainControl.bindSource(project.channels[project.channelTypes.fxReturns.offset + (index << 1)].meter.second);
		this.mixControl.bindSource(project.channels[project.channelTypes.fxReturns.offset + (index << 1) + 1].meter.second);

		// Both buses choose from the same node list; only the bound source field differs.
		this.primaryBus.bind(config.sourceLeft, target.nodes);
		this.secondaryBus.bind(config.sourceRight, target.nodes);

		this.primaryBus.setTitle("Source FX " + (index + 1) + " L");
		this.secondaryBus.setTitle("Source FX " + (index + 1) + " R");
	}
}
