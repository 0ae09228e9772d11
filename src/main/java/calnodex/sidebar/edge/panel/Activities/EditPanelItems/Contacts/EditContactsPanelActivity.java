package calnodex.sidebar.edge.panel.Activities.EditPanelItems.Contacts;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.callback.NotifyOrContactsPageRunnable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.callback.ConfigFetchContinuation;
import app.callback.PanelCallback;
import app.listeners.DismissDialogListener;
import app.listeners.PanelActionListener;
import app.listeners.SwitchClickListener;
import app.handlers.ActionClickListener;
import app.handlers.CallItemListener;
import app.handlers.ContactsLoadRunnable;
import app.handlers.DirectDialPermissionHandler;
import app.handlers.PermissionRequestClickListener;
import app.prefs.CollectionStore;

import calnodex.sidebar.edge.panel.R;

import contacts.panel.ContactsListAdapter;

import databinding.ActivityEditContactsPanelBinding;

import java.util.ArrayList;

import list.sort.ContactsDragCallback;
import model.Contact;

/**
 * Edits the Contacts panel: the contacts on the panel (drag to reorder, tap the icon to take one
 * off) above the phone's contacts, which load on a worker thread and show a page at a time. A
 * pick needs the call permission, since the panel calls the contact. Done saves the list under
 * "MyContactsPref" and rebuilds the open overlay.
 */
public class EditContactsPanelActivity extends BaseActivity implements ContactsListAdapter.ContactActionListener {

    /**
     * Phone contacts added to the shown list each time it nears its end.
     */
    public static final int PAGE_SIZE = 50;

    public ActivityEditContactsPanelBinding binding;
    /**
     * True once the panel's list differs from the saved one; back then asks before leaving.
     */
    public boolean hasChanges;
    /**
     * Picks since the screen opened; CallItemListener hands the tenth to selectContact.
     */
    public int clickCount;
    public ArrayList<Contact> selectedContacts;
    /**
     * The panel's list.
     */
    public ContactsListAdapter contactsAdapter;
    /**
     * Every phone contact with a number, by name; filled by loadContacts.
     */
    public ArrayList<Contact> phoneContacts = new ArrayList<>();
    /**
     * The pages of phoneContacts shown so far.
     */
    public ArrayList<Contact> contacts = new ArrayList<>();
    public ContactsListAdapter allContactsAdapter;

