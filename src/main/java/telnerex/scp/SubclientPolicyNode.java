/*
 * Tree node for one subclient policy in the console explorer. It builds a popup menu, loads the
 * policy's subclient templates from the subclient service as child nodes, and sends each menu
 * command to a properties, delete, clone or add-subclient action. For properties, delete and
 * clone, a console setting picks either the XML-protocol path through SubclientPolicyUtils or the
 * older direct service calls. After a successful change the parent node is asked to refresh, and
 * the policy field is the state all these actions read.
 */
package telnerex.scp;

import telnerex.bizdata.impl.DataService;
import telnerex.bizdata.impl.scp.SubclientTemplate;
import telnerex.bizdata.scp.CloneFailedException;
import telnerex.bizdata.scp.CreateFailedException;
import telnerex.bizdata.scp.DeleteFailedException;
import telnerex.bizdata.scp.FileSystemType;
import telnerex.bizdata.scp.IContentProvider;
import telnerex.bizdata.scp.ISubclientPolicy;
import telnerex.bizdata.scp.ISubclientService;
import telnerex.bizdata.scp.ISubclientTemplate;
import telnerex.bizdata.scp.UpdateFailedException;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.explorer.Refreshable;
import telnerex.cte.util.Logger;
import telnerex.dialog.EnterNameDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.SubclientPolicyInfo;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.sys.LicenseType;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.CommNetTreeNode;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.tree.TreeNode;

public class SubclientPolicyNode extends CommNetTreeNode {

	/**
	 * Labels are localized once at class load and double as the action commands that menuAction
	 * compares against, so a menu entry and its handler must use the same constant.
	 */
	private static final String MI_PROPERTIES = StringBank.PROPERTIES.getI18n();
	private static final String MI_ADD_SUBCLIENT = StringBank.NEW_SUBCLIENT.getI18n();
	private static final String MI_CLONE = StringBank.CLONE.getI18n();
	private static final String MI_DELETE = StringBank.DELETE.getI18n();

	/**
	 * Set only through setPolicy, from the constructor and after a successful update in
	 * actionProperties; the actions read it for the id, name and file system type.
	 */
	private ISubclientPolicy policy;

	public SubclientPolicyNode(IContext context, ISubclientPolicy policy) {
		// The node id and text come from the policy before setPolicy records it.
		super(context, policy.getId(), policy.getName(), false);
		setPolicy(policy);

		// Column headers for the table of children, each of which is a SubclientTemplateNode.
		columnNames.add(StringBank.SUBCLIENT_NAME.getI18n());
		columnNames.add(StringBank.STORAGE_POLICY.getI18n());

		List list = new ArrayList();

		//Edge drive policies get no Add, Clone or Delete options.
		if(policy != null && !policy.isEdgeDrive())
		{
			list.add(StringBank.ALL_TASKS.getI18n() + "->");
			list.add(MI_ADD_SUBCLIENT);			
			list.add(MI_CLONE);
			list.add(MI_DELETE);
			list.add("<-");
		}
		// Properties is added after the branch above, so an edge drive policy's menu holds
		// Properties alone.
		list.add(MI_PROPERTIES);

		String[] popupStrings = new String[list.size()];
		list.toArray(popupStrings);
		setPopupStrings(popupStrings);
		
	        // getTreeIcon returns the same icon whatever subclient type is passed.
	        setTreeIcon(getTreeIcon(policy.getSubClientType()));
	}

    private Icon getTreeIcon(ISubclientPolicy.SubClientType type) {
	return ImageManager.getInstance().getIcon("subClientPolicyIcon");
    }

	@Override
	public void loadChildren() {
		if (getChildCount() == 0) {
			loadFromServer();
		}
	}

	@Override
	public void loadFromServer() {
		RuntimeContext.setRequestStatusMessage();
		BaseFrame.instance().setFullBusyCursor();
		// Existing children are cleared first so a reload replaces the list instead of appending
		// duplicates; they leave on the event thread, where the policy's table reads them.
		onEventThread(this::removeAll);
		setVirgin(true);
		// One SubclientTemplateNode is added per template returned for this policy id, unsorted,
		// in the order the service returns them.
		ISubclientTemplate[] templates = DataService.getInstance(getContext()).getSubclientService().getSubclientTemplates(policy.getId());
		for (int ii = 0; ii < templates.length; ii++) {
			addLogicalChildUnsorted(new SubclientTemplateNode(getContext(), templates[ii]));
		}
		// The lock is released and explorers are notified only after every child has been added.
		releaseLock();
		notifyAllExplorers(-1);
		BaseFrame.instance().resetFullBusyCursor();
		RuntimeContext.resetStatusMessage();
		RuntimeContext.instance();
		RuntimeContext.setProgress(0);
	}
	
