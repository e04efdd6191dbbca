package lorviDex.session2;

import lorviDex.layer.BindingPair;
import lorviDex.settings2.Document;
import lorviDex.settings2.DocumentListener;

/**
 * Refreshes the range when it is the changed document and its size is zero.
 */
 final class RefreshListener implements DocumentListener {
    private final BindingPair mixer;

    RefreshListener(BindingPair mixer) {
        this.mixer = mixer;
    }

    @Override
    public void onDocumentChanged(Document d) {
        // Identity comparison, so only events for this exact range object count.
        if (mixer != d) return;
        if (mixer.getCount() == 0)
            mixer.refresh();
    }
}
