/*
 * Exposes one track's mixer parameters by string key and builds the menu tree that lists those
 * keys. resolve reads a key from args[0] and an optional index from args[1]. It returns a new
 * ValueHolder set to the matching track field, and it passes any key it does not know to the base
 * Binding. getMenuItems extends the base menu with grouped items whose valueText uses the same key
 * style, with the index after a slash, as in peqF/2.
 */
package lorviDex.mixer7;

import lorviDex.control.MenuItem;
import lorviDex.gm.DynamicsProcessor;
import lorviDex.holder.Binding;
import lorviDex.holder.ValueHolder;
import lorviDex.mixer.MixerBase;
import lorviDex.track.Track;

import java.util.List;

public final class MixerSettings extends Binding
{
	public MixerSettings(MixerBase mixer)
	{
		super(mixer);
	}

	/**
	 * Each call builds a fresh ValueHolder and returns as soon as the key matches, so nothing is
	 * cached between calls. args must hold at least one element. Indexed keys take their index
	 * from args[1], so ["peqG","2"] yields t.sample.specs[2].upper.
	 */
	@Override
	public final lorviDex.holder.ValueHolder resolve(String[] args, Track t, int factor)
	{
		// p stays 0 when no index is given, so a bare "sndPan" or "peqQ" reads element 0 of its
		// array.
		int p=0;

		// A non-numeric index makes Integer.parseInt throw NumberFormatException. An index outside
		// the array throws ArrayIndexOutOfBoundsException, but only when an indexed key reads the
		// array.
		if (args.length>1) p=Integer.parseInt(args[1]);

		ValueHolder holder=new ValueHolder();

		switch (args[0])
		{
			case "lrOn" : holder.value=t.meter.third; return holder;
			case "mOn" : holder.value=t.meter.fifth; return holder;
			case "mLvl" : holder.value=t.meter.sixth; return holder;
			case "dlyOn" : holder.value=t.filter.lower; return holder;
			case "dlyT" : holder.value=t.filter.upper; return holder;

			case "lcOn" : holder.value=t.effect.main; return holder;
			case "lcF" : holder.value=t.effect.sub; return holder;

			// Among the send keys only sndPan is answered here; sndOn and sndLvl from the Sends
			// menu go on to super.resolve.
			case "sndPan" : holder.value=t.meter.segments[p].pitch; return holder;

			case "gateRange" : holder.value=t.gain.border; return holder;
			case "gateAtt" : holder.value=t.gain.footer; return holder;
			case "gateHld" : holder.value=t.gain.width; return holder;
			case "gateRel" : holder.value=t.gain.height; return holder;

			case "dynRatio" : holder.value=t.pan.maxValue; return holder;
			// The cast requires t.pan to be a DynamicsProcessor at run time, otherwise
			// ClassCastException is thrown; every other dyn key reads t.pan without a cast.
			case "dynKnee" : holder.value=((DynamicsProcessor)t.pan).knee; return holder;
			case "dynAtt" : holder.value=t.pan.title; return holder;
			case "dynHld" : holder.value=t.pan.label; return holder;
			case "dynRel" : holder.value=t.pan.unit; return holder;
			case "dynGain" : holder.value=t.pan.source; return holder;
			case "dynMix" : holder.value=t.pan.weight; return holder;

			case "peqOn" : holder.value=t.sample.owner; return holder;
			case "peqF" : holder.value=t.sample.specs[p].lower; return holder;
			case "peqG" : holder.value=t.sample.specs[p].upper; return holder;
			case "peqQ" : holder.value=t.sample.specs[p].center; return holder;

			// Unmatched keys, including menu keys such as gain, pad, gateOn, gateThr, dynOn and
			// dynThr, are resolved by Binding with the same args, track and factor.
			default : return super.resolve(args,t,factor);
		}
	}

