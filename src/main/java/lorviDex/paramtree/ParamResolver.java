/*
 * Maps parameter paths to the live values of a track and builds the matching menu of parameter
 * choices. resolve takes the first path part as a key and an optional second part as a numeric
 * index. It wraps the selected field of the track's effect, meter, gain, pan or sample part in a
 * new ValueHolder and hands other keys to the Binding superclass. getMenuItems extends the
 * superclass list with groups whose entries carry those keys in valueText, with any index appended
 * after a slash.
 */
package lorviDex.paramtree;

import lorviDex.control.MenuItem;
import lorviDex.gm.DynamicsProcessor;
import lorviDex.holder.Binding;
import lorviDex.holder.ValueHolder;
import lorviDex.mixer.MixerBase;
import lorviDex.track.Track;

import java.util.List;

public final class ParamResolver extends Binding {

  // Constructor
	public ParamResolver (MixerBase project) {
		super(project); }

  // Control
	@Override
	public final ValueHolder resolve (String[] path, Track track, int id) {
		// The index part is parsed only when present and defaults to 0, so "sndPan/3" reads
		// segment 3 while a bare "sndPan" reads segment 0. A non-numeric index throws
		// NumberFormatException before the switch is reached.
		int channel = (path.length > 1 ? Integer.parseInt(path[1]) : 0);
		switch (path[0]) {
			// configuration
			case "lcOn"    : { ValueHolder value = new ValueHolder(); value.value = track.effect.main; return value; }
			case "lcF"     : { ValueHolder value = new ValueHolder(); value.value = track.effect.sub; return value; }
			// assignment
			case "lrOn"    : { ValueHolder value = new ValueHolder(); value.value = track.meter.third; return value; }
			// sends
			case "sndPan"  : { ValueHolder value = new ValueHolder(); value.value = track.meter.segments[channel].pitch; return value; }
			// gate
			case "gateRange": { ValueHolder value = new ValueHolder(); value.value = track.gain.border; return value; }
			case "gateAtt" : { ValueHolder value = new ValueHolder(); value.value = track.gain.footer; return value; }
			case "gateHld" : { ValueHolder value = new ValueHolder(); value.value = track.gain.width; return value; }
			case "gateRel" : { ValueHolder value = new ValueHolder(); value.value = track.gain.height; return value; }
			// compressor
			case "dynRatio": { ValueHolder value = new ValueHolder(); value.value = track.pan.maxValue; return value; }
			// Unlike the other compressor keys, this one casts pan to DynamicsProcessor, so it
			// throws ClassCastException for a track whose pan part is another type.
			case "dynKnee" : { ValueHolder value = new ValueHolder(); value.value = ((DynamicsProcessor) track.pan).knee; return value; }
			case "dynAtt"  : { ValueHolder value = new ValueHolder(); value.value = track.pan.title; return value; }
			case "dynHld"  : { ValueHolder value = new ValueHolder(); value.value = track.pan.label; return value; }
			case "dynRel"  : { ValueHolder value = new ValueHolder(); value.value = track.pan.unit; return value; }
			case "dynGain" : { ValueHolder value = new ValueHolder(); value.value = track.pan.source; return value; }
			// equalizer
			case "peqOn"   : { ValueHolder value = new ValueHolder(); value.value = track.sample.owner; return value; }
			// The band index must lie within specs, or the lookup throws
			// ArrayIndexOutOfBoundsException.
			case "peqF"    : { ValueHolder value = new ValueHolder(); value.value = track.sample.specs[channel].lower; return value; }
			case "peqG"    : { ValueHolder value = new ValueHolder(); value.value = track.sample.specs[channel].upper; return value; }
			case "peqQ"    : { ValueHolder value = new ValueHolder(); value.value = track.sample.specs[channel].center; return value; }
			// default
			default      : { return super.resolve(path, track, id); }
		}
	}

