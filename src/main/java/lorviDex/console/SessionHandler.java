/*
 * Connects a console connection to the local mixer model and turns its incoming traffic into
 * property updates. `init` casts the mixer, builds the `SettingsSync` and the `Parser`, registers
 * this object as the connection's listener and message listener, and then sends requests 24 and
 * 25. Typed messages arrive in `onMessage`, which switches on `getLength()` and hands each payload
 * to `ConsoleSync`, its `Parser` (`sceneStore`) or a model object from `mixerSetup`. `onDsp`
 * routes DSP settings through `MixerBridge` by slash-separated names. `onRawSys` decodes raw
 * system frames by header type through `SettingsSync`. The object state that `onMessage` and
 * `onRawSys` read is set only in `init`, so `init` must run before any message arrives.
 */
package lorviDex.console;

import lorviDex.message.Message;
import lorviDex.model.BandBase;
import lorviDex.messages.ChannelStatusMessage;
import lorviDex.messages.ConsoleStatusMessage;
import lorviDex.messages.FxPresetRequest;
import lorviDex.messages.LinkChannelMessage;
import lorviDex.messages.SceneInfoMessage;
import lorviDex.messages.UserInfoMessage;
import lorviDex.usbfile.StPlayFileListReply;
import lorviDex.display.Parser;
import lorviDex.text.BitUtils;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts at once as the connection wrapper, the parsed-message sink and the session event receiver
 * for one console connection.
 */
public final class SessionHandler extends lorviDex.session.Connection implements lorviDex.parser.MessageSink, lorviDex.events.SessionEvents {
    /**
     * Created in `init` from the host and the mixer. `onRawSys` keeps its frame counter, readers
     * and strip offsets in it across frames.
     */
    private lorviDex.sync2.SettingsSync frameCodec;
    /**
     * Set in `init` from the mixer's `sendState`. Message 34 writes the received hash strings into
     * it.
     */
    private lorviDex.auth.PasswordAuth auth;
    /**
     * One `Item` reused by every dispatch in `onDsp` and in message 5, so its fields are
     * overwritten per call. Message 5 does not reset `values`, so `values` still holds the last
     * DSP reply.
     */
    private final lorviDex.codec.Item logEntry = new lorviDex.codec.Item();
    public final lorviDex.connection.ConsoleConnection host;
    /**
     * Returned by `getCodec`. `init` fills its `config` and `sceneStore`, which almost every
     * `onMessage` branch reads.
     */
    private final ConsoleSync dispatcher;

    /**
     * The inherited `handler` is set to a `MixerBridge`, and `onDsp` and message 5 cast it back to
     * that type. The `ConsoleSync` is built here, but its `config` and `sceneStore` stay unset
     * until `init`.
     */
    public SessionHandler(lorviDex.connection.ConsoleConnection host) {
        this.host = host;
        this.handler = new MixerBridge(host);
        this.dispatcher = new ConsoleSync(host);
    }

    /**
     * Throws `ClassCastException` unless the mixer is a `BaseMixer` whose `sendState` is a
     * `PasswordAuth`. The auth object, the frame codec and the dispatcher state are filled before
     * this object registers as the listener, so every handler sees them set up. The two requests
     * go out last, after registration, so their replies reach `onMessage`.
     */
    @Override
    public final void init(lorviDex.mixer.MixerBase mixer, lorviDex.session.Settings settings) {
        lorviDex.mixers.BaseMixer mix = (lorviDex.mixers.BaseMixer) mixer;
        this.auth = (lorviDex.auth.PasswordAuth) mix.sendState;
        this.frameCodec = new lorviDex.sync2.SettingsSync(host, mix);
        this.dispatcher.config = mix;
        this.dispatcher.sceneStore = new Parser(mix);
        this.host.listener = this;
        this.host.messageListener = this;
        this.host.send(host.createMessage(24));
        this.host.send(host.createMessage(25));
    }

    /**
     * Hands out the `ConsoleSync` that holds the parsed model state.
     */
    @Override
    public final lorviDex.model2.ItemRegistry getCodec() {
        return dispatcher;
    }

    /**
     * Closes the underlying connection. Nothing here clears the listeners or the model state.
     */
    @Override
    public final void stop() {
        host.close();
    }

    /**
     * No send queue exists for this connection. `sendBytes` writes straight to the TCP socket
     * instead.
     */
    @Override
    public final lorviDex.sendqueue.SendQueue getSendLoop() {
        return null;
    }


    /**
     * Writes synchronously to the host's TCP socket on the calling thread, with no queueing or
     * framing added here.
     */
    @Override
    public final void sendBytes(byte[] data) {
        host.tcpSocket.write(data);
    }

