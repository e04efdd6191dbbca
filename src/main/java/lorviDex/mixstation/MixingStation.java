/*
 * Runs the launcher screen: it loads the stored launcher settings, shows the connection panel and
 * the EULA, and starts a scan, a manual connection or an offline model from the panel's clicks.
 * onCreate fills mixState from the settings store, or from defaults overlaid with settings.dson.
 * It then reaches onDone either directly or, when the UI scale changed, by handing itself to
 * runOnGameThread. onDone builds the panel once and binds it to mixState, and onClick copies the
 * panel's selection and IP field back into mixState before acting. onExit reuses onClick(-1) for
 * that copy and then saves mixState.
 */
package lorviDex.mixstation;

import lorviDex.devson.DevsonException;
import lorviDex.devson.DevsonFileReader;
import lorviDex.devson.DevsonObject;
import lorviDex.devson.DevsonTypeException;
import lorviDex.devson.DevsonVersionException;
import lorviDex.devson.ReflectiveBinder;
import lorviDex.activity.Activity2;
import lorviDex.console2.ConsoleConnectScreen;
import lorviDex.console2.ConsoleSearchScreen;
import lorviDex.module.NetworkEntry;
import lorviDex.engine.Callback;
import lorviDex.engine.GameEngine;
import lorviDex.launcher.LauncherSettings;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.LayoutPresets;
import lorviDex.log2.LogFacade;
import lorviDex.matcher.Ipv4Matcher;
import lorviDex.menu2.MenuEntry;
import lorviDex.mixer.ChannelRegistry;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer10.MixerPanel;
import lorviDex.model3.NamedValue;
import lorviDex.eula.EulaScreen;
import lorviDex.panels.SelectionPanel;
import lorviDex.platform.browser.UrlOpener;
import lorviDex.selection2.ScopeList;
import lorviDex.session3.SessionProvider;
import lorviDex.settings3.SetupPage;
import lorviDex.settings5.SettingsStore;
import lorviDex.storage.FileStorage;
import lorviDex.storage.StorageException;
import lorviDex.text.DnsLookup;
import lorviDex.wrappers.ConsoleWrapper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;

public class MixingStation extends Activity2 implements ClickListener, Callback {

	protected MixerPanel	connectionPanel;
	private ConsoleWrapper		storage;
	private LauncherSettings		mixState;
	private SettingsStore settingsLoader;

	public MixingStation(GameEngine gameRoot) {
		super(gameRoot, 1, false);
		launchMode = 4;
		gameRoot.host.releaseService();
		gameRoot.host.onExit();
		config.logInfo("Mixing Station");
	}

	@Override
	public final void onCreate() {
		settingsLoader = new SettingsStore(context);
		storage = context.service;
		ChannelRegistry r = storage.getDescriptor();
		config.logDebug(storage.backend.name);
		try {
			FileStorage current = new FileStorage(r);
			// With backend version code 0, an empty storage directory takes over every regular
			// file from its parent directory; a null listing of either directory skips the move.
			if(storage.backend.getVersionCode()==0) {
				// an empty storage directory takes over the files of its parent directory
				File siblings = current.resolve("");
				File[] files = siblings.listFiles();
				if(files!=null&&files.length<=0) {
					File root = siblings.getParentFile();
					File[] rootFiles = root.listFiles();
					if(rootFiles!=null)
						for(File file : rootFiles) {
							if(file.isFile()) {
								file.renameTo(new File(siblings, file.getName()));
							}
						}
				}
			}
			// A mixState kept from an earlier onCreate is not reloaded. A missing store or a
			// storage error leaves it null for the fallback below, while other IO errors are
			// logged.
			if(mixState==null)
				mixState = settingsLoader.load();
		} catch( StorageException | FileNotFoundException permission ) {
		} catch(IOException i) {
			LogFacade.log("IO error: "+i.getMessage(), 0);
		}
		if(mixState==null) {
			mixState = new LauncherSettings();
			SettingsStore loader = settingsLoader;
			LauncherSettings defaults = mixState;
			// overlay the defaults with the stored settings file, if it can be read
			load: {
				FileStorage settingsDir;
				try {
					settingsDir = new FileStorage(loader.settings);
				} catch(StorageException error) {
					break load;
				}
				File file = settingsDir.resolve("settings.dson");
				if(file.exists()) {
					DevsonObject data;
					try {
						data = new DevsonFileReader().read(file);
					} catch(IOException | DevsonVersionException error) {
						break load;
					}
					try {
						ReflectiveBinder.bind(defaults, data);
					} catch(DevsonException | DevsonTypeException error) {
					}
				}
			}
		}

		// For example, a stored uiScale of 1.5 against a current 1.0 sets the global scale and
		// passes this Callback to runOnGameThread instead of calling onDone here.
		if(mixState.uiScale!=LayoutPresets.scale) {
			LayoutPresets.scale = mixState.uiScale;
			context.runOnGameThread(this);
		} else
			onDone();
	}

