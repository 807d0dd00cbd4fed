/*
 * Lists every launcher activity on the device and sends the selected one's APK file over
 * Bluetooth. onCreate fills the adapter once from the package manager, and row clicks store the
 * chosen entry in selected. send reads that shared state: it shows a toast until a row has been
 * clicked. The options menu opens a dialog holding either the about text or the help text.
 */
package share.apps.bluetoooth;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import share.apps.bluetoooth.adapter.AppListAdapter;

public class MainActivity extends ListActivity {

    private AppListAdapter adapter;
    private AppInfo selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        Util.handleFirstStart(this);

        adapter = new AppListAdapter(this, R.layout.layout_listview, new ArrayList<>());
        // Each activity that matches MAIN plus LAUNCHER becomes its own AppInfo row, so an app
        // with two launcher activities shows twice.
        for (ResolveInfo ri : getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            adapter.add(new AppInfo(getPackageManager(), ri));
        }
        setListAdapter(adapter);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The adapter is told which row and view to highlight, while selected keeps the entry that
        // send will use.
        adapter.setSelectedPosition(v, position);
        selected = adapter.getItem(position);
    }

    public void send(View v) {
        if (selected == null) {
            Toast.makeText(this, "No app selected", Toast.LENGTH_SHORT).show();
            return;
        }
        // The stream is a file URI to the installed APK path, and setPackage limits delivery to
        // the Bluetooth package instead of offering a chooser.
        startActivity(new Intent(Intent.ACTION_SEND).setType("application/vnd.android.package-archive")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(selected.getResolveInfo().activityInfo.applicationInfo.sourceDir)))
                .setPackage("com.android.bluetooth"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item ids matter: onOptionsItemSelected treats id 0 as About and any other id as
        // Help.
        menu.add(0, 0, 0, "About");
        menu.add(0, 1, 0, "Help");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the about text is parsed as HTML; the help text is shown as a plain string.
        new AlertDialog.Builder(this).setMessage(item.getItemId() == 0 ? Html.fromHtml(Util.getAboutString()) : Util.getHelpString()).show();
        return true;
    }
}