    /**
     * Reports the TCP peer's address.
     */
    @Override
    public final InetAddress getAddress() {
        return host.tcpSocket.getRemoteAddress();
    }

    /**
     * Always `false`: this session type is never reported as offline.
     */
    @Override public final boolean isOffline() {
        return false;
    }

    /**
     * Reports the timeout through the two-argument string overload with `false`;
     * `onConnectionLost` uses the one-argument form.
     */
    @Override
    public final void onHeartbeatTimeout() {
        onMessage("Heartbeat timed out", false);
    }

    @Override
    public final void onConnectionLost() {
        onMessage("Connection lost");
    }

    /**
     * Dispatches the reply with `value = delay` and `values = [reply]` under up to three names,
     * stopping at the first that `dispatchPacket` accepts. With `slotB` 2, `slotC` 5, `levelA` 3
     * and `levelB` 1, the tries are "2/5/3", then "2/5/3/1", then "2/5". The result of the last
     * try is ignored.
     */
    @Override
    public final void onDsp(lorviDex.messages.DspSettings reply) {
        // Try the longest address first, then fall back to shorter ones.
        logEntry.name = (int) reply.slotB + "/" + (int) reply.slotC + "/" + reply.levelA;
        logEntry.value = reply.delay;
        logEntry.values = new Object[]{reply};
        // The second name is built by appending to the first, so this try must come before the
        // name is shortened.
        if (!((MixerBridge) this.handler).dispatchPacket(logEntry)) {
            logEntry.name = logEntry.name + "/" + reply.levelB;
            if (!((MixerBridge) this.handler).dispatchPacket(logEntry)) {
                logEntry.name = (int) reply.slotB + "/" + (int) reply.slotC;
                ((MixerBridge) this.handler).dispatchPacket(logEntry);
            }
        }
    }

