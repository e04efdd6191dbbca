package lorviDex.presets;

/**
 * One scene name of a scene-names reply: its slot index, whether it is the selected scene, and
 * its name.
 */
public final class SceneNameEntry {
    public int index;
    public boolean selected;
    public String name;
}
