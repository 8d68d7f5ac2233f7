/*
 * Tree node for a content-indexing application, supplying content-index backup set nodes, its own
 * context menu and a properties action. getPopupStrings builds the menu, where "->" opens a
 * submenu and "<-" closes it. menuAction maps the content-index entries onto inherited default-job
 * and history actions and passes commands on to the superclass. propertyAction opens a property
 * dialog, passing a flag that tells whether it obtained the server lock, and releases that lock
 * afterwards.
 */
package telnerex.treenode;

import telnerex.client.ClientNode;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.features.supersearch.Util;
import telnerex.frame.BaseFrame;
import telnerex.ida.ci.ContentIndexBackupSetNode;
import telnerex.ida.ci.ContentIndexingApplicationPropertyDialog;
import telnerex.net.GUIMessage;

import java.util.ArrayList;

public class OnlineContIndApplicationNode extends ApplicationNode {

    public OnlineContIndApplicationNode(IContext context, String name, int id) {
        super(context, name);
        // Id is assigned after the super call, so the inherited field holds the id passed in.
        this.Id = id;
    }

    @Override
    protected BackupSetNode newBackupSetNode(IContext context, String subPath, int id) {
        return new ContentIndexBackupSetNode(context, subPath, id);
    }

    @Override
    protected BackupSetNode newBackupSetNode(IContext context, String subPath, int id, CommNetTreeNode parent) {
        // This overload names the new set defaultContentIndexSet whatever subPath holds.
        String backupset = new String("defaultContentIndexSet");
        return new ContentIndexBackupSetNode(context, backupset, id, parent);
    }

    @Override
    public String[] getPopupStrings() {
        // An anonymous subclass fills the list in its instance initializer, in menu order. For a
        // node marked for delete the next three entries are null, DELETE, RECONFIGURE; otherwise
        // they are the default-set entry and two nulls. The nulls stay in the returned array.
        ArrayList<String> vec = new ArrayList<String>() {
            {
                add(StringBank.ALL_TASKS.getI18n() + "->");
                add(isMarkedForDelete() ? null : TreenodeStringBank.Content_Index_default_ContentIndexSet.getI18n());
                add(isMarkedForDelete() ? Utilities.DELETE : null);
                add(isMarkedForDelete() ? Utilities.RECONFIGURE : null);

                // Clean-client is offered only when the node is not marked for delete and the
                // application type is not a NAS type.
                if (!isMarkedForDelete()) {
                    if (!GUIMessage.isNasAppType(getId())) {
                        add(Utilities.CLEANCLIENT);
                    }
                    add(Utilities.getOperationWindowsMenu());
                }

                add(Util.isCIFindMenu(OnlineContIndApplicationNode.this));
                add(StringBank.NEW_BACKUP_SET.getI18n());
                add("<-");
                add(StringBank.VIEW_1.getI18n() + "->");
                add(TreenodeStringBank.Content_Indexing_History.getI18n());
                add("<-");
                add(Utilities.PROPERTIES);
            }
        };

        // The array has the list's exact size, null entries included.
        String[] strings = new String[vec.size()];
        vec.toArray(strings);
        return strings;
    }

    @Override
    public void menuAction(String cmd) {

        if (cmd.equals(TreenodeStringBank.Content_Index_default_ContentIndexSet.getI18n())) {
            super.backupDefaultAction();
        }

        // Only the history entry is kept from the superclass; every other command, the default-set
        // one included, is passed on to super.menuAction.
        if (cmd.equals(TreenodeStringBank.Content_Indexing_History.getI18n())) {
            super.viewBackupHistoryAction();
        }
        else {
            super.menuAction(cmd);
        }
    }

    @Override
    protected void propertyAction() {
        boolean locked = false;

        // The busy cursor set here is reset on every exit, including the early return when the
        // user cancels.
        BaseFrame.instance().setFullBusyCursor();
        getController().setItemsToSend(getItemsToSend());
        super.getAppTypeParams(this);
        ClientNode client = ClientsNode.instance(getContext()).getClientForId(getEntity().getClientId());
        // A node marked for delete on a client without the CommCell package opens the generic
        // dialog with no lock taken. Any exception it throws is printed and the cursor is still
        // reset.
        if ((isMarkedForDelete()) && client.isCommCellPackageAbsent()) {
            try {
                newApplicationPropertyDialog(this, false).setVisible(true);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            // Otherwise a lock is requested keyed on the parent's id and this node's id. If
            // refused, the user sees the lock error: a result of 2 returns at once, and anything
            // else opens the dialog with false.
            if (!getLock(2009, ((CommNetTreeNode) getParent()).getId(), 2230, getId(), 0, 0)) {
                locked = false;
                if (Utilities.showOKCancelMessage(getLockErrorMessage(), StringBank.WARNING.getI18n(), 1) == 2) {
                    BaseFrame.instance().resetFullBusyCursor();
                    return;
                }
                else {
                    new ContentIndexingApplicationPropertyDialog(this, false).setVisible(true);
                }
            }
            else {
                locked = true;
                new ContentIndexingApplicationPropertyDialog(this, true).setVisible(true);
            }
        }
        BaseFrame.instance().resetFullBusyCursor();
        // Only a lock this method obtained is cancelled, after setVisible returns.
        if (locked) {
            cancelLock(0);
        }
    }
}