	@Override
	public final List getMenuItems () {
		// Starts from the superclass items, so those come first and the groups below are appended
		// after them in this order: Config, Assignment, Headamp, Sends, Gate, Dynamic, PEQ.
		List list = super.getMenuItems();
		MenuItem item;
		MenuItem subit;

		// configuration
			item = MenuItem.withLabel("Config");
			// Every group sets label to "path". The children's valueText is the key that resolve
			// receives. Kind 1 is used for the on/off entries and kind 2 for the level, time and
			// frequency entries.
			item.label = "path";
				subit = MenuItem.withLabel("Lowcut On");
				subit.valueText = "lcOn";
				subit.kind = 1;
			item = item.addChild(subit);
				subit = MenuItem.withLabel("Lowcut Freq");
				subit.valueText = "lcF";
				subit.kind = 2;
			list.add(item.addChild(subit));
		// assignments
			item = MenuItem.withLabel("Assignment");
			item.label = "path";
				subit = MenuItem.withLabel("LR");
				subit.valueText = "lrOn";
				subit.kind = 1;
			list.add(item.addChild(subit));
		// headamp
			item = MenuItem.withLabel("Headamp");
			item.label = "path";
				subit = MenuItem.withLabel("Gain");
				subit.valueText = "gain";
				subit.kind = 2;
			item = item.addChild(subit);
				subit = MenuItem.withLabel("Pad");
				subit.valueText = "pad";
				subit.kind = 1;
			item = item.addChild(subit);
				subit = MenuItem.withLabel("Phase Invert");
				subit.valueText = "phase";
				subit.kind = 1;
			item = item.addChild(subit);
				subit = MenuItem.withLabel("+48V");
				subit.valueText = "+48v";
				subit.kind = 1;
			list.add(item.addChild(subit));
		// sends
			item = MenuItem.withLabel("Sends");
			item.label = "path";
			// Ten sends are listed with 1-based labels and 0-based keys: ii 3 gives "4 Grp On", "4
			// Level" and "4 Pan" with keys sndOn/3, sndLvl/3 and sndPan/3.
			list.add(item); for (int ii = 0; (ii < 10); ii ++) {
				subit = MenuItem.withLabel((ii + 1) + " Grp On");
				subit.valueText = "sndOn/" + ii;
				subit.kind = 1;
			item.addChild(subit);
				subit = MenuItem.withLabel((ii + 1) + " Level");
				subit.valueText = "sndLvl/" + ii;
				subit.kind = 2;
			item.addChild(subit);
				subit = MenuItem.withLabel((ii + 1) + " Pan");
				subit.valueText = "sndPan/" + ii;
				subit.kind = 2;
			item.addChild(subit);
			}
		// gate
			item = MenuItem.withLabel("Gate");
			item.label = "path";
				subit = MenuItem.withLabel("On");
				subit.valueText = "gateOn";
				subit.kind = 1;
			item = item.addChild(subit);
				subit = MenuItem.withLabel("Thr");
				subit.valueText = "gateThr";
				subit.kind = 2;
			item = item.addChild(subit);
				subit = MenuItem.withLabel("Range");
				subit.valueText = "gateRange";
				subit.kind = 2;
			item = item.addChild(subit);
				subit = MenuItem.withLabel("Attack");
				subit.valueText = "gateAtt";
				subit.kind = 2;
			item = item.addChild(subit);
				subit = MenuItem.withLabel("Hold");
				subit.valueText = "gateHld";
				subit.kind = 2;
			item = item.addChild(subit);
				subit = MenuItem.withLabel("Release");
				subit.valueText = "gateRel";
				subit.kind = 2;
			list.add(item.addChild(subit));
		// dynamics
			item = MenuItem.withLabel("Dynamic");
			item.label = "path";
				subit = MenuItem.withLabel("On");
				subit.valueText = "dynOn";
				subit.kind = 1;
			item = item.addChild(subit);
				subit = MenuItem.withLabel("Thr");
				subit.valueText = "dynThr";
				subit.kind = 2;
			item = item.addChild(subit);
				subit = MenuItem.withLabel("Ratio");
				subit.valueText = "dynRatio";
				subit.kind = 2;
			item = item.addChild(subit);
				subit = MenuItem.withLabel("Knee");
				subit.valueText = "dynKnee";
				subit.kind = 2;
			item = item.addChild(subit);
				subit = MenuItem.withLabel("Attack");
				subit.valueText = "dynAtt";
				subit.kind = 2;
			item = item.addChild(subit);
				subit = MenuItem.withLabel("Hold");
				subit.valueText = "dynHld";
				subit.kind = 2;
			item = item.addChild(subit);
				subit = MenuItem.withLabel("Release");
				subit.valueText = "dynRel";
				subit.kind = 2;
			item = item.addChild(subit);
				subit = MenuItem.withLabel("Gain");
				subit.valueText = "dynGain";
				subit.kind = 2;
			list.add(item.addChild(subit));
		// equalizer
			item = MenuItem.withLabel("PEQ");
			item.label = "path";
			list.add(item);
				subit = MenuItem.withLabel("On");
				subit.valueText = "peqOn";
				subit.kind = 1;
			// Six bands follow the shared On entry, so kk 5 gives "6 Q" with "peqQ/5". Resolve
			// throws for a track whose specs holds fewer bands than the index it reads.
			item.addChild(subit); for (int kk = 0; (kk < 6); kk ++) {
				subit = MenuItem.withLabel((kk + 1) + " Freq");
				subit.valueText = "peqF/" + kk;
				subit.kind = 2;
			item.addChild(subit);
				subit = MenuItem.withLabel((kk + 1) + " Gain");
				subit.valueText = "peqG/" + kk;
				subit.kind = 2;
			item.addChild(subit);
				subit = MenuItem.withLabel((kk + 1) + " Q");
				subit.valueText = "peqQ/" + kk;
				subit.kind = 2;
			item.addChild(subit);
			}
		return list; }

}
