/*
 * Forwards one contact and its list position to the owning adapter's listener, as a selection or
 * as a removal depending on the action code given at construction. ContactsListAdapter makes one
 * with action 0 for the whole row and one with action 1 for the remove button on each bind.
 */
package contacts.panel;

import android.view.View;

import model.Contact;

public final class ContactClickListener implements View.OnClickListener {

    // 0 selects the contact, any other value removes it
    public final int action;

    public final ContactsListAdapter owner;

    public final Contact contact;
    public final int position;


    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ContactsListAdapter contactsListAdapter = owner;
                Contact contact = this.contact;
                int selectedPosition = position;
                // Throws NullPointerException if the adapter's listener has not been set before
                // the click, since it is called without a null check.
                contactsListAdapter.listener.onContactSelected(contact, selectedPosition);
                return;
            default:
                ContactsListAdapter removingAdapter = owner;
                Contact removedContact = this.contact;
                int removedPosition = position;
                removingAdapter.listener.onContactRemoved(removedContact, removedPosition);
                return;
        }
    }

    public ContactClickListener(ContactsListAdapter contactsListAdapter, Contact contact, int position, int action) {
        this.action = action;
        this.owner = contactsListAdapter;
        this.contact = contact;
        this.position = position;
    }

}
