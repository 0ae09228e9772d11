/*
 * For each item it receives, starts a MoveTask aimed at the owner's currentPath at the moment of
 * the call, with a result handler that ignores the outcome.
 */
package app.panel;

import java.util.function.Consumer;

import app.callback.ConfigNoOpResultHandler;
import app.filetask.MoveTask;
import app.model.DestinationItem;

public final class FileItemConsumer implements Consumer<DestinationItem> {

    public final MainPanelController owner;

    public FileItemConsumer(MainPanelController owner) {
        this.owner = owner;
    }

    @Override
    public void accept(DestinationItem fileItem) {
        new MoveTask(owner, MainPanelController.appContext, ConfigNoOpResultHandler.oneInstance, fileItem, owner.currentPath, null).execute();
    }
}
