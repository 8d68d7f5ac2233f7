/*
 * A modal dialog for changing the credentials of a user account across all clients. It is built on
 * the shared dialog base, whose tabbed layout it replaces with one form panel and a button row.
 * validateInput commits the bound form values and then checks them. OK, Preview and save-as-script
 * all go through createModifyTaskServer, which fills the shared ModifyCredsReq and sends it on a
 * background worker whose finished step reads the reply type. The previewViewed flag ties Preview
 * to OK: skipping the password check is refused until a preview has been requested, and the flag
 * is cleared after a real submit.
 */
package telnerex.controlpanel;

import com.jgoodies.binding.value.Trigger;

import telnerex.bizdata.appgroup.AppGroupContext;
import telnerex.bizdata.appgroup.IGroupContext;
import telnerex.clientgroup.ClientGroupsNode;
import telnerex.components.ComponentsStringBank;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.SwingWorker;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.CVRemoteExecption;
import telnerex.dialog.PDialog;
import telnerex.features.filerManagement.FilerManagementStringBank;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.GuiServer.CredsInfo;
import telnerex.msgs.GuiServer.CredsUserPassword;
import telnerex.msgs.GuiServer.ModifyCredsReq;
import telnerex.msgs.GuiServer.ModifyCredsResp;
import telnerex.msgs.TMMsg.PolicyType;
import telnerex.msgs.TMMsg.SubTaskInfo;
import telnerex.msgs.TMMsg.TaskInfo;
import telnerex.msgs.TMMsg.TaskType;
import telnerex.net.XMLServerObject;
import telnerex.schedule.CVTask;
import telnerex.schedule.common.AlertPanel;
import telnerex.schedule.common.SaveasScriptListener;
import telnerex.schedule.policy.PolicyEntityPanel;
import telnerex.schedule.policy.PolicyEntityTreeFilter;
import telnerex.schedule.policy.PolicyStringBank;
import telnerex.schedule.policy.SelfBinder;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.ClientsNode;
import telnerex.wizard.UserAccPreviewTreeViewDialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Dialog that is also the save-as-script listener registered in init, so script export reuses the
 * same request-building path as OK and Preview.
 */
public class UserAccountManagement extends PDialog implements SaveasScriptListener
{
	/**
	 * Built in initUI but not placed in the layout; its listener is handed to the form panel, and
	 * the tab and backup-level listeners refresh it.
	 */
	private PolicyEntityPanel	policyEntityPanel;
    
	private ArrayList			nameList;
	private String 			selectedName;
	/**
	 * Shared with the form panel: triggerCommit in validateInput pushes edited values into the
	 * bound model before they are checked, and triggerFlush on cancel discards them.
	 */
	private Trigger trigger = new Trigger();
	
	public UserAccountMgmtPanel userAccountMgmtPanel;
	private CVTask task;
	private IContext context;
	/**
	 * One request object reused by every send; each call overwrites its credentials, reason,
	 * preview and skip-check fields, and setSaveAsScriptButton in init receives this same
	 * instance.
	 */
	ModifyCredsReq req = new ModifyCredsReq();
	protected final Utilities.DefaultCapableButton previewButton = new Utilities.DefaultCapableButton(telnerex.components.StringBank.Preview.getI18n());
	/**
	 * Set when a preview is requested and cleared after an OK submit, so OK can tell whether the
	 * user already asked for a preview in this dialog.
	 */
	private boolean previewViewed = false;

