/*
 * Maps activity ids to newly built pages, each given the engine. Ids not handled here go to
 * ActivityFactory. Each case creates a new instance on every call, so any reuse of a page is up to
 * the caller. Several ids must agree with the ids the pages pass to their own super constructors,
 * such as 101 for IoMetersPage, 102 for MetersPage, 104 for AutomixPage and 128 for
 * AssignmentsPage.
 */
package lorviDex.pages;

import lorviDex.activity.ActivityFactory;
import lorviDex.engine.GameEngine;
import lorviDex.fxscreens.FxMenuScreen;
import lorviDex.fxscreens.FxPresetsScreen;
import lorviDex.fxscreens.FxScreen;
import lorviDex.lx.Aes50APage;
import lorviDex.lx.Aes50BPage;
import lorviDex.lx.AuxOutsPage;
import lorviDex.lx.CardXlrPage;
import lorviDex.lx.InputBlocksPage;
import lorviDex.lx.InputsPage;
import lorviDex.lx.OutputsPage;
import lorviDex.lx.UltranetPage;
import lorviDex.channelscreens.GeqPresetsScreen;
import lorviDex.channelscreens.SignalTapsScreen;
import lorviDex.console3.GeneralSetupPage;
import lorviDex.console3.HeadampsPage;
import lorviDex.pages.MainMenu;
import lorviDex.console3.MonitorPage;
import lorviDex.console3.OscillatorPage;
import lorviDex.console3.TalkbackPage;
import lorviDex.pages.SecurityPage;
import lorviDex.snapshot2.ChannelSafesScreen;
import lorviDex.snapshot2.CueScreen;
import lorviDex.snapshot2.ParamSafesScreen;
import lorviDex.snapshot2.SceneScreen;
import lorviDex.snapshot2.SnippetController;
import lorviDex.pages.ChannelGridTabs;
import lorviDex.usbplayer.UsbConfigScreen;
import lorviDex.usbplayer.UsbPlayerScreen;
import lorviDex.xlive.XLiveModule;
import lorviDex.xlive.XLiveSetupModule;

public final class PageFactory extends ActivityFactory {
	public PageFactory(GameEngine engine) {
		super(engine);
	}

	@Override
	public final Object create(int id) {
		// The cases are not in numeric order. Ids 6, 13, 23, 25, 26 and 29 lie outside the 100 to
		// 128 block used by most pages.
		switch (id) {
		case 117:
			return new FxPresetsScreen(context);
		case 25:
			return new FxMenuScreen(context);
		case 26:
			return new FxScreen(context);

		case 111:
			return new CueScreen(context);
		case 114:
			return new ChannelSafesScreen(context);
		case 115:
			return new ParamSafesScreen(context);
		case 112:
			return new SceneScreen(context);
		case 113:
			return new SnippetController(context);

		case 116:
			return new InputBlocksPage(context);
		case 29:
			return new InputsPage(context);

		// FilterModeWriter fetches id 100 with getActivityAt and casts it to GeqPresetsScreen, so
		// this mapping must keep returning that type.
		case 100:
			return new GeqPresetsScreen(context);

		case 126:
			return new HeadampsPage(context);
		case 121:
			return new TalkbackPage(context);
		case 122:
			return new OscillatorPage(context);
		case 104:
			return new AutomixPage(context);
		case 23:
			return new ChannelGridTabs(context);
		case 13:
			// The signal taps screen is the only one that also takes a count, read from the base
			// factory's getStoredCount. Id 13 is also the SENDS slot in MixerPages and the sends
			// case in FilterModeWriter.
			return new SignalTapsScreen(context, getStoredCount());
		case 123:
			return new XLiveModule(context);
		case 6:
			return new MainMenu(context);
		case 105:
			return new OutputsPage(context);
		case 106:
			return new AuxOutsPage(context);
		case 102:
			return new MetersPage(context);
		case 101:
			return new IoMetersPage(context);
		case 103:
			return new SecurityPage(context);
		case 119:
			return new UsbPlayerScreen(context);
		case 118:
			return new UsbConfigScreen(context);
		case 120:
			return new MonitorPage(context);
		case 108:
			return new Aes50APage(context);
		case 109:
			return new Aes50BPage(context);
		case 107:
			return new CardXlrPage(context);
		case 110:
			return new UltranetPage(context);
		case 124:
			return new XLiveSetupModule(context);
		case 125:
			return new GeneralSetupPage(context);
		case 128:
			return new AssignmentsPage(context);
		}
		// Unknown ids are left to the base factory, which decides the result.
		return super.create(id);
	}
}
