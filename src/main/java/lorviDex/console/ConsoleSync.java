/*
 * Runs a timed sync with the console. update starts the watchdog, marks the object busy and sends
 * a series of requests through the connection. Each finished step then calls advanceProgress,
 * which pushes a percentage to every registered Item; on the third step it stops the timer and
 * clears busy. applySceneNames is one such step: it copies scene names into the effect bank slots
 * held by config.linkState. tick ends a sync early with a text label on the listeners, and
 * isActive reports true whenever no sync is running.
 */
package lorviDex.console;

import lorviDex.display.Parser;
import lorviDex.model2.Item;
import lorviDex.model2.ItemRegistry;
import lorviDex.timing.WatchdogTimer;

import java.util.List;

public final class ConsoleSync extends ItemRegistry implements lorviDex.timing.Ticker {
    lorviDex.mixers.BaseMixer config;
    Parser sceneStore;
    private boolean busy;
    private int stepCount = 0;
    /**
     * Given this object as its callback in the constructor; update starts it, and both the third
     * step and tick stop it.
     */
    private final WatchdogTimer timer = new WatchdogTimer(18000);
    private final lorviDex.connection.ConsoleConnection channel;

    /**
     * Only the connection is set here; config is not, so config must be assigned before update,
     * which calls config.isOffline().
     */
    ConsoleSync(lorviDex.connection.ConsoleConnection connection) {
        channel = connection;
        timer.callback = this;
    }

    @Override
    public final void update() {
        timer.start();
        busy = true;
        // Resetting the count starts progress at 0 for each sync, so the three-step finish in
        // advanceProgress counts only steps of the current run.
        stepCount = 0;
        // Each number is a message code resolved by the connection's createMessage; the result is
        // cast to Packet before sending.
        channel.send((lorviDex.message.Packet) channel.createMessage(33));
        channel.send((lorviDex.message.Packet) channel.createMessage(6));
        // When the config is offline, only the first two requests are sent and the remaining
        // nine are skipped.
        if (config.isOffline()) {
            return;
        }
        channel.send((lorviDex.message.Packet) channel.createMessage(14));
        channel.send((lorviDex.message.Packet) channel.createMessage(16));
        channel.send((lorviDex.message.Packet) channel.createMessage(31));
        channel.send((lorviDex.message.Packet) channel.createMessage(38));
        channel.send((lorviDex.message.Packet) channel.createMessage(43));
        channel.send((lorviDex.message.Packet) channel.createMessage(41));
        channel.send((lorviDex.message.Packet) channel.createMessage(36));
        channel.send((lorviDex.message.Packet) channel.createMessage(35));
        channel.send((lorviDex.message.Packet) channel.createMessage(12));
    }

    final void applySceneNames(lorviDex.scenes.SceneNamesV180Reply reply) {
        lorviDex.presets.EffectBank bank = (lorviDex.presets.EffectBank) config.linkState;
        // A null bank skips the copy but still counts the step, so the sync can still reach its
        // third step.
        if (bank == null) {
            advanceProgress();
            return;
        }
        for (int i = 0; i < reply.names.size(); i++) {
            lorviDex.presets.SceneNameEntry entry = (lorviDex.presets.SceneNameEntry) reply.names.get(i);
            // Entries whose index falls outside the slot array are skipped; with 10 slots, indices
            // 0 to 9 are applied and 10 or -1 are ignored.
            if (entry.index >= 0 && entry.index < bank.slots.length) {
                lorviDex.presets.EffectPreset preset = bank.slots[entry.index];
                preset.name2 = entry.name;
                preset.selected = entry.selected;
                preset.index = entry.index;
                // Called only after name, selected and index are set, passing the preset itself as
                // the new value.
                preset.setValue((Object) preset, (Object) null);
            }
        }
        advanceProgress();
    }

    // The sync is complete after three steps have reported in.
    final void advanceProgress() {
        stepCount++;
        // Integer division gives 33, 66 and 100 for steps one to three.
        int progress = stepCount * 100 / 3;
        for (Item item : (List<Item>) listeners) {
            item.setIndex(progress);
        }
        // Only a count of exactly 3 finishes the sync; pruneDisabled runs after busy is cleared.
        if (stepCount == 3) {
            timer.stop();
            busy = false;
            pruneDisabled();
        }
    }

    @Override
    public final boolean isActive() {
        // False between update and either the third step or tick, true otherwise.
        return !busy;
    }

    @Override
    public final void tick() {
        // Ends the sync without counting a step: stepCount keeps its value, and each listener gets
        // a text label instead of a progress index.
        timer.stop();
        busy = false;
        for (Item item : (List<Item>) listeners) {
            item.setLabel("Console did not reply");
        }
    }

    /**
     * Hands each list element to slot.set when its index is zero or more, and drops those with a
     * negative index; a null slot makes the call do nothing. Every element must be Indexed, or the
     * cast throws ClassCastException.
     */
    static void sendAll(lorviDex.indexed.Slot slot, List list) {
        if (slot == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            lorviDex.indexed.Indexed indexed = (lorviDex.indexed.Indexed) list.get(i);
            if (indexed.getIndex() >= 0) {
                slot.set(indexed);
            }
        }
    }
}
