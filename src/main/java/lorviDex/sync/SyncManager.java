/*
 * Runs the initial data sync with the console on its own thread. update starts the watchdog and a
 * "DataSync" thread. run builds a SyncBatch of SyncRequests from fixed ids and from the strip
 * counts of the console's channel types, and splits it into three slices for
 * SequentialSyncWorkers. Then, unless fullSync is set, it runs two ParameterSyncWorker rounds over
 * the ChannelHandler's items and channels. Replies reach the current workers through onPair and
 * onReplyReceived, which also mark watchdog activity and report progress to listeners; tick
 * reports failure.
 */
package lorviDex.sync;

import lorviDex.mix.MixCodec;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.connection.Connection;
import lorviDex.layout.FxReturnLayout;
import lorviDex.layout.GroupLayout;
import lorviDex.layout.MainLayout;
import lorviDex.layout.MatrixLayout;
import lorviDex.layout.MixLayout;
import lorviDex.layout.MonoGroupLayout;
import lorviDex.layout.MonoMainLayout;
import lorviDex.layout.MonoMatrixLayout;
import lorviDex.layout.MonoMixLayout;
import lorviDex.layout.StereoInputLayout;
import lorviDex.naming.ChannelNames;
import lorviDex.packet.PairListener;
import lorviDex.model2.Item;
import lorviDex.model2.ItemRegistry;
import lorviDex.request.SyncRequest;
import lorviDex.text.CollectionUtils;
import lorviDex.text.TimeFormat;
import lorviDex.timing.Ticker;
import lorviDex.timing.WatchdogTimer;
import lorviDex.observable.Value;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class SyncManager extends ItemRegistry implements Ticker, PairListener, Runnable {
    private static final int WATCHDOG_DELAY = 18000;

    /**
     * Set by ConsoleSession.init; run reads console and syncParameters reads store, so both must
     * be set before update.
     */
    ChannelHandler store;
    MixCodec console;
    boolean fullSync;
    /**
     * True from update until the sync finishes or tick runs; isActive returns its negation.
     */
    private boolean running;
    private final Connection connection;

    private int repliesReceived = 0;
    /**
     * Set in syncParameters to the number of map values plus channels; progress percentages are
     * computed against it.
     */
    private int expectedReplies = 0;

    private final WatchdogTimer watchdog = new WatchdogTimer(WATCHDOG_DELAY);
    /**
     * Always three slots, one per range from splitRanges. Each phase replaces all three before
     * runWorkers, and the reply callbacks fan out to whichever workers fill it at that moment.
     */
    private final SyncWorker[] workers = new SyncWorker[3];

    SyncManager(final Connection connection) {
        this.connection = connection;
        // Registers this object as the watchdog's callback; tick is the Ticker method it supplies.
        watchdog.callback = this;
    }

    @Override
    public final void update() {
        // The watchdog starts before the thread, so its window also covers building the batch.
        watchdog.start();

        running = true;
        new Thread(this, "DataSync").start();
    }

    @Override
    public final void run() {
        final long startCodecs = System.nanoTime();
        // Pair replies from the request manager go to onPair until this listener is cleared at the
        // end.
        connection.requestManager.pairListener = this;

        // The strip counts on this configuration size every per-strip loop below.
        final SyncBatch syncBatch = new SyncBatch((StripSetBase)console.channelTypes);
        // Fixed requests come first. Each worker takes a contiguous slice, so list position
        // decides which worker sends a request and in what order.
        syncBatch.messages.add(new SyncRequest(102, "Input Channel Name Colour Manager"));
        syncBatch.messages.add(new SyncRequest(103, "FX Return Channel Name Colour Manager"));
        syncBatch.messages.add(new SyncRequest(104, "Mono FX Send Channel Name Colour Manager"));
        syncBatch.messages.add(new SyncRequest(105, "Stereo FX Send Channel Name Colour Manager"));
        syncBatch.messages.add(new SyncRequest(106, "Mono Group Channel Name Colour Manager"));
        syncBatch.messages.add(new SyncRequest(107, "Stereo Group Channel Name Colour Manager"));
        syncBatch.messages.add(new SyncRequest(108, "Mono Aux Channel Name Colour Manager"));
        syncBatch.messages.add(new SyncRequest(109, "Stereo Aux Channel Name Colour Manager"));
        syncBatch.messages.add(new SyncRequest(110, "Mono Matrix Channel Name Colour Manager"));
        syncBatch.messages.add(new SyncRequest(111, "Stereo Matrix Channel Name Colour Manager"));
        syncBatch.messages.add(new SyncRequest(112, "Main Channel Name Colour Manager"));
        syncBatch.messages.add(new SyncRequest(113, "DCA Channel Name Colour Manager"));
        syncBatch.messages.add(new SyncRequest(501, "Channel Mapper"));
        syncBatch.messages.add(new SyncRequest(101, "Input Mixer"));
        syncBatch.messages.add(new SyncRequest(122, "Mix Mixer"));
        syncBatch.messages.add(new SyncRequest(123, "DCA Levels and Mutes"));
        // Eight requests with ids 890 to 897, numbered from 1 in their names.
        for (int i = 0; i < 8; ++i) {
            syncBatch.messages.add(new SyncRequest(i + 890, "FX Manager " + TimeFormat.twoDigits(i + 1)));
        }
        // One request per pair of FX return strips: a count of 8 gives ids 114 to 117, and integer
        // division means a count of 7 gives only three.
        for (int i = 0; i < syncBatch.config.fxReturnStrip.count / 2; ++i) {
            syncBatch.messages.add(new SyncRequest(i + 114, "FX Return Mixer " + TimeFormat.twoDigits(i + 1)));
        }
        // Sends and send strips are summed before halving: 4 plus 4 gives ids 118 to 121.
        for (int i = 0; i < (syncBatch.config.fxSends.count + syncBatch.config.fxSendStrip.count) / 2; ++i) {
            syncBatch.messages.add(new SyncRequest(i + 118, "FX Send Mixer " + TimeFormat.twoDigits(i + 1)));
        }
        // Seven requests per input strip, each id being its base plus the strip index: strip 3
        // gets 203, 253, 353, 793, 423, 505 and 643.
        for (int i = 0; i < syncBatch.config.inputStrip.count; ++i) {
            syncBatch.messages.add(new SyncRequest(i + 200, ChannelNames.inputName200(i)));
            syncBatch.messages.add(new SyncRequest(i + 250, ChannelNames.inputName250(i)));
            syncBatch.messages.add(new SyncRequest(i + 350, ChannelNames.inputName350(i)));
            syncBatch.messages.add(new SyncRequest(i + 790, ChannelNames.inputName790(i)));
            syncBatch.messages.add(new SyncRequest(i + 420, ChannelNames.inputPeqName(i)));
            syncBatch.messages.add(new SyncRequest(i + 502, ChannelNames.inputName502(i)));
            syncBatch.messages.add(new SyncRequest(i + 640, ChannelNames.inputName640(i)));
        }
        final int offset1 = new StereoInputLayout(syncBatch.config).baseIndex();
        for (int i = 0; i < syncBatch.config.auxStrip.count; ++i) {
            // Stereo inputs occupy two channel slots each
            final int n2 = offset1 + (i << 1);
            // Ids advance by one per entry but the name index by two: if baseIndex returned 16,
            // entry 2 would get ids 218, 268 and so on, named for index 20.
            syncBatch.messages.add(new SyncRequest(offset1 + 200 + i, ChannelNames.inputName200(n2)));
            syncBatch.messages.add(new SyncRequest(offset1 + 250 + i, ChannelNames.inputName250(n2)));
            syncBatch.messages.add(new SyncRequest(offset1 + 350 + i, ChannelNames.inputName350(n2)));
            syncBatch.messages.add(new SyncRequest(offset1 + 790 + i, ChannelNames.inputName790(n2)));
            syncBatch.messages.add(new SyncRequest(offset1 + 420 + i, ChannelNames.inputPeqName(n2)));
            syncBatch.messages.add(new SyncRequest(offset1 + 502 + i, ChannelNames.inputName502(n2)));
            syncBatch.messages.add(new SyncRequest(offset1 + 640 + i, ChannelNames.inputName640(n2)));
        }
        // Mono groups get five requests each, from bases 350, 790, 420, 502 and 690 plus the
        // layout's baseIndex, with the naming flag false.
        final int offset2 = new MonoGroupLayout(syncBatch.config).baseIndex();
        for (int j = 0; j < syncBatch.config.groups.count; ++j) {
            syncBatch.messages.add(new SyncRequest(offset2 + 350 + j, ChannelNames.groupName350(j, false)));
            syncBatch.messages.add(new SyncRequest(offset2 + 790 + j, ChannelNames.groupName790(syncBatch.config, j, false)));
            syncBatch.messages.add(new SyncRequest(offset2 + 420 + j, ChannelNames.groupPeqName(syncBatch.config, j, false)));
            syncBatch.messages.add(new SyncRequest(offset2 + 502 + j, ChannelNames.groupName502(j, false)));
            syncBatch.messages.add(new SyncRequest(offset2 + 690 + j, ChannelNames.groupName690(syncBatch.config, j, false)));
        }
        // The same five-request pattern, with the flag true, repeats for stereo groups, and the
        // loops below apply it to mono and stereo mixes, matrices and mains, each from its own
        // layout's baseIndex.
        for (int offset3 = new GroupLayout(syncBatch.config).baseIndex(), k = 0; k < syncBatch.config.groupStrip.count; ++k) {
            syncBatch.messages.add(new SyncRequest(offset3 + 350 + k, ChannelNames.groupName350(k, true)));
            syncBatch.messages.add(new SyncRequest(offset3 + 790 + k, ChannelNames.groupName790(syncBatch.config, k, true)));
            syncBatch.messages.add(new SyncRequest(offset3 + 420 + k, ChannelNames.groupPeqName(syncBatch.config, k, true)));
            syncBatch.messages.add(new SyncRequest(offset3 + 502 + k, ChannelNames.groupName502(k, true)));
            syncBatch.messages.add(new SyncRequest(offset3 + 690 + k, ChannelNames.groupName690(syncBatch.config, k, true)));
        }
        for (int offset4 = new MonoMixLayout(syncBatch.config).baseIndex(), l = 0; l < syncBatch.config.mixes.count; ++l) {
            syncBatch.messages.add(new SyncRequest(offset4 + 350 + l, ChannelNames.mixName350(l, false)));
            syncBatch.messages.add(new SyncRequest(offset4 + 790 + l, ChannelNames.mixName790(syncBatch.config, l, false)));
            syncBatch.messages.add(new SyncRequest(offset4 + 420 + l, ChannelNames.mixPeqName(syncBatch.config, l, false)));
            syncBatch.messages.add(new SyncRequest(offset4 + 502 + l, ChannelNames.mixName502(l, false)));
            syncBatch.messages.add(new SyncRequest(offset4 + 690 + l, ChannelNames.mixName690(syncBatch.config, l, false)));
        }
        for (int offset5 = new MixLayout(syncBatch.config).baseIndex(), n3 = 0; n3 < syncBatch.config.mixStrip.count; ++n3) {
            syncBatch.messages.add(new SyncRequest(offset5 + 350 + n3, ChannelNames.mixName350(n3, true)));
            syncBatch.messages.add(new SyncRequest(offset5 + 790 + n3, ChannelNames.mixName790(syncBatch.config, n3, true)));
            syncBatch.messages.add(new SyncRequest(offset5 + 420 + n3, ChannelNames.mixPeqName(syncBatch.config, n3, true)));
            syncBatch.messages.add(new SyncRequest(offset5 + 502 + n3, ChannelNames.mixName502(n3, true)));
            syncBatch.messages.add(new SyncRequest(offset5 + 690 + n3, ChannelNames.mixName690(syncBatch.config, n3, true)));
        }
        for (int offset6 = new MonoMatrixLayout(syncBatch.config).baseIndex(), n4 = 0; n4 < syncBatch.config.matrices.count; ++n4) {
            syncBatch.messages.add(new SyncRequest(offset6 + 350 + n4, ChannelNames.matrixName350(n4, false)));
            syncBatch.messages.add(new SyncRequest(offset6 + 790 + n4, ChannelNames.matrixName790(syncBatch.config, n4, false)));
            syncBatch.messages.add(new SyncRequest(offset6 + 420 + n4, ChannelNames.matrixPeqName(syncBatch.config, n4, false)));
            syncBatch.messages.add(new SyncRequest(offset6 + 502 + n4, ChannelNames.matrixName502(n4, false)));
            syncBatch.messages.add(new SyncRequest(offset6 + 690 + n4, ChannelNames.matrixName690(syncBatch.config, n4, false)));
        }
        for (int offset7 = new MatrixLayout(syncBatch.config).baseIndex(), n5 = 0; n5 < syncBatch.config.matrixStrip.count; ++n5) {
            syncBatch.messages.add(new SyncRequest(offset7 + 350 + n5, ChannelNames.matrixName350(n5, true)));
            syncBatch.messages.add(new SyncRequest(offset7 + 790 + n5, ChannelNames.matrixName790(syncBatch.config, n5, true)));
            syncBatch.messages.add(new SyncRequest(offset7 + 420 + n5, ChannelNames.matrixPeqName(syncBatch.config, n5, true)));
            syncBatch.messages.add(new SyncRequest(offset7 + 502 + n5, ChannelNames.matrixName502(n5, true)));
            syncBatch.messages.add(new SyncRequest(offset7 + 690 + n5, ChannelNames.matrixName690(syncBatch.config, n5, true)));
        }
        for (int offset8 = new MonoMainLayout(syncBatch.config).baseIndex(), n6 = 0; n6 < syncBatch.config.mains.count; ++n6) {
            syncBatch.messages.add(new SyncRequest(offset8 + 350 + n6, ChannelNames.mainName350(syncBatch.config, n6, false)));
            syncBatch.messages.add(new SyncRequest(offset8 + 790 + n6, ChannelNames.mainName790(syncBatch.config, n6, false)));
            syncBatch.messages.add(new SyncRequest(offset8 + 420 + n6, ChannelNames.mainPeqName(syncBatch.config, n6, false)));
            syncBatch.messages.add(new SyncRequest(offset8 + 502 + n6, ChannelNames.mainName502(syncBatch.config, n6, false)));
            syncBatch.messages.add(new SyncRequest(offset8 + 690 + n6, ChannelNames.mainName690(syncBatch.config, n6, false)));
        }
        for (int offset9 = new MainLayout(syncBatch.config).baseIndex(), n7 = 0; n7 < syncBatch.config.mainStrip.count; ++n7) {
            syncBatch.messages.add(new SyncRequest(offset9 + 350 + n7, ChannelNames.mainName350(syncBatch.config, n7, true)));
            syncBatch.messages.add(new SyncRequest(offset9 + 790 + n7, ChannelNames.mainName790(syncBatch.config, n7, true)));
            syncBatch.messages.add(new SyncRequest(offset9 + 420 + n7, ChannelNames.mainPeqName(syncBatch.config, n7, true)));
            syncBatch.messages.add(new SyncRequest(offset9 + 502 + n7, ChannelNames.mainName502(syncBatch.config, n7, true)));
            syncBatch.messages.add(new SyncRequest(offset9 + 690 + n7, ChannelNames.mainName690(syncBatch.config, n7, true)));
        }
        // FX return strips get only the 420-based request, one per strip rather than one per pair
        // as earlier.
        final int offset10 = new FxReturnLayout(syncBatch.config).baseIndex();
        for (int n8 = 0; n8 < syncBatch.config.fxReturnStrip.count; ++n8) {
            syncBatch.messages.add(new SyncRequest(offset10 + 420 + n8, ChannelNames.composeName("Parametric EQ, ", "FX Return ", n8, " - Intermediate")));
        }
        // Fixed ranges: 48 requests with ids 580 to 627, then 4 with ids 629 to 632.
        for (int n9 = 0; n9 < 48; ++n9) {
            syncBatch.messages.add(new SyncRequest(n9 + 580, "Remote Dsnake Analogue Input, Number " + TimeFormat.twoDigits(n9 + 1)));
        }
        for (int n10 = 0; n10 < 4; ++n10) {
            syncBatch.messages.add(new SyncRequest(n10 + 629, "Surface Analogue Input, Number " + TimeFormat.twoDigits(n10 + 1)));
        }
        // ConsoleSession.isEnabled reads the results entry under this same number.
        syncBatch.messages.add(new SyncRequest(500, "Metering Sources"));

        // Distribute workload across workers
        final List messages = syncBatch.messages;
        // The three ranges are read as inclusive start and exclusive end indexes into the one
        // shared list.
        final int[][] indexRanges = CollectionUtils.splitRanges(messages.size());
        for (int i = 0; i < 3; i++) {
            final int[] range = indexRanges[i];
            workers[i] = new SequentialSyncWorker(connection, messages, range[0], range[1]);
        }
        // runWorkers blocks until all three threads end, so the parameter phase starts only after
        // every query was answered or its wait timed out.
        runWorkers();
        final long endQueries = System.nanoTime();

        if (!fullSync) {
            syncParameters();
        }
        final long endReplies = System.nanoTime();

        final long ms_replies = TimeUnit.NANOSECONDS.toMillis(endReplies - startCodecs);
        final long ms_queries = TimeUnit.NANOSECONDS.toMillis(endQueries - startCodecs);

        // tick or a completed reply count may already have cleared running; the cleanup below then
        // does not run here.
        if (!running) {
            return;
        }

        watchdog.stop();
        running = false;
        connection.requestManager.pairListener = null;
        pruneDisabled();
    }

    /**
     * Two rounds share one expected total: map values with acks, each send waiting for its reply,
     * then channels without acks. With 300 values and 100 channels, expectedReplies is 400, and
     * 200 replies show 50 percent.
     */
    private void syncParameters() {
        final Map channelMap = store.getItems();
        final List channels = store.getChannels();
        final List mapValues = new ArrayList(channelMap.values());
        expectedReplies = mapValues.size() + channels.size();

        final int[][] mapRanges = CollectionUtils.splitRanges(mapValues.size());
        for (int i = 0; i < 3; i++) {
            final int[] range = mapRanges[i];
            workers[i] = new ParameterSyncWorker(connection, mapValues, true, range[0], range[1]);
        }
        runWorkers();

        // If running was cleared during the first round, the channel round is skipped.
        if (!running) {
            return;
        }

        final int[][] chRanges = CollectionUtils.splitRanges(channels.size());
        for (int i = 0; i < 3; i++) {
            final int[] range = chRanges[i];
            workers[i] = new ParameterSyncWorker(connection, channels, false, range[0], range[1]);
        }
        runWorkers();
    }

    /**
     * All three threads start before any join, so the slices run in parallel. An interrupted join
     * is ignored and the next join follows, so this can return while a worker is still running.
     */
    private void runWorkers() {
        final Thread[] threads = new Thread[workers.length];
        for (int i = 0; i < 3; i++) {
            final Thread thread = new Thread(workers[i]);
            thread.start();
            threads[i] = thread;
        }
        for (int i = 0; i < 3; i++) {
            try {
                threads[i].join();
            } catch (InterruptedException ex) {
            }
        }
    }

    /**
     * Called from ConsoleSession.onPacket for each resolved channel; every worker sees the Value.
     * Percent is rounded from received over expected, so 1 of 3 gives 33. Reaching expectedReplies
     * stops every worker's loop, clears running and the pair listener, and prunes.
     */
    public final void onReplyReceived(final Value channel) {
        for (final SyncWorker worker : workers) {
            worker.onReply(channel);
        }
        ++repliesReceived;
        final int percent = Math.round((100.0f * repliesReceived) / expectedReplies);
        for (final Item item : (List<Item>) listeners) {
            item.setIndex(percent);
        }
        if (repliesReceived >= expectedReplies) {
            watchdog.stop();
            watchdog.stop();
            for (final SyncWorker worker : workers) {
                worker.running = false;
            }
            running = false;
            connection.requestManager.pairListener = null;
            pruneDisabled();
        }
        // Marks activity on the watchdog after every reply, including the last.
        watchdog.kicked = true;
    }

    /**
     * Only a SequentialSyncWorker whose pending id matches reacts; ParameterSyncWorker ignores
     * pairs.
     */
    @Override
    public final void onPair(final int id, final int value) {
        for (final SyncWorker worker : workers) {
            worker.onPair(id, value);
        }
        watchdog.kicked = true;
    }

    /**
     * True before update and after completion or timeout.
     */
    @Override
    public final boolean isActive() {
        return !running;
    }

    /**
     * Clears running, so run and syncParameters skip their later steps at their next check. Worker
     * running flags and the pair listener are left as they are, so current workers finish their
     * slices.
     */
    @Override
    public final void tick() {
        watchdog.stop();
        running = false;
        for (final Item item : (List<Item>) listeners) {
            item.setLabel("Console did not reply");
        }
    }
}
