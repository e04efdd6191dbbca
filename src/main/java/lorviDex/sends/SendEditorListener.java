/*
 * Calls the editor's refreshTargets on every value change, so the target list tracks renamed
 * channel inputs.
 */
package lorviDex.sends;

import lorviDex.observable.ValueListener;

final class SendEditorListener implements ValueListener
{
    final SendEditor editor;
    @Override
    public final void dataChanged(Object source,Object oldState,Object newState)
    {
        editor.refreshTargets();
    }
    SendEditorListener(SendEditor editor)
    {
        this.editor=editor;
    }
}
