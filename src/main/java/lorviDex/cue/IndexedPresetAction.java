/*
 * Shared base holding the preset panel and slot index that a listener acts on.
 */
package lorviDex.cue;

abstract class IndexedPresetAction {
    final PresetPanel owner;
    final int index;

    IndexedPresetAction(PresetPanel owner, int index) {
        this.owner = owner;
        this.index = index;
    }
}
