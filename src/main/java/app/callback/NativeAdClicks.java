/*
 * Wires a view to a PanelItemClickListener that carries the callback, destination item, context
 * and index. This replaces any click listener the view already had.
 */
package app.callback;

import android.content.Context;
import android.view.View;

import app.model.DestinationItem;
import app.overlay.EdgePanelWindow.FolderCreateCallback;
import app.overlay.PanelItemClickListener;

public final class NativeAdClicks {
    public static void attachClickListener(FolderCreateCallback callback, DestinationItem item, Context context, int index, View view) {
        view.setOnClickListener(new PanelItemClickListener(callback, item, context, index));
    }

}
