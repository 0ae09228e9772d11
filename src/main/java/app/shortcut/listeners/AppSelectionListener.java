/*
 * Decides what happens when a shortcut-capable activity is tapped in the picker. Once ten items
 * are selected, taps are refused. Contact-style entries pass a permission check and then go to
 * addContactShortcut, and a fixed set of labels goes straight to addDirectShortcut. Everything
 * else starts the target activity with request code 6. An exception in this path shows a toast
 * instead of propagating. onActivityResult reports whether CALL_PHONE is held when a result
 * returns.
 */
package app.shortcut.listeners;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import app.ui.appmenu.ShortcutAdapter;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts.AddShortcutActivity;
import calnodex.sidebar.edge.panel.R;

public final class AppSelectionListener implements ShortcutAdapter.OnShortcutClickListener, ActivityResultCallback<ActivityResult> {
    public final AddShortcutActivity activity;

    public AppSelectionListener(AddShortcutActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ResolveInfo resolveInfo, int position) {
        AddShortcutActivity addShortcutActivity = this.activity;
        // Example: with 10 selected items the check 10 >= 10 holds and only the limit warning
        // appears; with 9 the tap proceeds.
        if (addShortcutActivity.selectedItems.size() >= 10) {
            Toast.makeText(addShortcutActivity, R.string.item_limit_warning, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Intent intent = new Intent();
            String name = String.valueOf(resolveInfo.loadLabel(addShortcutActivity.getPackageManager()));
            if (name.equalsIgnoreCase("Direct Dial")) {
                // A value of 0 is PackageManager.PERMISSION_GRANTED. Without it the request is
                // launched and this tap adds nothing, so the user must tap again after granting.
                if (ContextCompat.checkSelfPermission(addShortcutActivity, "android.permission.CALL_PHONE") != 0) {
                    Log.e("TAG", "CALL_PHONE: Not Granted");
                    addShortcutActivity.callPermissionLauncher.launch("android.permission.CALL_PHONE", null);
                    return;
                }
                addShortcutActivity.addContactShortcut(resolveInfo);
            } else if (name.equalsIgnoreCase("Direct Message") || name.equalsIgnoreCase("Contact")) {
                if (ContextCompat.checkSelfPermission(addShortcutActivity, "android.permission.READ_CONTACTS") != 0) {
                    Log.e("TAG", "READ_CONTACTS: Not Granted");
                    addShortcutActivity.contactsPermissionLauncher.launch("android.permission.READ_CONTACTS", null);
                    return;
                }
                addShortcutActivity.addContactShortcut(resolveInfo);
            } else {
                // These entries are added without starting their own activity. The contains tests
                // match anywhere in the label, while the last two must equal the whole label,
                // ignoring case.
                if (name.contains("WhatsApp Camera") || name.contains("WA Business Camera") || name.contains("Sound Search") || name.contains("Magnifier") || name.equalsIgnoreCase("User manual") || name.equalsIgnoreCase("Smart Push")) {
                    addShortcutActivity.addDirectShortcut(resolveInfo);
                    return;
                }
                String action;
                // Both WhatsApp packages keep the CREATE_SHORTCUT action; every other package is
                // started with VIEW after its package and activity names are logged.
                if (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.whatsapp") || resolveInfo.activityInfo.applicationInfo.packageName.equals("com.whatsapp.w4b")) {
                    action = "android.intent.action.CREATE_SHORTCUT";
                } else {
                    String tag = addShortcutActivity.logTag;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("packageName: ");
                    stringBuilder.append(resolveInfo.activityInfo.applicationInfo.packageName);
                    Log.e(tag, stringBuilder.toString());
                    Log.e(addShortcutActivity.logTag, "activity.name: ".concat(String.valueOf(resolveInfo.activityInfo.name)));
                    action = "android.intent.action.VIEW";
                }
                intent.setAction(action);
                intent.putExtra("model", resolveInfo.activityInfo.applicationInfo.icon);
                intent.addCategory("android.intent.extra.shortcut.INTENT");
                // FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                intent.setFlags(2097152);
                intent.setComponent(new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name));
                // Request code 6 marks this launch, and the result goes to the activity rather
                // than to this class.
                addShortcutActivity.startActivityForResult(intent, 6);
            }
        } catch (Exception e) {
            Toast.makeText(addShortcutActivity, "Something went wrong. Please contact the developer", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        AddShortcutActivity addShortcutActivity = this.activity;
        Toast.makeText(addShortcutActivity,
                ContextCompat.checkSelfPermission(addShortcutActivity, "android.permission.CALL_PHONE") == 0
                ? addShortcutActivity.getString(R.string.permission_granted) : "Direct dial permission denied",
                Toast.LENGTH_SHORT).show();
    }
}
