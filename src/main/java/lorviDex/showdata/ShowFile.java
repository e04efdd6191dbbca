/*
 * Builds the show model: the show name, the counts, and the cue, scene and snippet banks, all
 * rooted at /-show/showfile/. When dataOwner is true, it also registers the show-node parser,
 * showControl and a ShowDumpSource with the engine handler. Changes to the current-position value
 * are routed into one bank's selection source, chosen by showControl. goCue, goScene and goSnippet
 * send an action over the connection and move that bank's selection.
 */
package lorviDex.showdata;

import lorviDex.binding4.ConfigNodeParser;
import lorviDex.binding4.ItemParseListener;
import lorviDex.codec.Codec;
import lorviDex.in.BaseHandler;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.selection.Navigator;

public final class ShowFile extends Navigator implements ValueListener, ItemParseListener {

  public final Value showName;
  public final ShowCounts counts;
  public final CueBank cues;
  public final SceneBank scenes;
  public final SnippetBank snippets;
  private final lorviDex.observable.Value position;
  public final lorviDex.observable.Value showControl;
  public final lorviDex.session.Connection connection;
  public long lastEventTime;

  @Override
  public final void dataChanged(Object newValue, Object ID, Object changedItemName) {
    Integer index = (Integer)newValue;
    // a change within two seconds of lastEventTime is skipped once
    if (System.nanoTime() - lastEventTime < 2000000000) {
      lastEventTime = 0;
      return;
    }

    // All three start at -1, so the banks not chosen get -1 written to their source. For example,
    // showControl 1 with index 5 sets the scene source to 5 and the cue and snippet sources to -1.
    // Any showControl value outside 0 to 2 writes -1 to all three banks.
    int cueIndex = -1, scIndex = -1, snIndex = -1;
    switch((Integer)showControl.getValue()) {
    case 0: cueIndex = index; break;
    case 1: scIndex = index; break;
    case 2: snIndex = index; break;
    }
    cues.selection.source.setValue(cueIndex, this);
    scenes.selection.source.setValue(scIndex, this);
    snippets.selection.source.setValue(snIndex, this);
  }


  public ShowFile(MixerBase app, boolean dataOwner) {
    connection = app.getHost();
    BaseHandler listener = app.getEngine();
    // The parser reports items to this ShowFile, so item 1 of the show node reaches showName
    // through itemParsed.
    ConfigNodeParser config = new ConfigNodeParser("/-show/showfile/show", this);

    showName = app.root.stringValue("/-show/showfile/show/name", ""); listener.onChanged(showName, dataOwner);

    if (dataOwner) {
      listener.onChanged(config, true);
    }

    counts = new ShowCounts(app, listener);

    // The default of -1 matches the -1 that Selector's no-argument form uses for its source.
    position = app.root.intValue("/-show/prepos/current", -1); listener.onAdded(position);

    // The default of 1 selects the scene branch in dataChanged.
    showControl = app.root.intValue("/-prefs/show_control", 1);
    if (dataOwner)
      listener.onAdded(showControl);

    cues = new CueBank("/-show/showfile/", app, listener, dataOwner);
    scenes = new SceneBank("/-show/showfile/", app, listener, dataOwner);
    snippets = new SnippetBank("/-show/showfile/", app, listener, dataOwner);

    if (dataOwner) {
      listener.onAdded(new ShowDumpSource(this));
    }
    
    // The listener is added last because dataChanged reads showControl and all three banks, which
    // exist only from this point on.
    position.addListener(this);
  }


  public final void goSnippet(final int index) {
    connection.sendBytes(Codec.encodeInt("/-action/gosnippet", index));
    // Both the selection source and its index move to the sent index. goCue and goScene do the
    // same for their banks.
    snippets.selection.source.setValue(index, this);
    snippets.selection.index.setValue(index, this);
  }


  @Override
  public final boolean isActive() {
    // scenes is final and always assigned in the constructor, so this returns true once
    // construction finishes. isVisible behaves the same way with cues.
    return scenes != null;
  }


  @Override
  public final boolean isVisible() {
    return cues != null;
  }


  public final void goCue(int index) {
    connection.sendBytes(Codec.encodeInt("/-action/gocue", index));
    cues.selection.source.setValue(index, this);
    cues.selection.index.setValue(index, this);
  }


  public final void goScene(int index) {
    connection.sendBytes(Codec.encodeInt("/-action/goscene", index));
    scenes.selection.source.setValue(index, this);
    scenes.selection.index.setValue(index, this);
  }


  @Override
  public final void itemParsed(int name, String value) {
    // Only item 1, the show name, is handled; other item numbers are ignored.
    if (name == 1) {
      showName.setValue(value, null);
    }
  }
}