	@Override
	public void menuAction(String actionCommand) {
		// A null command is ignored; the ifs are not chained, so each label is compared in turn.
		if(actionCommand == null) return;

		if (actionCommand.equals(Utilities.EXPLORE)){
			exploreAction();
		}
		if (actionCommand.equals(MI_PROPERTIES)) {
            /** The console setting bEnableXmlProtocolSubclientPolicy selects the XML protocol
             * when true, otherwise the older protocol is used */
            if ((Boolean) Utilities.getConsoleSettingKeyValue("bEnableXmlProtocolSubclientPolicy", true))
                this.actionPropertiesXML();
            else
                this.actionProperties();
        }
		if (actionCommand.equals(MI_DELETE)) {
            if ((Boolean) Utilities.getConsoleSettingKeyValue("bEnableXmlProtocolSubclientPolicy", true))
                this.actionDeleteXML();
            else
                this.actionDelete();
        }
		if (actionCommand.equals(MI_ADD_SUBCLIENT)) {
			actionAddSubclient();
		}
		if (actionCommand.equals(MI_CLONE)) {
            if ((Boolean) Utilities.getConsoleSettingKeyValue("bEnableXmlProtocolSubclientPolicy", true))
                this.actionCloneXML();
            else
                actionClone();
        }
	}

    /**
     * Nothing happens when the policy info cannot be fetched, since no dialog is built. Otherwise
     * the dialog checks names with acceptName and hands a non-empty name to
     * performSubclientOperation as a clone.
     */
    private void actionCloneXML() {

    	SubclientPolicyInfo policyInfo = SubclientPolicyUtils.getSubclientPolicyInfo(getContext(), policy);

    	if (policyInfo != null){

    		EnterNameDialog.NameConsumer nameConsumer = new EnterNameDialog.NameConsumer() {
        	// Reason from the last acceptName call, returned by getMessage for the dialog to show.
        	private String message = "";

            public void nameEntered(String name) {
                if (name != null && !name.equals(""))
                {
                	// The state lets the helper record whether the server's own error was already
                	// shown.
                	SubclientPolicyUtils.UpdateState state = new SubclientPolicyUtils.UpdateState();

        				if (SubclientPolicyUtils.performSubclientOperation(getContext(), policyInfo, OperationType.CLONE, name, null, state))
        				{
        					refreshParent();
        				}

        				else if(!state.errorMessageFromServerDispalyed)
        				{
        					Utilities.showErrorMessage(MessageFormat.format(ScpStringBank.Failed_to_clone_subclient_policy_241001225.getI18n(),policy.getName()) );

        				}
                }
            }

            public boolean acceptName(String name) {

                // A name is accepted only when no subclient policy has it; entering an existing
                // policy's name sets the already-exists message and returns false.
                ISubclientPolicy oldPolicy = DataService.getInstance(getContext()).getSubclientService().findSubclientPolicy(name);

                if (oldPolicy == null) {
                    message = "";
                    return true;
                }

                message = MessageFormat.format(ScpStringBank.Subclient_policy_with_name_10012_already_exists6.getI18n(), name);
                return false;
            }

            public String getMessage() {
                return message;
            }
        	};


			// The title format takes this node's text as its argument.
			String title = ScpStringBank.Clone_Subclient_Policy_10012.getI18n();
			(new EnterNameDialog(BaseFrame.instance(), MessageFormat.format(title, toString()), nameConsumer)).setVisible(true);

			}

	}

