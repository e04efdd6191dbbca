/*
 * Base for a mixer model whose subclasses supply the channel registry, tracks, pairs, effects,
 * routing and other parts through factory methods. The constructor builds the registry and
 * attaches a default connection, whose handler is initialised with this mixer. load creates the
 * parts in a fixed order from the settings, registers the mixer as a settings listener and starts
 * the peak overlay. unload removes the listener, stops the overlay and stops the host. While
 * registered, each settings change re-applies the RTA follow option to the panner.
 */
package lorviDex.mixer;

import lorviDex.action.ActionList;
import lorviDex.sensing.DelayControl;
import lorviDex.channels.AbstractLayer;
import lorviDex.bind.LifecycleBase;
import lorviDex.session.Connection;
import lorviDex.session.DefaultConnection;
import lorviDex.control.ControlContext;
import lorviDex.slot.SlotPair;
import lorviDex.error.ChannelUnavailableException;
import lorviDex.in.BaseHandler;
import lorviDex.items.ItemList;
import lorviDex.layer.LayerProvider;
import lorviDex.selection2.ScopeSelection;
import lorviDex.device.Device;
import lorviDex.selection.Navigator;
import lorviDex.peak.PeakHold;
import lorviDex.mixer2.MixerTrack;
import lorviDex.model.Sheet;
import lorviDex.model.Selection;
import lorviDex.module.ModuleStrip;
import lorviDex.observable.PeakFloatValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueFactory;
import lorviDex.observable.ValueListener;
import lorviDex.params.Request;
import lorviDex.routing4.RoutingBase;
import lorviDex.scene2.Parameter;
import lorviDex.search.SearchFilter;
import lorviDex.stepper.Provider;
import lorviDex.track2.Segment;
import lorviDex.settings2.Settings;
import lorviDex.settings2.ToggleSetting;
import lorviDex.listeners.ListenerSet;
import lorviDex.listeners.Listener;
import lorviDex.option.OptionSet;
import lorviDex.storage.FileStorage;
import lorviDex.storage.StorageException;
import lorviDex.sync4.SyncWaiter;
import lorviDex.track.Track;
import lorviDex.tape.TapeControl;

import java.util.ArrayList;
import java.util.List;

public abstract class MixerBase implements ValueListener
{
  /**
   * Filled by load from the section provider; getPair, getLinkedChannel and getChannelNames index
   * into it.
   */
  @Parameter(limit = 3)
  public Track[] channels;

  @Parameter
  public final Listener mixerSetup = new ListenerSet();

  @Parameter(limit = 2)
  public ChannelPair[] channelPairs;

  @Parameter(limit = 1)
  public RoutingBase routingState;

  public Device levelSource;
  public PeakHold overlay;
  public SearchFilter sendState;
  public ChannelRegistry channelTypes;
  public OptionSet meterView;

  protected final ModuleStrip factory;
  protected BaseHandler engine;
  protected Connection host;
  public Navigator linkState;
  @Parameter
  public SlotPair[] effects;
  public PeakFloatValue[] groups;
  public TapeControl volumeControl;
  @Parameter
  public AbstractLayer automation;
  @Parameter(limit = 1)
  public Value[] sourceInputs;
  public DelayControl panner;
  public ValueFactory root;

  @Override
  public void dataChanged(Object value, Object source, Object detail)
  {
    // Casts the value to Settings, so this listener must only be registered where the value is a
    // Settings, as in load.
    applyFollowSetting((Settings) value);
  }

  protected MixerBase(ModuleStrip factory)
  {
    this.factory = factory;
    // Called from the superclass constructor, so the subclass factory runs before subclass fields
    // are initialised.
    channelTypes = createChannelTypes();
    // Gives host and engine a value from construction on; attachHost can swap them later.
    attachHost(new DefaultConnection());
  }

  public final BaseHandler getEngine() { return engine;}

  public final Connection getHost() { return host; }

