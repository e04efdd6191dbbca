/*
 * Sets up a mixer surface. createControls builds a fixed list of faders, knobs and toggle buttons,
 * and buildLayout then finds those controls by their labels in the device's control list and
 * attaches layer, send, selection, mute-group and controller-assign actions to them. So
 * buildLayout expects the createControls set to be in host.deviceData.controls already. A
 * WatchdogTimer, started and stopped with the surface, has this surface as its callback, and tick
 * sends a note-on to the device. Control changes with cmd 0 and arg 127 are kept from listeners.
 */
package lorviDex.surface;

import lorviDex.action.ActionList;
import lorviDex.control.ControlContext;
import lorviDex.control2.ControllerAssign;
import lorviDex.control2.CurrentLayer;
import lorviDex.control2.LayerOwner;
import lorviDex.control2.LayerSelectAction;
import lorviDex.control2.MuteGroupAction;
import lorviDex.control2.SelectChannelAction;
import lorviDex.control4.Control;
import lorviDex.control4.ControlList;
import lorviDex.control5.Fader;
import lorviDex.control5.Knob;
import lorviDex.control5.ToggleButton;
import lorviDex.midi.Device;
import lorviDex.timing.Ticker;
import lorviDex.timing.WatchdogTimer;

import java.util.ArrayList;
import java.util.List;

public final class MixerSurface extends AbstractSurface implements Ticker {
	/**
	 * Created with the surface and only started and stopped by it, never replaced.
	 */
	private final WatchdogTimer watchdog = new WatchdogTimer(1500, 1500);

	public MixerSurface(Device hub) {
		super(hub);
		// The surface is the timer's Ticker, so whatever the timer triggers arrives in tick.
		this.watchdog.callback = this;
	}

	@Override
	public final void start() {
		this.watchdog.start();
	}

	@Override
	public final void stop() {
		this.watchdog.stop();
	}

