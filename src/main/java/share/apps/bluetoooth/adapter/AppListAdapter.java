/*
 * Binds AppInfo items to rows inflated from one layout, showing each item's label and icon, and
 * highlights one selected row. Selection is kept two ways: the selected position, which getView
 * uses to color recycled rows, and the highlighted View, which setSelectedPosition clears before
 * highlighting the new one.
 */
package share.apps.bluetoooth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import share.apps.bluetoooth.AppInfo;
import share.apps.bluetoooth.R;

/**
 * ListView Adapter For Installed Apps on the Phone
 */
public class AppListAdapter extends ArrayAdapter<AppInfo> {

    private final LayoutInflater inflater;
    private final int selectedColor;
    /**
     * -1 means nothing is selected, since no row position matches it.
     */
    private int selectPos = -1;
    private View selection;

    public AppListAdapter(Context ctx, int resourceId, List<AppInfo> objects) {
        super(ctx, resourceId, objects);

        selectedColor = ctx.getResources().getColor(R.color.listselected);
        this.inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * selection must be non-null, because its background is set without a check.
     */
    public void setSelectedPosition(View selection, int pos) {

        // unfade already selected
        if (this.selection != null) {
            this.selection.setBackgroundColor(Color.TRANSPARENT);
        }

        selectPos = pos;
        this.selection = selection;

        this.selection.setBackgroundColor(selectedColor);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_listview, parent, false);

            holder = new ViewHolder();
            holder.appimage = (ImageView) convertView.findViewById(R.id.imgX);
            holder.apptext = (TextView) convertView.findViewById(R.id.txtX);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AppInfo appinfo = getItem(position);

        if (appinfo != null) {
            holder.apptext.setText(appinfo.getLabel());
            holder.appimage.setImageDrawable(appinfo.getIcon());
        }

        // Recycled rows may carry another position's highlight, so every row's background is set.
        // With selectPos 3, a view reused from row 3 for row 10 turns transparent.
        if (selectPos == position) {
            convertView.setBackgroundColor(selectedColor);
        } else {
            convertView.setBackgroundColor(Color.TRANSPARENT);
        }

        return convertView;
    }

    /**
     * Keeps the row's child views in the row tag, so findViewById runs only when a row is first
     * inflated.
     */
    class ViewHolder {

        ImageView appimage;
        TextView apptext;

    }
}