	private void actionDeleteXML() {

		// Without policy info the user is not even asked to confirm.
		SubclientPolicyInfo policyInfo = SubclientPolicyUtils.getSubclientPolicyInfo(getContext(), policy);

		if (policyInfo != null){

    	ISubclientService service = DataService.getInstance(getContext()).getSubclientService();
		String msg = MessageFormat.format(ScpStringBank.scp_SubclientPolicyNode_key9.getI18n(),policy.getName());
		String title = ScpStringBank.Delete_Subclient_Policy.getI18n();
		int i = Utilities.showYesNoMessage(BaseFrame.instance(), msg, title);

		// Any answer code other than 1 goes on to the delete, as in actionDelete.
		if (i != 1) {

			SubclientPolicyUtils.UpdateState state = new SubclientPolicyUtils.UpdateState();

			// Success refreshes the parent; on failure a generic error shows only if the server's
			// message was not displayed.
			if (SubclientPolicyUtils.performSubclientOperation(getContext(), policyInfo, OperationType.DELETE, "", null, state))
				refreshParent();

			else if(!state.errorMessageFromServerDispalyed)
				{
					Utilities.showErrorMessage(
							MessageFormat.format(
									ScpStringBank.Failed_to_delete_subclient_policy_241001225.getI18n(),
									policy.getName()));
				}
		}
    	}
	}

    private void actionPropertiesXML() {

    	SubclientPolicyInfo policyInfo = SubclientPolicyUtils.getSubclientPolicyInfo(getContext(), policy);

    	if (policyInfo != null){

    		SubclientPolicyPropertiesDialogXML spDlg = new SubclientPolicyPropertiesDialogXML(getContext(), BaseFrame.instance(), policyInfo);
    		spDlg.setVisible(true);

	    	// The parent refreshes only when the dialog closed with OK and reported a true
	    	// response; any other close leaves the tree unchanged.
	    	if (spDlg.getActionCommand() != null && spDlg.getActionCommand().equals(BasicJDialog.OK)){

	    		if(spDlg.getResponseValue() == true)
	    			refreshParent();
	    	}

    	}
	}

	/**
	 * Older clone path: the request is logged, then cloneSubclientPolicy is called directly and
	 * the parent refreshed.
	 */
	private void actionClone() {

		EnterNameDialog.NameConsumer nameConsumer = new EnterNameDialog.NameConsumer() {
        	private String message = "";

        	            public void nameEntered(String name) {
                                if (name != null && !name.equals(""))
                                {
    					String msg = MessageFormat.format(ScpStringBank.scp_SubclientPolicyNode_key4.getI18n(),name,policy.getName(),policy.getId()+"");
    					Object params[] = {msg};
    					Logger.instance().println(params);
                                        ISubclientService service = DataService.getInstance(getContext()).getSubclientService();
                                        try {
                                                service.cloneSubclientPolicy(policy.getId(), name);

                                                refreshParent();
				} catch (CloneFailedException e) {
					params = new Object[1];
					params[0] = e;
					Logger.instance().println(params);
					// A non-empty exception message replaces the generic text, yet it still goes
					// through MessageFormat with the policy name, so braces in it act as format
					// placeholders.
					String errMsg = ScpStringBank.Failed_to_clone_subclient_policy_241001225.getI18n();
					if (e.getMessage()!=null && e.getMessage().length()>0)
						errMsg = e.getMessage();
					Utilities.showErrorMessage(MessageFormat.format(errMsg, policy.getName()));

				}
                                }
            }

            // Same uniqueness check as the XML clone consumer: any existing policy with the name
            // rejects it.
            public boolean acceptName(String name) {

            	ISubclientService service = DataService.getInstance(getContext()).getSubclientService();
                ISubclientPolicy oldPolicy = service.findSubclientPolicy(name);

                if (oldPolicy == null) {
                    message = "";
                    return true;
                }

                message = MessageFormat.format(ScpStringBank.Subclient_policy_with_name_10012_already_exists6.getI18n(), name);
                return false;
            }

            public String getMessage() {
                return message;
            }
        };


			String title = ScpStringBank.Clone_Subclient_Policy_10012.getI18n();
			(new EnterNameDialog(BaseFrame.instance(), MessageFormat.format(title, toString()), nameConsumer)).setVisible(true);

	}

