/*
 * Shows a dialog that creates a new entry under a ClientConfigurationPoliciesNode in one of three
 * ways chosen by mutually exclusive radio buttons: blank (operation 1), or cloned (operation 115)
 * from an item picked in the client or the policy combo box. During construction, init sends two
 * AppCCPListReq requests to the server. It fills cppPolicyList with entries of status 0x10000 and
 * cppClientList with entries of status 0x40000, then wraps each list in a sorted combo box. On OK,
 * AddNewClientAction reads the selected option, the name, the description and the combo selection,
 * and passes the finished AppCCPoperationsReq to sendRequest, which shows any error text the
 * server returns.
 */
package telnerex.ccp;

import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientStringBank;
import telnerex.commcell.CommCellAware;
import telnerex.components.Utilities;
import telnerex.cte.component.DescriptionPanel;
import telnerex.cte.component.NameTextField;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdNameItem;
import telnerex.dialog.PDialog;
import telnerex.ida.common.Utils;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.EVGui.AppCCPListReq;
import telnerex.msgs.EVGui.AppCCPListResp;
import telnerex.msgs.EVGui.AppCCPoperationsReq;
import telnerex.msgs.EVGui.ccpClientObject;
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
import java.util.List;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class NewCCPDialog extends PDialog
        implements ActionListener, CommCellAware
{
    /**
     * Holds the three radio-button rows; the last two share their row with a combo box.
     */
    JPanel centerPane = new JPanel(new GridBagLayout());
    JRadioButton newCCPPolicy =
        new JRadioButton(ClientStringBank.Create_New_Client_Configuration_Policy.getI18n());
    JRadioButton newCCP_from_Client =
        new JRadioButton(ClientStringBank.CCP_FROM_EXISTING_CLIENT.getI18n());
    JRadioButton newCCP_from_policy =
        new JRadioButton(ClientStringBank.CCP_FROM_EXISTING_POLICY.getI18n());
    SortedComboBoxModel cppPolicyModel;
    SortedComboBoxModel cppClientModel;
    /**
     * These empty combo boxes are replaced in init by model-backed ones, and init runs before the
     * layout code adds them, so the boxes that appear on screen are the filled ones.
     */
    public SComboBox cppClients = new SComboBox();
    public SComboBox cppPolicy = new SComboBox();
    public Vector cppPolicyList = new Vector();
    public Vector cppClientList = new Vector();
    public String newCcpName = new String();
    public ClientEntity ccpName = new ClientEntity();
    public ClientEntity cloneClientOrCCpName = new ClientEntity();

    public String description = new String();

    private NameTextField nameField = new NameTextField(20);
    DescriptionPanel descriptionPanel = new DescriptionPanel();

    private ClientConfigurationPoliciesNode node;

    public NewCCPDialog(ClientConfigurationPoliciesNode node) {
        super(node.getContext());
        // node must be assigned before init runs, because init's server requests go through
        // getContext, which reads this.node.
        this.node = node;
        setTitle(ClientStringBank.Add_New_CCP.getI18n());
        ButtonGroup clientGroups = new ButtonGroup();
        clientGroups.add(newCCPPolicy);
        clientGroups.add(newCCP_from_Client);
        clientGroups.add(newCCP_from_policy);
        init();
        // Grouping the buttons first makes the three options exclusive, and selecting this one
        // makes a fresh dialog start on the blank option.
        newCCPPolicy.setSelected(true);

        JPanel holder = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();

        btnHolder.setLayout(new FlowLayout(FlowLayout.CENTER));
        buttonPane.setLayout(new GridLayout(1, 0, 8, 0));
        btnHolder.add(buttonPane);
        // As in the clone dialog, the buttons are removed and re-added so each appears once, in
        // OK, Cancel, Help order, in a one-row grid with 8-pixel gaps.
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
        leftgbc.anchor = GridBagConstraints.WEST;
        leftgbc.insets = new Insets(5, 15, 5, 10);

        GridBagConstraints rightgbc = new GridBagConstraints();
        rightgbc.gridwidth = GridBagConstraints.REMAINDER;
        rightgbc.weightx = 1.0;
        rightgbc.anchor = GridBagConstraints.WEST;
        rightgbc.insets = new Insets(5, 5, 5, 20);
        centerPane.setLayout(new GridBagLayout());

        // Each option takes its own row; the client and policy options sit beside the combo box
        // whose selection they use.
        Utils.addRow(centerPane, newCCPPolicy, false);
        Utils.addRow(centerPane, newCCP_from_Client, this.cppClients, true);
        Utils.addRow(centerPane, newCCP_from_policy, this.cppPolicy, true);

        JPanel paneA = new JPanel(new GridBagLayout());

        Utils.addRow(paneA, new JLabel(ClientStringBank.New_CCP_NAME.getI18n()), nameField, false);

        Utils.addRow(paneA, descriptionPanel);

        holder.add(paneA, Utilities.getConstraints(gbc, 0, 0, 0, 1, 1.0D, 0.0D, 17, 2,
                                                        new Insets(15, 10, 8, 5)));
        // The holder rows differ only in the third getConstraints argument (0, 1, 2), placing the
        // name pane, the options pane and the buttons from top to bottom.
        holder.add(centerPane, Utilities.getConstraints(gbc, 0, 1, 0, 1, 1.0D, 0.0D, 17, 2,
                                                        new Insets(15, 10, 8, 5)));
        holder.add(btnHolder, Utilities.getConstraints(gbc, 0, 2, 0, 1, 1.0D, 0.0D, 17, 2,
                                                       new Insets(15, 10, 8, 5)));
        // Removing the inherited tabbedPane leaves holder as the only content, centered in a
        // BorderLayout.
        getContentPane().remove(tabbedPane);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(holder, BorderLayout.CENTER);
        setHelp();

        pack();
        // Calling setSize after pack replaces the packed size with a fixed 470 by 400.
        setSize(470, 400);
    }

    /**
     * Order matters here: both lists must be filled before SortedComboBoxModel wraps them, and the
     * new SComboBox instances must exist before the constructor places cppClients and cppPolicy in
     * centerPane. If a server call throws RemoteException, that list stays empty and its combo box
     * offers nothing to select.
     */
    private void init() {
        loadCCPPoliies(); //current CCP's has status 0x10000 and  available policies
        getClientList();
        cppClientModel = new SortedComboBoxModel(cppClientList);
        cppPolicyModel = new SortedComboBoxModel(cppPolicyList);
        cppClients = new SComboBox(cppClientModel);
        cppPolicy = new SComboBox(cppPolicyModel);
    }

    /**
     * Sends one AppCCPListReq and keeps only entries whose status equals 0x10000 exactly, storing
     * each one as an IdNameItem built from the client id and name. For example, entries with
     * statuses 0x10000, 0x40000 and 0x10000 add two items here, and a status such as 0x10001 is
     * skipped because the test is equality, not a bit check.
     */
    private void loadCCPPoliies() {
        try {
            AppCCPListReq req = new AppCCPListReq();
            Object _obj = XMLServerObject.getInstance(getContext()).requestServer(req);
            List ccpclientlist = ((AppCCPListResp)_obj).getCcpList();
            for (Object app : ccpclientlist) {
                ccpClientObject obj = (ccpClientObject)app;
                if (obj.getStatus() == 0x10000)
                    this.cppPolicyList.add(new IdNameItem(obj.getClient().getClientId(),
                                                          obj.getClient().getClientName()));
            }
        } catch (RemoteException remoteexception) {
            // The exception's message is shown as it is, and the list is left without the server's
            // entries.
            telnerex.components.Utilities.showErrorMessage(remoteexception.getMessage());
        }
    }

    /**
     * Repeats the request and loop of loadCCPPoliies but filters on status 0x40000, so each call
     * makes its own server round trip and any entry can land in at most one of the two lists.
     */
    void getClientList() {
        try {
            AppCCPListReq req = new AppCCPListReq();
            Object _obj =
                XMLServerObject.getInstance(getContext()).requestServer(req); //Server object
            List ccpclientlist = ((AppCCPListResp)_obj).getCcpList();
            for (Object app : ccpclientlist) {
                ccpClientObject obj = (ccpClientObject)app;
                if (obj.getStatus() == 0x40000)
                    this.cppClientList.add(new IdNameItem(obj.getClient().getClientId(),
                                                          obj.getClient().getClientName()));
            }
        } catch (RemoteException remoteexception) {
            telnerex.components.Utilities.showErrorMessage(remoteexception.getMessage());
        }
    }

    private void setHelp() {
        createHelpBroker(Utilities.UNIVERSALHELPMODULE);
        setCurrentID("english-en-us-universl-NO_TOCHEADINGS.txt-AddNewClient");
    }

    public void actionPerformed(ActionEvent evt) {
        if (evt.getSource() == this.okButton) {
            // The dialog is hidden before the server call; unlike Cancel, OK does not dispose it.
            setVisible(false);
            AddNewClientAction();
        } else if (evt.getSource() == this.cancelButton) {
            setVisible(false);
            dispose();
        } else {
            super.actionPerformed(evt);
        }

    }

    /**
     * Each branch builds a fresh request whose new name is made from client id 0, the field's text
     * and an empty third argument to ClientsUtil.getClientEntity. The blank branch sets no clone
     * source, while the other two send operation 115 with the chosen item's id and name as the
     * source.
     */
    public void AddNewClientAction() {
        if (newCCPPolicy.isSelected()) {
            AppCCPoperationsReq appccppotionreq = new AppCCPoperationsReq();
            appccppotionreq.setOperation(1);
            appccppotionreq.setCcpName(ClientsUtil.getClientEntity(0, nameField.getText(), ""));
            appccppotionreq.setDescription(descriptionPanel.getDescription());
            sendRequest(appccppotionreq);
        } else if (newCCP_from_Client.isSelected()) {
            AppCCPoperationsReq appccppotionreq = new AppCCPoperationsReq();
            appccppotionreq.setOperation(115);
            appccppotionreq.setCcpName(ClientsUtil.getClientEntity(0, nameField.getText(), ""));
            appccppotionreq.setCloneName(this.cloneClientOrCCpName);
            // An empty or unselected combo box leaves item null; then nothing is sent.
            IdNameItem item = (IdNameItem)cppClients.getSelectedItem();
            if (item == null)
                return;
            // The selected IdNameItem is turned back into a ClientEntity and stored in
            // cloneClientOrCCpName, replacing whatever value the request was given earlier in this
            // branch.
            this.cloneClientOrCCpName =
                    ClientsUtil.getClientEntity(item.getId(), item.getName(), "");
            appccppotionreq.setCloneName(this.cloneClientOrCCpName);
            appccppotionreq.setDescription(descriptionPanel.getDescription());
            sendRequest(appccppotionreq);
        } else if (newCCP_from_policy.isSelected()) {
            AppCCPoperationsReq appccppotionreq = new AppCCPoperationsReq();
            appccppotionreq.setOperation(115);
            appccppotionreq.setCcpName(ClientsUtil.getClientEntity(0, nameField.getText(), ""));
            // If no policy is selected, the method returns; since the dialog is already hidden,
            // the user gets neither a request nor any message.
            IdNameItem item = (IdNameItem)cppPolicy.getSelectedItem();
            if (item == null)
                return;
            this.cloneClientOrCCpName =
                    ClientsUtil.getClientEntity(item.getId(), item.getName(), "");
            appccppotionreq.setCloneName(this.cloneClientOrCCpName);
            appccppotionreq.setDescription(descriptionPanel.getDescription());
            sendRequest(appccppotionreq);
        }
    }

    public void sendRequest(AppCCPoperationsReq appccppotionreq) {
        GenericResp objgenresp = null;

        try {
            Object _obj =
                XMLServerObject.getInstance(getContext()).requestServer(appccppotionreq);
            // Only a GenericResp carrying non-empty error text is shown; any other response type,
            // or empty text, counts as success with no feedback.
            if (_obj instanceof GenericResp) {
                objgenresp = (GenericResp)_obj;
                if (objgenresp != null &&
                    objgenresp.getErrorMessage() != null &&
                    objgenresp.getErrorMessage().length() > 0) {
                    Utilities.showErrorMessage(objgenresp.getErrorMessage());
                }
            }
        } catch (RemoteException remoteexception) {
            // A RemoteException with a null or empty message is dropped without telling the user.
            if (remoteexception.getMessage() != null &&
                !remoteexception.getMessage().isEmpty()) {
                Utilities.showErrorMessage(remoteexception.getMessage());
            }
        }
    }

    /**
     * Reads this.node, so it must not be called before the constructor assigns node; init,
     * loadCCPPoliies, getClientList and sendRequest all use it to reach XMLServerObject.
     */
    public IContext getContext() {
        return this.node.getContext();
    }
}