  public void attachHost(Connection host)
  {
    this.host = host;
    // The engine always comes from the current host and is told about both host and mixer, so
    // replacing the host replaces the engine too.
    engine = host.getHandler();
    engine.init(host, this);
  }

  public void load(Settings config) throws ChannelUnavailableException
  {
    root = createRoutingState();

    ScopeSelection baseStep = config.layoutConfig;
    // A true ok flag selects the simple mixer, which skips pairs, volume control, effects,
    // automation, routing, link state and panner; on a first load these stay null.
    boolean simpleMixer = baseStep.ok;

    levelSource = createLevelSource();
    if (!simpleMixer)
    {
      channelPairs = createPairs();
    }

    Provider section = createSection(baseStep);
    channels = section.getTracks();

    sourceInputs = createSourceInputs();
    meterView = createMeterView();
    // Four peak values are made for both mixer kinds.
    groups = new PeakFloatValue[4];
    for (int i = 0; i < groups.length; i++)
    {
      groups[i] = new PeakFloatValue();
    }

    if (!simpleMixer)
    {
      volumeControl = createVolumeControl();
      effects = createEffects(config);
      automation = createAutomation();
      routingState = createRouting();
      linkState = createLinkState();
      panner = createPanner();
    }
    // Created for both kinds; a subclass may return null, which the start and stop steps check
    // for.
    overlay = createOverlay(simpleMixer, config.peakHoldDb);

    // Registered before onLoad and the first follow update, so later settings changes reach
    // dataChanged.
    config.listeners.add(this);
    onLoad(config);

    sendState = createSendState();
    // Applies the current follow option once; with no panner, as in a simple mixer, nothing
    // happens.
    applyFollowSetting(config);

    if (overlay != null)
    {
      overlay.start();
    }
  }

  public final ModuleStrip getFactory()
  {
    return factory;
  }

  public void applyFollowSetting(Settings config)
  {
    if (panner != null)
    {
      // Reads the rtaFS key with true passed as the default, matching the toggle's default in
      // describeOptions.
      boolean enable = (Boolean) config.extraSettings.getTyped("rtaFS", Boolean.TRUE,
                                                     Boolean.class);
      panner.enableParam.setValue(enable, null);
    }
  }

  public List describeOptions()
  {
    List items = new ArrayList();

    // The key must match the one read in applyFollowSetting.
    ToggleSetting fs = new ToggleSetting("rtaFS", "RTA Follow",
                                         "RTA source will be adjusted automatically when enabled");
    fs.defaultValue = true;
    fs.advanced = false;
    items.add(fs);

    return items;
  }

  public SyncWaiter createPanel()
  {
    return new SyncWaiter(host, true);
  }

  public final FileStorage createStorage() throws StorageException
  {
    // Storage is built on the channel registry made in the constructor.
    return new FileStorage(channelTypes);
  }

  public abstract LifecycleBase createChannelView(Track channel);

  protected abstract DelayControl createPanner();

  protected abstract Navigator createLinkState();

  protected abstract void onLoad(Settings config);

  protected abstract SearchFilter createSendState();

  public abstract List getChannelList();

  public final void unload(Settings saveBook)
  {
    // A null settings object skips only the listener removal; the overlay and host are still
    // stopped.
    if (saveBook != null)
    {
      saveBook.listeners.remove(this);
    }

    if (overlay != null)
    {
      overlay.stop();
    }

    host.stop();
  }

  protected abstract Provider createSection(ScopeSelection link);

  protected abstract PeakHold createOverlay(boolean linear, int ref);

  public abstract ActionList createProcessor(ControlContext state);

  public abstract String[] getChannelLabels();

  public abstract int getChannelCount();

  protected abstract SlotPair[] createEffects(Settings config);

  public final Track[] getChannels(ChannelFilter cf)
  {
    List permitted = new ArrayList();

    // Keeps the order of channels; a null filter keeps every track.
    for (Track channel : channels)
    {
      if (cf == null || cf.includeChannel(channel))
      {
        permitted.add(channel);
      }
    }

    return (Track[]) permitted.toArray(new Track[permitted.size()]);
  }

