/*
 * Opens a client file-browse dialog and passes the chosen path on as a "srcPath" property change.
 * actionPerformed picks the dialog from clientId: zero opens a generic dialog, an id not found
 * under ClientsNode gets a dialog built on a new ClientNode, and any other id is handed to
 * ClientsNode.clientBrowse. Each dialog receives this action itself, and setSrcPath forwards the
 * path to the optional browseListener before firing the event. The static createAction factories
 * bind the action to JGoodies ValueModels: a client-id model sets clientId and the enabled state,
 * and fired property changes are written into a path model.
 */
package telnerex.client.clientbrowse;

import com.jgoodies.binding.value.ValueModel;

import telnerex.client.ClientNode;
import telnerex.client.ClientStringBank;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.cte.common.ui.BrowsePath;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public class ClientBrowseAction extends AbstractAction implements
		telnerex.cte.common.ui.ClientBrowseAction ,CommCellAware{

	/**
	 * Zero means no particular client and selects the generic dialog; the Oracle RAC dialog can
	 * overwrite this value, and the new value stays for later invocations.
	 */
	private int clientId;
	private String clientName;
	private BrowsePath browseListener;
	private boolean m_folderCreationEnabled = false;
	/**
	 * Only read when clientId is 0, to choose between the two generic dialog forms.
	 */
	private boolean localDrive=true;
	private String title = ClientStringBank.Client_Browse.getI18n();
	private String userName;
	private String userPassword;
	private IContext context;
	private int commcellId;
	private int appId;
	private int instanceID;
	private boolean dirOnly=false;

	/**
	 * Without a supplied context the action falls back to CommCellAware.DEFAULT.
	 */
	public ClientBrowseAction() {
		context = CommCellAware.DEFAULT;
	}

	public ClientBrowseAction(IContext context, String name) {
		super(name);
		this.context = context;
	}

	public ClientBrowseAction(IContext context, String name, Icon icon) {
		super(name, icon);
		this.context = context;
	}

	public ClientBrowseAction(IContext context, int clientId, String name) {
		super(name);
		this.context = context;
		this.clientId = clientId;
		this.context = context;
	}

	public ClientBrowseAction(IContext context, int commcellId,
			String userName, String name) {
		super(name);
		this.context = context;
	}

	public ClientBrowseAction(IContext context, int commcellId,
			String userName, String name, Icon icon) {
		super(name, icon);
		this.context = context;
	}

	/**
	 * Old value is passed as null, so AbstractAction fires the event even when the same path is
	 * chosen twice. srcPath must be non-null because its toString() is the event value.
	 */
	@Override
	public void setSrcPath(Object srcPath) {
		if (null != getBrowseListener()) {
			getBrowseListener().setSrcPath(srcPath);
		}
		firePropertyChange("srcPath", null, srcPath.toString());
	}

	public Object getSrcPath() {

		return null;
	}

	/**
	 * With clientId 0, localDrive picks the dialog form. With a nonzero id, the branch depends on
	 * whether ClientsNode has a child with that id.
	 */
	public void actionPerformed(ActionEvent e) {

		
		if (0 == clientId) {
			ClientBrowseDialog dialog; 
			if(localDrive) {
				dialog = new ClientBrowseDialog(context, false, 0,
					0 , title,dirOnly, this);
			}else{
				// The non-local form takes 1024 instead of 0, an extra Report_Output1 label and
				// the value 8, all passed as given.
				dialog = new ClientBrowseDialog(context, false, 0,
						1024  , title, dirOnly, this,ClientStringBank.Report_Output1.getI18n(),8);
			}
			dialog.enableWriteMode();
			dialog.setVisible(true);
		} else {
			// The client is not among ClientsNode's children, so a standalone ClientNode is built
			// from clientName and clientId.
			if (ClientsNode.instance(getContext()).getChildOfId(clientId) == null) {
				
				// For appId 80 the Oracle RAC dialog is shown first, and its clientId replaces
				// this one unless it is -1.
				if (appId == 80) {
					OracleRacClientBrowseDialog oracleDialog = new OracleRacClientBrowseDialog(
							getContext(), appId, instanceID);
					oracleDialog.setVisible(true);
					if (oracleDialog.clientId != -1) {
						clientId = oracleDialog.clientId;
					}
				}
				ClientNode node = new ClientNode(context, clientName, clientId);
				ClientBrowseDialog dialog = new ClientBrowseDialog(false, this,
						node, 0, 1025, 0, title,dirOnly,1);
				dialog.enableWriteMode();
				dialog.setVisible(true);
			}else{
			
				if (appId == 80) {
					OracleRacClientBrowseDialog oracleDialog = new OracleRacClientBrowseDialog(
							getContext(), appId, instanceID);
					oracleDialog.setVisible(true);
					if (oracleDialog.clientId != -1) {
						clientId = oracleDialog.clientId;
					}
				}
				// The client is known to ClientsNode, so the browse is delegated there with the
				// same title, dirOnly flag and this action.
				ClientsNode.instance(getContext()).clientBrowse(clientId, title, this, true,dirOnly);
			}
		}
	}

	public void setBrowseListener(BrowsePath browseListener) {
		this.browseListener = browseListener;
	}

	public void setCreateFolderEnabled(boolean folderEnabled) {
		this.m_folderCreationEnabled = folderEnabled;
	}
	
	public void setDirOnly(boolean dirOnly){
		this.dirOnly=dirOnly;
	}

	public BrowsePath getBrowseListener() {
		return browseListener;
	}

	public int getClientId() {
		return clientId;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;

	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public void setAppId(int AppId) {
		this.appId = AppId;
	}

	public void setInstanceID(int instanceID) {
		this.instanceID = instanceID;
	}
	
	public void setLocalDrive(boolean localDrive){
		this.localDrive=localDrive;
	}

	/**
	 * propertyName is ignored, so the listener gets every property, including "enabled".
	 */
	public void addPropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		this.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		this.removePropertyChangeListener(listener);
	}

	/**
	 * The action starts disabled unless the model holds a positive Integer, and it is enabled
	 * when the model later changes to a positive client id.
	 */
	public static ClientBrowseAction createAction(IContext context,
			final ValueModel clientId, final ValueModel path) {
		final ClientBrowseAction action = new ClientBrowseAction(context,
				StringBank.BROWSE.getI18n());

		if (clientId.getValue() != null
				&& (Integer) clientId.getValue() > 0) {

			action.setClientId(((Integer) clientId.getValue()).intValue());

		} else {
			action.setEnabled(false);
		}

		clientId.addValueChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				// A null new value is ignored. Any Integer is stored, but only a positive one
				// enables the action; a later zero or negative id does not disable it.
				if (evt.getNewValue() != null) {
					action.setClientId(((Integer) evt.getNewValue())
							.intValue());
					if (action.getClientId() > 0) {
						action.setEnabled(true);
					}
				}
			}
		});
		// Copies every property change except "enabled" into the path model, which includes the
		// "srcPath" event and the other AbstractAction changes.
		action.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (!"enabled".equals(evt.getPropertyName())) {
					path.setValue(evt.getNewValue());
				}

			}
		});
		return action;
	}

	/**
	 * Same binding as the three-argument form, plus appId and instanceID, which actionPerformed
	 * checks for the Oracle RAC branch.
	 */
	public static ClientBrowseAction createAction(IContext context,
			final ValueModel clientId, final ValueModel path, int appID,
			int instanceID) {
		final ClientBrowseAction action = createAction(context, clientId, path);
		action.setAppId(appID);
		action.setInstanceID(instanceID);
		return action;
	}

	/**
	 * No client-id model here, so clientId stays 0 unless set later and actionPerformed opens the
	 * generic dialog. Every property change, "enabled" included, is copied into path.
	 */
	public static ClientBrowseAction createAction(IContext context,
			final ValueModel path) {

		final ClientBrowseAction action = new ClientBrowseAction(context,
				StringBank.BROWSE.getI18n());
		action.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				path.setValue(evt.getNewValue());
			}
		});
		return action;
	}

	public IContext getContext() {
		return context;
	}

	/**
	 * Only a CommNetTreeNode context with a non-null entity replaces clientId and clientName; any
	 * other context leaves them unchanged.
	 */
	public void setContext(IContext context) {
		this.context = context;
		if (context instanceof CommNetTreeNode) {
			GenericEntity entity = ((CommNetTreeNode) context).getEntity();
			if (null != entity) {
				clientId = entity.getClientId();
				clientName = entity.getClientName();
			}
		}
	}
}
