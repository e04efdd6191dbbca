/*
 * Turns numeric activity ids into new screen objects. create first asks the creator taken from the
 * engine's host and returns its result when it is not null, so the host can replace or add
 * screens. Otherwise a switch over the id constants builds a built-in screen, or returns null for
 * an id it does not know. Screens that show a channel get the value of the current mixer session's
 * currentPage through getStoredCount, or 0 when there is no session.
 */
package lorviDex.activity;

/**
 * Creates activities by id<br>
 * <br>
 * A creator supplied by the host is asked first.
 */
public class ActivityFactory {
	/**
	 * Ids are unique but not declared in numeric order. The values 6, 7, 23, 25 and 29 have no
	 * constant, so they reach the default branch of create unless the host creator answers them.
	 */
	public static final int MIXING_STATION = 1;
	public static final int MIXER_LIST_PAGE = 3;
	public static final int MIXER_SCENES_PAGE = 5;
	public static final int VIEW_EDIT = 9;
	public static final int VIEW_CHANNEL_OVERVIEW = 8;
	public static final int VIEW_MIX_OVERVIEW = 13;
	public static final int VIEW_CHANNEL_MAIN = 14;
	public static final int VIEW_CHANNEL_GATE = 10;
	public static final int VIEW_CHANNEL_EQ = 11;
	public static final int VIEW_CHANNEL_IO = 12;
	public static final int SETTINGS_PAGE = 18;
	public static final int SETTINGS_GENERAL = 15;
	public static final int SETTINGS_MIX = 16;
	public static final int LAYER_LIST_PAGE = 20;
	public static final int LAYER_PAGE = 21;
	public static final int LAYER_ASSIGN = 19;
	public static final int CHANNEL_NAMES = 22;
	public static final int SCRIBBLE_STRIP_PAGE = 24;
	public static final int SIGNAL_RACK_APP_PAGE = 26;
	public static final int MUTE_GROUP_PAGE = 27;
	public static final int DCA_PAGE = 28;
	public static final int SETTINGS_CHANNEL_STRIP = 17;
	public static final int CUSTOM_LAYOUT_PAGE = 30;
	public static final int LAYOUT_SCREEN = 31;
	public static final int LAYOUT_EDIT_SCREEN = 32;
	public static final int CUSTOM_UI_PAGE = 33;
	public static final int ACTION_SCREEN = 34;
	public static final int OFFLINE_SCENES = 35;
	public static final int MIDI_CONTROLLER_PAGE = 36;
	public static final int MIDI_LEARN_PAGE = 37;
	public static final int MIXING_TEST_SCREEN = 2;
	public static final int CONNECT_SCREEN = 4;
	public static final int DASHBOARD_PAGE = 38;
	public static final int OSC_DETECTION_SCREEN = 39;
	public static final int GEQ_VIEW = 40;
	public static final int SETUP_SCREEN = 41;
	public static final int MIDI_DEVICE_PAGE = 42;
	protected final lorviDex.engine.GameEngine context;
	/**
	 * Creator from the host, asked before the built-in switch.
	 */
	private final ActivityCreator factory;

	public ActivityFactory(lorviDex.engine.GameEngine context) {
		this.context = context;
		this.factory = context.host.getRoot(); // may be null
	}

