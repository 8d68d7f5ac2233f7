/*
 * Shows a checkbox and a subclient combo box side by side, so a Documentum view browse can be
 * limited to one subclient. The combo is enabled only while the box is checked. Checking the box
 * for the first time, or again after the parent dialog's to-time has changed, fills the combo. It
 * is filled either with the fixed subclient given to the constructor or with the subclients the
 * server reports for the client and backup set at that time. Callers read the choice through
 * isSubClientListSelected and getSubClientId.
 */
package telnerex.databrowse;

import telnerex.components.Utilities;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.EVGui.Applications;
import telnerex.msgs.EVGui.GetApplicationListReq;
import telnerex.msgs.EVGui.GetApplicationListResp;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class DocumentumSubClientSelectionPanel extends JPanel {

    private JCheckBox documentumViewCb;

    private SComboBox subClientCombo = new SComboBox();

    /**
     * The parent's to-time at the last fill, or at construction before any fill. Each check
     * compares it with the current to-time to decide whether the list is stale.
     */
    public int toTime;
    /**
     * True until the box is first checked, which forces the first fill even when the to-time has
     * not changed since construction.
     */
    boolean iFirst = true;
    private IdNameItem subClient;

    public DocumentumSubClientSelectionPanel(BrowseOptionDialogBeta browseOptionDialog, IContext context,
            Integer clientId, Integer backupset, IdNameItem subClient) {
        toTime = browseOptionDialog.getToTime();
        this.subClient = subClient;
        initGui(context, browseOptionDialog, clientId, backupset);
    }

    /**
     * Behaves the same as the Integer constructor; the int arguments are boxed when passed to
     * initGui.
     */
    public DocumentumSubClientSelectionPanel(BrowseOptionDialogBeta browseOptionDialog, IContext context, int clientId, int backupSet,
        IdNameItem subClient) {
        toTime = browseOptionDialog.getToTime();
        this.subClient = subClient;
        initGui(context, browseOptionDialog, clientId, backupSet);
    }

    private void initGui(final IContext context, final BrowseOptionDialogBeta parent, final Integer clientid, final Integer backupset) {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        documentumViewCb = new JCheckBox(DatabrowseStringBank.documentumView.getI18n());

        subClientCombo.setPreferredSize(new Dimension(150, 20));
        subClientCombo.setMaximumSize(new Dimension(150, 20));
        subClientCombo.setMinimumSize(new Dimension(150, 20));
        add(documentumViewCb);
        add(subClientCombo);
        subClientCombo.setEnabled(documentumViewCb.isSelected());
        documentumViewCb.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                subClientCombo.setEnabled(documentumViewCb.isSelected());
                if (documentumViewCb.isSelected()) {

                    // Example: the panel is built while the to-time is 100. The first check fills
                    // the list because iFirst is set, and records 100. Checking again at 100 keeps
                    // the old items. After the parent moves to 200, the next check refetches and
                    // records 200. Unchecking never clears the list.
                    if (iFirst || toTime != parent.getToTime()) {
                        populateSubClients(context, parent, clientid, backupset);
                    }
                    iFirst = false;
                    toTime = parent.getToTime();
                }
            }
        });
    }

    public int getSubClientId() {
        if (documentumViewCb.isSelected()) {
            if (subClientCombo.getSelectedItem() != null) {
                return ((IdNameItem) subClientCombo.getSelectedItem()).getId();
            }
        }
        // Returns 0 when the box is unchecked or the combo is empty, for example after the server
        // returned no applications or the request failed.
        return 0;
    }

    /**
     * The existing items are removed from the combo box before the new ones are added.
     */
    public void populateSubClients(IContext context, BrowseOptionDialogBeta parent, Integer clientId, Integer backupset) {
        // Calling this method directly does not update toTime or iFirst, so the listener may still
        // refetch on the next check.
        subClientCombo.removeAllItems();

        // a subclient given to the constructor is used as is, without asking the server
        if (subClient != null) {
            subClientCombo.addItem(subClient);
        } else {

            GetApplicationListReq getAppListReq = new GetApplicationListReq();
            // Asks for applications as of the parent's current to-time, the same value the
            // listener then records in toTime.
            getAppListReq.setReftime(parent.getToTime());

            //set client and backupset ID
            getAppListReq.setClientid(clientId);
            getAppListReq.setBackupset(backupset);

            try {
                // When reached from the checkbox listener, this call runs on the Swing event
                // thread, so the dialog waits while the server answers.
                GetApplicationListResp applicationListResp = (GetApplicationListResp) XMLServerObject.getInstance(context).requestSPFromServer(
                        getAppListReq);
                if (applicationListResp != null) {
                    Applications currApp = null;

                    List appliList = applicationListResp.getApplications();

                    if (appliList != null && appliList.size() > 0) {
                        for (int i = 0; i < appliList.size(); i++) {
                            currApp = (Applications) appliList.get(i);
                            IdNameItem item = new IdNameItem();
                            item.setId(currApp.getSubclientid());
                            item.setName(currApp.getSubclientname());
                            subClientCombo.addItem(item);
                        }
                    }
                }
            } catch (RemoteException ex) {
                // The message is shown and the combo stays empty, since it was cleared before the
                // request. Exceptions other than RemoteException are not caught here.
                Utilities.showErrorMessage(ex.getMessage());
            }
        }
    }

    public boolean isSubClientListSelected() {
        return documentumViewCb.isSelected();
    }
}
