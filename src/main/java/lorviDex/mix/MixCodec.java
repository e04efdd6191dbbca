/*
 * Configures a mixer from MixerModel channel counts. attachHost fills the counts either from fixed
 * values when offline or from the console session's keep-alive request, then links channels. The
 * lookup methods read those counts and each group's offset to turn a flat channel index into a
 * slot in the shared channels array. load rewrites configured mix and stereo-mix scope numbers
 * into flat channel indices before passing the settings on. Many factory hooks return null or
 * empty arrays; the rest build strips, views, effect slots and layers over the same channels array
 * and engine.
 */
package lorviDex.mix;

import lorviDex.action.ActionList;
import lorviDex.bind.LifecycleBase;
import lorviDex.channels.AbstractLayer;
import lorviDex.console.MixerModel;
import lorviDex.control.ControlContext;
import lorviDex.device.Device;
import lorviDex.dynamics.DynamicsParams;
import lorviDex.error.ChannelUnavailableException;
import lorviDex.gld.control.ChannelStrip;
import lorviDex.gld.control.SourceSelector;
import lorviDex.naming.ChannelKey;
import lorviDex.layer.LayerProvider;
import lorviDex.matcher.AnyMatcher;
import lorviDex.matcher.MaxLengthMatcher;
import lorviDex.mixer.ChannelPair;
import lorviDex.mixer.ChannelRegistry;
import lorviDex.mixer.MixerBase;
import lorviDex.mixer3.InRouteDevice;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.model.Channel;
import lorviDex.model.Selection;
import lorviDex.model.Sheet;
import lorviDex.modfx.EffectBank;
import lorviDex.modfx.EffectFactory;
import lorviDex.module.ModuleStrip;
import lorviDex.nodes2.ChildBuilder;
import lorviDex.observable.Value;
import lorviDex.observable.ValueFactory;
import lorviDex.option.OptionSet;
import lorviDex.options.Options;
import lorviDex.params.Request;
import lorviDex.processing.Processor;
import lorviDex.properties.PropertyProvider;
import lorviDex.routing4.RoutingBase;
import lorviDex.search.SearchFilter;
import lorviDex.selection.Navigator;
import lorviDex.selection2.ScopeSelection;
import lorviDex.sensing.DelayControl;
import lorviDex.session.Connection;
import lorviDex.settings2.Settings;
import lorviDex.slot.SlotPair;
import lorviDex.stepper.Provider;
import lorviDex.sync.ConsoleSession;
import lorviDex.tables.SizedTable;
import lorviDex.tape.TapeControl;
import lorviDex.track.Track;
import lorviDex.track2.Segment;
import lorviDex.gldlayers.StripLayerProvider;
import lorviDex.peak.PeakHold;
import lorviDex.views.MixChannelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MixCodec extends MixerBase {
  public MixCodec(ModuleStrip strip) {
    super(strip);
  }

  @Override
  public final void load(Settings settings) throws ChannelUnavailableException {

    // Scopes are translated only when layoutConfig is ok; otherwise super.load sees them
    // unchanged.
    if (settings.layoutConfig.ok) {
      List<Integer> layout = new ArrayList<>();
      for (Integer entry : (Iterable<Integer>) settings.layoutConfig.scopes) {
        final MixerModel model = (MixerModel) channelTypes;
        int channelIndex = entry;
        int result = 0;
        // mix channels are numbered after all input strips
        int offset = model.inputs.count + model.aesInputs.count + model.cardInputs.count + model.usbInputs.count;

        // Entries below 16 are mix numbers. With the offline counts (4+4+2+2) the offset is 12, so
        // entry 2 becomes 14, and an entry of 4 or more throws because only 4 mixes exist.
        if (channelIndex < 16) {
          if (model.mixes.count > channelIndex) result = offset + channelIndex;
          else throw new ChannelUnavailableException("Mix ", channelIndex + 1, model.mixes.count);
        } else {
          // Other entries are stereo mixes counted from 17: entry 17 becomes stereo index 0 and,
          // with 4 mixes after the 12 inputs, maps to 16.
          channelIndex -= 17;
          offset += model.mixes.count;

          if (model.stereoMixes.count > channelIndex) result = offset + channelIndex;
          else throw new ChannelUnavailableException("StMix ", channelIndex + 1, model.stereoMixes.count);
        }

        layout.add(result);
      }
      // The scope list is replaced only after every entry has been mapped, so one unavailable
      // channel throws before anything is changed.
      settings.layoutConfig.scopes.clear();
      settings.layoutConfig.scopes.addAll(layout);
    }
    super.load(settings);

    // The routing device is attached only after super.load has completed.
    mixerSetup.attach(new InRouteDevice(this.engine, this));
  }

  @Override
  public final void attachHost(Connection connection) {
    super.attachHost(connection);
    final MixerModel model = (MixerModel) channelTypes;
    // When isOffline reports true, fixed counts are used. Otherwise the connection must be a
    // ConsoleSession, and counts come from its keep-alive request.
    if (connection.isOffline()) {
      // The fixed set keeps inputTotal equal to inputs plus AES inputs (4 + 4 = 8), matching how
      // the online path computes it.
      model.inputTotal.count = 8;
      model.cardInputs.count = 2;
      model.usbInputs.count = 2;

      model.inputs.count = 4;
      model.aesInputs.count = 4;

      model.mixes.count = 4;
      model.stereoMixes.count = 1;

      model.auxes.count = 2;
      model.fxReturns.count = 1;

      model.active = true;
      model.masters.count = 1;
      model.selection.count = 1;

      model.linkChannels();
      return;
    }
    final lorviDex.connection.Connection sesseionConnection = ((ConsoleSession) connection).connection;

    model.inputs.count = sesseionConnection.keepAliveRequest.inputs;
    model.aesInputs.count = sesseionConnection.keepAliveRequest.aes50Inputs;
    // inputTotal is derived from the two input counts just set rather than read from the request.
    model.inputTotal.count = model.inputs.count + model.aesInputs.count;
    model.cardInputs.count = sesseionConnection.keepAliveRequest.cardInputs;
    model.usbInputs.count = sesseionConnection.keepAliveRequest.usbInputs;
    model.mixes.count = sesseionConnection.keepAliveRequest.mixes;
    model.stereoMixes.count = sesseionConnection.keepAliveRequest.stereoMixes;
    model.auxes.count = sesseionConnection.keepAliveRequest.auxes;
    model.fxReturns.count = sesseionConnection.keepAliveRequest.fxReturns;
    // Masters and selection are reset to 0 so that only the mode below can enable them.
    model.masters.count = 0;
    model.selection.count = 0;

    // Mode 0 leaves both at 0, mode 1 enables just the selection, and modes 2 and above enable
    // masters and selection. Only mode 3 sets active, which getAllChannels and createChannelInfo
    // consult.
    int mode = sesseionConnection.keepAliveRequest.mode;
    if (mode == 1)  model.selection.count = 1;
    if (mode > 1) {
      model.masters.count = 1;
      model.selection.count = 1;
    }
    model.active = mode == 3;

    // Linking runs last in both paths, after every count is in place.
    model.linkChannels();
  }

  @Override
  public final LayerProvider getTransport() {
    return new StripLayerProvider((StripSetBase) channelTypes);
  }

  @Override
  public final Provider createSection(ScopeSelection selection) {
    return new ChildBuilder(this, selection);
  }

  @Override
  public final ActionList createProcessor(ControlContext context) {
    return new Processor(context);
  }

  @Override
  public final ValueFactory createRoutingState() {
    return new PropertyProvider(engine);
  }

  @Override
  public final LifecycleBase createChannelView(Track track) {
    return new SourceSelector(track, this);
  }

  @Override
  public final Track[] getAllChannels() {
    final MixerModel model = (MixerModel) channelTypes;
    int offset = model.inputs.offset;
    // The slice runs from the first input through the FX returns, counting FX returns as directly
    // after the auxes in channels; masters are added only when the model is active.
    int limit = model.auxes.offset + model.auxes.count + model.fxReturns.count;
    if (model.active) limit += model.masters.count;
    return Arrays.copyOfRange(channels, offset, limit);
  }

  @Override
  public final Track getChannel(int channelIndex) {
    final MixerModel model = (MixerModel) channelTypes;
    if (channelIndex == -1) {
      // Index -1 means the selection strip, or null when the selection count is 0.
      return model.selection.count > 0 ? channels[model.selection.offset] : null;
    }

    // The flat index walks the groups in pairs, subtracting each pair's combined count. Offline,
    // index 13 minus 8 inputs is 5, then minus 4 card/USB inputs is 1, giving mixes.offset + 1.
    int offset = model.inputs.count + model.aesInputs.count;
    if (channelIndex < offset) return channels[model.inputs.offset + channelIndex];

    channelIndex -= offset;
    offset = model.cardInputs.count + model.usbInputs.count;
    if (channelIndex < offset) return channels[model.cardInputs.offset + channelIndex];

    channelIndex -= offset;
    offset = model.mixes.count + model.stereoMixes.count;
    if (channelIndex < offset) return channels[model.mixes.offset + channelIndex];

    channelIndex -= offset;
    offset = model.auxes.count + model.fxReturns.count;
    if (channelIndex < offset) return channels[model.auxes.offset + channelIndex];

    channelIndex -= offset;
    // An index past the masters yields null rather than throwing.
    return channelIndex < model.masters.count ? channels[model.masters.offset + channelIndex] : null;
  }

  @Override
  public final Selection createChannelInfo(Track track, int channelIndex) {

    // Index -1 uses the meter itself with its first, second and fourth values.
    if (channelIndex == -1) return new Selection(
        track.meter,
        track.meter.first,
        track.meter.second,
        track.meter.fourth,
        null
    );

    final Options options = track.meter.reader;
    final MixerModel model = (MixerModel) channelTypes;

    int stripCount = model.inputs.count + model.aesInputs.count;
    int cardCount = model.cardInputs.count + model.usbInputs.count;
    int mixCount = model.mixes.count + model.stereoMixes.count;
    int auxCount = model.auxes.count + model.fxReturns.count;
    // ext adds one to the shift in the selected-only branch when the model is active.
    int ext = model.active ? 1 : 0;

    // shift the index so it points into the track's own segment list
    if (options.active) {
      // When the reader is active, the aux and FX-return range has no segment. Offline counts give
      // start 8+4+5 = 17 and end 20, so index 18 returns empty, and on an active model index 20
      // becomes 17.
      int start = stripCount + cardCount + mixCount;
      int end = start + auxCount;
      if (channelIndex >= start && channelIndex < end) return Selection.empty();

      if (model.active && channelIndex == end) channelIndex -= auxCount;
    } else if (options.locked && options.selected) {
      // Locked and selected skips inputs and card/USB inputs, so segment 0 lines up with the first
      // mix.
      channelIndex = channelIndex - stripCount - cardCount;
    } else if (options.selected) {
      // Selected alone skips everything through the mixes, plus ext.
      channelIndex = channelIndex - stripCount - cardCount - mixCount - ext;
    }

    // Any shifted index outside the segment array, negatives included, gives an empty selection.
    if (channelIndex >= 0 && channelIndex < track.meter.segments.length) {
      final Segment segment = track.meter.segments[channelIndex];
      return new Selection(segment, segment.start, segment.end, segment.pitch, null);
    }

    return Selection.empty();
  }

  @Override
  public final String[] getChannelLabels() { return new String[0]; }

  @Override
  public final String[] getChannelTitles() {
    return new String[0];
  }

  @Override
  public final PeakHold createOverlay(boolean value, int index) {
    return new MixChannelView(this, index);
  }

  @Override
  public final Value getSource(int index) {
    return null;
  }

  @Override
  public final void onLoad(Settings settings) {}

  @Override
  public final Value getMasterSource() { return null; }

  /**
   * The route selector, route, meter view, volume, link, routing and send hooks all return null
   * here, so callers get no such objects from this mixer.
   */
  @Override
  public final Sheet createRouteSelector(Track track, Request request) {
    return null;
  }

  @Override
  public final Channel createRoute(Track track, Request request, boolean value) {
    return null;
  }

  @Override
  public final OptionSet createMeterView() {
    return null;
  }

  @Override
  public final TapeControl createVolumeControl() { return null; }

  @Override
  public final Navigator createLinkState() {
    return null;
  }

  @Override
  public final RoutingBase createRouting() { return null; }

  @Override
  public final SearchFilter createSendState() {
    return null;
  }

  @Override
  public final int getChannelCount() {
    return 28;
  }

  @Override
  public final SlotPair[] createEffects(Settings settings) {
    // Only the tracks picked by the model's selector get an effect slot; each slot pairs the
    // meter's second value with the node input.
    final List metered = ((MixerModel) channelTypes).selector.slice(channels);

    final SlotPair[] result = new SlotPair[metered.size()];
    for (int i = 0; i < result.length; i++) {
      final Track track = (Track) metered.get(i);
      result[i] = new SlotPair(track.meter.second, track.node.input);
    }
    return result;
  }

  @Override
  public final Value[] createSourceInputs() { return new Value[0]; }

  @Override
  public final ChannelPair[] createPairs() {
    // 52 pairs: 48 strips keyed 580 with indices 0 to 47, then 4 keyed 629 with indices 0 to 3 in
    // slots 48 to 51.
    final ChannelPair[] pairs = new ChannelPair[52];

    for (int i = 0; i < 48; i++) {
      final ChannelKey key = new ChannelKey(580, i);
      pairs[i] = new ChannelStrip(key, engine, root, levelSource);
    }

    for (int i = 0; i < 4; i++) {
      final ChannelKey key = new ChannelKey(629, i);
      pairs[i + 48] = new ChannelStrip(key, engine, root, levelSource);
    }

    return pairs;
  }

  @Override
  public final DelayControl createPanner() {
    return new SizedTable();
  }

  @Override
  public final List getChannelList() {
    // The list holds an AnyMatcher followed by a MaxLengthMatcher with limit 8.
    final List list = new ArrayList();
    list.add(new AnyMatcher());
    list.add(new MaxLengthMatcher(8));
    return list;
  }

  @Override
  public final ChannelRegistry createChannelTypes() { return new MixerModel(); }

  @Override
  public final Device createLevelSource() {
    // Each call builds a new DynamicsParams, the type that FilterSet and FilterSetAlt cast
    // node.device to.
    return new DynamicsParams();
  }

  @Override
  public final AbstractLayer createAutomation() { return new EffectBank(this, new EffectFactory()); }
}
