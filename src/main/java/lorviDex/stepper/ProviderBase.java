/*
 * Abstract provider base that takes, at construction, the project's channel registry and engine
 * and the scope selection's ok flag. Subclasses still implement getTracks. Stepper reads project
 * and enabled from it.
 */
package lorviDex.stepper;

import lorviDex.in.BaseHandler;
import lorviDex.mixer.ChannelRegistry;
import lorviDex.mixer.MixerBase;
import lorviDex.selection2.ScopeSelection;

public abstract class ProviderBase implements Provider
{
    protected final MixerBase project;
    protected final ScopeSelection route;
    protected final boolean enabled;
    protected final ChannelRegistry registry;
    protected final BaseHandler clock;

    public ProviderBase(MixerBase project, ScopeSelection range)
    {
        this.project = project;
        this.route = range;
        this.enabled = range.ok;
        this.registry = project.channelTypes;
        this.clock = project.getEngine();
    }

}
