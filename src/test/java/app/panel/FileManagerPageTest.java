/*
 * Robolectric tests for the file manager page, run on a real folder tree under the emulated
 * external storage. openFiles clears the file provider's cached roots, writes three files, makes
 * async file tasks run inline, grants read access and opens a panel with only this page. The
 * helpers then drive the page through PanelAdapter's static list view: listed reads the shown
 * names, row scrolls to one row and returns it, menu picks a popup entry by its string, answer
 * fills and confirms the prompt window added last, and paste taps the paste control. The
 * assertions check both what the list shows and what is on disk.
 */
package app.panel;

import static app.overlay.OverlayDriver.app;
import static app.overlay.OverlayDriver.idle;
import static app.overlay.OverlayDriver.nextStarted;
import static app.overlay.OverlayDriver.openPanel;
import static app.overlay.OverlayDriver.page;
import static app.overlay.OverlayDriver.savePages;
import static app.overlay.OverlayDriver.windows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.filetask.CopyToDestinationTask;
import app.filetask.MoveTask;
import app.model.DestinationItem;
import app.overlay.EdgePanelWindow;
import calnodex.sidebar.edge.panel.Activities.ImageViewActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.OverlayPanelsManagerActivity;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

/**
 * The file manager page: the storage's folders browsed, files opened, and folders made, renamed,
 * copied or moved elsewhere and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class FileManagerPageTest {

    /**
     * Files are written under this folder directly, and paths built from it are compared with the
     * paths in the page's intents.
     */
    private final File root = Environment.getExternalStorageDirectory();
    private EdgePanelWindow panel;

    @After
    public void tearDown() {
        OverlayService.overlayWindow = null;
    }

    private static void write(File file, String text) throws IOException {
        // mkdirs creates Docs/Sub before Docs/Sub/b.txt can be written, and it does nothing when
        // the folder is already there.
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
    }

    /** Storage holding Docs/a.txt, Docs/Sub/b.txt and Pics/p.png; the page opened with access. */
    private void openFiles() throws Exception {
        // The file provider reads its roots once per process, as on a phone; each test here has a
        // storage folder of its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it must be made accessible, and get(null) reads the
        // static value.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        write(new File(root, "Docs/a.txt"), "a");
        write(new File(root, "Docs/Sub/b.txt"), "b");
        write(new File(root, "Pics/p.png"), "p");
        // The file tasks run at once instead of on a worker, so each tap's result is there after it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Granting this before the panel opens makes the page show the listing instead of the
        // permission layout.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        savePages("File Manager");
        panel = openPanel();
        // Building page 0 sets the static list view that the helpers read.
        page(panel, 0);
    }

    /** The names the list shows, after the shown folder has loaded. */
    private List<String> listed() {
        // Idling first lets the load started by the previous tap finish, so the names belong to
        // the folder now shown.
        idle();
        RecyclerView list = PanelAdapter.fileListView;
        List<String> names = new ArrayList<>();
        // The visibility is checked before each row, so a hidden list, as for an empty folder,
        // gives an empty result.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(i).findViewById(R.id.fileName)).getText().toString());
        }
        return names;
    }

    private View row(int position) {
        RecyclerView list = PanelAdapter.fileListView;
        // Scrolling first lets the adapter bind a view holder for a row that is off screen before
        // it is looked up.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View row(String name) {
        // The name must be one the list shows.
        return row(listed().indexOf(name));
    }

    private void menu(String name, int title) {
        row(name).findViewById(R.id.fileOptions).performClick();
        // Robolectric records the last popup shown, which is the one the options tap just opened.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            // Matching on the resource's text keeps the helper independent of where the item sits
            // in the menu, and each match gets its listener called directly.
            if (menu.getMenu().getItem(i).getTitle().toString().equals(app().getString(title))) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
            }
        }
        // Runs whatever the menu action posted before the next step.
        idle();
    }

    /** The prompt window the page added last: its name typed, then the button. */
    private void answer(String name, int button) {
        // The last added window is taken as the prompt, so answer must follow directly after the
        // tap that opened it.
        View prompt = windows().get(windows().size() - 1);
        // A null name leaves the field untouched, as the delete confirmation below needs.
        if (name != null) {
            ((EditText) prompt.findViewById(R.id.destinationName)).setText(name);
        }
        prompt.findViewById(button).performClick();
        idle();
    }

    private void paste() {
        // The paste control is part of the panel view, not of a list row.
        panel.panelView.findViewById(R.id.TxtPaste).performClick();
        idle();
    }

    @Test
    public void withoutStorageAccessThePageAsksForIt() {
        // openFiles is not called, so no storage permission is granted and the page shows its
        // permission layout.
        savePages("File Manager");
        panel = openPanel();
        page(panel, 0);
        assertEquals(View.VISIBLE, panel.permissionLayout.getVisibility());
        panel.panelView.findViewById(R.id.BtnAskPermission).performClick();
        assertEquals(View.GONE, panel.panelView.getVisibility());
        Intent ask = nextStarted();
        // The request opens the panels manager screen with isPermission set, and the panel is
        // hidden first.
        assertEquals(OverlayPanelsManagerActivity.class.getName(), ask.getComponent().getClassName());
        assertTrue(ask.getBooleanExtra("isPermission", false));
    }

    @Test
    public void foldersAreBrowsedAndFilesOpened() throws Exception {
        openFiles();
        assertEquals(View.GONE, panel.permissionLayout.getVisibility());
        // Docs later lists a.txt before Sub, so the order ignores case; a plain string sort would
        // put the capital S first.
        assertEquals(List.of("Docs", "Pics"), listed());
        row("Docs").performClick();
        assertEquals(List.of("a.txt", "Sub"), listed());
        row("Sub").performClick();
        assertEquals(List.of("b.txt"), listed());
        // goBackRight goes up one folder, here from Docs/Sub to Docs.
        panel.pagerAdapter.goBackRight.performClick();
        assertEquals(List.of("a.txt", "Sub"), listed());
        panel.pagerAdapter.homeButton.performClick();
        assertEquals(List.of("Docs", "Pics"), listed());
        // Home returns to the storage root and shows this toast.
        assertEquals("Home Directory", ShadowToast.getTextOfLatestToast());

        row("Pics").performClick();
        row("p.png").performClick();
        Intent viewer = nextStarted();
        assertEquals(ImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        // Images go to the in-app viewer as a file Uri string, not through the file provider.
        assertEquals(Uri.fromFile(new File(root, "Pics/p.png")).toString(), viewer.getStringExtra("imageUri"));

        panel.pagerAdapter.goBackRight.performClick();
        row("Docs").performClick();
        row("a.txt").performClick();
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("text/plain", open.getType());
        // Other files open with ACTION_VIEW and a FileProvider content Uri, whose path maps the
        // storage root to external_files. Read access is granted to the app that handles it.
        assertEquals("content://calnodex.sidebar.edge.panel.provider/external_files/Docs/a.txt", open.getDataString());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(View.GONE, panel.panelView.getVisibility());
    }

    @Test
    public void foldersAreMadeRenamedCopiedMovedAndDeleted() throws Exception {
        openFiles();
        // The new folder button opens a prompt window, which answer fills in.
        panel.pagerAdapter.newFolderButton.performClick();
        answer("New", R.id.yesCreate);
        assertEquals(app().getString(R.string.created_successfully), ShadowToast.getTextOfLatestToast());
        // New sorts between Docs and Pics.
        assertEquals(List.of("Docs", "New", "Pics"), listed());

        menu("New", R.string.rename);
        answer("Box", R.id.yesRename);
        // After the rename, Box sorts first.
        assertEquals(List.of("Box", "Docs", "Pics"), listed());

        row("Docs").performClick();
        // Copy only marks the file, and nothing is written until paste runs in the target folder.
        menu("a.txt", R.string.copy);
        panel.pagerAdapter.homeButton.performClick();
        row("Box").performClick();
        // Paste in Box runs the copy inline, because of the executor set in openFiles, and reloads
        // the listing.
        paste();
        assertEquals(List.of("a.txt"), listed());
        assertTrue(new File(root, "Box/a.txt").isFile());
        // A copy leaves the source where it was.
        assertTrue(new File(root, "Docs/a.txt").isFile());

        panel.pagerAdapter.homeButton.performClick();
        // Move marks the whole Pics folder, and the paste below carries its contents along.
        menu("Pics", R.string.move);
        row("Box").performClick();
        paste();
        assertEquals(List.of("a.txt", "Pics"), listed());
        assertTrue(new File(root, "Box/Pics/p.png").isFile());

        panel.pagerAdapter.homeButton.performClick();
        menu("Docs", R.string.delete);
        // Delete asks for confirmation, with no name to type.
        answer(null, R.id.yesDelete);
        assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Box"), listed());
        // The folder goes with everything in it, here a.txt and Sub/b.txt.
        assertFalse(new File(root, "Docs").exists());
    }

    /** A copy or move onto a name the folder already holds, or into itself, is refused and changes nothing. */
    @Test
    public void aPasteOntoAnExistingNameIsRefused() throws Exception {
        // Box/Docs and Box/a.txt exist before the page opens, so both pastes below land on a name
        // that is already taken.
        write(new File(root, "Box/Docs/old.txt"), "old");
        write(new File(root, "Box/a.txt"), "old");
        openFiles();
        row("Docs").performClick();
        menu("a.txt", R.string.copy);
        panel.pagerAdapter.homeButton.performClick();
        row("Box").performClick();
        paste();
        assertEquals("File Already Exist", ShadowToast.getTextOfLatestToast());
        // Clearing the recorded toasts means the next check proves the move raised its own
        // refusal.
        ShadowToast.reset();
        panel.pagerAdapter.homeButton.performClick();
        menu("Docs", R.string.move);
        row("Box").performClick();
        paste();
        assertEquals("File Already Exist", ShadowToast.getTextOfLatestToast());
        // The existing Box/Docs still holds only its old file, so nothing was merged into it.
        assertEquals(List.of("old.txt"), List.of(new File(root, "Box/Docs").list()));
        // The refused move leaves the source in place.
        assertTrue(new File(root, "Docs/a.txt").isFile());

        // Nor does a folder go into its own subfolder.
        for (int action : new int[]{R.string.copy, R.string.move}) {
            panel.pagerAdapter.homeButton.performClick();
            menu("Docs", action);
            // The target, Docs/Sub, lies inside the marked Docs.
            row("Docs").performClick();
            row("Sub").performClick();
            paste();
            // Sub still holds only b.txt after both the copy and the move.
            assertEquals(List.of("b.txt"), List.of(new File(root, "Docs/Sub").list()));
        }
        assertTrue(new File(root, "Docs/a.txt").isFile());
    }

    /** A copy or move that ends after its panel was released still lands; an empty listing shows the empty text. */
    @Test
    public void aTaskOutlivingItsPanelAndAnEmptyListing() throws Exception {
        openFiles();
        String pics = new File(root, "Pics").getPath();
        // Both tasks are built directly, not through the page, and IgnoreBooleanCallback.instance
        // receives their result. The copy and the move both target Pics.
        CopyToDestinationTask copy = new CopyToDestinationTask(panel.pagerAdapter, app(), IgnoreBooleanCallback.instance,
                new DestinationItem(new File(root, "Docs/a.txt")), pics);
        MoveTask move = new MoveTask(panel.pagerAdapter, app(), IgnoreBooleanCallback.instance,
                new DestinationItem(new File(root, "Docs/Sub")), pics, null);
        copy.execute();
        move.execute();
        // The references are cleared before idle runs what the tasks posted, so each task finishes
        // with no panel to reach, yet the files must still land.
        copy.activityRef.clear();
        move.activityRef.clear();
        idle();
        // File.list gives no fixed order, so the names are sorted; plain string order puts Sub
        // before a.txt. Sub was moved in and a.txt copied in.
        assertEquals(List.of("Sub", "a.txt", "p.png"), List.of(new File(pics).list()).stream().sorted().toList());

        // An empty result for the folder shown switches the page to its empty-folder text.
        new DirectoryLoadCallback(panel.pagerAdapter, pics).onResult(new ArrayList<>());
        assertEquals(View.VISIBLE, PanelAdapter.emptyDirText.getVisibility());
    }
}
