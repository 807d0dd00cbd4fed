/*
 * Wraps a resolved activity entry together with its icon and label, which are loaded once from the
 * package manager so later calls to the getters do no further lookups.
 */
package share.apps.bluetoooth;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

/**
 * Represents an installed Application on the Android Device
 */
public class AppInfo {

    private final ResolveInfo resolve;
    private final Drawable icon;
    private final CharSequence label;

    /**
     * Both loads run here, so resolve must be non-null and construction does the package manager
     * work up front.
     */
    public AppInfo(PackageManager pm, ResolveInfo resolve) {
        this.resolve = resolve;
        this.icon = this.resolve.loadIcon(pm);
        this.label = this.resolve.loadLabel(pm);
    }

    public ResolveInfo getResolveInfo() {
        return this.resolve;
    }

    public CharSequence getLabel() {
        return this.label;
    }

    public Drawable getIcon() {
        return this.icon;
    }
}
