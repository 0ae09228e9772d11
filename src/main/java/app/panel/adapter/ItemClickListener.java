package app.panel.adapter;

import android.content.Context;
import android.view.View;

import app.callback.AdCallback;
import app.model.LanguageItem;

/**
 * Type 0 is attached to the row and 1 to the radio button. Both branches pass the item and its
 * bind-time position to the adapter's listener.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final LanguageAdapter adapter;
    public final LanguageItem item;
    public final int position;

    public ItemClickListener(LanguageAdapter languageAdapter, LanguageItem item, int position, int type) {
        this.type = type;
        this.adapter = languageAdapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                LanguageAdapter languageAdapter = this.adapter;
                LanguageItem item = this.item;
                int i = this.position;
                // The listener must be set and must implement AdCallback, or the cast below
                // throws.
                LanguageAdapter.SelectionListener selectionListener = languageAdapter.listener;
                Context context = languageAdapter.context;
                ((AdCallback) selectionListener).showInterstitialAd(context, item, i);
                return;
            default:
                LanguageAdapter languageAdapter2 = this.adapter;
                LanguageItem item2 = this.item;
                int index = this.position;
                LanguageAdapter.SelectionListener selectionListener2 = languageAdapter2.listener;
                Context context2 = languageAdapter2.context;
                ((AdCallback) selectionListener2).showInterstitialAd(context2, item2, index);
                return;
        }
    }
}
