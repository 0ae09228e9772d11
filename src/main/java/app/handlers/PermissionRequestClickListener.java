/*
 * A dialog button handler that relaunches one of two permission requests on the contacts editor
 * activity. Each constructor sets kind from its argument type: 0 for a call-permission callback
 * and 1 for a contacts-permission callback. onClick casts owner back to that type to reach the
 * activity's launcher.
 */
package app.handlers;

import android.Manifest;
import android.content.DialogInterface;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Contacts.EditContactsPanelActivity.CallPermissionCallback;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Contacts.EditContactsPanelActivity.ContactsPermissionCallback;

public final class PermissionRequestClickListener implements DialogInterface.OnClickListener {
  public final int kind;
  public final Object owner;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Both fields are final and set only together in the constructors, so each cast matches its
    // kind.
    switch (this.kind) {
        case 0:
            {
                CallPermissionCallback callPermissionCallback = (CallPermissionCallback) owner;
                callPermissionCallback.activity.callPermissionLauncher.launch(Manifest.permission.CALL_PHONE);
                return;
            }
        // Kind 1, the only other value the constructors set, requests READ_CONTACTS.
        default:
            {
                ContactsPermissionCallback contactsPermissionCallback = (ContactsPermissionCallback) owner;
                contactsPermissionCallback.activity.contactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS);
                return;
            }
    }
  }

  public PermissionRequestClickListener(CallPermissionCallback owner) {
    this.kind = 0;
    this.owner = owner;
  }

  public PermissionRequestClickListener(ContactsPermissionCallback owner) {
    this.kind = 1;
    this.owner = owner;
  }
}
