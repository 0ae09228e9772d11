package app.model;

/**
 * A row of the language list: the shown name and the locale code saved as KEY_DEFAULT_LOCALE.
 */
public class LanguageItem {
    public String name;
    public String code;

    public LanguageItem(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
