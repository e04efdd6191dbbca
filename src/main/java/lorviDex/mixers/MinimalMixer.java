/*
 * Behaves exactly like SimpleMixer, adding only its own type and constructor.
 */
package lorviDex.mixers;

import lorviDex.module.ModuleStrip;

public final class MinimalMixer extends SimpleMixer
{
    public MinimalMixer(ModuleStrip mods) { super(mods); }
}