    public final ActivityResultLauncher<String> callPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CallPermissionCallback(this));
    public final ActivityResultLauncher<String> contactsPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ContactsPermissionCallback(this));
    /**
     * The app's settings opened for the call permission; back from there the grant is checked
     * again.
     */
    public final ActivityResultLauncher<Intent> firstSettingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new DirectDialPermissionHandler(this, 0));
    /**
     * The app's settings opened for the contacts permission; back from there the contacts load if
     * it was given.
     */
    public final ActivityResultLauncher<Intent> secondSettingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PanelCallback(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditContactsPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        selectedContacts = CollectionStore.loadContacts(this);
        binding.selectedList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        contactsAdapter = new ContactsListAdapter(selectedContacts, this, false, true, binding.selectedList);
        contactsAdapter.listener = this;
        binding.selectedList.setAdapter(contactsAdapter);
        new ItemTouchHelper(new ContactsDragCallback(contactsAdapter)).attachToRecyclerView(binding.selectedList);

        binding.contactsList.setLayoutManager(new LinearLayoutManager(this));
        allContactsAdapter = new ContactsListAdapter(contacts, this, false, false, binding.contactsList);
        allContactsAdapter.listener = new CallItemListener(this);
        allContactsAdapter.pendingLoad = new ConfigFetchContinuation(this, contacts, allContactsAdapter);
        binding.contactsList.setAdapter(allContactsAdapter);

        binding.backButton.setOnClickListener(new SwitchClickListener(this));
        binding.doneButton.setOnClickListener(new PanelActionListener(this));
        refreshSelection();
        new Thread(new ContactsLoadRunnable(this, 0)).start();
    }

    /**
     * Reads the phone's contacts (on the worker thread it is called on), then shows the first page.
     */
    public void loadContacts() {
        ArrayList<Contact> found = new ArrayList<>();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                found.add(new Contact(cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
        }
        phoneContacts = found;
        runOnUiThread(new NotifyOrContactsPageRunnable(this, contacts, allContactsAdapter));
    }

    /**
     * The tenth pick is where an interstitial would show first. Ads never load here, so the contact
     * is added at once.
     */
    public void selectContact(boolean showAd, Contact contact) {
        hasChanges = true;
        contactsAdapter.selectionMode = true;
        refreshSelection();
        contactsAdapter.notifyDataSetChanged();
        addContact(contact);
    }

    public void addContact(Contact contact) {
        selectedContacts.add(contact);
        contactsAdapter.notifyItemInserted(selectedContacts.size() - 1);
    }

    /**
     * Done stays active; it is dimmed while nothing has changed.
     */
    public void refreshSelection() {
        binding.doneButton.setAlpha(hasChanges ? 1f : 0.5f);
    }

    @Override
    public void onContactSelected(Contact contact, int position) {
    }

    /**
     * Takes a contact off the panel's list (its remove icon).
     */
    @Override
    public void onContactRemoved(Contact contact, int position) {
        hasChanges = true;
        contactsAdapter.selectionMode = true;
        selectedContacts.remove(contact);
        contactsAdapter.notifyDataSetChanged();
        refreshSelection();
    }

    /**
     * Saves the panel's contacts in their order and closes the screen. The open overlay drops its
     * window and builds its pages from the saved lists on the next show. No interstitial ever
     * loads, so the arguments change nothing.
     */
    public void finishSelection(boolean showAd, Contact contact) {
        saveListAndFinish("MyContactsPref", selectedContacts);
    }

    public void showExitDialog() {
        showExitDialog(dialog -> new ActionClickListener(this, dialog), dialog -> new DismissDialogListener(dialog, 1));
    }

    @Override
    public void onBackPressed() {
        if (hasChanges) {
            showExitDialog();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Answer to the call permission request. A refusal is explained with a way to ask again, or,
     * once the system no longer asks, with a way to the app's settings.
     */
    public static final class CallPermissionCallback implements ActivityResultCallback<Boolean> {
        public final EditContactsPanelActivity activity;

        public CallPermissionCallback(EditContactsPanelActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityResult(Boolean granted) {
            if (granted) {
                Toast.makeText(activity, R.string.permission_granted, Toast.LENGTH_SHORT).show();
            } else {
                activity.explainRefusal(Manifest.permission.CALL_PHONE, R.string.call_permission_rationale,
                        new PermissionRequestClickListener(this), new PanelActionListener(new FirstResultCallback(activity)));
            }
        }
    }

    /**
     * Answer to the contacts permission request: the contacts load once it is given; a refusal is
     * handled as for the call permission.
     */
    public static final class ContactsPermissionCallback implements ActivityResultCallback<Boolean> {
        public final EditContactsPanelActivity activity;

        public ContactsPermissionCallback(EditContactsPanelActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityResult(Boolean granted) {
            if (granted) {
                new Thread(new ContactsLoadRunnable(activity, 2)).start();
            } else {
                activity.explainRefusal(Manifest.permission.READ_CONTACTS, R.string.contacts_permission_rationale,
                        new PermissionRequestClickListener(this), new PanelActionListener(new SecondResultCallback(activity)));
            }
        }
    }

    /**
     * Opens the app's settings for the call permission (PanelActionListener action 2).
     */
    public static final class FirstResultCallback {
        public final EditContactsPanelActivity activity;

        public FirstResultCallback(EditContactsPanelActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Opens the app's settings for the contacts permission (PanelActionListener action 3).
     */
    public static final class SecondResultCallback {
        public final EditContactsPanelActivity activity;

        public SecondResultCallback(EditContactsPanelActivity activity) {
            this.activity = activity;
        }
    }
}
