/*
 * Shows a list of languages as rows with a title, a radio button and a divider, checking the radio
 * for the locale saved in settings. onCreateViewHolder inflates the row layout and looks up its
 * child views, onBindViewHolder fills them, and every tap goes through ItemClickListener to the
 * adapter's public listener field, which must be set from outside first.
 */
package app.panel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.model.LanguageItem;
import app.parser.ExpressionParser;
import app.prefs.GeneralSettings;

import calnodex.sidebar.edge.panel.R;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    public final List<LanguageItem> languages;
    public final Context context;
    public SelectionListener listener;

    public LanguageAdapter(List<LanguageItem> languages, Context mContext) {
        this.languages = languages;
        this.context = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_language, viewGroup, false);
        // Holds the ID being looked up at each step, so the exception names the first view that
        // was absent; for example, with the title found but the radio missing it names
        // radioLanguage.
        int missingId = R.id.TVTitle;
        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.TVTitle);
        if (tvTitle != null) {
            missingId = R.id.radioLanguage;
            RadioButton radioLanguage = ViewBindings.findChildViewById(view, R.id.radioLanguage);
            if (radioLanguage != null) {
                missingId = R.id.view6;
                View divider = ViewBindings.findChildViewById(view, R.id.view6);
                if (divider != null) {
                    ExpressionParser binding = new ExpressionParser((ConstraintLayout) view, tvTitle, radioLanguage, divider);
                    return new ViewHolder(binding);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position must lie within the list, or get throws before the try block.
        LanguageItem language = this.languages.get(position);
        try {
            holder.binding.titleView.setText(language.name);
            // Matching ignores case, so a saved locale "EN" checks the row whose code is "en".
            holder.binding.radioView.setChecked(GeneralSettings.getLocale(context).equalsIgnoreCase(language.code));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Row and radio get separate listener objects with types 0 and 1, which lead to the same
        // interstitial call.
        holder.itemView.setOnClickListener(new ItemClickListener(this, language, position, 0));
        holder.binding.radioView.setOnClickListener(new ItemClickListener(this, language, position, 1));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ExpressionParser binding;

        public ViewHolder(ExpressionParser binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Has no methods; ItemClickListener casts the stored listener to AdCallback to use it.
     */
    public interface SelectionListener {
    }
}
