/*
 * Holds static helpers that return fixed about text in HTML markup and plain help text, plus a
 * first-run check that stores a flag in private shared preferences.
 */
package share.apps.bluetoooth;

import android.content.Context;
import android.content.SharedPreferences;

public class Util {

    /**
     * The text contains HTML tags and entities, so a caller must render it as HTML to show the
     * bold text and line breaks.
     */
    public static String getAboutString() {
        return "<b>Bluetooth App Sender für Android</b><br>&copy; 2014 Alex Example<br><br>Share local installed Apps per Bluetooth between Android Phones";
    }

    public static String getHelpString() {
        return "By selecting an Application in the list and clicking on the Send Button you are allowed to share Applications between Android Phones per Bluetooth.";
    }

    public static void handleFirstStart(Context c) {

        SharedPreferences sp = c.getSharedPreferences("ALEXEXAMPLE_SETTINGS", c.MODE_PRIVATE);

        // The flag defaults to false when absent, so this branch runs until apply() persists true;
        // apply() writes in the background.
        if (!sp.getBoolean("runBefore", false)) {
            // first start of the application

            sp.edit().putBoolean("runBefore", true).apply();
        }


    }

}
