/*
 * Edits a GenericEnablerScriptsData: three script path fields, each with a Browse button, plus a
 * run-as account row whose label, value and Change button come from a PrePostUserPanel. The fields
 * are filled from the data object when the panel is built, and nothing is written back until
 * saveInput copies the trimmed paths, user and password into that same object. validateUserInput
 * checks only the account. Each BrowseAction records which field it serves in sourceIdForBrowse
 * and opens a ClientBrowseDialog with this panel as the BrowseString target. setSrcPath then
 * writes a path into the recorded field.
 */
package telnerex.snrconfig;

import telnerex.client.ClientNode;
import telnerex.client.clientbrowse.BrowseString;
import telnerex.client.clientbrowse.ClientBrowseDialog;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.subclient.PrePostUserPanel;
import telnerex.net.IdNameItem;
import telnerex.treenode.ClientsNode;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This panel allows setting the scripts for generic enabler snapshot engine
 */
public class GenericEnablerScriptsPanel extends JPanel
implements BrowseString, CommCellAware
{

    /**
     * Shared with the caller and changed in place by saveInput.
     */
    private GenericEnablerScriptsData scriptsData;
    private IContext context;

    /**
     * Creates the panel for the given scripts data
     */
    public GenericEnablerScriptsPanel(IContext context, GenericEnablerScriptsData scriptsData)
    {
        super(new BorderLayout());
        this.context = context;
        this.scriptsData = scriptsData;
        this.context = context;
        initPanel();
    }

    private void initPanel()
    {

        createLb = new JSLabel(SnrconfigStringBank.Create_Script_Pathname7.getI18n());
        createTf = new JTextField(scriptsData.createScriptPath, 25);
        createBrowseBt = new JButton(new BrowseAction(BROWSE_CREATE_SCRIPT));

        deleteLb = new JSLabel(SnrconfigStringBank.Delete_Script_Pathname7.getI18n());
        deleteTf = new JTextField(scriptsData.deleteScriptPath, 25);
        deleteBrowseBt = new JButton(new BrowseAction(BROWSE_DELETE_SCRIPT));

        recoverLb = new JSLabel(SnrconfigStringBank.Recover_Script_Pathname7.getI18n());
        recoverTf = new JTextField(scriptsData.recoverScriptPath, 25);
        recoverBrowseBt = new JButton(new BrowseAction(BROWSE_RECOVER_SCRIPT));

        // pre post user panel
        prePostPanel = new PrePostUserPanel(getContext(), scriptsData.user);
        // These widgets belong to prePostPanel, which holds the account state. This panel only
        // places them in its grid.
        runAsLb = prePostPanel.getRunAsLabel();
        runAsValueLb = prePostPanel.getImpersonationModeLabel();
        changeBt = prePostPanel.getChangeUserButton();

        // Added at NORTH of the BorderLayout, so the grid keeps its preferred height and stays at
        // the top.
        JPanel panel = new JPanel(new GridBagLayout());
        add(panel, BorderLayout.NORTH);


        // Each row uses three reused constraints: the label anchored west, the field taking all
        // extra width, and the button ending the row with REMAINDER.
        GridBagConstraints gbcLb = new GridBagConstraints();
        gbcLb.anchor = GridBagConstraints.WEST;
        gbcLb.insets = new Insets(12, 15, 6, 10);

        GridBagConstraints gbcField = new GridBagConstraints();
        gbcField.weightx = 1.0;
        gbcField.fill = GridBagConstraints.HORIZONTAL;
        gbcField.insets = new Insets(12, 10, 6, 10);

        GridBagConstraints gbcBt = new GridBagConstraints();
        gbcBt.gridwidth = GridBagConstraints.REMAINDER; //end row
        gbcBt.fill = GridBagConstraints.HORIZONTAL;
        gbcBt.insets = new Insets(12, 10, 6, 20);

        panel.add(createLb, gbcLb);
        panel.add(createTf, gbcField);
        panel.add(createBrowseBt, gbcBt);

        // Only the first row gets the larger top inset of 12. Later rows use 6.
        gbcLb.insets = new Insets(6, 15, 6, 10);
        gbcField.insets = new Insets(6, 10, 6, 10);
        gbcBt.insets = new Insets(6, 10, 6, 20);
        panel.add(deleteLb, gbcLb);
        panel.add(deleteTf, gbcField);
        panel.add(deleteBrowseBt, gbcBt);

        panel.add(recoverLb, gbcLb);
        panel.add(recoverTf, gbcField);
        panel.add(recoverBrowseBt, gbcBt);


        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridwidth = GridBagConstraints.REMAINDER; //end row
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        gbc.insets = new Insets(6, 10, 6, 20);
        // The run-as row reuses the label, field and button constraints, so it lines up with the
        // script rows above.
        panel.add(runAsLb, gbcLb);
        panel.add(runAsValueLb, gbcField);
        panel.add(changeBt, gbcBt);

    }

    /**
     * validates the user input, displaying appropriate error messages
     */
    public boolean validateUserInput()
    {

        // The account counts as missing only when the id is 0 and the name is empty. An id of 0
        // with a non-empty name passes. On failure the error is anchored to the Change button,
        // which also gets the focus.
        IdNameItem userInfo = prePostPanel.getUserIdNameItem();

        if (userInfo.getId() == 0 && userInfo.getName().length() == 0)
        {
            String msg = SnrconfigStringBank.snrconfig_GenericEnablerScriptsPanel_key5.getI18n() +
            " \n" +
            SnrconfigStringBank.Use_the_Change_button_to_specify_this_account.getI18n();
            Utilities.showErrorMessage(changeBt, msg);
            changeBt.requestFocus();
            return false;
        }


        return true;
    }


    /**
     * saves the user input to the model, without committing anything to the db
     */
    public void saveInput()
    {
        // Paths are trimmed, so a field holding only spaces is saved as "".
        scriptsData.createScriptPath = createTf.getText().trim();
        scriptsData.deleteScriptPath = deleteTf.getText().trim();
        scriptsData.recoverScriptPath = recoverTf.getText().trim();

        // The user and password are taken from prePostPanel, since this panel holds no copy of
        // them.
        scriptsData.user = prePostPanel.getUserIdNameItem();
        scriptsData.password = prePostPanel.getUserPassword();
    }

    private class BrowseAction extends AbstractAction
    {
        private int browseSourceId;
        public BrowseAction(int browseSourceId)
        {
            super(StringBank.BROWSE.getI18n());
            this.browseSourceId = browseSourceId;
        }

        /**
         * The target field must be recorded before the browse dialog opens, because setSrcPath
         * uses it to decide which field receives the path.
         */
        public void actionPerformed(ActionEvent ev)
        {
            GenericEnablerScriptsPanel.this.sourceIdForBrowse = browseSourceId;
            // The client to browse is found by the id stored in scriptsData, which getClient hands
            // back as a copy.
            ClientNode client = (ClientNode) ClientsNode.instance(getContext())
            .getChildOfId(scriptsData.getClient().getId());
            int browseFlags = 1;

            // non-Windows clients use different browse flags
            if (!client.isWindowsOS())
            {
                browseFlags = 19;
            }

            // The dialog title carries the name of the client being browsed.
            String title = MessageFormat.format(SnrconfigStringBank.Browsing_client_10012.getI18n(),
            client.getIdNameItem().getName());
            ClientBrowseDialog dlg = new ClientBrowseDialog(false,
            GenericEnablerScriptsPanel.this, client, 0, 1025, 0, title,
            false, browseFlags);
            dlg.setVisible(true);
        }
    }

/**
   * Sets source path text on the textfield.
   * @param path source path
   */
    public void setSrcPath(Object path)
    {

        // The path is turned into text with toString, and a null result leaves all fields
        // unchanged.
        String value = path.toString();

        if (value == null)
        {
            return;
        }

        // The path goes to the field chosen by the last BrowseAction. An unknown id falls to
        // default and changes nothing.
        switch (sourceIdForBrowse)
        {
            case BROWSE_CREATE_SCRIPT:
                createTf.setText(value);
                break;
            case BROWSE_DELETE_SCRIPT:
                deleteTf.setText(value);
                break;
            case BROWSE_RECOVER_SCRIPT:
                recoverTf.setText(value);
                break;
            default:
                break;
        }
    }

    /**
     * Starts as the create-script id, so a path arriving before any Browse click goes into the
     * create field.
     */
    private int sourceIdForBrowse = BROWSE_CREATE_SCRIPT;
    private static final int BROWSE_CREATE_SCRIPT = 0;
    private static final int BROWSE_DELETE_SCRIPT = 1;
    private static final int BROWSE_RECOVER_SCRIPT = 2;

    private JSLabel createLb;
    private JSLabel deleteLb;
    private JSLabel recoverLb;
    private JTextField createTf;
    private JTextField deleteTf;
    private JTextField recoverTf;

    private JButton createBrowseBt;
    private JButton deleteBrowseBt;
    private JButton recoverBrowseBt;

    private PrePostUserPanel prePostPanel;
    private JSLabel runAsLb;
    private JSLabel runAsValueLb;
    private JButton changeBt;

    @Override
    public IContext getContext( )
    {
        return context;
    }
}
