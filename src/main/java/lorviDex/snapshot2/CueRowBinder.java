/*
 * Fills a TrackInfoView row with the cue at the index where the list places it. It registers the
 * row as a listener on the cue's number, scene, snippet and skip values and on the shared cue
 * selection, so the row can refresh when any of them changes.
 */
package lorviDex.snapshot2;

import lorviDex.selectlist.ItemListener;
import lorviDex.selectlist.ListItem;
import lorviDex.inspector.TrackInfoView;
import lorviDex.showdata.ShowFile;

public final class CueRowBinder implements ItemListener
{
   private final ShowFile show;

   CueRowBinder(ShowFile show) {
      this.show = show;
   }

   @Override
   public final void onItemPlaced(ListItem buttonGroup, int index) {
      TrackInfoView trackInfoView = (TrackInfoView) buttonGroup;
      ShowFile f = this.show;

      trackInfoView.index = index;
      trackInfoView.cue = f.cues.entries[index];
      trackInfoView.show = f;

      // This runs on every placement, so each time a row is moved to a new index it registers
      // again on that cue's values.
      trackInfoView.cue.number.addListener(trackInfoView);
      trackInfoView.cue.scene.addListener(trackInfoView);
      trackInfoView.cue.bit.addListener(trackInfoView);
      f.cues.selection.source.addListener(trackInfoView);

      // The labels are refreshed after the cue and show are assigned, because the refresh reads
      // from them.
      trackInfoView.refreshLabels();
      var name = trackInfoView.cue.name;
      trackInfoView.subtitleLabel.setSource(name);

      trackInfoView.cue.skip.addListener(trackInfoView.markerListener);
   }

   @Override
   public final void onSelectionChanged(int index, boolean selected) {
   }
}