	@Override
	public final void onDone() {
		if(connectionPanel==null) {
			connectionPanel = ConsoleWrapper.createLoader(config);
		}
		NamedValue session = context.host.getSession();
		connectionPanel.applyState(session, mixState, storage, this);
		config.setSelection(connectionPanel);
		
		// Until the EULA is accepted, the screen is shown. Accepting sets the flag that onExit
		// saves, and declining returns to the menu.
		if(isRunning())
			new EulaScreen(config, (length)->{markFinished(length);}, (length)->{returnToMenu(length);}).show();
		else {
			// The counter is checked before the increment, so onTick runs on launches 0, 10, 20
			// and so on; onTick is empty unless a subclass overrides it.
			if(mixState.launchCounter%10==0)
				onTick();
			mixState.launchCounter++;
		}
	}

	private void markFinished(int value) {
		mixState.eulaAccepted = true;
	}

	private void returnToMenu(int index) {
		context.goBack();
	}

	private boolean isRunning() {
		return !mixState.eulaAccepted;
	}

	@Override
	public final void onExit() {
		if(mixState == null)
			return;
		// The value -1 falls to the default branch, so the call only copies the panel's selection
		// and a valid IP into mixState before the save.
		onClick(-1);
		try {
			settingsLoader.save(mixState);
		} catch( StorageException security ) {
		} catch(IOException i) {
			LogFacade.log(i.getMessage(), 0);
		}
	}

	@Override
	public final void onMessage(MenuEntry root) {
		// Ids 1 and 2 are the ones canHandle answers; other ids go to the superclass.
		root.addChild(1, "Setup", 16, 0);
		root.addChild(2, "Help", -1, 0);
	}

	@Override
	public final boolean canHandle(int id) {
		if(id == 1) {
			context.switchActivity(new SetupPage(context, mixState), false);
			return true;
		} else if(id == 2) {
			UrlOpener.open((android.content.Context) context.host, "https://docs.example/ms-docs");
			return true;
		}
		return super.canHandle(id);
	}

	@Override
	public void onClick(int value) {
		mixState.defaultMixAccessSpinnerSelection = connectionPanel
				.selectedIndex();
		ScopeList params = new ScopeList();
		// The scope list carries the bus processing flag and the selected spinner index.
		params.modified = mixState.busProcessing;
		params.add(mixState.defaultMixAccessSpinnerSelection);
		MixerPanel panel = connectionPanel;
		String ip;
		// Text that is not a valid IPv4 address leaves ip null, so defaultIPAddress keeps its
		// previous value and a manual connect is refused.
		if(Ipv4Matcher.isValidIpv4((String) panel.ipField.label.getValue()))
			ip = (String) panel.ipField.label.getValue();
		else
			ip = null;
		if(ip != null)
			mixState.defaultIPAddress = ip;
		switch(value) {
			case 0: // scan
				connect(params, null);
				break;
			case 2: // model
				MixTargetLoader l = new MixTargetLoader(context, mixState,
						params, storage);
				String[] mixers = l.models.getAliases();
				// With several aliases, the user picks one in a selection panel whose clicks go to
				// the loader's onClick; a single alias is opened directly.
				if(mixers.length > 1)
					new SelectionPanel(l.host.world, "Select model", mixers, l)
					.show();
				else {
					MixerBase i = l.models.openByName(mixers[0], null, true);
					l.begin(i);
					}
				break;
			case 1: // connect manually
				if(ip != null) {
					connect(params, ip);
					break;
				}
				LogFacade.log("IP address is not valid", 0);
				break;
			default:
				break;
		}
	}

	/**
	 * prepares the session service, then opens the search or the connect screen
	 */
	private void connect(ScopeList params, final String address) {
		context.host.onResume2();
		
		// The search or connect screen is chosen only once the session provider is handed to this
		// callback.
		context.host.withSession((session)->{
			connectAfterSetup(address, params, session);
		});
	}

	private void connectAfterSetup( String address,ScopeList params, SessionProvider results) {
		results.connect(mixState, context);
		Activity2 activity;
		if(address == null) {
			activity = new ConsoleSearchScreen(context, params, mixState);
		} else {
			// If the name does not resolve, the method returns without switching activity and
			// without logging.
			InetAddress ipAddress = DnsLookup.resolve(address);
			if(ipAddress != null) {
				// The network entry is built from the resolved address alone.
				activity = new ConsoleConnectScreen(context, params, mixState,
						new NetworkEntry(null, null, ipAddress, null), null);
			} else
				return;
		}
		context.switchActivity(activity, false);
	}

	@Override
	public final boolean isActive() {
		return false;
	}

	protected void onTick() {}

	@Override
	public final int defaultMode() {
		return 0;
	}
}
