/*
 * Handles a click that confirms a name typed into editText over the edge panel. The constructor
 * used fixes kind, and path then holds either a parent folder path as a String or a
 * DestinationItem, which onClick casts back to match. Kind 0 creates a folder with the typed name
 * under that path, shows the result, reloads the current directory and detaches the anchor view.
 * The other kind hands the name and the current directory to a MoveTask. An empty name only shows
 * a toast and leaves the view attached.
 */
package app.overlay;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import calnodex.sidebar.edge.panel.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.filetask.MoveTask;
import app.model.DestinationItem;
import app.types.ItemType;

/**
 * kind 為 0 時建立新資料夾，為 1 時以輸入的名稱執行 MoveTask
 */
public final class DialogClickListener implements View.OnClickListener {

    public final EdgePanelWindow panel;
    public final EditText editText;
    public final View anchorView;
    public final Object path;
    public final int kind;

    public DialogClickListener(EdgePanelWindow panel, String path, EditText editText, View anchorView) {
        this.kind = 0;
        this.panel = panel;
        this.path = path;
        this.editText = editText;
        this.anchorView = anchorView;
    }

    public DialogClickListener(EdgePanelWindow panel, EditText editText, DestinationItem destinationItem, View anchorView) {
        this.kind = 1;
        this.panel = panel;
        this.editText = editText;
        this.path = destinationItem;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Built before the emptiness check; for path /sdcard/Docs and name New, it is
                // /sdcard/Docs/New.
                String finalPath = (String) path + File.separator + editText.getText().toString();
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    Toast.makeText(panel.context, "Write Directory Name", Toast.LENGTH_SHORT).show();
                } else {
                    Log.e(panel.tag, "Create New Folder: " + finalPath);
                    File finalFile = new File(finalPath);
                    Toast toast;
                    //若資料夾不存在才進行創建
                    if (!finalFile.exists()) {
                        //若是Api26以後使用createDirectory建立資料夾
                        try {
                            if (Build.VERSION.SDK_INT >= 26) Files.createDirectory(finalFile.toPath());
                            else {
                                if (finalFile.mkdirs()) {
                                    Toast.makeText(panel.context, R.string.created_successfully, Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(panel.context, R.string.err_unable_to_mkdir, Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (IOException e) {
                            // createDirectory throws IOException when the parent is missing or the
                            // entry already exists, and the exception is only logged. The check
                            // after this block then tries mkdirs, which also creates missing
                            // parents, so the toast reflects the final state.
                            Log.e(panel.tag, panel.context.getString(R.string.err_unable_to_mkdir), e);
                        }
                        //若資料夾關系導致無法創建
                        toast = finalFile.isDirectory() || finalFile.mkdirs() ?
                                Toast.makeText(panel.context, R.string.created_successfully, Toast.LENGTH_LONG)
                                : Toast.makeText(panel.context, R.string.err_unable_to_mkdir, Toast.LENGTH_LONG);
                    } else
                        //若資料夾已存在
                        toast = Toast.makeText(panel.context, R.string.err_file_exists, Toast.LENGTH_LONG);

                    toast.show();
                    //重新載入、更新當前資料夾，新增顯示新資料夾
                    panel.pagerAdapter.loadDirectory(panel.pagerAdapter.currentPath);
                    panel.detachView(anchorView);
                }
                break;
            default:
                // pendingLabel is set before the name check, so it changes even when the name is
                // empty.
                panel.pendingLabel = panel.pagerAdapter.currentPath;

                if (editText.getText().toString().isEmpty())
                    Toast.makeText(panel.context, "Write directory name", Toast.LENGTH_SHORT).show();
                else {
                    // The DestinationItem from the constructor, the current path and the typed
                    // name go to MoveTask with the FOLDER type.
                    MoveTask task = new MoveTask(panel.pagerAdapter, panel.context, ItemType.FOLDER, (DestinationItem) path,
                            panel.pendingLabel, editText.getText().toString());
                    task.execute();
                    panel.detachView(anchorView);
                }
                break;
        }

    }
}
