package lorviDex.settings2;

/**
 * An on/off option of a mixer model, as listed by describeOptions. The id is the key its value
 * is kept under in the settings' extra values.
 */
public class ToggleSetting
{
    public final String id;
    public final String title;
    public final String description;
    public boolean defaultValue;
    public boolean advanced;

    public ToggleSetting(String id, String title, String description)
    {
        this.id = id;
        this.title = title;
        this.description = description;
    }
}
