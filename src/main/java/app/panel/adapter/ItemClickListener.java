/*
 * Handles taps on a language row or its radio button by asking the adapter's listener to show an
 * interstitial for that item and position. Both type values run the same steps: read the adapter's
 * listener and context, cast the listener to AdCallback and call showInterstitialAd. The adapter
 * must have its listener set to an AdCallback before any click, or the cast or the call fails.
 */
package app.panel.adapter;

import android.content.Context;
import android.view.View;

import app.callback.AdCallback;
import app.model.LanguageItem;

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
        // LanguageAdapter passes 0 for the row and 1 for the radio button; any other value takes
        // the default branch, which behaves the same.
        switch (this.type) {
            case 0:
                LanguageAdapter languageAdapter = this.adapter;
                LanguageItem item = this.item;
                int position = this.position;
                LanguageAdapter.SelectionListener selectionListener = languageAdapter.listener;
                Context context = languageAdapter.context;
                ((AdCallback) selectionListener).showInterstitialAd(context, item, position);
                return;
            default:
                LanguageAdapter adapter = this.adapter;
                LanguageItem languageItem = this.item;
                int index = this.position;
                LanguageAdapter.SelectionListener listener = adapter.listener;
                Context adapterContext = adapter.context;
                ((AdCallback) listener).showInterstitialAd(adapterContext, languageItem, index);
                return;
        }
    }
}
