package lorviDex.control2;

import lorviDex.binding.BooleanBinding;
import lorviDex.binding.CurvedBinding;
import lorviDex.binding.ParameterBinding;
import lorviDex.config.ConfigMap;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;
import lorviDex.holder.Binding;
import lorviDex.holder.ValueHolder;
import lorviDex.mixer.MixerBase;
import lorviDex.range.ValueRange;
import lorviDex.track.Track;

import java.util.List;

/**
 * A channel parameter as an action: a subclass picks the source track (by index, the current
 * channel or a layer position), the path ("fader", "sndLvl/3" ...) picks the value on it through
 * the console's binding. The value is looked up again whenever the source changes.
 */
public abstract class SourceSelect extends Action
{
   protected final Binding binding;

   /** The channel, layer position or offset of the source; stored under "source". */
   public int index= 0;

   /** The path of the value on the source track; stored under "path". */
   public String channelSource= "fader";

   protected Track track;

   private ParameterBinding target;

   protected SourceSelect(String key, ControlContext cx, Binding b)
   {
      super(key, cx);
      binding= b;
   }

   /** The holder of the value the path names on the current source; null if there is none. */
   protected abstract ValueHolder createHolder(MixerBase source, int index);

   public void attach(ControlContext cx)
   {
      super.attach(cx);
      subscribe();
   }

   public void release()
   {
      super.release();
      unsubscribe();
   }

   /** Looks the value up again and binds to it; refreshes the label and the value. */
   protected final void subscribe()
   {
      unsubscribe();
      ValueHolder holder= bound ? createHolder(context.getSource(), index) : null;
      if(holder != null && holder.value != null)
      {
         target= holder.value.getValue() instanceof Boolean ? new BooleanBinding(this) : new CurvedBinding(this);
         target.bind(holder.value);
      }
      refresh(true, true);
   }

   private void unsubscribe()
   {
      if(target != null)
         target.unbind();
      target= null;
   }

   /** The name the console's binding gives the path ("Fader", "On", "3 Level"), else the path. */
   public String getLabel()
   {
      String name= pathName(binding.getMenuItems());
      return (name == null) ? channelSource : name;
   }

   private String pathName(List items)
   {
      for(Object o : items)
      {
         MenuItem item= (MenuItem) o;
         String name= channelSource.equals(item.valueText) ? item.name : pathName(item.children);
         if(name != null)
            return name;
      }
      return null;
   }

   /** Also fills [chname] with the source channel's name. */
   public String formatText(String template)
   { return super.formatText(template.replace("[chname]", (track == null) ? "" : track.toString())); }

   public boolean acceptsTemplate(String template)
   { return super.acceptsTemplate(template) || template.contains("[chname]"); }

   public String getText()
   { return (target instanceof BooleanBinding) ? getStateText() : super.getText(); }

   public final ValueRange getValueRange()
   { return (target == null) ? null : target.getValueRange(); }

   /** The path groups of the console's binding; subclasses put their source group first. */
   public MenuItem buildMenu()
   {
      MenuItem root= MenuItem.empty();
      root.children.addAll(binding.getMenuItems());
      return root;
   }

   public void save(ConfigMap map)
   {
      map.putInt("source", index);
      map.putString("path", channelSource);
   }

   public void load(ConfigMap map)
   {
      index= map.getInt("source", index);
      channelSource= map.getString("path", channelSource);
   }

   public final float getNormalizedValue()
   { return (target == null) ? 0 : target.getNormalizedValue(); }

   public final float getRawValue()
   { return (target == null) ? 0 : target.getRawValue(); }

   public final boolean isActive()
   { return target != null && target.isActive(); }

   public final void setRaw(float rawValue)
   { if(target != null) target.setRaw(rawValue); }

   public final void setNormalized(float normValue)
   { if(target != null) target.setNormalized(normValue); }

   public final void toggle()
   { if(target != null) target.toggle(); }

   public final void stepUp(int multiplier)
   { if(target != null) target.stepUp(multiplier); }

   public final void stepDown(int multiplier)
   { if(target != null) target.stepDown(multiplier); }

   public final boolean setOn(boolean on)
   { return target != null && target.setOn(on); }
}
