/*
 * Builds the reorderable list for the Tools panel screen: the saved names come first, each entry
 * of TOOLS not among them is appended in TOOLS order, and every name becomes a PanelItem numbered
 * by its place in that merged list before the adapter and a drag helper are attached.
 */
package calnodex.sidebar.edge.panel.Activities.EditPanelItems.ToolsPanels;

import android.os.Bundle;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import app.listeners.PanelActionListener;
import app.model.PanelItem;
import app.prefs.CollectionStore;
import app.ui.toolspanel.ToolsPanelAdapter;

import databinding.ActivityToolsPanelSettingsBinding;

import java.util.ArrayList;

import list.sort.ItemList;

/**
 * Orders the tools of the Tools panel. The tools show in their saved order ("MyToolsPanels"),
 * any not saved yet after them; a drag saves the new order for the overlay's Tools page.
 */
public class ToolsPanelSettingsActivity extends BaseActivity {

    public static final String[] TOOLS = {"Calculator", "Torch", "About phone", "Ruler"};

    public ActivityToolsPanelSettingsBinding binding;
    public ArrayList<PanelItem> tools;
    public ToolsPanelAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityToolsPanelSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ArrayList<String> names = CollectionStore.loadToolsPanels(this);
        // Example: saved [Ruler, Torch] gives [Ruler, Torch, Calculator, About phone]; the
        // contains check keeps a saved tool from appearing twice.
        for (String tool : TOOLS) {
            if (!names.contains(tool)) {
                names.add(tool);
            }
        }
        tools = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            // The second argument is the index in the merged list, so items are numbered 0, 1, 2
            // and on in display order.
            tools.add(new PanelItem(names.get(i), i, false));
        }
        adapter = new ToolsPanelAdapter(tools, this, true);
        binding.toolsList.setLayoutManager(new LinearLayoutManager(this));
        binding.toolsList.setAdapter(adapter);
        new ItemTouchHelper(new ItemList(adapter)).attachToRecyclerView(binding.toolsList);

        binding.backButton.setOnClickListener(new PanelActionListener(this));
    }
}