	@Override
	public final void buildLayout(ControlContext eventProc) {
		ActionList al = eventProc.getDisplayFormat();
		ControlList cl = this.host.deviceData.controls;

		// Faders 0 to 7 get the fader binding, found by name like the knobs below, since learned
		// controls may stand before them in the list.
		for (int ch = 0; ch < 8; ++ch) {
			Control c = cl.findByName("fdr-".concat(String.valueOf(ch)));
			// Only the fader layer is switched on here; the knob layers below keep whatever active
			// state al.create gave them.
			CurrentLayer cl2 = (CurrentLayer) al.create("currentLayer");
			cl2.index = ch;
			cl2.active.setValue(Boolean.TRUE, this);
			cl2.channelSource = "fader";
			cl2.attach(eventProc);
			c.addAction(cl2);
		}

		for (int ch = 0; ch < 8; ++ch) {
			// Each knob gets five currentLayer actions on the same index: gain, gateThr, dynThr, a
			// send level that names the channel (sndLvl/3 for knob 3), and pan.
			Control c = cl.findByName("knb-".concat(String.valueOf(ch)));
			CurrentLayer layer = (CurrentLayer) al.create("currentLayer");
			layer.index = ch;
			layer.channelSource = "gain";
			layer.attach(eventProc);
			c.addAction(layer);
			layer = (CurrentLayer) al.create("currentLayer");
			layer.index = ch;
			layer.channelSource = "gateThr";
			layer.attach(eventProc);
			c.addAction(layer);
			layer = (CurrentLayer) al.create("currentLayer");
			layer.index = ch;
			layer.channelSource = "dynThr";
			layer.attach(eventProc);
			c.addAction(layer);
			layer = (CurrentLayer) al.create("currentLayer");
			layer.index = ch;
			layer.channelSource = "sndLvl/".concat(String.valueOf(ch));
			layer.attach(eventProc);
			c.addAction(layer);
			layer = (CurrentLayer) al.create("currentLayer");
			layer.index = ch;
			layer.channelSource = "pan";
			layer.attach(eventProc);
			c.addAction(layer);
			// Solo button ch gets a solo layer on source "on" and a switched-off sendsOnFader with
			// index ch.
			c = cl.findByName("solo-".concat(String.valueOf(ch)));
			layer = (CurrentLayer) al.create("currentLayer");
			layer.index = ch;
			layer.setSolo(true);
			layer.channelSource = "on";
			layer.attach(eventProc);
			c.addAction(layer);
			LayerOwner sends = (LayerOwner) al.create("sendsOnFader");
			sends.index = ch;
			sends.active.set(Boolean.FALSE, this);
			sends.attach(eventProc);
			c.addAction(sends);
			// Mute button ch selects channel ch in mode 1, and its sendsOnFader index is ch + 8,
			// so the mutes use 8 to 15 beside the solos' 0 to 7.
			c = cl.findByName("mute-".concat(String.valueOf(ch)));
			SelectChannelAction select = (SelectChannelAction) al.create("selectCh");
			select.mode = 1;
			select.channel = ch;
			select.attach(eventProc);
			c.addAction(select);
			sends = (LayerOwner) al.create("sendsOnFader");
			sends.index = ch + 8;
			sends.active.set(Boolean.FALSE, this);
			sends.attach(eventProc);
			c.addAction(sends);
		}

		// The previous and next channel buttons get layer selects with -127 and -128; the next
		// button's label "btn-next-ch >" must match createControls exactly.
		Control c2 = cl.findByName("btn-prev-ch");
		LayerSelectAction layerSelect = (LayerSelectAction) al.create("selectLayer");
		layerSelect.layer = -127;
		layerSelect.attach(eventProc);
		c2.addAction(layerSelect);
		c2 = cl.findByName("btn-next-ch >");
		layerSelect = (LayerSelectAction) al.create("selectLayer");
		layerSelect.layer = -128;
		layerSelect.attach(eventProc);
		c2.addAction(layerSelect);
		// In and Out drive mute groups 0 and 1.
		c2 = cl.findByName("btn-in");
		MuteGroupAction muteGroup = (MuteGroupAction) al.create("mutegroup");
		muteGroup.group = 0;
		muteGroup.attach(eventProc);
		c2.addAction(muteGroup);
		c2 = cl.findByName("btn-out");
		muteGroup = (MuteGroupAction) al.create("mutegroup");
		muteGroup.group = 1;
		muteGroup.attach(eventProc);
		c2.addAction(muteGroup);
		c2 = cl.findByName("btn-q.Punch");
		LayerOwner sends = (LayerOwner) al.create("sendsOnFader");
		// Unlike the per-channel bindings, this one keeps its value as al.create returned it.
		sends.index = -1;
		sends.attach(eventProc);
		c2.addAction(sends);
		// The mode buttons Mix, Edit, Transp, MemLoc and Alt V each get one ControllerAssign per
		// knob 0 to 7, with overrideAction 0 to 4 in that order, 40 actions in all.
		Control cMix = cl.findByName("btn-mix");
		Control cEdit = cl.findByName("btn-edit");
		Control cTranspsonse = cl.findByName("btn-transp");
		Control cMemLoc = cl.findByName("btn-memLoc");
		Control cAltV = cl.findByName("btn-alt V");

		for (int i = 0; i < 8; ++i) {
			String kname = "knb-".concat(String.valueOf(i));
			// position of the knob in the control list, -1 if absent
			int ki = -1;
			int li = 0;

			ControllerAssign ca;
			// Linear scan by getName, because ControllerAssign takes a list position; with nothing
			// ahead of the createControls set, knb-0 is found at 8, after the eight faders.
			while (true) {
				if (li >= cl.size()) {
					break;
				}

				Control c3 = (Control) cl.get(li);
				if (!kname.equals(c3.getName())) {
					++li;
				} else {
					ki = li;
					break;
				}
			}

			// ki stays -1 when no knob matches, and that value is still assigned.
			ca = new ControllerAssign(eventProc);
			ca.controllerIdx = ki;
			ca.overrideAction = 0;
			ca.attach(eventProc);
			cMix.addAction(ca);
			ca = new ControllerAssign(eventProc);
			ca.controllerIdx = ki;
			ca.overrideAction = 1;
			ca.attach(eventProc);
			cEdit.addAction(ca);
			ca = new ControllerAssign(eventProc);
			ca.controllerIdx = ki;
			ca.overrideAction = 2;
			ca.attach(eventProc);
			cTranspsonse.addAction(ca);
			ca = new ControllerAssign(eventProc);
			ca.controllerIdx = ki;
			ca.overrideAction = 3;
			ca.attach(eventProc);
			cMemLoc.addAction(ca);
			ca = new ControllerAssign(eventProc);
			ca.controllerIdx = ki;
			ca.overrideAction = 4;
			ca.attach(eventProc);
			cAltV.addAction(ca);
		}
	}

