package app.adapters;

import android.content.Context;

import app.json.PackageInfoTypeAdapter;

/**
 * The PackageInfo adapter used when the window list is read.
 */
public class WindowPackageInfoAdapter extends PackageInfoTypeAdapter {
    public WindowPackageInfoAdapter(Context context) {
        super(context);
    }
}
