/*
 * Folder node in a browse tree that fills its children from browse reply messages. Its columns are
 * cut to display name and type. update adds a PFFolderNode for each directory item, so subfolders
 * get the same handling, and a MessageNode for each file item. Type 8 then releases the lock,
 * sorts the children and notifies the explorers.
 */
package telnerex.treenode;

import telnerex.components.SlashStringPath;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.ida.xChange.XmbMessageName;
import telnerex.net.BrowseItem;
import telnerex.net.GUIMessageIterator;

import java.io.IOException;
import java.util.Observable;

public class PFFolderNode extends FolderNode {
    public PFFolderNode(IContext context, StringPath sourcePath, long size, String typeName,
            int modificationTime, boolean triStateTree) {
        super(context, sourcePath, size, typeName, modificationTime, triStateTree);
        // Removes the columns the FolderNode constructor set, so only these two remain.
        columnNames.removeAllElements();
        columnNames.addElement(StringBank.DISPLAY_NAME_1.getI18n());
        columnNames.addElement(StringBank.TYPE_1.getI18n());
    }

    @Override
    public void update(Observable o, Object arg) {
        GUIMessageIterator i = (GUIMessageIterator) arg;
        int type = i.getType();

        switch (type) {
            case 8:
                this.releaseLock();
                this.sortChildren();
                notifyAllExplorers(-1);
                break;

            case 9:

                try {
                    // process the items
                    while (i.next()) {
                        BrowseItem item = i.getBrowseItem();
                        // Items flagged neither as directory nor as file are skipped.
                        if (item.getFlags().getDirectory()) {
                            // The item's name is given as both path arguments.
                            SlashStringPath path = new SlashStringPath(item.getName(), item.getName());
                            PFFolderNode pfFolderNode = new PFFolderNode(getContext(), path, item.getSize(),
                                    StringBank.FOLDER.getI18n(), item.getModificationTime(), triStateTree);
                            add(pfFolderNode);
                        }
                        else if (item.getFlags().getFile()) {
                            // The file's name is wrapped as an XmbMessageName, and the child gets
                            // the message type label with the item's size and time.
                            XmbMessageName messageName = new XmbMessageName(item.getName());
                            MessageNode messageNode = new MessageNode(getContext(), messageName, item.getSize(),
                                    StringBank.MESSAGE_1.getI18n(), item.getModificationTime());
                            addLogicalChild(messageNode);
                        }
                    }
                }
                catch (IOException e) {
                    Object[] messages = { "DirNode.update(): IOException" };
                    Logger.instance().println(messages);
                }
                break;
        }
    }
}