	public UserAccountManagement(IContext ContXt)
	{
		super(ContXt, BaseFrame.instance(),FilerManagementStringBank.Snap_Reporting.getI18n(), true);
		// The first task exists only to stamp SCHEDULE_POLICY on its task info; the working task
		// is then built from new TaskInfo and SubTaskInfo objects made from it, plus its group
		// context.
		CVTask v_task = new CVTask(getContext(), new TaskInfo(), new GenericEntity(), new SubTaskInfo());
		v_task.getTask().setTaskType(TaskType.SCHEDULE_POLICY);
		v_task = new CVTask(getContext(), new TaskInfo(v_task.getTaskInfo()), v_task.getAppGroupContext(), new SubTaskInfo(v_task.getJob()), true);
		
		this.context = ContXt;
		init(v_task);
		// Centres again after the current event finishes, once the packed size has settled.
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				setLocationRelativeTo(BaseFrame.instance());	
			}
		});
	}
	private void init(CVTask t)
	{
		task = t;
		setTitle(ControlpanelStringBank.userAccMgmt.getI18n());
		initUI(t);
		// Tab and backup-level listeners are attached only for a new task, not when an existing
		// one is being edited.
		if(!t.getTask().getIsEditing())
			initListeners();
		ClientEntity vm = new ClientEntity();
		// Registers this dialog with the shared request so that script export later calls
		// saveAsScriptAction.
		setSaveAsScriptButton(req, this);
		pack();
		setLocationRelativeTo(BaseFrame.instance());
	}	
	private AlertPanel getAlertPanel(TaskInfo ti)
	{
		return new AlertPanel(new CVTask(
				getContext(),
				ti,
				(AppGroupContext)null, null),null);
	}
	
	private void initUI(CVTask t)
	{
		// The group context comes from the task info's app group and is shared by the form panel
		// and the policy entity panel.
		IGroupContext appGroupContext = AppGroupContext.createContext(getContext(), new GenericEntity(),
				t.getTaskInfo().getAppGroup(), true);

		

		userAccountMgmtPanel = new UserAccountMgmtPanel(t, appGroupContext,trigger);
		
		policyEntityPanel = new PolicyEntityPanel(t.getTaskInfo(), appGroupContext,
				new PolicyEntityTreeFilter(t,appGroupContext));
		JPanel jPanel = new JPanel(new GridBagLayout());
		
		btnHolder.setLayout(new FlowLayout(FlowLayout.CENTER));
	
		
		buttonPane.setLayout(new GridLayout(1, 0, 8, 0));
		btnHolder.add(buttonPane);
	
		// The base buttons are removed and re-added so the one-row grid, with 8-pixel gaps, reads
		// OK, Cancel, Help for new tasks only, then Preview.
		buttonPane.remove(this.okButton);
		buttonPane.remove(this.helpButton);
		buttonPane.remove(this.cancelButton);
		
		Dimension bdim = new Dimension(90, 24);
		this.okButton.setPreferredSize(bdim);
		this.okButton.setMnemonic('O');
		this.cancelButton.setPreferredSize(bdim);
		this.cancelButton.setMnemonic('C');
		this.helpButton.setPreferredSize(bdim);
		this.helpButton.setMnemonic('H');
		buttonPane.add(this.okButton);
		buttonPane.add(this.cancelButton);
		if(!t.getTask().getIsEditing())
			buttonPane.add(this.helpButton);
		
		buttonPane.add(this.previewButton);
		// Preview clicks arrive in actionPerformed, which handles them before passing the event on
		// to the base dialog.
		this.previewButton.addActionListener(this);
		
		
		Utils.addRow(jPanel, userAccountMgmtPanel, true);
		Utils.addRow(jPanel, btnHolder, true);
		Utils.fillRemaining(jPanel);
		telnerex.cte.component.Utilities.fillRemaining(jPanel);
	
		// The base tabbed pane leaves the view but stays a field; validateInput and the listeners
		// still read its tabs.
		getContentPane().remove(this.tabbedPane);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(jPanel, BorderLayout.CENTER);
		
		
		userAccountMgmtPanel.setListener(policyEntityPanel.getListener());
	}
	private void cretePreviewButton(JComponent buttonPanel_) {
		buttonPanel_.setLayout(new FlowLayout());
		buttonPanel_.add(this.previewButton);
		this.previewButton.addActionListener(this);	
			
	}
	
	/**
	 * Preview is checked with the looser preview rules, marked as seen, and sent as a preview with
	 * no completion event, so the dialog stays open. Every event, Preview included, then also
	 * reaches the base handler.
	 */
	public void actionPerformed(ActionEvent ae)
	{

		if (ae.getSource().equals(this.previewButton))
		{
			// Passing true makes validation use isValidForPreview instead of makeMin on the
			// credentials panel.
			if (!validateInput(true))
				return;
			previewViewed = true;
			try
			{
			   	boolean skipPasswordCheck = userAccountMgmtPanel.changeUsernamePasswordPanel.isSkipPasswordCheckSelected();

				// The send runs asynchronously, so this catch only covers failures while starting
				// it; server errors are reported by the worker.
				createModifyTaskServer(this.task, false,true,skipPasswordCheck,null);
				
			}
			catch (Exception e)
			{
				Utilities.showErrorMessage(e.getMessage());
			}
			
		}
		
		super.actionPerformed(ae);
	}
	
	private void initListeners()
	{
		tabbedPane.addChangeListener(new ChangeListener()
		{
			// On every tab change the Associations panel is reset to its default screen, and
			// moving to the first tab reloads the policy entity data.
			public void stateChanged(ChangeEvent e)
			{
				
				setAssociationTabDefaultScreeen();
				if (tabbedPane.getSelectedIndex() == 0 && policyEntityPanel != null)
					policyEntityPanel.populateData();

			}
		});
		
		// Rebuilds the policy entity panel when the backup level changes; for SRM jobs the old
		// contents are removed first, so init starts from an empty panel.
		task.getJob().getOptions().getBackupOpts().addPropertyChangeListener(
				"backupLevel", new PropertyChangeListener()
				{
					public void propertyChange(PropertyChangeEvent evt)
					{
						if (policyEntityPanel != null && task.getTask().getPolicyType() == PolicyType.SRM_JOBS)
						{
							policyEntityPanel.removeAll();
						}
						policyEntityPanel.init();
						policyEntityPanel.doLayout();
					}
				});
	}
	
	private void createHelpButton(JComponent buttonPanel_) {
		buttonPanel_.setLayout(new FlowLayout());
		buttonPanel_.add(this.helpButton);
			
	}
    /**
     * Selects the tab titled with the localized Associations label and resets that panel to its
     * default tab under a wait cursor. The finally restores the cursor even if selection throws.
     * If no tab matches, nothing happens.
     */
    private void setAssociationTab()
    {
    	
    	if (this.tabbedPane == null)
    		return;
    	
    	int tabCnt = this.tabbedPane.getTabCount();
    	
    	String tabName = PolicyStringBank.Associations.getI18n();
    	
    	for (int i=0;i<tabCnt;i++)
    	{
    		
    		if (!tabName.equals(this.tabbedPane.getTitleAt(i)))
    			continue;
    		
    		try
    		{
    			this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    			this.tabbedPane.setSelectedIndex(i);
    			this.policyEntityPanel.setDefaultTab();
    		}
    		finally
    		{
    			this.setCursor(Cursor.getDefaultCursor());
    		}
    		break;
    	}
    }
    
    /**
     * The check reads the currently selected tab rather than tab i. So the loop either resets the
     * Associations panel on its first pass and breaks, or does nothing.
     */
    private void setAssociationTabDefaultScreeen()
    {
    	
    	if (this.tabbedPane == null)
    		return;
    	
    	int tabCnt = this.tabbedPane.getTabCount();
    	
    	String tabName = PolicyStringBank.Associations.getI18n();
    	
    	for (int i=0;i<tabCnt;i++)
    	{
    		
    		if (!tabName.equals(this.tabbedPane.getTitleAt(this.tabbedPane.getSelectedIndex())))
    			continue;
    		
    		try
    		{
    			this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    			this.policyEntityPanel.setDefaultTab();
    		}
    		finally
    		{
    			this.setCursor(Cursor.getDefaultCursor());
    		}
    		break;
    	}
    }
    /**
     * Walks the tab components in order and stops at the first failure. A UserAccountMgmtPanel is
     * validated after the trigger commits. A SelfBinder is repopulated, and if its data is missing
     * the Associations tab is brought forward. The credentials panel is checked last, with makeMin
     * for OK and isValidForPreview for Preview.
     */
    private boolean validateInput(boolean isPreviewButton)
	{
		for (int i = 0; i < getTabbedPane().getTabCount(); i++)
		{
			Component comp = getTabbedPane().getComponent(i);
			if (comp instanceof UserAccountMgmtPanel)
			{
				// Commits buffered edits first so validateData sees what the user typed.
				trigger.triggerCommit();
				if (!((UserAccountMgmtPanel) comp).validateData())
				{
					return false;
				}
			}
			
			if (comp instanceof SelfBinder)
			{
				((SelfBinder) comp).populateData();
				if (!((SelfBinder) comp).isDataSet())
				{
					setAssociationTab();
					return false;
				}
			}
		}
		
		if (!isPreviewButton)
		{
			if (!userAccountMgmtPanel.changeUsernamePasswordPanel.makeMin()) return false;
		}else {
			if (!userAccountMgmtPanel.changeUsernamePasswordPanel.isValidForPreview()) return false;
		}
		
		return true;
	}
    
	/**
	 * After validation, a skipped password check without a prior preview request is refused with a
	 * warning. With no preview yet, the user is asked whether to preview: Yes sends a preview and
	 * keeps the dialog open, and No submits for real. If a preview was already requested, OK
	 * submits directly. Real submits pass ae so that the worker closes the dialog through
	 * doClickOk.
	 */
	public void okButtonActionPerformed(ActionEvent ae)
	{
		if (!validateInput(false))
			return;
		boolean skipPasswordCheck = userAccountMgmtPanel.changeUsernamePasswordPanel.isSkipPasswordCheckSelected();

		
		if (skipPasswordCheck && !previewViewed)
		{
			Utilities.showWarningMessage(this, ComponentsStringBank.Warn_while_skipping_password_check.getI18n());
			return;
		}
		
		if (previewViewed == false)
		{
					
			int retCode = Utilities.showYesNoMessage(UserAccountManagement.this, ComponentsStringBank.Preview_Change.getI18n(),
					telnerex.components.StringBank.CONFIRM.getI18n());

			if (retCode == JOptionPane.YES_OPTION)
			{
				previewViewed = true;
				try
				{

					createModifyTaskServer(task, false,true,skipPasswordCheck,null);
					
				}
				catch (Exception e)
				{
					Utilities.showErrorMessage(e.getMessage());
				}
			}
			else
			{
				try
				{
					createModifyTaskServer(task, false,false,skipPasswordCheck, ae);
				}
				catch (Exception e)
				{
					Utilities.showErrorMessage(e.getMessage());
				}
			
				// Cleared once the submit has started, so a later OK asks about a preview again.
				previewViewed = false;
			}

		}
		else
		{
			try
			{
				createModifyTaskServer(task, false,false,skipPasswordCheck, ae);
			}
			catch (Exception e)
			{
				Utilities.showErrorMessage(e.getMessage());
			}
			// Same reset as the No branch above.
			previewViewed = false;
		}

	}

	/**
	 * Runs the base OK handling; called only from the worker's finished step, after the reply is
	 * handled.
	 */
	private void doClickOk(ActionEvent ae)
	{
		super.okButtonActionPerformed(ae);		
	}
	/**
	 * Shows indeterminate status-bar progress and a busy cursor and blocks closing, then builds
	 * and sends the request on a SwingWorker. When ae is non-null, the base OK action runs after
	 * the reply is handled, even if that handling failed.
	 */
	private void createModifyTaskServer(final CVTask task, final boolean SaveAsScript, final boolean preview, final boolean skipPasswordCheck, final ActionEvent ae)
	{
		RuntimeContext
        .instance()
        .getStatusBar()
        .setProgressAsIndeterminate(true);
		setBusyCursor();
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		
		new SwingWorker()
		{

			@Override
			public Object construct()
			{
				

				try
				{
					Object resp = null;
					
					
					String message = "";
					String userName = "";
					
					// The new user name is used only when the change-user box is ticked; otherwise
					// the current name is kept and only the password changes.
					if (userAccountMgmtPanel.changeUsernamePasswordPanel.changeUserChkBox.isSelected())
						userName = userAccountMgmtPanel.changeUsernamePasswordPanel.getNewUserName();
					else
						userName = userAccountMgmtPanel.changeUsernamePasswordPanel.getUserName();

		        	// The old credentials pair the current user name with the old password; the
		        	// new ones pair the chosen name with the new password.
		        	String oldUserName = userAccountMgmtPanel.changeUsernamePasswordPanel.getUserName();
		        	String oldPassword = userAccountMgmtPanel.changeUsernamePasswordPanel.getOldPassword();
		        	String password = userAccountMgmtPanel.changeUsernamePasswordPanel.getPassword();
	        		UserPassword oldUsrPwd = new UserPassword();
	        		UserPassword newUsrPwd = new UserPassword();
	        		UserPassword up = new UserPassword();
	        		
	        		up.setUserName(oldUserName);
	        		// Passwords are converted to bytes with the platform default charset, and both
	        		// credentials carry an empty domain name.
	        		up.setPassword(oldPassword.getBytes());
	        		up.setDomainName("");
	        		
	        		oldUsrPwd = up;
	        		
	        		up = new UserPassword();
	        		up.setUserName(userName);
	        		up.setPassword(password.getBytes());
	        		up.setDomainName("");
	        		
	        		newUsrPwd = up;
	        		
	        		CredsUserPassword CredsOldUsrPwd = new CredsUserPassword();
	        		CredsOldUsrPwd.setUserPass2(oldUsrPwd);
	        		CredsOldUsrPwd.setUserPass3(oldUsrPwd);
	        		
	        		CredsUserPassword CredsNewUsrPwd = new CredsUserPassword();
	        		CredsNewUsrPwd.setUserPass2(newUsrPwd);
	        		CredsNewUsrPwd.setUserPass3(newUsrPwd);
		        	
		        	String reason = userAccountMgmtPanel.description.getText();
		        	
		        	CredsInfo credsInfo = new CredsInfo();
		        	List<GenericEntity> associations = new ArrayList<GenericEntity>();
		        	// The change always targets a single ALL_CLIENTS association rather than
		        	// individually chosen entities.
		        	GenericEntity allEntity = new GenericEntity();
		        	allEntity.set_type_(EntityType.ALL_CLIENTS);
		        	associations.add(allEntity);
		        	credsInfo.setAssociations(associations);
		        	credsInfo.setOldCredentials(oldUsrPwd);
		        	credsInfo.setNewCredentials(newUsrPwd);

		        	req.setCredsInfo(credsInfo);
		        	req.setReason(reason);
		        	req.setPreview(preview);
		        	req.setSkipPasswordCheck(skipPasswordCheck);
		        	
		        	// Only a save-as-script call keeps the processing instructions the request
		        	// already holds; every other call clears them.
		        	if (!SaveAsScript)
		        		req.setProcessingInstructionInfo(null);
		        	
		        	ModifyCredsReq local = req;
		            resp = XMLServerObject.getInstance(getContext()).requestServer(local);
		                
		            
					return resp;
				}
				catch (Exception ex)
				{
					// On failure the message is shown on the event thread and construct falls
					// through to return null. finished then matches no reply type and shows
					// nothing more.
					ex.printStackTrace();
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							JOptionPane.showMessageDialog(UserAccountManagement.this,															
									ex.getMessage(),
									telnerex.components.StringBank.MESSAGE_1.getI18n(),
									JOptionPane.PLAIN_MESSAGE);

						}
					});
				}
				finally
				{
					// Restores the status bar, the cursor and the close operation on the event
					// thread; finished repeats this restoration.
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							RuntimeContext.instance()
                            .getStatusBar()
                            .setProgressAsIndeterminate(false);
							resetCursor();
							setDefaultCloseOperation(DISPOSE_ON_CLOSE);
						}
					});
				}
				return null;
			} // construct

			@Override
			public void finished()
			{
				try
				{

					// Returns the value from construct: the server reply, or null after a failure.
					Object obj = get();
					
					
					// For a GenericResp, code 0 with a message counts as success: the message is
					// shown and the client and client-group trees are repopulated. A non-zero code
					// with a message is raised as an error. An empty message is ignored either
					// way.
					if(obj instanceof GenericResp)
					{
						GenericResp resp=(GenericResp)obj;
						if (resp.getErrorCode() == 0 && resp.getErrorMessage().length() > 0)
						{
								Utilities.showInfoMessage(resp.getErrorMessage(), getTitle());	
								ClientsNode.instance(getContext()).repopulate();
								ClientGroupsNode.instance(getContext()).repopulate();
						
						}
						else if (resp.getErrorCode() != 0 && resp.getErrorMessage().length() > 0)
								throw new CVRemoteExecption(resp.getErrorCode(), resp.getErrorMessage());
					}
					
					else if(obj instanceof GenericEntityResponse)
					{
						GenericEntityResponse prevResp=(GenericEntityResponse)obj ;
						if (prevResp.getErrorCode() != 0 && prevResp.getErrorString().length() > 0) 
								throw new CVRemoteExecption(prevResp.getErrorCode(), prevResp.getErrorString());
						
						
					}else if(obj instanceof ModifyCredsResp)
					{
						ModifyCredsResp preViewResps=(ModifyCredsResp)obj;
						// A ModifyCredsResp is a preview reply. If it lists changes, the tree
						// dialog shows them; otherwise a read-only 20 by 80 text area says there
						// is nothing to change.
						if (preViewResps.getCredentialChanges().size() > 0)
						{
							new UserAccPreviewTreeViewDialog(getContext(), preViewResps.getCredentialChanges()).setVisible(true);
						}
						else {

							JTextArea jTextArea = new JTextArea(ComponentsStringBank.NO_Preview_Change.getI18n(), 20 , 80);
							jTextArea.setEditable(false);
							
							JOptionPane.showMessageDialog(UserAccountManagement.this, new JScrollPane(jTextArea), telnerex.components.StringBank.Preview.getI18n(), JOptionPane.PLAIN_MESSAGE, null);
						}
							
					}
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
					// Errors raised from the reply checks above are shown here; the return still
					// lets finally run, so OK completion goes ahead.
					Utilities.showErrorMessage(ex.getMessage());
					return;
				}
				finally
				{
					setDefaultCloseOperation(DISPOSE_ON_CLOSE);
					RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(false);
					resetCursor();
					// Only real OK submits carry an event; preview and script sends pass null and
					// leave the dialog open.
					if (ae != null)
						doClickOk(ae);
				}
				
			}
		}.start();
		
	}
	
	public void cancelButtonActionPerformed(ActionEvent ae)
	{
		// Discards uncommitted form edits before the base cancel handling.
		trigger.triggerFlush();
		super.cancelButtonActionPerformed(ae);
	}

	
	public Enum getTitleEnum()
	{
		return PolicyStringBank.newSchedulePolicy;
	}
		
	
	/**
	 * Clears the task's alert. If an Alert tab exists, its component is replaced with a fresh
	 * AlertPanel, and the tab is disabled for SRM reports and enabled otherwise.
	 */
	public void changeAlert(TaskInfo ti)
	{
		ti.getTask().setAlert(null);

		


		int alertTabIndex = tabbedPane.indexOfTab(PolicyStringBank.Alert.getI18n());
		if (alertTabIndex != -1)
		{
			if (ti.getTask().getPolicyType() == PolicyType.SRM_REPORT)
				tabbedPane.setEnabledAt(alertTabIndex, false);
			else
				tabbedPane.setEnabledAt(alertTabIndex, true);
			AlertPanel ap = getAlertPanel(ti);
			tabbedPane.setComponentAt(alertTabIndex, ap);
		}
	}
	
	/**
	 * Sends in save-as-script mode: not a preview and with no completion event, so the dialog
	 * stays open.
	 */
	@Override
	public void saveAsScriptAction() throws RemoteException
	{ 	
		boolean skipPasswordCheck = userAccountMgmtPanel.changeUsernamePasswordPanel.isSkipPasswordCheckSelected();
		createModifyTaskServer(task, true,false,skipPasswordCheck, null);
		}
	
	/**
	 * Runs the full OK validation, including makeMin, without sending anything.
	 */
	public boolean validateUserInput()
	{
		if (!validateInput(false))
			return false;
		else	
			return true;
		
	}
	
	
	
}
