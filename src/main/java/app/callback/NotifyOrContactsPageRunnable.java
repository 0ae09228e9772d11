package app.callback;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Contacts.EditContactsPanelActivity;

import contacts.panel.ContactsListAdapter;

import java.util.ArrayList;

import model.Contact;

/**
 * Shared runnable. Kind 0 tells one Remote Config listener which activated value was read
 * (RemoteConfig.getString posts it on the config executor). Kind 1 shows the next page of the
 * contacts panel editor's phone contacts (its loadContacts posts the first; ContactsListAdapter
 * posts the others 1000 ms after the list end comes near).
 */
public final class NotifyOrContactsPageRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public NotifyOrContactsPageRunnable(BiConsumer<String, ConfigContainer> consumer, String key, ConfigContainer configs) {
        this.kind = 0;
        this.first = consumer;
        this.second = key;
        this.third = configs;
    }

    public NotifyOrContactsPageRunnable(Activity owner, ArrayList list, RecyclerView.Adapter adapter) {
        this.kind = 1;
        this.first = owner;
        this.second = list;
        this.third = adapter;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((BiConsumer<String, ConfigContainer>) first).accept((String) second, (ConfigContainer) third);
                break;
            default:
                // The next page of the phone's contacts goes to the end of the shown list; the
                // list may then ask for the following one.
                EditContactsPanelActivity activity = (EditContactsPanelActivity) first;
                ArrayList<Contact> shown = (ArrayList<Contact>) second;
                ContactsListAdapter adapter = (ContactsListAdapter) third;
                int start = shown.size();
                int end = Math.min(start + EditContactsPanelActivity.PAGE_SIZE, activity.phoneContacts.size());
                if (end > start) {
                    shown.addAll(activity.phoneContacts.subList(start, end));
                    adapter.notifyItemRangeInserted(start, end - start);
                }
                adapter.loadingMore = false;
                break;
        }
    }
}
