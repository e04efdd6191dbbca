/*
 * A filter group panel that binds a key frequency knob, a filter type selector, a key-on toggle
 * and a signal source selector to a listing's first band and header, and lays them out in three
 * columns. setSource should run before the More button is clicked, since the click opens a
 * KeyFilterPanel with the stored track and listing. createDrawable builds the layout tree from the
 * children added in the constructor and wraps it so the highlight box follows its bounds.
 */
package lorviDex.filter4;

import lorviDex.band.Band;
import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.geometry2.LayoutItem;
import lorviDex.keyfilter.KeyFilterPanel;
import lorviDex.sliders.ArcSlider;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.model.Listing;
import lorviDex.selector.OptionSelector;
import lorviDex.toggle.IntButton;
import lorviDex.toggle.ToggleButton;
import lorviDex.track.Track;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.widget.HighlightWidget;

public final class FilterPanel extends GroupPanel implements ClickListener {

   private final ArcSlider keyFreqLabel = new ArcSlider(owner);
   private final OptionSelector filterTypeSelector = new OptionSelector(owner, "Filter type");
   private final OptionSelector signalSourceSelector = new OptionSelector(owner, "Signal source");
   private final ToggleButton keyOnButton = new ToggleButton(owner, "Key On");
   private final IntButton moreButton = new IntButton(owner, "More", 0);

   private final HighlightWidget groupBox = new HighlightWidget(owner);

   private Listing listing;
   private Track track;

   public FilterPanel(GameRoot p) {
      super(p);

      addChild(groupBox);

      addChild(moreButton);

      addChild(keyFreqLabel);
      addChild(filterTypeSelector);
      addChild(keyOnButton);
      addChild(signalSourceSelector);

      moreButton.onClickListener = this;
   }

   public void setSource(Listing listing, Track track) {
      // A null listing only disables the panel; the previously stored listing and track are kept.
      if(listing == null) setEnabled(false);
      else {
         this.listing = listing;
         this.track = track;
         // Only the first band is bound; an empty band list would throw here.
         Band sk = listing.bandList()[0];
         keyFreqLabel.bindItemWithLabel(sk.range(), "Key Freq");
         filterTypeSelector.bind(sk.limit(), sk.bandSet());
         keyOnButton.bindSourceNoSave(sk.primary());
         // Without a header the selector is disabled, but the panel itself is still enabled below.
         if(listing.header != null) signalSourceSelector.bind(listing.header, listing.columnLabels());
         else signalSourceSelector.setEnabled(false);
         setEnabled(true);
      }
   }

   @Override public LayoutItem createDrawable() {

      PaddedBox drawable;
      keyOnButton.getPreferredSize();
      LinearLayout root = new HorizontalLayout(4, Dimens.padding);
      root.crossMode = 2;

      LinearLayout row = new VerticalLayout(0, Dimens.padding);
      row.crossMode = 2;
      row.addChild(keyOnButton);
      row.addChild(moreButton);
      root.addChild(row.prepare());

      row = new VerticalLayout(0, Dimens.padding);
      row.crossMode = 2;
      row.addChild(keyFreqLabel);
      root.addChild(row.prepare());

      row = new VerticalLayout(0, Dimens.padding);
      row.crossMode = 2;
      row.addChild(signalSourceSelector);
      row.addChild(filterTypeSelector);
      root.addChild(row.prepare());

      drawable = new PaddedBox(root.prepare());

      return new BoundsForwarder(drawable.refreshPreferredSize(), groupBox);
   }

   /**
    * The id is ignored because moreButton is the only control in this panel wired to this
    * listener; track and listing are still null if setSource has not stored them.
    */
   @Override public void onClick(int id) {
      KeyFilterPanel p = new KeyFilterPanel(owner, resources.mixer, track);
      p.setListing(listing);
      p.show();
   }
}
