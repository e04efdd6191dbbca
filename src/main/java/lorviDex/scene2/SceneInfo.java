/*
 * Describes one stored scene: display name, save time in milliseconds and file name inside the
 * scene directory.
 */
package lorviDex.scene2;

public final class SceneInfo {

    public long timestamp;
    public String name;
    public String fileName;

    public SceneInfo(String name, long timestamp, String fileName) {
        this.name = name;
        this.timestamp = timestamp;
        this.fileName = fileName;
    }
}
