/*
 * One upgrade step with a target version: applyTo runs its converters in the order they were
 * added, then sets modelVersion to that version.
 */
package lorviDex.upgrade2;

import lorviDex.devson.DevsonObject;
import java.util.ArrayList;
import java.util.List;

public final class VersionedUpgrade {
    protected final int version;
    private final List<Converter> converters = new ArrayList<>();

    //------------------------
    // MAIN
    //------------------------

    public VersionedUpgrade(int version) {
        this.version = version;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public final VersionedUpgrade addConverter(Converter c) {
        converters.add(c);
        return this;
    }

    /**
     * Applies only to strictly older data: with version 3, v = 2 gives true and v = 3 gives false.
     */
    public final boolean appliesTo(int v) {
        return v < version;
    }

    //------------------------
    // MODIFY CONTENT
    //------------------------

    public final void applyTo(DevsonObject json) {
        // The converters run before modelVersion is updated, so each one sees the object still
        // marked with its older version.
        for (Converter c : converters) {
            c.convert(json);
        }

        // mark new version
        json.setInt("modelVersion", version);
    }
}
