/*
 * Maps an integer code to a concrete theme and initialises it before handing it out.
 */
package lorviDex.theme;

import lorviDex.themes.ClassicTheme;
import lorviDex.themes.DarkTheme;
import lorviDex.themes.SolarizedDark;
import lorviDex.themes.SolarizedLight;

public final class ThemeFactory {

    public static Theme createTheme(int algorithm) {

        Theme theme;

        switch(algorithm) {
            case 1:
                theme = new ClassicTheme();
                break;
            case 2:
                theme = new SolarizedDark();
                break;
            case 3:
                theme = new SolarizedLight();
                break;
            // Any code other than 1, 2 or 3, including 0 and negative values, gives DarkTheme.
            default:
                theme = new DarkTheme();
        }

        // Without this call, frame, accentColor and highlightColor stay null.
        theme.init();

        return theme;
    }
}