  protected abstract Selection createChannelInfo(Track channel, int layerIdx);

  public final Selection getChannelInfo(Track channel, int layerIdx)
  {
    return buildChannelInfo(channel, layerIdx);
  }

  private Selection buildChannelInfo(Track channel, int layerIdx)
  {
    // Mixer tracks are answered from their own meter; any other track goes to the subclass's
    // createChannelInfo.
    if (channel instanceof MixerTrack)
    {
      MixerTrack mixerTrack = (MixerTrack) channel;
      // A layer index of -1 matches any track; otherwise a track whose commonMixId differs, e.g. 2
      // when 1 is asked for, gets an empty selection.
      if (layerIdx != -1 && mixerTrack.commonMixId() != layerIdx)
      {
        return Selection.empty();
      }
      return new Selection(mixerTrack.meter,
                                    mixerTrack.meter.first,
                                    mixerTrack.meter.second,
                                    null, null);
    }
    return createChannelInfo(channel, layerIdx);
  }

  public abstract Sheet createRouteSelector(Track viewHeader,
                                                    Request context);

  public abstract lorviDex.model.Channel createRoute(Track channel,
                                                     Request request,
                                                     boolean input);

  protected abstract ChannelRegistry createChannelTypes();

  protected abstract RoutingBase createRouting();

  protected abstract Device createLevelSource();

  public abstract Track[] getAllChannels();

  public Track getLinkedChannel(Track channel, int direction)
  {
    // The direction picks one of the meter's segments, whose index then picks the linked track;
    // both must be in range.
    Segment segment = channel.meter.segments[direction];
    return channels[segment.index];
  }

  protected abstract AbstractLayer createAutomation();

  public abstract Value getSource(int channelIndex);

  protected abstract ChannelPair[] createPairs();

  public abstract Value getMasterSource();

  protected abstract Value[] createSourceInputs();

  public abstract String[] getChannelTitles();

  public abstract Track getChannel(int ref);

  public abstract LayerProvider getTransport();

  public final String[] getChannelNames(boolean includeMain)
  {
    Track[] targets = getAllChannels();
    List names = new ArrayList(targets.length);
    if (includeMain)
    {
      // The main channel is found at mains.offset in channels and listed first, ahead of all
      // tracks from getAllChannels.
      names.add(channels[channelTypes.mains.offset].toString());
    }

    for (Track t : targets)
    {
      names.add(t.toString());
    }

    return (String[]) names.toArray(new String[names.size()]);
  }

  public final int getEffectCount()
  {
    // Zero when no effects were created, as for a simple mixer or before load.
    if (effects == null) { return 0; }

    return effects.length;
  }

  public abstract ValueFactory createRoutingState();

  protected abstract OptionSet createMeterView();

  protected abstract TapeControl createVolumeControl();

  /**
   * Returns the stereo pair a channel belongs to: an even position is paired
   * with the following channel, an odd one with the preceding channel.
   */
  public Track[] getPair(Track channel)
  {
    int idx = channel.layer.index;
    Track first, second;

    // E.g. position 4 looks for 5 as its partner, and position 5 looks for 4.
    if (idx % 2 == 0)
    {
      first = channel;
      second = null;
      idx++;
    }
    else
    {
      first = null;
      second = channel;
      idx--;
    }

    // Only a negative position gets here: -2 looks for -1, and -1, whose remainder is -1 so it
    // takes the odd branch, looks for -2.
    if (idx < 0) { return null; }

    // The partner position must lie inside channels; with five tracks, position 4 looks for 5 and
    // gets null.
    if (idx < channels.length)
    {
      Track par = channels[idx];
      if (first == null)
      {
        first = par;
      }
      else
      {
        second = par;
      }

      // The even-position track always comes first.
      return new Track[] { first, second };
    }
    else
    {
      return null;
    }
  }

  public final boolean isOffline()
  {
    // Without a host the mixer counts as offline.
    return host == null || host.isOffline();
  }

  public ItemList getCustomView()
  {
    // No custom view by default.
    return null;
  }
}