	/**
	 * Builds a default template from the policy's file system type and shows the matching
	 * properties dialog. If the dialog returns a template, it is created through the service.
	 */
	private void actionAddSubclient() {

		SubclientTemplate subclient = new SubclientTemplate();
		// appId, the file system's representative application type, picks the VSS, stream-count
		// and true-up defaults below.
		int appId = policy.getFileSystemType().getRepresentativeAppType();
		if (GUIMessage.isWindowsFileSystemIDA(appId)) {
			subclient.setUseVSS(true);
			subclient.setUseVssOptions(2);
		}
		// The default stream count depends on whether the advanced license applies and on appId.
		subclient.setNumberOfDataStreams(
				Utilities.getDefaultNumberofBackupStreams(
						LicenseType.instance(getContext()).isAdvancedIDA(), appId));

		// True-up is switched on for Windows and Unix file systems, with 30 passed as the days
		// before a true-up job runs.
		if (GUIMessage.isWindowsFileSystemIDA(appId) || GUIMessage.isUnixFileSystem(appId)) {
			subclient.setTrueUpOptionForFS(true);
			subclient.setRunTrueUpJobAfterDaysForFS(30);
		}
		setPolicyRetention(subclient);

		SubclientTemplatePropertiesDialog dlg;
		
		// IBM i policies get their own dialog subclass; both dialogs receive the current
		// children's templates through getContentProviders.
		if((policy.getFileSystemType() == FileSystemType.IBM_I)) {
			dlg = new IbmSubclientTemplatePropertiesDialog(getContext(), BaseFrame.instance(),subclient, policy.getFileSystemType(), getContentProviders(), policy.getSubClientType());
		} else {
			 dlg = new SubclientTemplatePropertiesDialog(getContext(), BaseFrame.instance(),subclient, policy.getFileSystemType(), getContentProviders(), policy.getSubClientType());
		 }
		dlg.setVisible(true);
		ISubclientTemplate clientTemplate = dlg.getSubclient();
		// A null result means no template came back from the dialog, so nothing is created.
		if (clientTemplate == null) return;
		
		ISubclientService service = DataService.getInstance(getContext()).getSubclientService();

		try {
			ISubclientTemplate subcl = service.createSubclientTemplate(policy.getId(), clientTemplate);
			// The node wraps the template returned by the service rather than the dialog's copy;
			// reloadChildren follows.
			addLogicalChildUnsorted(new SubclientTemplateNode(getContext(), subcl));
                        reloadChildren();
		} catch (CreateFailedException e) {
			Object params[] = new Object[1];
			params[0] = e;
			Logger.instance().println(params);
			String errMsg = ScpStringBank.Failed_to_create_subclient_241001225.getI18n();
			if (e.getMessage() != null && e.getMessage().length() > 0)
				errMsg = e.getMessage();
			// The error names the dialog's template, since the failed create returned none.
			Utilities.showErrorMessage(MessageFormat.format(errMsg, clientTemplate.getName()));
		}
	}

	private void setPolicyRetention(SubclientTemplate clientTemplate) {
		// Defaults apply only to a Windows or Unix file system policy with the root node's
		// enableStoragePolicyRetention flag set; otherwise the template keeps its constructed
		// values.
		if (isFileSystem(policy.getFileSystemType())
					&& CommNetBrowserRootNode.instance(getContext()).enableStoragePolicyRetention) {
			// enable retention by default
			clientTemplate.setSubclientPolicyRetention(1);
			clientTemplate.setIsNewPolicy(true);
			clientTemplate.setPastExpiryDays(-1);
			clientTemplate.setOlderVersion(30);
			clientTemplate.setOlderFileVersionMode(1);
			clientTemplate.setLowDiskSpace(100);
			clientTemplate.setHighDiskSpace(100);
			clientTemplate.setMaximumFileSize(0);
		}
	}

	private boolean isFileSystem(FileSystemType fileSystemType) {
		// A null file system type counts as not a file system.
		return fileSystemType != null  && (GUIMessage.isWindowsFileSystemIDA(fileSystemType.getRepresentativeAppType())
				|| GUIMessage.isUnixFileSystem(fileSystemType.getRepresentativeAppType()));
	}

	public boolean isSystemStateSubclientPresent() {
		boolean systemStateSubclientPresent = false;
		// Returns at the first system-state child; with no children the result is false. The cast
		// relies on every logical child being a SubclientTemplateNode, which is the only type this
		// class adds.
		int num = getLogicalChildCount();

		for (int i = 0; i < num; i++) {
			SubclientTemplateNode subclientNode = (SubclientTemplateNode) getLogicalChildAt(i);
			if (subclientNode.getSubclientTemplate().isSystemStateSubclient()) {
				systemStateSubclientPresent = true;
				break;
			}
		}

		return systemStateSubclientPresent;
	}

