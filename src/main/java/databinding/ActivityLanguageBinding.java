/*
 * Holds typed references to the language screen's back button, list and ad template, each looked
 * up in the constructor with root.findViewById. inflate inflates the layout without a parent and
 * delegates.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.TemplateView;

/**
 * View binding of activity_language: the list of languages.
 */
public final class ActivityLanguageBinding {

    public final LinearLayout root;
    public final ImageView backButton;
    public final RecyclerView languageList;
    public final TemplateView templateView;

    /**
     * An id that is not found under root leaves its field null.
     */
    public ActivityLanguageBinding(LinearLayout root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.backButton);
        this.languageList = root.findViewById(R.id.languageList);
        this.templateView = root.findViewById(R.id.templateView);
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a LinearLayout.
        return new ActivityLanguageBinding((LinearLayout) inflater.inflate(R.layout.activity_language, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
