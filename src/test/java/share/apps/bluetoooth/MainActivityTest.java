/*
 * Robolectric tests that run MainActivity against a faked package manager and check the list
 * contents, the row highlighting, the send intent and the menu dialogs. start registers one extra
 * launcher entry before the activity is created, so the list holds that entry plus the app's own
 * launcher activity. The first test follows the real order of use: a send with nothing selected,
 * then clicks on rows, then a send that succeeds.
 */
package share.apps.bluetoooth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.*;
import android.graphics.drawable.ColorDrawable;
import android.view.*;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        // The extra entry gets empty ActivityInfo and ApplicationInfo so that AppInfo and the
        // adapter can read them without failing.
        ResolveInfo other = new ResolveInfo();
        other.activityInfo = new ActivityInfo();
        other.activityInfo.applicationInfo = new ApplicationInfo();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), other);
        return Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * This assumes the adapter sets row backgrounds as plain colors; 0 means the row is not
     * highlighted.
     */
    private static int color(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void startListSelectAndSend() {
        MainActivity a = start();
        ListView list = a.getListView();
        ListAdapter adapter = list.getAdapter();
        View r0 = adapter.getView(0, null, list), r1 = adapter.getView(1, null, list);
        // Checks that first-start handling ran during onCreate and recorded it in these
        // preferences.
        assertTrue(a.getSharedPreferences("ALEXEXAMPLE_SETTINGS", 0).getBoolean("runBefore", false));
        assertEquals(2, list.getCount());
        assertEquals("Bluetooth App Sender", ((TextView) r1.findViewById(R.id.txtX)).getText().toString());
        assertNotNull(((ImageView) r1.findViewById(R.id.imgX)).getDrawable());
        // The send button is expected to be the first child of the list's parent layout.
        View send = ((ViewGroup) list.getParent()).getChildAt(0);
        send.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // Clicking row 0 and then row 1 checks that only the last selection stays highlighted.
        list.performItemClick(r0, 0, 0);
        list.performItemClick(r1, 1, 1);
        int selected = a.getResources().getColor(R.color.listselected);
        assertEquals(0, color(r0));
        assertEquals(selected, color(r1));
        // Passing each row's view back in for the other position checks that a recycled view has
        // its color reset from the position, not from the view it was before.
        assertEquals(0, color(adapter.getView(0, r1, list)));
        assertEquals(selected, color(adapter.getView(1, r0, list)));
        send.performClick();
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertTrue(new Intent(Intent.ACTION_SEND).setType("application/vnd.android.package-archive")
                .setPackage("com.android.bluetooth").filterEquals(sent));
        // Row 1 is this app's own launcher entry, so the stream must point at this app's APK.
        assertEquals("file://" + a.getApplicationInfo().sourceDir, sent.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void menuShowsAboutAndHelp() {
        MainActivity a = start();
        Menu menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);
        a.onOptionsItemSelected(menu.getItem(0));
        // The about dialog only needs to start with the app name after the HTML is rendered.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Bluetooth App Sender"));
        a.onOptionsItemSelected(menu.getItem(1));
        assertEquals(Util.getHelpString(), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
