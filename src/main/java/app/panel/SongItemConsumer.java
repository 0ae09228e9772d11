package app.panel;

import java.util.function.Consumer;

import app.callback.NoOpResultHandler;
import app.filetask.CopyToDestinationTask;
import app.model.DestinationItem;

/**
 * Copies each accepted item into the owner's current directory. The task result goes to the shared
 * NoOpResultHandler.
 */
public final class SongItemConsumer implements Consumer<DestinationItem> {

    public final MainPanelController owner;

    public SongItemConsumer(MainPanelController owner) {
        this.owner = owner;
    }

    @Override
    public void accept(DestinationItem fileItem) {
        // currentPath is read at accept time, so the copy goes to whichever directory is open when
        // this item is handled.
        new CopyToDestinationTask(owner, MainPanelController.appContext, NoOpResultHandler.oneInstance, fileItem, owner.currentPath).execute();
    }
}
