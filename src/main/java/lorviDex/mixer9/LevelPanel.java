/*
 * A talk-channel level panel with a name label, a level knob, Auto Dim and Latch toggles, and
 * eighteen destination toggles arranged in three columns of six. applyPreset labels each
 * destination toggle from the mixer's slot labels and binds toggle i to bit i of the channel's
 * destination value. layout places the left column by hand, then sizes the grid cells from the
 * remaining space and places the highlight box around both.
 */
package lorviDex.mixer9;

import lorviDex.bind.BitFlagBinding;
import lorviDex.sliders.ArcSlider;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.talk.TalkChannel;
import lorviDex.talk.TalkSettings;
import lorviDex.text2.Label;
import lorviDex.toggle.ToggleButton;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.widget.HighlightWidget;

public final class LevelPanel extends GroupPanel {

   private final HighlightWidget groupBox = new HighlightWidget(owner);
   private final ToggleButton[] levelKnobs = new ToggleButton[18];
   private final ToggleButton autoDimKnob = new ToggleButton(owner, "Auto Dim");
   private final ToggleButton latchKnob = new ToggleButton(owner, "Latch");

   private final ArcSlider label = new ArcSlider(owner);
   private final Label nameField;

   public LevelPanel(GameRoot p, String name) {
      super(p);

      colorRef.x = Dimens.columnWidth * 2;
      nameField = new Label(p, name);
      addChild(groupBox);
      addChild(nameField);
      addChild(autoDimKnob);
      addChild(latchKnob);
      addChild(label);

      for(int i = 0; i < levelKnobs.length;) {
         ToggleButton w = new ToggleButton(p, "");
         levelKnobs[i++] = w;
         addChild(w);
      }
   }

   public void applyPreset(MixerBase mx, TalkChannel ch) {
      mx.mixerSetup.require(lorviDex.mixer8.MixerBase.class);
      String[] s = TalkSettings.collectSlotLabels(mx);

         // The slot label array needs at least eighteen entries, or this throws.
         for (int i = 0; i < levelKnobs.length;i++) {levelKnobs[i].setText(s[i]);
         }

      label.bind(ch.levelParam, mx.levelSource.levelScale, "Level");
      autoDimKnob.bindSourceNoSave(ch.dimParam);
      latchKnob.bindSourceNoSave(ch.latchParam);

      for(int i = 0; i < levelKnobs.length; i++) {
         ToggleButton w = levelKnobs[i];

         // Toggle i maps to the mask 1 << i, so toggle 0 is bit 0 and toggle 17 is the value
         // 131072.
         w.bindSourceNoSave(new BitFlagBinding(ch.destParam, 1 << i));
      }
   }

   @Override public void layout() {
      float hWidth = Dimens.columnWidth, hHeight = Dimens.itemHeight;
      float lWidth = Dimens.base, lHeight = Dimens.base, labelHeight = Dimens.labelHeight;
      float p = Dimens.padding;
      float x = this.x, y = this.y;
      x += p;
      y += p;

      nameField.place(x, y, hWidth, labelHeight);
      y += labelHeight;

      float offs = (hWidth - lWidth) * 0.5f;
      label.place(offs + x, y, lWidth, lHeight);
      y += lHeight + p;

      autoDimKnob.place(x, y, hWidth, hHeight);
      y += hHeight + p;

      latchKnob.place(x, y, hWidth, hHeight);

      // Each cell is capped at one item height and one column width; for example, height 200,
      // padding 4 and label height 20 give (200 - 32 - 20) / 6, about 24.7.
      float dy = Math.min((height - 8 * p - labelHeight) / 6, hHeight),
         dx = Math.min((width - 6 * p - hWidth) / 3, hWidth);

      x += hWidth + p;

      // The grid starts level with the knob, not with the name label.
      float ind = y = label.y;
      groupBox.place(autoDimKnob.x - p, label.y - p, hWidth + p + 3 * (dx + p) + p, 6 * dy + 7 * p);

      // Knobs are laid out in columns of six
      for(int i = 0; i < levelKnobs.length;) {
         ToggleButton pw = levelKnobs[i++];

         pw.place(x, y, dx, dy);
         // After every sixth toggle the column advances and y returns to the top, so indices 0-5,
         // 6-11 and 12-17 fill three columns.
         if(i != 0 && i % 6 == 0) {
            x += dx + p;
            y = ind;
         }
         else y += dy + p;
      }
   }
}
