/*
 * Modal dialog that edits the pre-restore and post-restore process commands, the run-post-always
 * flag and the impersonation user for a restore. It reads its starting values and the destination
 * client from a SetPrePostInterface and writes the edited values back to it when OK is pressed.
 * Each Browse button sets retListModel and then opens a file browser on the destination client.
 * The browser hands the chosen path back through setSrcPath, which uses retListModel to decide
 * which text field gets it. If the primary client ID is not positive, both Browse buttons are
 * disabled and restoreAppTypeId stays 0.
 */
package telnerex.oldschedule.ida.common.restore;

import telnerex.client.ClientNode;
import telnerex.client.clientbrowse.BrowseString;
import telnerex.client.clientbrowse.ClientBrowseDialog;
import telnerex.commcell.CommCellAware;
import telnerex.components.FSTextField;
import telnerex.components.ImpersonationPanel;
import telnerex.components.SetPrePostInterface;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.PDialog;
import telnerex.ida.common.CommonStringBank;
import telnerex.net.IdNameItem;
import telnerex.treenode.ClientsNode;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class RestorePrePostDialog extends PDialog implements BrowseString
{
    /**
     * These localized names also fill the placeholder of the browse dialog title through
     * MessageFormat.
     */
    public static final String PRERESTORE 		= CommonStringBank.PreRestore_Process.getI18n();
    public static final String POSTRESTORE 		= CommonStringBank.PostRestore_Process.getI18n();
    public static final String RUN_POST_RESTORE_ALWAYS  = CommonStringBank.Run_PostRestore_Process_for_all_attempts6.getI18n();
    
    /**
     * Same values as the selector kept in retListModel: 0 for the pre field, 1 for the post field.
     */
    public static final int PRE_RESTORE 		= 0;
    public static final int POST_RESTORE 		= 1;
    ImpersonationPanel 	m_impersonationPanel;
    /**
     * Default handed to ImpersonationPanel when the caller passes no user item; the constructor
     * replaces the reference rather than changing this object.
     */
    IdNameItem 		m_userNameItem 		= new IdNameItem(0,"");
    SetPrePostInterface 	setPrePostInterface 	= null;

    /**
     * dstClientId is read once in the constructor. It is used to look up the ClientNode for
     * browsing and as the ID of the items stored on OK. restoreAppTypeId stays 0 when there is no
     * valid client.
     */
    int 			dstClientId 		= 0,
    				restoreAppTypeId 	= 0,
    				m_appTypeId;
	
    protected JSLabel 		preLb 			= new JSLabel(PRERESTORE+":");
    /**
     * Built in the constructor, because FSTextField.getTextField needs restoreAppTypeId, which is
     * known only after the client lookup.
     */
    protected FSTextField 	preTextField 		= null;
    protected JButton 		preBt 			= new Utilities.NonDefaultButton(StringBank.BROWSE.getI18n());
    protected JSLabel 		postLb 			= new JSLabel(POSTRESTORE+":");
    protected FSTextField 	postTextField 		= null;
    protected JButton 		postBt 			= new Utilities.NonDefaultButton(StringBank.BROWSE.getI18n());
    /**
     * 0 sends a browse result to the pre field; any other value sends it to the post field.
     */
    private int 		retListModel 		= 0;
    protected JCheckBox runPost = new JCheckBox(RUN_POST_RESTORE_ALWAYS);

    /**
     * Callback from ClientBrowseDialog, which receives this dialog as its BrowseString. A null
     * path leaves both fields unchanged. For example, after postAction sets the selector to 1, a
     * returned path fills postTextField.
     */
    public void setSrcPath(Object path)
    {
        if (path == null) return;
        switch (retListModel)
        {
        case 0:
            preTextField.setText(path.toString());
            break;
        default:
            postTextField.setText(path.toString());
            break;        
        }
    }	

    private void preAction()
    {
        // The selector must be set before the browser opens, because the browser reports back
        // through setSrcPath.
        retListModel = 0;		
        browseAction(MessageFormat.format(CommonStringBank.Browse_for_10012.getI18n(),PRERESTORE));
    }
 
    private void postAction()
    {
        retListModel = 1;
        browseAction(MessageFormat.format(CommonStringBank.Browse_for_10012.getI18n(),POSTRESTORE));
    }

    /**
     * The client node is looked up again on every browse. The buttons are disabled when
     * dstClientId is not positive, so this runs only for a positive ID.
     */
    private void browseAction(String title)
    {
        // client
        ClientNode  client = (ClientNode) ClientsNode.instance(getContext()).getChildOfId(dstClientId);
		
        new ClientBrowseDialog(false, this, client, 0, 
        1025, // browse flags
        0, 0, title, false, restoreAppTypeId).setVisible(true);
    }

    /**
     * The steps run in this order because each depends on the one before: client ID, then app
     * type, then text fields of the matching kind, then the initial text from preItem and
     * postItem.
     */
    public RestorePrePostDialog(IdNameItem preItem, IdNameItem postItem, 
                IdNameItem m_userNameItem, String impersonationInfo, int m_appTypeId, 
                SetPrePostInterface setPrePostInterface)
    {
        super(CommCellAware.OLD_SCHEDULE, Utilities.getModalDialogWithCurrentFocus(), CommonStringBank.Pre26Post_processes_for_restore666.getI18n(), true);
        this.m_appTypeId = m_appTypeId;
        this.setPrePostInterface = setPrePostInterface;
        
        if (m_userNameItem != null)
            this.m_userNameItem = m_userNameItem;
		
        // A non-positive ID disables browsing, so browseAction never looks up a missing client.
        dstClientId = this.setPrePostInterface.getPrimaryClientId();
        if (dstClientId <= 0)
        {
            preBt.setEnabled(false);
            postBt.setEnabled(false);
        }
        else
            restoreAppTypeId = ((ClientNode) ClientsNode.instance(getContext()).getChildOfId(dstClientId)).getRestoreAppTypeId();
       
        preTextField = FSTextField.getTextField(restoreAppTypeId);
        postTextField = FSTextField.getTextField(restoreAppTypeId);
		
        if (preItem != null)
            preTextField.setText(preItem.toString());
        if (postItem != null)
            postTextField.setText(postItem.toString());
        
        // The checkbox starts from the stored flag, whether or not a post command exists.
        runPost.setSelected(this.setPrePostInterface.getRunPostWhenFail());
        
        m_impersonationPanel = new ImpersonationPanel(this.m_userNameItem, impersonationInfo);
		m_impersonationPanel.setBorder(new TitledBorder(CommonStringBank.Pre26Post_Impersonation.getI18n()));
        preLb.setDisplayedMnemonic('P'); preLb.setLabelFor(preTextField);
        preBt.setMnemonic('B');
        postLb.setDisplayedMnemonic('O'); postLb.setLabelFor(postTextField);
        postBt.setMnemonic('R');
        
        preBt.addActionListener(this);
        postBt.addActionListener(this);
        
        runPost.setMnemonic('U');

        // Replaces the PDialog tab container with a single grid panel.
        contentPane.remove(tabbedPane);
        
        JPanel panel = new JPanel(new GridBagLayout());
        contentPane.add(panel);
        
        GridBagConstraints constraints = new GridBagConstraints();
        // Grid rows: 0 and 1 hold the pre label, field and button; 2 and 3 the post label, field
        // and button; 4 the checkbox; 5 the impersonation panel. Each text field spans two columns
        // with weightx 1 so it stretches, and its button sits in column 2.
        panel.add(preLb, Utilities.getConstraints(constraints, 0, 0, 1, 1, 0.0f, 1.0f, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 15, 5, 10)));
        panel.add(preTextField, Utilities.getConstraints(constraints, 0, 1, 2, 1, 1.0f, 1.0f, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 15, 5, 5)));
	panel.add(preBt, Utilities.getConstraints(constraints, 2, 1, 1, 1, 0.0f, 1.0f, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 5, 5, 15)));
        
        panel.add(postLb, Utilities.getConstraints(constraints, 0, 2, 1, 1, 0.0f, 1.0f, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 15, 5, 5)));
        panel.add(postTextField, Utilities.getConstraints(constraints, 0, 3, 2, 1, 1.0f, 1.0f, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 15, 5, 5)));
        panel.add(postBt, Utilities.getConstraints(constraints, 2, 3, 1, 1, 0.0f, 1.0f, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 5, 5, 15)));
        
        panel.add(runPost, Utilities.getConstraints(constraints, 0, 4, 3, 1, 1.0f, 1.0f, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 15, 12, 5)));
        
	// The panel is always constructed, because validatePrePost and OK read it, but it is shown
	// only for app types that support impersonation.
	if (Utilities.isPrePostImpersonationSupported(this.m_appTypeId))
	{
            panel.add(m_impersonationPanel, Utilities.getConstraints(constraints, 0, 5, 1, 1, 1.0f, 1.0f, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 15, 12, 5)));			
            panel.add(new JSLabel(""), Utilities.getConstraints(constraints, 0, 5, 1, 1, 1.0f, 1.0f, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 15, 12, 5)));
	}
        
        createHelpBroker(Utilities.MAINHELPMODULE);
        setCurrentID("english-en-us-main-nt-NO_TOCHEADINGS.txt-RestorePrePostDialog");
        pack();
        setLocationRelativeTo(Utilities.getModalDialogWithCurrentFocus());
    }

    /**
     * A fixed context, also used by the ClientsNode lookups made in the constructor and in
     * browseAction.
     */
    public IContext getContext()
    {
        return CommCellAware.OLD_SCHEDULE;
    }
	
    /**
     * Only the two Browse buttons are handled here; every other source, including OK and Cancel,
     * goes to the PDialog handler.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == preBt)
            preAction();
        else if (e.getSource() == postBt)
            postAction();
        else
            super.actionPerformed(e);
    }
	
    /**
     * Returns true without checks when impersonation is unsupported or both fields are blank after
     * trimming. Otherwise a user item with ID 0 shows an error and fails, ID 2 defers to the
     * panel's name check, and any other ID passes. For example, pre text "/x.sh" with user ID 0
     * returns false and keeps the dialog open.
     */
    public boolean validatePrePost()
    {
		if (!Utilities.isPrePostImpersonationSupported(m_appTypeId))
			return true;
		
        IdNameItem userIdNameItem = m_impersonationPanel.getUserIdNameItem();

        String preText = preTextField.getText().trim();
        String postText = postTextField.getText().trim();
        
        if (preText.length() == 0 && postText.length() == 0)
            return true;
		
        if (userIdNameItem.getId() == 0)
        {
            Utilities.showErrorMessage(CommonStringBank.dialog_RestorePrePostDialog_key8.getI18n());
            return false;
        }
        else if (userIdNameItem.getId() == 2)
            return m_impersonationPanel.checkForNameValidity();

        return true;
    }
    
    /**
     * Forwards the flag to the panel and also sets the panel's own enabled state.
     */
    public void enableOrDisablePrePost(boolean mFlag)
    {
        m_impersonationPanel.enableOrDisablePrePost(mFlag);
        m_impersonationPanel.setEnabled(mFlag);
    }

    public void okButtonActionPerformed(ActionEvent e)
    {
        // A failed validation returns here, before any value is written back, and the dialog stays
        // open.
        if (!validatePrePost())
            return;

        String preText = preTextField.getText().trim();

        // Blank or whitespace-only text clears the stored item with null. Non-blank text is stored
        // with the destination client ID.
        if (preText.length() > 0)
        {
            setPrePostInterface.setPreItem(new IdNameItem(dstClientId, preText));
        }
        else
            setPrePostInterface.setPreItem(null);


        String postText = postTextField.getText().trim();

        // With no post command the run-post flag is forced to false even if the box is ticked. For
        // example, "  " trims to empty and stores null and false.
        if (postText.length() > 0)
        {
            setPrePostInterface.setPostItem(new IdNameItem(dstClientId, postText));
            setPrePostInterface.setRunPostWhenFail(runPost.isSelected());
        }
        else
        {
        	setPrePostInterface.setPostItem(null);
            setPrePostInterface.setRunPostWhenFail(false);
        }
        

        // The panel is read even when it was not added to the layout, so in that case its initial
        // values are what gets stored.
        IdNameItem userIdNameItem = m_impersonationPanel.getUserIdNameItem();
        String userPassword = m_impersonationPanel.getUserPassword();
        
        // User ID 0 clears both the user and the password; any other ID stores the user together
        // with a password.
        if (userIdNameItem.getId() == 0)
        {
            setPrePostInterface.setPrePostUser(null);
            setPrePostInterface.setPrePostPassword(null);
        }
        else
        {
            setPrePostInterface.setPrePostUser(userIdNameItem);
            // this marker value stands for an empty password
            if (userPassword.equals("CVS123Sys41"))
            {
                setPrePostInterface.setPrePostPassword(UTF8String.emptyString);
            }
            else
            {
                setPrePostInterface.setPrePostPassword(userPassword);
            }
        }
        // Called last, so the PDialog OK handling runs only after every value has been written to
        // setPrePostInterface.
        super.okButtonActionPerformed(e);
    }

    /**
     * The tab index is ignored. The null check covers a call made before the constructor has
     * created the field.
     */
    public void setFirstFocusForTab(int tab)
    {
        if (preTextField != null)
            preTextField.requestFocus();
    }
}