    /**
     * The switch value picks the concrete message class, and each case casts to it. A mismatched
     * class throws `ClassCastException`, and values without a case are ignored.
     */
    @Override
    public final void onMessage(Message msg) {
        switch (msg.getLength()) {
            // Channel name update, dispatched under "#chName/<type>/<id>". For example, type 1 and
            // id 7 give "#chName/1/7", with the name as the value.
            case 5: {
                lorviDex.messages.ChannelNameMessage reply = (lorviDex.messages.ChannelNameMessage) msg;
                logEntry.name = "#chName/" + (int) reply.channelType + "/" + reply.channelId;
                logEntry.value = reply.name;
                ((MixerBridge) this.handler).dispatchPacket(logEntry);
                break;
            }
            // Forwards file list entries to the `UsbPlayback` component from the mixer setup.
            case 39: {
                lorviDex.usbfile.StFileListReply reply = (lorviDex.usbfile.StFileListReply) msg;
                ConsoleSync.sendAll((lorviDex.usb2.UsbPlayback) this.dispatcher.config.mixerSetup.find(lorviDex.usb2.UsbPlayback.class), reply.entries);
                break;
            }
            // Same as message 39, but the entries go to the `UsbPlayer` component.
            case 42: {
                lorviDex.usbfile.MtFileListReply reply = (lorviDex.usbfile.MtFileListReply) msg;
                ConsoleSync.sendAll((lorviDex.usb2.UsbPlayer) this.dispatcher.config.mixerSetup.find(lorviDex.usb2.UsbPlayer.class), reply.entries);
                break;
            }
            // `slotAt` returns `null` for a channel byte with no state, and the update is then
            // dropped. Otherwise the linked flag and the value both go to that channel.
            case 45: {
                LinkChannelMessage reply = (LinkChannelMessage) msg;
                ConsoleSync sync = this.dispatcher;
                byte channel = reply.channelA;
                lorviDex.voice.ChannelState state = sync.config.channelModel.slotAt(channel);
                if (state != null) {
                    state.playing.set(Boolean.valueOf(reply.linked), null);
                    state.level.set(Integer.valueOf(reply.value), null);
                }
                break;
            }
            // Runs only when the setup has a `UsbPlayback`. The recorder and player are then used
            // without null checks, so such a setup must also contain both. Each status field is
            // masked with `0xFF`, so a byte of -1 is stored as 255.
            case 32: {
                lorviDex.usbfile.UsbStatus status = (lorviDex.usbfile.UsbStatus) msg;

                ConsoleSync sync = this.dispatcher;
                lorviDex.usb2.UsbPlayback playback = (lorviDex.usb2.UsbPlayback) sync.config.mixerSetup.find(lorviDex.usb2.UsbPlayback.class);
                if (playback != null) {
                    lorviDex.usb2.UsbRecorder recorder = (lorviDex.usb2.UsbRecorder) sync.config.mixerSetup.find(lorviDex.usb2.UsbRecorder.class);
                    recorder.recordArm.set(status.global & 0xFF, null);
                    lorviDex.usb2.UsbPlayer player = (lorviDex.usb2.UsbPlayer) sync.config.mixerSetup.find(lorviDex.usb2.UsbPlayer.class);
                    playback.trackIndex.set(status.stRec & 0xFF, null);
                    recorder.trackIndex.set(status.st & 0xFF, null);
                    player.trackIndex.set(status.mt & 0xFF, null);
                }
                break;
            }
            // `advanceProgress` runs whether or not `linkState` holds an `EffectBank`, so this
            // reply always counts toward progress.
            case 17: {
                FxPresetRequest reply = (FxPresetRequest) msg;

                ConsoleSync sync = this.dispatcher;
                lorviDex.presets.EffectBank bank = (lorviDex.presets.EffectBank) sync.config.linkState;
                if (bank == null) {
                    sync.advanceProgress();
                } else {
                    bank.bypass.set(Integer.valueOf(reply.first), null);
                    bank.enabled.set(Integer.valueOf(reply.second), null);
                    sync.advanceProgress();
                }
                break;
            }
            // Preset items are forwarded only when the setup has `UserPresets`.
            case 13: {
                SceneInfoMessage reply = (SceneInfoMessage) msg;
                ConsoleSync sync = this.dispatcher;
                lorviDex.presets.UserPresets presets = (lorviDex.presets.UserPresets) sync.config.mixerSetup.find(lorviDex.presets.UserPresets.class);
                if (presets != null) {
                    ConsoleSync.sendAll(presets, reply.items);
                }
                break;
            }
            // Effect presets are forwarded only when the setup has `EffectPresets`.
            case 11: {
                lorviDex.messages.FxPresetsReply reply = (lorviDex.messages.FxPresetsReply) msg;

                ConsoleSync sync = this.dispatcher;
                lorviDex.presets.EffectPresets presets = (lorviDex.presets.EffectPresets) sync.config.mixerSetup.find(lorviDex.presets.EffectPresets.class);
                if (presets != null) {
                    ConsoleSync.sendAll(presets, reply.presets);
                }
                break;
            }
            // Channel presets are forwarded only when the setup has `ChannelPresets`.
            case 40: {
                lorviDex.messages.ChannelPresetsReply reply = (lorviDex.messages.ChannelPresetsReply) msg;

                ConsoleSync sync = this.dispatcher;
                lorviDex.presets.ChannelPresets presets = (lorviDex.presets.ChannelPresets) sync.config.mixerSetup.find(lorviDex.presets.ChannelPresets.class);
                if (presets != null) {
                    ConsoleSync.sendAll(presets, reply.presets);
                }
                break;
            }
            // Scene names are applied wholesale by `ConsoleSync`.
            case 15: {
                lorviDex.scenes.SceneNamesV180Reply reply = (lorviDex.scenes.SceneNamesV180Reply) msg;
                this.dispatcher.applySceneNames(reply);
                break;
            }
            // The recorder is looked up without a null check before its entries are forwarded.
            case 44: {
                StPlayFileListReply reply = (StPlayFileListReply) msg;
                ConsoleSync sync = this.dispatcher;
                lorviDex.usb2.UsbRecorder recorder = (lorviDex.usb2.UsbRecorder) sync.config.mixerSetup.find(lorviDex.usb2.UsbRecorder.class);
                ConsoleSync.sendAll(recorder, reply.entries);
                break;
            }
            // `reply.type` selects the decoder, and `reply.index` picks the target. Each case that
            // uses the buffer first replaces `scene.buffer` with a new little-endian reader over
            // this payload, so the `Parser` methods read from this payload from its start.
            case 9: {
                ConsoleStatusMessage reply = (ConsoleStatusMessage) msg;
                // Type 6 passes the index to `applyBand` directly, with no track lookup.
                if (6 == reply.type) {
                    ConsoleSync sync = this.dispatcher;
                    Parser scene = sync.sceneStore;
                    int index = reply.index;
                    byte[] data = reply.payload;
                    scene.buffer = new lorviDex.buffer.LittleEndianBuffer(data);
                    scene.applyBand(index);
                } else {
                    ConsoleSync sync = this.dispatcher;
                    // Types 7 and above 8 have no case and are ignored.
                    switch (reply.type) {
                        // Type 0 gives the raw payload to `parseRecords` and does not replace
                        // `scene.buffer`.
                        case 0: {
                            sync.sceneStore.parseRecords(reply.index, reply.payload);
                            break;
                        }
                        // Types 1 to 5 follow one pattern: reset the buffer, resolve the track,
                        // and skip the update when `trackAt` returns `null`.
                        case 1: {
                            Parser scene = sync.sceneStore;
                            int index = reply.index;
                            byte[] data = reply.payload;
                            scene.buffer = new lorviDex.buffer.LittleEndianBuffer(data);
                            lorviDex.track.Track track = scene.trackAt(index);
                            if (track != null) {
                                scene.applyBandGroup(track);
                            }
                            break;
                        }
                        case 2: {
                            Parser scene = sync.sceneStore;
                            int index = reply.index;
                            byte[] data = reply.payload;
                            scene.buffer = new lorviDex.buffer.LittleEndianBuffer(data);
                            lorviDex.track.Track track = scene.trackAt(index);
                            if (track != null) {
                                scene.applyCompressor(track);
                            }
                            break;
                        }
                        case 3: {
                            Parser scene = sync.sceneStore;
                            int index = reply.index;
                            byte[] data = reply.payload;
                            scene.buffer = new lorviDex.buffer.LittleEndianBuffer(data);
                            lorviDex.track.Track track = scene.trackAt(index);
                            if (track != null) {
                                scene.applyNoiseGate(track);
                            }
                            break;
                        }
                        case 4: {
                            Parser scene = sync.sceneStore;
                            int index = reply.index;
                            byte[] data = reply.payload;
                            scene.buffer = new lorviDex.buffer.LittleEndianBuffer(data);
                            lorviDex.track.Track track = scene.trackAt(index);
                            if (track != null) {
                                scene.applyCurve(track);
                            }
                            break;
                        }
                        case 5: {
                            Parser scene = sync.sceneStore;
                            int index = reply.index;
                            byte[] data = reply.payload;
                            scene.buffer = new lorviDex.buffer.LittleEndianBuffer(data);
                            lorviDex.track.Track track = scene.trackAt(index);
                            if (track != null) {
                                scene.applyTrack(track);
                            }
                            break;
                        }
                        // Type 8 reads a fixed strip status record and applies its fields to the
                        // track's channel strip and effect band.
                        case 8: {
                            Parser scene = sync.sceneStore;
                            int index = reply.index;
                            byte[] data = reply.payload;
                            scene.buffer = new lorviDex.buffer.LittleEndianBuffer(data);
                            lorviDex.track.Track track = scene.trackAt(index);
                            if (track != null) {
                                // The nine reads must stay in this order: three shorts widened to
                                // float, then six booleans. All of them run before any null check,
                                // so the positions do not depend on which targets exist.
                                float displayLevel = scene.buffer.readShort();
                                float bandStart = scene.buffer.readShort();
                                float meterLevel = scene.buffer.readShort();
                                boolean clipOn = scene.buffer.readBoolean();
                                boolean displayOn = scene.buffer.readBoolean();
                                boolean meterOn = scene.buffer.readBoolean();
                                boolean soloOn = scene.buffer.readBoolean();
                                boolean muteOn = scene.buffer.readBoolean();
                                boolean footerOn = scene.buffer.readBoolean();
                                // `track.node` must be a `ChannelStrip`, or the cast throws.
                                lorviDex.mixer4.ChannelStrip tr = (lorviDex.mixer4.ChannelStrip) track.node;
                                if (tr.display != null) {
                                    tr.display.getFirst().set(displayLevel, null);
                                    tr.display.getSecond().set(displayOn, null);
                                }
                                // `mute` is written only when the strip has a meter, as part of
                                // the meter group.
                                if (tr.meter != null) {
                                    tr.mute.set(muteOn, null);
                                    tr.meter.getFirst().set(meterLevel, null);
                                    tr.meter.getSecond().set(meterOn, null);
                                    tr.meter.lastTag.set(clipOn, null);
                                }
                                // Inside a band, solo and the band start are written only when the
                                // strip has solo; the footer flag is written whenever a band
                                // exists.
                                BandBase band = track.effect;
                                if (band != null) {
                                    if (tr.solo != null) {
                                        tr.solo.set(soloOn, null);
                                        band.start.set(bandStart, null);
                                    }
                                    band.footer.set(footerOn, null);
                                }
                            }
                            break;
                        }
                    }
                }
                break;
            }
            // String slots 0, 1 and 4 become the admin, guest and user hashes, and slots 2 and 3
            // are not used. `auth` is set in `init`, so this message needs `init` to have run.
            case 34: {
                UserInfoMessage reply = (UserInfoMessage) msg;

                lorviDex.auth.PasswordAuth dto = this.auth;
                dto.adminHash = reply.stringAt(0);
                dto.guestHash = reply.stringAt(1);
                dto.userHash = reply.stringAt(4);
                break;
            }
            // Full status snapshot. An empty payload skips all parsing, but `advanceProgress` at
            // the end still runs.
            case 7: {
                ChannelStatusMessage reply = (ChannelStatusMessage) msg;


                ConsoleSync sync = this.dispatcher;
                byte[] payload = reply.payload;
                Parser scene = sync.sceneStore;
                // The `Parser` reads one cursor through the whole payload, so every section below
                // must be read in order. Each read or skip moves the start of every later section.
                if (payload.length != 0) {
                    scene.buffer = new lorviDex.buffer.LittleEndianBuffer(payload);
                    // Header: 4 skipped bytes, the type code, one discarded byte, the sub code,
                    // then a short length.
                    scene.buffer.skip(4);
                    scene.typeCode = scene.buffer.readByte();
                    scene.buffer.readByte();
                    scene.subCode = scene.buffer.readByte();
                    scene.length = scene.buffer.readShort();
                    scene.applySection(1);
                    // Strip ranges follow in the order inputs, aux, FX returns, mixes plus mix
                    // strips, mains, groups, matrix and FX sends. `onRawSys` type A walks the same
                    // order and passes the same second arguments.
                    scene.applyRange(0, ((lorviDex.mixmodel.StripSetBase) scene.owner.channelTypes).inputStrip.count, 32);
                    scene.applyRange(((lorviDex.mixmodel.StripSetBase) scene.owner.channelTypes).auxStrip.offset, ((lorviDex.mixmodel.StripSetBase) scene.owner.channelTypes).auxStrip.count, 3);
                    scene.applyRange(((lorviDex.mixmodel.StripSetBase) scene.owner.channelTypes).fxReturnStrip.offset, ((lorviDex.mixmodel.StripSetBase) scene.owner.channelTypes).fxReturnStrip.count, 4);
                    scene.applyRange(((lorviDex.mixmodel.StripSetBase) scene.owner.channelTypes).mixes.offset, ((lorviDex.mixmodel.StripSetBase) scene.owner.channelTypes).mixes.count + ((lorviDex.mixmodel.StripSetBase) scene.owner.channelTypes).mixStrip.count, 7);
                    scene.applyTrack(scene.owner.channels[((lorviDex.mixmodel.StripSetBase) scene.owner.channelTypes).mains.offset]);
                    scene.applyRange(((lorviDex.mixmodel.StripSetBase) scene.owner.channelTypes).groupStrip.offset, ((lorviDex.mixmodel.StripSetBase) scene.owner.channelTypes).groupStrip.count, 4);
                    scene.applyRange(((lorviDex.mixmodel.StripSetBase) scene.owner.channelTypes).matrixStrip.offset, ((lorviDex.mixmodel.StripSetBase) scene.owner.channelTypes).matrixStrip.count, 2);
                    // These 384 bytes, and the 192 before section 2, are skipped without being
                    // read.
                    scene.buffer.advance(384);
                    scene.applyRange(((lorviDex.mixmodel.StripSetBase) scene.owner.channelTypes).fxSends.offset, ((lorviDex.mixmodel.StripSetBase) scene.owner.channelTypes).fxSends.count, 4);
                    scene.buffer.advance(192);
                    scene.applySection(2);
                    // Four bands are applied only when the owner has automation.
                    if (scene.owner.automation != null) {
                        for (int i = 0; i < 4; ++i) {
                            scene.applyBand(i);
                        }
                    }
                    scene.applySection(3);
                    // The meter banks are built from the buffer at the current cursor, after
                    // section 3.
                    lorviDex.display.SlotBank mtxData = new lorviDex.display.SlotBank(scene.buffer);

                    // Each track takes the bank row at its layer index. An index past the end of
                    // the banks leaves the track's meter rack unchanged.
                    for (lorviDex.track.Track ts : scene.owner.channels) {
                        lorviDex.display.SlotRow meters = null;
                        int idx = ts.layer.index;
                        if (idx < mtxData.banks.length) {
                            meters = mtxData.banks[idx];
                        }
                        if (meters != null) {
                            lorviDex.track2.TrackBase rack = ts.meter;
                            if (rack.fourth != null) {
                                rack.fourth.set(Float.valueOf(meters.single.y), null);
                            }
                            // Builds the control list for the rack's segments from the row's
                            // groups, taking only the groups whose reader flags are set.
                            if (rack.segments != null) {
                                List<lorviDex.display.Control> unpacked = new ArrayList<>();
                                int count = ((lorviDex.mixmodel.StripSetBase) scene.owner.channelTypes).fxSends.count;
                                // `locked` adds all of `groupA`, then the first `fxSends.count`
                                // entries of `groupD`. `visible` and `selected` add the first
                                // group-strip and matrix-strip counts of `groupB` and `groupC`.
                                if (rack.reader.locked) {
                                    unpacked.addAll(Arrays.asList(meters.groupA));

                                    for (int i = 0; i < count; ++i) {
                                        unpacked.add(meters.groupD[i]);
                                    }
                                }
                                count = ((lorviDex.mixmodel.StripSetBase) scene.owner.channelTypes).groupStrip.count;
                                if (rack.reader.visible && count > 0) {
                                    for (int i = 0; i < count; ++i) {
                                        unpacked.add(meters.groupB[i]);
                                    }
                                }

                                count = ((lorviDex.mixmodel.StripSetBase) scene.owner.channelTypes).matrixStrip.count;
                                if (rack.reader.selected && count > 0) {
                                    for (int i = 0; i < count; ++i) {
                                        unpacked.add(meters.groupC[i]);
                                    }
                                }
                                count = unpacked.size();
                                // Segment i takes the i-th list entry, so the list needs at least
                                // `segments.length` entries or `get` throws. For example, if
                                // `locked` adds 6 `groupA` and 4 `groupD` entries and `visible`
                                // adds 2, the list holds 12, enough for up to 12 segments.
                                for (int i = 0; i < rack.segments.length; ++i) {
                                    Parser.applySegment(rack.segments[i], unpacked.get(i));
                                }
                            }
                        }
                    }
                    scene.applySection(4);
                    scene.applySection(5);
                    // The toggle byte is read only when the owner has effects, so its presence in
                    // the stream depends on that.
                    if (scene.owner.effects != null) {
                        // Bit i drives effect i. For example, toggles `0b0101` turn effects 0 and
                        // 2 on and effects 1 and 3 off.
                        byte toggles = scene.buffer.readByte();
                        for (int i = 0; i < scene.owner.effects.length; ++i) {
                            scene.owner.effects[i].first.set(BitUtils.testBit((int) toggles, i), null);
                        }
                    }
                    scene.applySection(6);
                    // These bytes are read only when the setup has `ConsoleSettings`.
                    lorviDex.settings6.ConsoleSettings cfg = (lorviDex.settings6.ConsoleSettings) scene.owner.mixerSetup.find(lorviDex.settings6.ConsoleSettings.class);
                    if (cfg != null) {
                        // Layout: a boolean, one skipped byte, three booleans, one skipped byte,
                        // then two shorts stored as `Float` values.
                        boolean toggleA = scene.buffer.readBoolean();
                        scene.buffer.advance(1);
                        boolean phantom48v = scene.buffer.readBoolean();
                        boolean gainPad = scene.buffer.readBoolean();
                        boolean phaseInv = scene.buffer.readBoolean();
                        scene.buffer.advance(1);
                        int levelLow = scene.buffer.readShort();
                        int levelMid = scene.buffer.readShort();
                        cfg.inputGain.set(toggleA, null);
                        cfg.panRight.set(phantom48v, null);
                        cfg.outputGain.set(gainPad, null);
                        cfg.panLeft.set(phaseInv, null);
                        cfg.eqLow.set(Float.valueOf(levelLow), null);
                        cfg.eqMid.set(Float.valueOf(levelMid), null);
                    }
                    // The section numbers passed here go 7, then 10, then 11.
                    scene.applySection(7);
                    scene.applyGlobals();
                    scene.applySection(10);
                    scene.applyStatus();
                    scene.applySection(11);
                    scene.applyRecord();
                }

                // Progress advances once per status message, including one with an empty payload.
                sync.advanceProgress();
                break;
            }
        }
    }

