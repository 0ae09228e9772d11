/*
 * Handles taps on contact rows in the contacts panel editor by changing the owning activity's
 * shared fields. Each tap raises the activity's click counter. The tenth tap selects the contact.
 * Other taps either request the call permission or switch the adapter into selection mode and add
 * the contact.
 */
package app.handlers;

import android.Manifest;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import model.Contact;

import contacts.panel.ContactsListAdapter.ContactActionListener;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Contacts.EditContactsPanelActivity;

public class CallItemListener implements ContactActionListener {
  public final EditContactsPanelActivity activity;

  @Override
  public void onContactRemoved(Contact contact, int position) {
  }

  @Override
  public void onContactSelected(Contact contact, int position) {
    this.activity.clickCount++;
    // Only a count of exactly 10 selects the contact; later counts fall through to the permission
    // branch.
    if (this.activity.clickCount == 10) {
      this.activity.selectContact(true, contact);
    } else {
      if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
        Log.e("TAG", "CALL_PHONE: Not Granted");
        // Without the permission the contact is not added on this tap.
        this.activity.callPermissionLauncher.launch(Manifest.permission.CALL_PHONE);
      } else {
        this.activity.hasChanges = true;
        // Selection mode is set before the refresh and the full notify, so all rows rebind with
        // the new mode.
        this.activity.contactsAdapter.selectionMode = true;
        this.activity.refreshSelection();
        this.activity.contactsAdapter.notifyDataSetChanged();
        this.activity.addContact(contact);
      }
    }
  }

  public CallItemListener(EditContactsPanelActivity activity) {
    this.activity = activity;
  }
}