	/**
	 * Starts from the base class list and appends seven groups in this order: Config, Assignment,
	 * Headamp, Sends, Gate, Dynamic and PEQ. Each group has label set to "path". Children use kind
	 * 1 for the on/off items and kind 2 for the rest.
	 */
	@Override
	public final List getMenuItems()
	{
		// ret is the list returned by super.getMenuItems and is added to directly, so that list
		// must accept add calls.
		List ret=super.getMenuItems();

		MenuItem config=MenuItem.withLabel("Config");
		config.label="path";
		MenuItem lowcutOn=MenuItem.withLabel("Lowcut On");
		lowcutOn.valueText="lcOn";
		lowcutOn.kind=1;
		MenuItem lowcutFreq=MenuItem.withLabel("Lowcut Freq");
		lowcutFreq.valueText="lcF";
		lowcutFreq.kind=2;
		MenuItem delayOn=MenuItem.withLabel("Delay On");
		delayOn.valueText="dlyOn";
		delayOn.kind=1;
		MenuItem delayTime=MenuItem.withLabel("Delay Time");
		delayTime.valueText="dlyT";
		delayTime.kind=2;

		ret.add(config
			.addChild(lowcutOn)
			.addChild(lowcutFreq)
			.addChild(delayOn)
			.addChild(delayTime)
		);

		MenuItem assignment=MenuItem.withLabel("Assignment");
		assignment.label="path";
		MenuItem lr=MenuItem.withLabel("LR");
		lr.valueText="lrOn";
		lr.kind=1;
		MenuItem mono=MenuItem.withLabel("Mono");
		mono.valueText="mOn";
		mono.kind=1;

		ret.add(assignment
			.addChild(lr)
			.addChild(mono)
		);

		// None of the four Headamp keys is matched in resolve, so all of them resolve through
		// Binding.
		MenuItem headamp=MenuItem.withLabel("Headamp");
		headamp.label="path";
		MenuItem gain=MenuItem.withLabel("Gain");
		gain.valueText="gain";
		gain.kind=2;
		MenuItem pad=MenuItem.withLabel("Pad");
		pad.valueText="pad";
		pad.kind=1;
		MenuItem phase=MenuItem.withLabel("Phase Invert");
		phase.valueText="phase";
		phase.kind=1;
		MenuItem phantom=MenuItem.withLabel("+48V");
		phantom.valueText="+48v";
		phantom.kind=1;

		ret.add(headamp
			.addChild(gain)
			.addChild(pad)
			.addChild(phase)
			.addChild(phantom)
		);

		MenuItem item;

		// Sends is placed in ret before its children are attached; Mono Level comes first, then
		// three items for each send.
		item=MenuItem.withLabel("Sends");
		item.label="path";
		ret.add(item);
		MenuItem monoLevel=MenuItem.withLabel("Mono Level");
		monoLevel.valueText="mLvl";
		monoLevel.kind=2;
		item.addChild(monoLevel);

		// Sixteen sends give 48 children after Mono Level. Labels count from 1 while keys count
		// from 0: i=4 gives "5 On" keyed sndOn/4, "5 Level" keyed sndLvl/4 and "5 Pan" keyed
		// sndPan/4.
		for (int i=0;i<16;i++)
		{
			int n=i+1;

			MenuItem sendOn=MenuItem.withLabel(n+" On");
			sendOn.valueText="sndOn/"+i;
			sendOn.kind=1;
			item.addChild(sendOn);

			MenuItem sendLevel=MenuItem.withLabel(n+" Level");
			sendLevel.valueText="sndLvl/"+i;
			sendLevel.kind=2;
			item.addChild(sendLevel);

			MenuItem sendPan=MenuItem.withLabel(n+" Pan");
			sendPan.valueText="sndPan/"+i;
			sendPan.kind=2;
			item.addChild(sendPan);
		}

		MenuItem gate=MenuItem.withLabel("Gate");
		gate.label="path";
		MenuItem gateOn=MenuItem.withLabel("On");
		gateOn.valueText="gateOn";
		gateOn.kind=1;
		MenuItem gateThr=MenuItem.withLabel("Thr");
		gateThr.valueText="gateThr";
		gateThr.kind=2;
		MenuItem gateRange=MenuItem.withLabel("Range");
		gateRange.valueText="gateRange";
		gateRange.kind=2;
		MenuItem gateAttack=MenuItem.withLabel("Attack");
		gateAttack.valueText="gateAtt";
		gateAttack.kind=2;
		MenuItem gateHold=MenuItem.withLabel("Hold");
		gateHold.valueText="gateHld";
		gateHold.kind=2;
		MenuItem gateRelease=MenuItem.withLabel("Release");
		gateRelease.valueText="gateRel";
		gateRelease.kind=2;

		ret.add(gate
			.addChild(gateOn)
			.addChild(gateThr)
			.addChild(gateRange)
			.addChild(gateAttack)
			.addChild(gateHold)
			.addChild(gateRelease)
		);

		MenuItem dynamic=MenuItem.withLabel("Dynamic");
		dynamic.label="path";
		MenuItem dynOn=MenuItem.withLabel("On");
		dynOn.valueText="dynOn";
		dynOn.kind=1;
		MenuItem dynThr=MenuItem.withLabel("Thr");
		dynThr.valueText="dynThr";
		dynThr.kind=2;
		MenuItem dynRatio=MenuItem.withLabel("Ratio");
		dynRatio.valueText="dynRatio";
		dynRatio.kind=2;
		MenuItem dynKnee=MenuItem.withLabel("Knee");
		dynKnee.valueText="dynKnee";
		dynKnee.kind=2;
		MenuItem dynAttack=MenuItem.withLabel("Attack");
		dynAttack.valueText="dynAtt";
		dynAttack.kind=2;
		MenuItem dynHold=MenuItem.withLabel("Hold");
		dynHold.valueText="dynHld";
		dynHold.kind=2;
		MenuItem dynRelease=MenuItem.withLabel("Release");
		dynRelease.valueText="dynRel";
		dynRelease.kind=2;
		MenuItem dynGain=MenuItem.withLabel("Gain");
		dynGain.valueText="dynGain";
		dynGain.kind=2;
		MenuItem dynMix=MenuItem.withLabel("Mix");
		dynMix.valueText="dynMix";
		dynMix.kind=2;

		ret.add(dynamic
			.addChild(dynOn)
			.addChild(dynThr)
			.addChild(dynRatio)
			.addChild(dynKnee)
			.addChild(dynAttack)
			.addChild(dynHold)
			.addChild(dynRelease)
			.addChild(dynGain)
			.addChild(dynMix)
		);

		item=MenuItem.withLabel("PEQ");
		item.label="path";
		ret.add(item);
		MenuItem peqOn=MenuItem.withLabel("On");
		peqOn.valueText="peqOn";
		peqOn.kind=1;
		item.addChild(peqOn);

		// Six bands give 18 children after On. For example i=0 gives "1 Freq" keyed peqF/0, which
		// resolve maps to t.sample.specs[0].lower.
		for (int i=0;i<6;i++)
		{
			int n=i+1;

			MenuItem freq=MenuItem.withLabel(n+" Freq");
			freq.valueText="peqF/"+i;
			freq.kind=2;
			item.addChild(freq);

			MenuItem bandGain=MenuItem.withLabel(n+" Gain");
			bandGain.valueText="peqG/"+i;
			bandGain.kind=2;
			item.addChild(bandGain);

			MenuItem q=MenuItem.withLabel(n+" Q");
			q.valueText="peqQ/"+i;
			q.kind=2;
			item.addChild(q);
		}

		return ret;
	}
}
