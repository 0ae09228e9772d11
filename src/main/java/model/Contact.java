package model;

/**
 * A contact on the Contacts panel (name and phone number), stored as JSON under "MyContactsPref".
 * The SoftKeys page reuses it with the key's name and no number.
 */
public class Contact {
    public String name;
    public String number;

    public Contact(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
