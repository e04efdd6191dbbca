package lorviDex.sync5;

import lorviDex.panels.MessageDialog;
import lorviDex.scene2.Source;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

final class SyncTask implements Runnable {
  final SyncController owner;
  private final Source task;

  SyncTask(SyncController owner, Source loader) {
    this.owner = owner;
    task = loader;
  }

  @Override public final void run() { // Perform loading in separate thread
    // A panel is created and prepared only when the scene is not offline, and it is handed to the
    // target before loading.
    if (!owner.scene.isOffline()) {
      var panel = owner.scene.createPanel();
      panel.prepare();
      task.getTarget().applier = panel;
    }

    try {
      task.load();
    } catch (TimeoutException e) {
      releaseProgress();
      showError(e.getMessage());
      return;
    } catch (InterruptedException e) {
    } catch (IOException e) {
      releaseProgress();
      showError("IO error: " + e.getMessage());
      return;
    }
    // Reached after success and after an interruption; the progress dialog is closed on every
    // path.
    releaseProgress();
    // A load that finishes with no values is still reported as an error.
    if (task.getTarget().appliedCount == 0) {
      showError("No values found.\nPlease check the scope");
    }
  }

  private void showError(String s) {
    MessageDialog.createError(owner.console,
        "Sync error",
          "Could not complete sync to the console:\n" + s).show();
  }

  // Hide progress indicator
  private void releaseProgress() {
    // Makes repeat calls harmless; the dialog is closed and cleared only once.
    if (owner.progressDialog == null) return;
    owner.progressDialog.close();
    owner.progressDialog = null;
  }
}
