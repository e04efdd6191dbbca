/*
 * Abstract layout with annotated heading, footer, size, padding, border, shading and listing;
 * subclasses supply column names. cache is created per instance, and renderer stays null until
 * set.
 */
package lorviDex.model;

import lorviDex.observable.FloatValue;
import lorviDex.observable.Value;
import lorviDex.scene2.Parameter;

public abstract class Sheet {
    @Parameter
    public Value heading, footer;
    @Parameter
    public Value width, height;
    @Parameter
    public Value padding, border;
    @Parameter
    public Value shading;
    @Parameter
    public Listing listing;
    public FloatValue renderer;
    public FloatValue cache = new FloatValue();

    public abstract String[] columnNames();
}