	@Override
	public final Control[] createControls(ControlContext eventProc) {
		// Builds 94 controls in a fixed order: 8 faders, 12 knobs, 32 per-channel toggles, then 42
		// single buttons.
		List controls = new ArrayList();

		for (int i = 0; i < 8; ++i) {
			controls.add(new Fader(eventProc, this.host, i, "fdr-".concat(String.valueOf(i))));
		}

		// Twelve knobs are made, but buildLayout binds only knb-0 to knb-7 and Knob.refresh sends
		// nothing for 8 to 11.
		for (int i = 0; i < 12; ++i) {
			controls.add(new Knob(eventProc, this.host, i, "knb-".concat(String.valueOf(i))));
		}

		// Per-channel toggles take the loop index as channel and a fixed button: 3 solo, 2 mute, 1
		// rec-ready, 7 select; e.g. mute-4 answers channel 4, button 2.
		for (int i = 0; i < 8; ++i) {
			controls.add(new ToggleButton(eventProc, this.host, i, 3, "solo-".concat(String.valueOf(i)), "Solo-" + (i + 1)));
		}

		for (int i = 0; i < 8; ++i) {
			controls.add(new ToggleButton(eventProc, this.host, i, 2, "mute-".concat(String.valueOf(i)), "Mute-" + (i + 1)));
		}

		for (int i = 0; i < 8; ++i) {
			controls.add(new ToggleButton(eventProc, this.host, i, 1, "recrdy-".concat(String.valueOf(i)), "RecRdy-" + (i + 1)));
		}

		for (int i = 0; i < 8; ++i) {
			controls.add(new ToggleButton(eventProc, this.host, i, 7, "sel-".concat(String.valueOf(i)), "Select-" + (i + 1)));
		}

		// Single buttons share channels 8 to 26 in groups, e.g. channel 24 holds Off, Read, Write,
		// Touch, Latch and Trim on buttons 3, 2, 4, 5, 1, 0; no two toggles in the list share a
		// channel and button.
		controls.add(new ToggleButton(eventProc, this.host, 24, 3, "btn-off", "Off"));
		controls.add(new ToggleButton(eventProc, this.host, 24, 2, "btn-read", "Read"));
		controls.add(new ToggleButton(eventProc, this.host, 24, 4, "btn-write", "Write"));
		controls.add(new ToggleButton(eventProc, this.host, 24, 5, "btn-touch", "Touch"));
		controls.add(new ToggleButton(eventProc, this.host, 24, 1, "btn-latch", "Latch"));
		controls.add(new ToggleButton(eventProc, this.host, 24, 0, "btn-trim", "Trim"));
		controls.add(new ToggleButton(eventProc, this.host, 23, 2, "btn-fader", "Fader"));
		controls.add(new ToggleButton(eventProc, this.host, 23, 5, "btn-mutes", "Mutes"));
		controls.add(new ToggleButton(eventProc, this.host, 23, 1, "btn-pans", "Pans"));
		controls.add(new ToggleButton(eventProc, this.host, 23, 4, "btn-sends", "Sends"));
		controls.add(new ToggleButton(eventProc, this.host, 23, 3, "btn-s.Mute", "S.Mute"));
		controls.add(new ToggleButton(eventProc, this.host, 23, 0, "btn-plugin", "Plugin"));
		controls.add(new ToggleButton(eventProc, this.host, 26, 0, "btn-paste", "Paste"));
		controls.add(new ToggleButton(eventProc, this.host, 26, 1, "btn-cut", "Cut"));
		controls.add(new ToggleButton(eventProc, this.host, 26, 3, "btn-delete", "Delete"));
		controls.add(new ToggleButton(eventProc, this.host, 26, 4, "btn-copy", "Copy"));
		controls.add(new ToggleButton(eventProc, this.host, 11, 7, "btn-mix", "Mix"));
		controls.add(new ToggleButton(eventProc, this.host, 11, 6, "btn-edit", "Edit"));
		controls.add(new ToggleButton(eventProc, this.host, 11, 5, "btn-transp", "Transp"));
		controls.add(new ToggleButton(eventProc, this.host, 11, 4, "btn-memLoc", "MemLoc"));
		controls.add(new ToggleButton(eventProc, this.host, 9, 0, "btn-send A", "Send A"));
		controls.add(new ToggleButton(eventProc, this.host, 9, 1, "btn-send B", "Send B"));
		controls.add(new ToggleButton(eventProc, this.host, 9, 2, "btn-send C", "Send C"));
		controls.add(new ToggleButton(eventProc, this.host, 9, 3, "btn-send D", "Send D"));
		controls.add(new ToggleButton(eventProc, this.host, 11, 2, "btn-alt V", "Alt V"));
		controls.add(new ToggleButton(eventProc, this.host, 8, 3, "btn-pref", "Pref"));
		controls.add(new ToggleButton(eventProc, this.host, 14, 5, "btn-q.Punch", "Q.Punch"));
		controls.add(new ToggleButton(eventProc, this.host, 9, 5, "btn-pan", "Pan"));
		controls.add(new ToggleButton(eventProc, this.host, 9, 4, "btn-undo", "Undo"));
		controls.add(new ToggleButton(eventProc, this.host, 15, 4, "btn-rec", "Rec"));
		controls.add(new ToggleButton(eventProc, this.host, 10, 1, "btn-prev-ch", "Prev Ch "));
		controls.add(new ToggleButton(eventProc, this.host, 10, 3, "btn-next-ch >", "Next Ch"));
		controls.add(new ToggleButton(eventProc, this.host, 10, 0, "btn-prev-bank", "Prev Bank"));
		controls.add(new ToggleButton(eventProc, this.host, 10, 2, "btn-next-bank", "Next Bank"));
		controls.add(new ToggleButton(eventProc, this.host, 14, 1, "btn-in", "In"));
		controls.add(new ToggleButton(eventProc, this.host, 14, 2, "btn-out", "Out"));
		controls.add(new ToggleButton(eventProc, this.host, 16, 2, "btn-left", "Left"));
		controls.add(new ToggleButton(eventProc, this.host, 16, 3, "btn-right", "Right"));
		controls.add(new ToggleButton(eventProc, this.host, 14, 3, "btn-rtz", "Rtz"));
		controls.add(new ToggleButton(eventProc, this.host, 14, 4, "btn-rt End", "Rt End"));
		controls.add(new ToggleButton(eventProc, this.host, 15, 0, "btn-stop", "Stop"));
		controls.add(new ToggleButton(eventProc, this.host, 15, 1, "btn-play", "Play"));
		// The raw list is copied into a new Control[] of exactly its size.
		return (Control[]) controls.toArray(new Control[0]);
	}

	@Override
	public final void tick() {
		// Each call sends a note-on with all-zero arguments to the device output.
		this.host.output.noteOn(0, 0, 0);
	}

	@Override
	public final void sendControlChange(int cable, int channel, int cmd, int arg) {
		// Drops only the exact pair cmd 0, arg 127: (0, 127) is swallowed, while (0, 126) and (1,
		// 127) reach the listeners.
		if (cmd != 0 || arg != 127) {
			super.sendControlChange(cable, channel, cmd, arg);
		}
	}

	@Override
	public final int getChannelCount() {
		// One channel, against zero for EmptySurface.
		return 1;
	}
}
