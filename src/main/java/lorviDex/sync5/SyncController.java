/*
 * Runs a sync on a background thread while a progress dialog is shown. startSync registers this
 * controller as the target's progress listener, opens the dialog and starts a SyncTask on a thread
 * named "SceneLoader". Progress percentages fill the dialog header, and dismissing the dialog
 * cancels the target.
 */
package lorviDex.sync5;

import lorviDex.mixer.MixerBase;
import lorviDex.panels.TextPanel;
import lorviDex.scene2.ProgressListener;
import lorviDex.scene2.Source;
import lorviDex.ui.GameRoot;

public final class SyncController implements ProgressListener {
  final MixerBase scene;
  final GameRoot console;
  /**
   * Null before startSync and after the task releases it; onProgress ignores updates while it is
   * null.
   */
  TextPanel progressDialog;

  public SyncController(MixerBase desk, GameRoot console) {
    this.scene = desk;
    this.console = console;
  }

  public final void startSync(final Source sceneLoader) {
    sceneLoader.getTarget().progressListener = this;
    progressDialog = new TextPanel(console);
    progressDialog.setTitle("Syncing...");
    progressDialog.setText("Syncing data to mixer");
    progressDialog.dismissListener =
        () -> flushScene(sceneLoader);
    progressDialog.show();
    var thread = new Thread(new SyncTask(this, sceneLoader), "SceneLoader");
    thread.start();
  }

  private static void flushScene(Source s) {
    s.getTarget().cancel();
  }

  @Override public final void onProgress(int percent) {
    if (progressDialog == null) return;
    // The percentage is scaled to a fraction, so 50 becomes 0.5f.
    progressDialog.header.setPercent(percent / 100f);
  }
}
