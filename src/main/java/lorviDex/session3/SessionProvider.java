/*
 * Gives access to a Session and connects using launcher settings and a GameEngine.
 */
package lorviDex.session3;

import lorviDex.engine.GameEngine;
import lorviDex.launcher.LauncherSettings;

public interface SessionProvider {
  Session getSession();

  void connect(LauncherSettings launcherSettings, GameEngine desk);
}
