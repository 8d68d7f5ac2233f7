/*
 * Shows a small dialog where the user enters a name and a description. On OK it builds one
 * AppCCPoperationsReq with operation code 115, pairing the typed name (client id 0) with the
 * node's own id and name as the clone source, and sends it to the server through XMLServerObject.
 * The constructor rebuilds the inherited PDialog button row and content pane. actionPerformed
 * routes OK to AddNewClientAction, which hands the finished request to sendRequest, and both reach
 * the server context held by the ClientNode. Error text returned by the server is shown to the
 * user; a reply without error text produces no message.
 */
package telnerex.ccp;

import telnerex.client.ClientNode;
import telnerex.client.ClientStringBank;
import telnerex.commcell.CommCellAware;
import telnerex.components.Utilities;
import telnerex.cte.component.DescriptionPanel;
import telnerex.cte.component.NameTextField;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.ida.common.Utils;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.EVGui.AppCCPoperationsReq;
import telnerex.net.XMLServerObject;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class CloneCPPDialog extends PDialog implements ActionListener, CommCellAware {
    JPanel centerPane = new JPanel(new GridBagLayout());
    public String newCcpName = new String();
    public ClientEntity ccpName = new ClientEntity();
    public ClientEntity cloneClientOrCCpName = new ClientEntity();

    public String description = new String();

    private NameTextField nameField = new NameTextField(20);
    DescriptionPanel descriptionPanel = new DescriptionPanel();

    private ClientNode node;

    public CloneCPPDialog(ClientNode node) {
        // The superclass gets the context from the parameter, not from getContext, because
        // this.node is still null until the next line runs.
        super(node.getContext());
        this.node = node;
        setTitle(ClientStringBank.Add_New_CCP.getI18n());
        JPanel holder = new JPanel(new GridBagLayout());
        GridBagConstraints gbc =
            new GridBagConstraints();

        btnHolder.setLayout(new FlowLayout(FlowLayout.CENTER));
        buttonPane.setLayout(new GridLayout(1, 0, 8, 0));
        btnHolder.add(buttonPane);
        // The three inherited buttons are removed and re-added so buttonPane holds each once, in
        // OK, Cancel, Help order, inside a one-row GridLayout (0 columns means as many as needed)
        // with 8-pixel gaps.
        buttonPane.remove(okButton);
        buttonPane.remove(helpButton);
        buttonPane.remove(cancelButton);
        Dimension buttonSize = new Dimension(90, 24);
        okButton.setPreferredSize(buttonSize);
        okButton.setMnemonic('O');
        cancelButton.setPreferredSize(buttonSize);
        cancelButton.setMnemonic('C');
        helpButton.setPreferredSize(buttonSize);
        helpButton.setMnemonic('H');
        buttonPane.add(okButton);
        buttonPane.add(cancelButton);
        buttonPane.add(helpButton);

        GridBagConstraints leftgbc = new GridBagConstraints();
        leftgbc.anchor =
            GridBagConstraints.WEST;
        leftgbc.insets = new Insets(5, 15, 5, 10);

        GridBagConstraints rightgbc = new GridBagConstraints();
        rightgbc.gridwidth = GridBagConstraints.REMAINDER;
        rightgbc.weightx = 1.0;
        rightgbc.anchor =
            GridBagConstraints.WEST;
        rightgbc.insets = new Insets(5, 5, 5, 20);
        centerPane.setLayout(new GridBagLayout());
        //TOP PANEL CONTAINS ALL THE COMPONENTS OF THE DIALOG

        JPanel paneA = new JPanel(new GridBagLayout());

        Utils.addRow(paneA, new JLabel(ClientStringBank.New_CCP_NAME.getI18n()), nameField, false);
        Utils.addRow(paneA, descriptionPanel);

        // The three holder rows differ only in the third argument to getConstraints (0, 1, 2),
        // stacking the name and description pane, centerPane and the button row from top to
        // bottom.
        holder.add(paneA, Utilities.getConstraints(gbc, 0, 0, 0, 1, 1.0D, 0.0D, 17, 2,
                                                   new Insets(15, 10, 8, 5)));
        holder.add(centerPane, Utilities.getConstraints(gbc, 0, 1, 0, 1, 1.0D, 0.0D, 17, 2,
                                                        new Insets(15, 10, 8, 5)));
        holder.add(btnHolder, Utilities.getConstraints(gbc, 0, 2, 0, 1, 1.0D, 0.0D, 17, 2,
                                                       new Insets(15, 10, 8, 5)));
        // The inherited tabbedPane is taken out so holder is the only content, filling the center
        // of a BorderLayout.
        getContentPane().remove(tabbedPane);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(holder, BorderLayout.CENTER);
        setHelp();

        pack();
        // Calling setSize after pack replaces the packed size with a fixed 470 by 400.
        setSize(470, 400);
    }

    private void setHelp() {
        createHelpBroker(Utilities.UNIVERSALHELPMODULE);
        setCurrentID("english-en-us-universl-NO_TOCHEADINGS.txt-AddNewClient");
    }

    /**
     * Set to true as soon as OK is pressed, before the request goes out, so it records the user's
     * choice and not whether the server accepted it.
     */
    public boolean okFlag = false;

    public void actionPerformed(ActionEvent evt) {
        if (evt.getSource() == okButton) {
            okFlag = true;
            // The dialog is hidden before the server call and is not disposed on this path,
            // whereas Cancel both hides and disposes it.
            setVisible(false);
            AddNewClientAction();
        } else if (evt.getSource() == cancelButton) {
            setVisible(false);
            dispose();
        } else {
            super.actionPerformed(evt);
        }
    }

    /**
     * Builds a fresh request on every call: the new name is a local entity with id 0 and the
     * field's current text, while the clone source is rebuilt from node and stored on the
     * instance, where callers can read it after OK.
     */
    public void AddNewClientAction() {
        AppCCPoperationsReq appccppotionreq = new AppCCPoperationsReq();
        appccppotionreq.setOperation(115);
        ClientEntity ccpName = new ClientEntity();
        ccpName.setClientId(0);
        ccpName.setClientName(nameField.getText());
        ccpName.set_type_(EntityType.CLIENT_ENTITY);
        this.cloneClientOrCCpName = new ClientEntity();
        this.cloneClientOrCCpName.setClientId(node.getId());
        this.cloneClientOrCCpName.setClientName(node.getName());
        this.cloneClientOrCCpName.set_type_(EntityType.CLIENT_ENTITY);
        appccppotionreq.setCcpName(ccpName);
        appccppotionreq.setCloneName(this.cloneClientOrCCpName);
        appccppotionreq.setDescription(this.descriptionPanel.getDescription());

        sendRequest(appccppotionreq);
    }

    public void sendRequest(AppCCPoperationsReq appccppotionreq) {
        GenericResp objgenresp = null;

        try {
            Object _obj =
                XMLServerObject.getInstance(getContext()).requestServer(appccppotionreq);
            // Only a GenericResp carrying non-empty error text reaches the user; any other
            // response type, or a GenericResp with null or empty text, passes silently as success.
            if (_obj instanceof GenericResp) {
                objgenresp = (GenericResp)_obj;
                if (objgenresp != null &&
                    objgenresp.getErrorMessage() != null &&
                    objgenresp.getErrorMessage().length() > 0) {
                    Utilities.showErrorMessage(objgenresp.getErrorMessage());
                }
            }
        } catch (RemoteException remoteexception) {
            // A RemoteException with a null or empty message is dropped, so the user sees nothing
            // for that failure.
            if (remoteexception.getMessage() != null &&
                !remoteexception.getMessage().isEmpty()) {
                Utilities.showErrorMessage(remoteexception.getMessage());
            }
        }


    }

    /**
     * Delegates to the node, so it only works once this.node has been assigned; sendRequest uses
     * it to find the server object.
     */
    public IContext getContext() {
        return this.node.getContext();
    }

}