	IContentProvider[] getContentProviders() {
		// One entry per logical child, in child order, each being that child's template; zero
		// children give an empty array, not null.
		int num = getLogicalChildCount();
		IContentProvider[] cProviders = new IContentProvider[num];

		for (int i = 0; i < num; i++) {
			SubclientTemplateNode subclientNode = (SubclientTemplateNode) getLogicalChildAt(i);
			cProviders[i] = subclientNode.getSubclientTemplate();
		}

		return cProviders;
	}

	public ISubclientPolicy getPolicy() {
		return policy;
	}

	/**
	 * Older delete path: no policy info is fetched, and the service is called with the policy's id
	 * and name.
	 */
	private void actionDelete() {

		ISubclientService service = DataService.getInstance(getContext()).getSubclientService();
		String msg = MessageFormat.format(ScpStringBank.scp_SubclientPolicyNode_key9.getI18n(),policy.getName());
		String title = ScpStringBank.Delete_Subclient_Policy.getI18n();
		int i = Utilities.showYesNoMessage(BaseFrame.instance(), msg, title);


		if (i != 1) {
			try {
				
				service.deleteSubclientPolicy(policy.getId(), policy.getName());
				refreshParent();
			} catch (DeleteFailedException e) {
				Object params[] = new Object[1];
				params[0] = e;
				Logger.instance().println(params);
				// A non-empty DeleteFailedException message replaces the generic text, then is
				// formatted with the policy name.
				String errMsg = ScpStringBank.Failed_to_delete_subclient_policy_241001225.getI18n();
				if (e.getMessage()!=null && e.getMessage().length()>0)
					errMsg = e.getMessage();
				Utilities.showErrorMessage(MessageFormat.format(errMsg, policy.getName()));

			}
		}
	}

	private void actionProperties() {

		SubclientPolicyPropertiesDialog spDlg = new SubclientPolicyPropertiesDialog(getContext(), BaseFrame.instance(), policy);
		spDlg.setVisible(true);
		ISubclientPolicy spTmp = spDlg.getSubclientPolicy();

		// The update runs only when the dialog returns a policy that differs by equals from the
		// current one.
		if (spTmp != null && !spTmp.equals(policy)) {
			ISubclientService service = DataService.getInstance(getContext()).getSubclientService();
			try {
				service.updateSubclientPolicy(spTmp);
				// The node takes the new policy only after the service update succeeds; on
				// UpdateFailedException it keeps the old one and shows just the exception message.
				setPolicy(spTmp);
				refreshParent();
			} catch (UpdateFailedException e) {
				Utilities.showErrorMessage(e.getMessage());
			}
		}

	}

	private void setPolicy(ISubclientPolicy policy) {
		this.policy = policy;
		// Appends the name and file system type to the inherited properties list and makes the
		// name the user object.
		properties.add(policy.getName());
		properties.add(policy.getFileSystemType());
		setUserObject(policy.getName());
	}

	@Override
	public void exploreAction() {
		notifyAllExplorers(-4);
	}

	@Override
	public void refresh(Object param) {
		// The service's subclient policy cache is updated before the children are reloaded.
		DataService.getInstance(getContext()).getSubclientService().updateSubclientPoliciesCache();
		loadFromServer();
	}

	@Override
	public void populate() {
		super.populate();
	}

	private void refreshParent() {
		// Only a Refreshable parent is refreshed, with this node as the parameter; otherwise
		// nothing happens.
		TreeNode parent = getParent();
		if (parent instanceof Refreshable)
			((Refreshable)parent).refresh(this);
	}

	@Override
	public String getDefaultString() {
		// Explore is the default action for this node.
		return Utilities.EXPLORE;
	}

	@Override
	public CvEntity getEntity() {
		// The entity is typed as a subclient policy and carries this node's id and display text.
		CvEntity en = new CvEntity(getContext());
		en.set_type_(EntityType.SUBCLIENT_POLICY_ENTITY);

		en.setSubclientPolicyId(getId());
		en.setSubclientPolicyName(this.toString());

		return en;
	}
}
