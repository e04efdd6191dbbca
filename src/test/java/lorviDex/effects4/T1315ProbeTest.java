package lorviDex.effects4;

import org.junit.Test;

import lorviDex.mixer.MixerBase;
import lorviDex.selection2.ScopeList;
import lorviDex.selection2.ScopeSelection;
import lorviDex.settings2.Settings;
import lorviDex.x32.X32Device;
import lorviDex.band.*;
import lorviDex.filter3.FilterBank;
import lorviDex.device.Device;
import lorviDex.observable.Value;

public class T1315ProbeTest {
	@Test
	public void probe() throws Exception {
		MixerBase m = new X32Device().openByName("X32/M32", null, true);
		Settings s = new Settings();
		s.layoutConfig = new ScopeSelection(false, new ScopeList());
		m.load(s);
		Device d = m.levelSource;
		System.out.println("device " + d.getClass() + " f " + d.frequencyRange + " g " + d.gainRange + " q " + d.qRange + " setup " + d.filterSetup);
		System.out.println("sample " + m.channels[0].sample + " specs " + m.channels[0].sample.specs.length);
		Band[] bands = m.channels[0].slots();
		System.out.println("bands " + bands.length);
		BandSpec sp = m.channels[0].sample.specs[1];
		System.out.println("names " + sp.lower.getName() + " " + sp.upper.getName() + " " + sp.center.getName() + " " + sp.extra.getName()+"="+sp.extra.getValue());
		System.out.println("f pos 2000 = " + d.frequencyRange.toNormalized(2000) + " g pos 12 = " + d.gainRange.toNormalized(12) + " q pos 2 = " + d.qRange.toNormalized(2));
		System.out.println("f val .5 = " + d.frequencyRange.fromNormalized(.5f) + " fmt " + d.frequencyRange.format(.5f) + " g val .75 = " + d.gainRange.fromNormalized(.75f) + " q val .5 " + d.qRange.fromNormalized(.5f)+ " fromraw " + d.frequencyRange.fromRaw(.5f));
		System.out.println("sp ranges " + sp.lower.getRange() + " " + sp.upper.getRange() + " " + sp.center.getRange());
		sp.lower.setValue(sp.lower.getRange().toNormalized(2000), null);
		sp.upper.setValue(sp.upper.getRange().toNormalized(12), null);
		sp.center.setValue(sp.center.getRange().toNormalized(2), null);
		System.out.println("vals " + sp.lower.getValue() + " " + sp.upper.getValue() + " " + sp.center.getValue());
		FilterBank fb = new FilterBank(10, d.frequencyRange, d.filterSetup);
		float[] v = new float[fb.bandCount];
		boolean en = bands[1].applyScores(fb, v, 1);
		System.out.println("enabled " + en + " " + java.util.Arrays.toString(v));
		// effects
		lorviDex.channels.Parameter p = m.automation.slots[0];
		p.controller.setValue(10, this);
		System.out.println("slot0 " + m.automation.slots[0].label + " rank " + m.automation.slots[0].rank);
		for (int i = 0; i < m.automation.slots[0].options.length; i++) {
			lorviDex.options2.Option o = m.automation.slots[0].options[i];
			System.out.println("  opt " + o.control.getTitle() + " " + o.control.format(0.5f) + " probe " + m.automation.slots[0].probes[i].getName() + " " + (m.automation.slots[0].probes[i].getRange()==o.control) + " def " + m.automation.slots[0].probes[i].deferred);
		}
		m.automation.slots[4].controller.setValue(10, this);
		System.out.println("slot4 " + m.automation.slots[4].label + " rank " + m.automation.slots[4].rank);
		m.overlay.stop();
	}
}
