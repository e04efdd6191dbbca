/*
 * A choice parameter with 13 fixed frequencies from 7 to 191, null labels, and empty offset and
 * level arrays; each getter call returns a new array.
 */
package lorviDex.param2;

import lorviDex.model.ChoiceParamBase;

public final class FrequencyTable extends ChoiceParamBase
{
    @Override
    public float[] getFrequencies()
    {
        return new float[] { 7, 20, 30, 40, 50, 60, 70, 80, 100, 120, 140, 168, 191 };
    }

    @Override
    public String[] getLabels()
    {
        return null;
    }

    @Override
    public float[] getOffsets()
    {
        return new float[] {};
    }

    @Override
    public float[] getLevels()
    {
        return new float[] {};
    }
}