	/**
	 * Builds a new object on each call, whether it comes from the host creator or from the switch.
	 * For example, if the host creator returns null for id 27, the switch answers with a new
	 * MuteGroupPage.
	 */
	public Object create(int id) {
		if (factory != null) {
			Object activity = factory.create(context, id);
			if (activity != null) {
				return activity;
			}
		}

		// Screens whose constructors take extra arguments get null or 0 for them here, because
		// only the id is known at this point.
		switch (id) {
		case MIXING_STATION:
			return new lorviDex.mixstation.MixingStation(context);
			
		case MIXING_TEST_SCREEN:
			return new lorviDex.mixstation.MixingTestScreen(context);
			
		case MIDI_CONTROLLER_PAGE:
			return new lorviDex.midi2.ControllerScreen(context, 0);
			
		case MIDI_LEARN_PAGE:
			return new lorviDex.midi2.MidiControllerPage(context, 0, 0);
			
		case MIDI_DEVICE_PAGE:
			return new lorviDex.midi2.DeviceScreen(context);

		case MIXER_LIST_PAGE:
			return new lorviDex.console2.ConsoleSearchScreen(context,
					null, null);

		case OSC_DETECTION_SCREEN:
			return new lorviDex.dashboard.FeedbackDetectionPage(context);
		case DASHBOARD_PAGE:
			return new lorviDex.dashboard.DashboardPage(context);
		case CONNECT_SCREEN:
			return new lorviDex.console2.ConsoleConnectScreen(context, null,
					null, null, null);
		case MIXER_SCENES_PAGE:
			return new lorviDex.console2.ConsoleSyncScreen(context,
					null, null);
			
		case VIEW_CHANNEL_OVERVIEW:
			// The view reads currentPage once, when it is created. A session whose currentPage
			// holds 3 gives OverviewView 3, and with no session it gets 0.
			return new lorviDex.scribble.OverviewView(context, getStoredCount());
		case VIEW_CHANNEL_MAIN:
			return new lorviDex.scribble.MainView(context, getStoredCount());
		case VIEW_MIX_OVERVIEW:
			return new lorviDex.scribble.MixView(context, getStoredCount());
		case VIEW_CHANNEL_IO:
			return new lorviDex.scribble.InputView(context, getStoredCount());
		case VIEW_CHANNEL_GATE:
			return new lorviDex.scribble.GateView(context, getStoredCount());
		case VIEW_CHANNEL_EQ:
			// PeqScreen is in another package but takes the same stored value as the other channel
			// views.
			return new lorviDex.channelscreens.PeqScreen(context, getStoredCount());
		case VIEW_EDIT:
			return new lorviDex.scribble.ConfigView(context, getStoredCount());
		case GEQ_VIEW:
			return new lorviDex.scribble.GeqView(context, getStoredCount());

		case SETTINGS_PAGE:
			return new lorviDex.settings3.SettingsScreen(context);
		case SETTINGS_GENERAL:
			return new lorviDex.settings3.GeneralPage(context);
		case SETTINGS_MIX:
			return new lorviDex.settings3.MixingPage(context);
		case SETTINGS_CHANNEL_STRIP:
			return new lorviDex.settings3.ChannelStripPage(context);

		case LAYER_LIST_PAGE:
			return new lorviDex.layers.LayerPage(context, 0);
		case LAYER_PAGE:
			return new lorviDex.layers.LayerScreen(context, 0);
		case LAYER_ASSIGN:
			return new lorviDex.layers.LayerScreen2(context);
		case CHANNEL_NAMES:
			return new lorviDex.layers.IdcaScreen(context, 0);
		case SCRIBBLE_STRIP_PAGE:
			return new lorviDex.scribble.ScribbleStripScreen(context);
		case SIGNAL_RACK_APP_PAGE:
			return new lorviDex.effects5.RackPage(context);

		case MUTE_GROUP_PAGE:
			return new lorviDex.groups.MuteGroupPage(context);
		case DCA_PAGE:
			return new lorviDex.groups.DcaPage(context);

		case CUSTOM_LAYOUT_PAGE:
			return new lorviDex.layout.CustomLayoutPage(context);
		case LAYOUT_SCREEN:
			return new lorviDex.layout.LayoutScreen(context);
		case LAYOUT_EDIT_SCREEN:
			return new lorviDex.layout.LayoutEditPage(context);
		case CUSTOM_UI_PAGE:
			return new lorviDex.layout.CustomUiPage(context, null, 0,
					0);
		case ACTION_SCREEN:
			return new lorviDex.actions2.ActionScreen(context, null,
					0, 0, 0);

		case OFFLINE_SCENES:
			return new lorviDex.scenes2.OfflineScenesScreen(
					context);
		case SETUP_SCREEN:
			return new lorviDex.settings3.SetupPage(context, null);
			
		// Any id not matched above, including negative or unused values, yields null, so a caller
		// has to check the result.
		default:
			return null;
		}
	}

	/**
	 * Without a session this returns 0. currentPage must hold an Integer: a null value throws
	 * NullPointerException on unboxing, and any other type throws ClassCastException.
	 */
	final protected int getStoredCount() {
		// A null session gives 0 without reading currentPage.
		lorviDex.session2.MixerSession model = context.getService();

		if (model == null) {
			return 0;
		} else {
			return (Integer) model.currentPage.getValue();
		}
	}
}