    /**
     * The header's type byte picks the decoder. Every branch reads from `dto.writer`, which is
     * rewrapped over this frame first, and types that match none of the four are ignored.
     */
    @Override
    public final void onRawSys(lorviDex.message.SysRawMessage msg) {
        int n;
        lorviDex.sync2.SettingsSync dto = this.frameCodec;
        byte type = ((lorviDex.message.SysHeader) msg.header).type;
        dto.writer.wrap(msg.data);
        if (type == dto.typeA) {
            dto.counter = dto.counter + 1;
            // Toggle states are re-read on every 30th frame of this type.
            if (dto.counter == 30) {
                dto.counter = 0;
                // The bit reader takes the writer's bytes and starts from bit 0 of byte 0, so each
                // sync reads this frame from its start.
                dto.reader.bytes = dto.writer.buffer();
                dto.reader.bitIndex = 0;
                dto.reader.byteIndex = 0;
                dto.syncToggles(0, 32, dto.strips.inputStrip.count);
                dto.syncToggles(dto.auxStart, 3, dto.strips.auxStrip.count);
                dto.syncToggles(dto.fxReturnStart, 4, dto.strips.fxReturnStrip.count);
                dto.syncToggles(dto.mixStart, 7, dto.strips.mixes.count + dto.strips.mixStrip.count);
                dto.syncToggles(dto.strips.mains.offset, 1, 1);
                dto.syncToggles(dto.groupStart, 4, dto.strips.groupStrip.count);
                dto.syncToggles(dto.matrixStart, 2, dto.strips.matrixStrip.count);
                // Two bits between the matrix toggles and the FX send toggles are read and
                // discarded.
                dto.reader.readBit();
                dto.reader.readBit();
                dto.syncToggles(dto.fxSendStart, 4, dto.fxSendCount);
                // Moves to the start of the next byte before reading the main strip toggles.
                dto.reader.byteIndex++;
                dto.reader.bitIndex = 0;
                dto.syncToggles(dto.strips.mainStrip.offset, 4, dto.strips.mainStrip.count);
            }
        } else if (type == dto.typeB) {
            // The whole block, including the player and recorder updates, runs only when
            // playback is set.
            if (dto.playback != null) {
                // Each int field is divided as a long by 48000 and truncated, so 96000 gives 2 and
                // 47999 gives 0. The skips of 8 bytes and the shorts in between fix the field
                // positions, so the read order must not change.
                int routeE = (int) (dto.writer.readInt() / 48000L);
                int routeF = (int) (dto.writer.readInt() / 48000L);
                dto.writer.advanceRead(8);
                int routeC = (int) (dto.writer.readInt() / 48000L);
                int routeD = (int) (dto.writer.readInt() / 48000L);
                dto.writer.advanceRead(8);
                int routeG = dto.writer.readShort();
                int slotD = (int) (dto.writer.readInt() / 48000L);
                int slotE = (int) (dto.writer.readInt() / 48000L);
                dto.writer.advanceRead(8);
                int slotF = dto.writer.readShort();
                byte slotG = dto.writer.readByte();
                int peakC = (int) (dto.writer.readInt() / 48000L);
                int peakD = (int) (dto.writer.readInt() / 48000L);
                // Every property below is set only when its current value differs, so unchanged
                // values are not set again. `slotG` is a byte widened with its sign, so -1
                // compares as -1.
                if (((Integer) dto.recorder.playToggle.get()).intValue() != slotG) {
                    dto.recorder.playToggle.set(Integer.valueOf(slotG), null);
                }
                if (((Integer) dto.player.shuffle.get()).intValue() != routeF) {
                    dto.player.shuffle.set(routeF, null);
                }
                if (((Integer) dto.player.repeat.get()).intValue() != routeE) {
                    dto.player.repeat.set(routeE, null);
                }
                if (((Integer) dto.player.mode.get()).intValue() != routeD) {
                    dto.player.mode.set(routeD, null);
                }
                if (((Integer) dto.player.selectedIndex.get()).intValue() != routeC) {
                    dto.player.selectedIndex.set(routeC, null);
                }
                if (((Integer) dto.player.playToggle.get()).intValue() != routeG) {
                    dto.player.playToggle.set(routeG, null);
                }
                if (((Integer) dto.recorder.stopToggle.get()).intValue() != slotF) {
                    dto.recorder.stopToggle.set(slotF, null);
                }
                if (((Integer) dto.recorder.gain.get()).intValue() != slotE) {
                    dto.recorder.gain.set(slotE, null);
                }
                if (((Integer) dto.recorder.monitor.get()).intValue() != slotD) {
                    dto.recorder.monitor.set(slotD, null);
                }
                if (((Integer) dto.playback.mode.get()).intValue() != peakD) {
                    dto.playback.mode.set(peakD, null);
                }
                if (((Integer) dto.playback.selectedIndex.get()).intValue() != peakC) {
                    dto.playback.selectedIndex.set(peakC, null);
                }
            }
        } else if (type == dto.typeC) {
            // The first `visibleChannels` channels are read from the frame start. The aux block
            // then starts at absolute offset 480, whatever those reads consumed.
            for (n = 0; n < dto.visibleChannels; ++n) {
                dto.syncStateAlt(dto.mixer.channels[n]);
            }
            dto.writer.setReadIndex(480);
            // Each aux channel reads its state, a monitor bus byte, two discarded shorts and a
            // monitor tap byte, then skips 12 bytes.
            for (n = dto.auxStart; n < dto.auxEnd; ++n) {
                lorviDex.track.Track track = dto.mixer.channels[n];
                dto.syncStateAlt(track);
                dto.syncByte(track.monitorBus);
                dto.writer.readShort();
                dto.writer.readShort();
                dto.syncByte(track.monitorTap);
                dto.writer.advanceRead(12);
            }
            dto.writer.advanceRead(40);
            // The overflow channels are at channel indices from 24 up. For example, an
            // `overflowChannels` of 8 syncs channels 24 to 31.
            for (n = 0; n < dto.overflowChannels; ++n) {
                dto.syncStateAlt(dto.mixer.channels[n + 24]);
            }
        } else if (type == dto.typeD) {
            // Mixes, mains, groups and matrix are synced in that order, which is the layout order
            // of this frame type.
            for (n = dto.mixStart; n < dto.mixEnd; ++n) {
                dto.syncState(dto.mixer.channels[n]);
            }
            dto.syncState(dto.mixer.channels[dto.strips.mains.offset]);
            for (n = dto.groupStart; n < dto.groupEnd; ++n) {
                dto.syncState(dto.mixer.channels[n]);
            }
            for (n = dto.matrixStart; n < dto.matrixEnd; ++n) {
                dto.syncState(dto.mixer.channels[n]);
            }
            // 6 bytes are skipped, the settings map byte is read, and then 28 more bytes are
            // skipped.
            dto.writer.advanceRead(6);
            dto.syncByte(dto.settings.map);
            dto.writer.advanceRead(12);
            dto.writer.advanceRead(16);
            lorviDex.sensing.DelayControl dl = dto.mixer.panner;
            float[] values;
            // The panner's existing array is filled in place with 28 decoded fixed-point values
            // and set back. Without a panner, the same 28 shorts (56 bytes) are skipped to keep
            // later fields aligned.
            if (dl != null) {
                values = (float[])dl.delayParam.get();
                for (n = 0; n < 28; ++n) {
                    values[n] = lorviDex.buffer.FixedPoint.decode(dto.writer.readShort());
                }
                dl.delayParam.set(values, null);
            } else {
                dto.writer.advanceRead(56);
            }
            // A further block of 6 bytes, 28 shorts and 2 bytes is skipped without storing
            // anything.
            dto.writer.advanceRead(6);
            for (n = 0; n < 28; ++n) {
                dto.writer.readShort();
            }
            dto.writer.advanceRead(2);
            // Reads four FX slots. Each slot's level goes to the FX send's main bus when `n <
            // fxSendCount`, and FX return slots past `fxReturnCount` skip 4 bytes instead of two
            // bus bytes.
            if (dto.layer == null) {
                for (n = 0; n < 4; ++n) {
                    float level = lorviDex.buffer.FixedPoint.decode(dto.writer.readShort());
                    if (n < dto.fxSendCount) {
                        dto.mixer.channels[dto.fxSendStart + n].mainBus.setValue(level);
                    }
                    dto.writer.advanceRead(12);
                    if (n < dto.fxReturnCount) {
                        lorviDex.track.Track track = dto.mixer.channels[dto.fxReturnStart + n];
                        dto.syncByte(track.mainBus);
                        dto.syncByte(track.monitorBus);
                    } else {
                        dto.writer.advanceRead(4);
                    }
                    dto.writer.advanceRead(18);
                }
            } else {
                // With a layer, each slot fills four consecutive `outputs`, so 16 are needed. Slot
                // n stores two raw shorts at buffer indices 2n and 2n+1; for example, slot 3
                // writes indices 6 and 7.
                int peakIndex = 0;
                for (n = 0; n < 4; ++n) {
                    float level = lorviDex.buffer.FixedPoint.decode(dto.writer.readShort());
                    dto.layer.outputs[peakIndex++].setValue(level);
                    if (n < dto.fxSendCount) {
                        dto.mixer.channels[dto.fxSendStart + n].mainBus.setValue(level);
                    }
                    dto.syncByte(dto.layer.outputs[peakIndex++]);
                    dto.writer.advanceRead(2);
                    dto.syncByte(dto.layer.outputs[peakIndex++]);
                    dto.syncByte(dto.layer.outputs[peakIndex++]);
                    // These two shorts are stored undecoded, unlike the level, which goes through
                    // `FixedPoint.decode`.
                    values = (float[])dto.layer.buffer.get();
                    values[n << 1] = dto.writer.readShort();
                    values[(n << 1) + 1] = dto.writer.readShort();
                    dto.layer.buffer.set(values, null);
                    if (n < dto.fxReturnCount) {
                        lorviDex.track.Track track = dto.mixer.channels[dto.fxReturnStart + n];
                        dto.syncByte(track.mainBus);
                        dto.syncByte(track.monitorBus);
                    } else {
                        dto.writer.advanceRead(4);
                    }
                    dto.writer.advanceRead(18);
                }
            }
        }
    }
}
