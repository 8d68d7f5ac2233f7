/*
 * Tree node for a content-index cloud identified by Id. Its icon depends on the multi-node flag
 * and is greyed when iconState is 0. Loading requests the cloud's servers, fetches the cloud
 * version first when an engine type other than LM is set, and adds one ContentIndexServersNode per
 * server with type labels decoded from bit flags. The popup menu deletes the cloud after
 * confirmation or opens a properties dialog; an LM engine gets a delete-only menu, and only a
 * Unity server has a default action.
 */
package telnerex.treenode;

import telnerex.components.RefreshListener;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.ValidationException;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.CVRemoteExecption;
import telnerex.cte.util.Logger;
import telnerex.features.contentIndexing.CloudPropertiesDialog;
import telnerex.features.contentIndexing.CloudPropertiesHelper;
import telnerex.features.contentIndexing.CloudPropertiesPresenter;
import telnerex.frame.BaseFrame;
import telnerex.ida.ci.ContentIndexServersNode;
import telnerex.msgs.EVGui.CIEngineType;
import telnerex.msgs.EVGui.FASTCloudDeleteReq;
import telnerex.msgs.EVGui.FASTCloudGetPropsReq;
import telnerex.msgs.EVGui.FASTCloudGetPropsResp;
import telnerex.msgs.EVGui.FASTCloudServer;
import telnerex.msgs.EVGui.FASTCloudServersReq;
import telnerex.msgs.EVGui.FASTCloudServersResp;
import telnerex.msgs.EVGui.utf8IdName;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;

public class CloudNode
extends CommNetTreeNode
		implements RefreshListener
{

	// The strings for the POPup Menus
	String popupStrings[] =
	{ StringBank.DELETE.getI18n(), StringBank.PROPERTIES.getI18n() };
	/**
	 * Read by getPropertiesFromServer to decorate the dialog and by getDefaultString to enable the
	 * default action.
	 */
	private boolean isUnityServer;
	private String version = "";
	private CIEngineType engineType;
	private boolean isMultiNode;

	/**
	 * @return the isUnityServer
	 */
	public boolean isUnityServer()
	{
		return isUnityServer;
	}

	/**
	 * @param isUnityServer the isUnityServer to set
	 */
	public void setUnityServer(boolean isUnityServer)
	{
		this.isUnityServer = isUnityServer;
		setTreeIcon(null);
	}

	public CloudNode(IContext context, long cloudId, String cloudName, int iconState,
			boolean isMultiNode, CIEngineType engineType)
	{

		// The long id is narrowed to int for Id, so ids above Integer.MAX_VALUE wrap.
		super(context, (int) cloudId, cloudName, false);

		properties.add(cloudName);
		ImageIcon icon = null;
		this.isMultiNode = isMultiNode;
		this.engineType = engineType;
		if (isMultiNode)
		{
			icon = ImageManager.getInstance().getIcon("cloudNodeIcon");
		}
		else
		{
			icon = ImageManager.getInstance().getIcon("singleNodeIcon");
		}
		// Only iconState 0 gives the greyed copy of the chosen icon; any other value uses the icon
		// as it is.
		if (iconState == 0)
		{
			setTreeIcon(new ImageIcon(ImageManager.getInstance().createGrayscaleImage(icon.getImage())));
		}
		else
		{
			setTreeIcon(icon);
		}
		setColumns();

	}

	private void setColumns()
	{
		columnNames.addElement(StringBank.SERVER_NAME.getI18n());	// Server Name
				columnNames.addElement(TreenodeStringBank.Server_Type.getI18n());	// Server Type
	}

	public void refresh()
	{
		gumRefresh();
	}

	@Override
	public void loadChildren()
	{
		loadFromServer();
	}

	@Override
	public void loadFromServer()
	{
		// A RemoteException is shown and leaves resp null, which then takes the else branch and
		// ends the load with no children.
		RuntimeContext.setRequestStatusMessage();

		FASTCloudServersReq req = new FASTCloudServersReq();
		req.setFastCloudId(Id);

		Object resp = null;
		try
		{
			resp = XMLServerObject.getInstance(getContext()).requestServer(req);
		}
		catch (RemoteException re)
		{
			Utilities.showErrorMessage(re.getMessage());
		}

		if (resp instanceof FASTCloudServersResp)
		{
			try
			{
				// A ValidationException from an unknown server type resets cursor, status and
				// progress before notifying explorers.
				populateChildren((FASTCloudServersResp) resp);
			}
			catch (ValidationException e)
			{
				//instead of changing populateChildren method include cursor change here

				BaseFrame.instance().resetFullBusyCursor();

				RuntimeContext.resetStatusMessage();
				RuntimeContext.instance();
				RuntimeContext.setProgress(0);
				notifyAllExplorers(-30);
				e.printStackTrace();
			}
		}
		else
		{
			System.out.println("No FASTCLOUDSERVERSRESP");
			isLoading = false;
			super.isVirgin = false;
			notifyAllExplorers(-4);
			RuntimeContext.resetStatusMessage();
		}

	}

	protected void populateChildren(FASTCloudServersResp resp) throws ValidationException
	{

		// An empty server list ends the load at once and adds no children.
		if (resp.getFastCloudServers().size() == 0)
		{
			isLoading = false;
			isVirgin = false;
			notifyAllExplorers(-4);
			RuntimeContext.resetStatusMessage();
		}
		else
		{

			// The version is fetched only for a non-null engine type other than LM; any failure is
			// printed and version keeps its previous value.
			if ((engineType != null) && (!engineType.equals(CIEngineType.LM)))
			{
				FASTCloudGetPropsReq req = new FASTCloudGetPropsReq();
				req.setFastCloudId(Id);
				Object resp1;

				try
				{
					resp1 = XMLServerObject.getInstance(getContext()).requestServer(req);
					if (resp1 instanceof FASTCloudGetPropsResp)
					{
						FASTCloudGetPropsResp propsResp = (FASTCloudGetPropsResp) resp1;
						version = propsResp.getFastCloudProps().getVersion();
					}
				}
				catch (Exception e2)
				{
					e2.printStackTrace();
				}

			}

			for (int i = 0; i < resp.getFastCloudServers().size(); i++)
			{

				FASTCloudServer server = resp.getFastCloudServers().get(i);
				long type = server.getType();
				// Each of the five low bits maps to one label, appended in fixed order with two
				// trailing spaces, so type 0x5 gives "CDS  ADMIN  " and 0x6 gives "QPS  ADMIN  ".
				boolean isServerTypeCds = ((type & 0x1) == 0x1);
				boolean isServerTypeQps = ((type & 0x2) == 0x2);
				boolean isServerTypeAdmin = ((type & 0x4) == 0x4);
				boolean isServerTypeSearch = ((type & 0x8) == 0x8);
				boolean isServerTypeIndex = ((type & 0x10) == 0x10);

				String serverType = new String("");
				if (isServerTypeCds)
					serverType += "CDS  ";
				if (isServerTypeQps)
					serverType += "QPS  ";
				if (isServerTypeAdmin)
					serverType += "ADMIN  ";
				if (isServerTypeSearch)
					serverType += "SEARCH  ";
				if (isServerTypeIndex)
					serverType += "INDEX  ";
				// A server with none of the five bits set, such as type 0 or 0x20, ends the loop
				// with a ValidationException, and servers added before it remain.
				if ((isServerTypeCds) || (isServerTypeQps) || (isServerTypeAdmin) || (isServerTypeSearch) || (isServerTypeIndex))
				{
					addLogicalChild(new ContentIndexServersNode(server.getServer().getId(), server
							.getServer().getName(), serverType, Id, version, engineType, isMultiNode));
				}
				else
				{
					isLoading = false;
					isVirgin = false;
					notifyAllExplorers(-4);
					RuntimeContext.resetStatusMessage();
					Object[] objArray =
						{ "Incorrect Server type not CDS or QPS or ADMIN" };
					Logger.instance().println(objArray);
					System.out.println("Incorrect Server type not CDS or QPS or ADMIN");

					throw new ValidationException(
							"Incorrect Server type- Not CDS or QPS or ADMIN");
				}

				// The done flags and notification run after each server, not once after the loop.
				isLoading = false;
				isVirgin = false;
				notifyAllExplorers(-4);
				RuntimeContext.resetStatusMessage();
			} // end for()
		}

	}

	public void menuAction(String actionStr)
	{

		// Actions are matched case-insensitively against the localized popup strings: index 1 is
		// properties, index 0 is delete.
		if (actionStr.equalsIgnoreCase(popupStrings[1]))
		{
			getPropertiesFromServer();
		}
		else if (actionStr.equalsIgnoreCase(popupStrings[0]))
		{

			// Delete and refresh run only when the yes/no dialog returns 0.
			if (Utilities.showYesNoMessage(
					TreenodeStringBank.treenode_CloudNode_key3.getI18n(),
					StringBank.CONFIRM.getI18n(), 3) == 0)
			{
				this.deleteAction();
				refresh();
			}

		}

	}

	@Override
	public String[] getPopupStrings()
	{
		// An LM engine gets a new delete-only array on each call instead of the shared one.
		if ((engineType != null) && (engineType.equals(CIEngineType.LM)))
			return new String[]
				{ StringBank.DELETE.getI18n() };
		else
			return popupStrings;
	}
	
	
	private IdNameItem getAdminServer() 
	{
		// Returns the IdNameItem of the first logical child whose type text contains ADMIN, or
		// null if there is none; every logical child must be a ContentIndexServersNode or the cast
		// throws.
		Enumeration e = getLogicalChildren();
		List children = Collections.list(e);
		for (Iterator iterator = children.iterator(); iterator.hasNext();) 
		{
			ContentIndexServersNode serversNode = (ContentIndexServersNode) iterator.next();
			if (serversNode.getServerType().contains("ADMIN")) {
				return serversNode.getIdNameItem();
			}
		}
		return null;
	}

	public void getPropertiesFromServer()
	{
		FASTCloudGetPropsReq req = new FASTCloudGetPropsReq();
		req.setFastCloudId(this.Id);
		Object resp1;
		try
		{
			resp1 = XMLServerObject.getInstance(getContext()).requestServer(req);
			if (resp1 instanceof FASTCloudGetPropsResp)
			{
				FASTCloudGetPropsResp propsResp = (FASTCloudGetPropsResp) resp1;
				// The node's user object, which must be a String, replaces the cloud name in the
				// response before the dialog is built.
				String name = new String((String) userObject);
				propsResp.getFastCloud().setName(name);
				// The admin server passed in is null when no loaded child has the ADMIN type.
				CloudPropertiesDialog dialog = new CloudPropertiesDialog(getContext(), BaseFrame.instance(), getAdminServer());
				if (isUnityServer)
				{
					dialog.decorateForUnityServer();
				}
				// Helper and presenter are built from the response and the dialog before the
				// dialog is made visible.
				CloudPropertiesHelper helper = new CloudPropertiesHelper(propsResp);
				CloudPropertiesPresenter presenter = new CloudPropertiesPresenter(helper, dialog);
				dialog.setVisible(true);
			}
		}
		catch (RemoteException e1)
		{
			Utilities.showErrorMessage(e1.getMessage());
		}
	}

	public void deleteAction()
	{
		// The delete request carries only the cloud id, and the response is not examined.
		FASTCloudDeleteReq req = new FASTCloudDeleteReq();
		utf8IdName idName = new utf8IdName();
		idName.setId(Id);
		req.setFastCloud(idName);
		Object resp;
		try
		{
			resp = XMLServerObject.getInstance(getContext()).requestServer(req);
			System.out.println("heel");
		}
		catch (RemoteException e)
		{
			// Of the remote failures only CVRemoteExecption shows a message; any other non-remote
			// exception is shown as well.
			if (e instanceof CVRemoteExecption)
			{
				Utilities.showErrorMessage(e.getMessage());
			}
		}
		catch (Exception e)
		{
			Utilities.showErrorMessage(e.getMessage());
		}
	}

	private final static String defaultString = Utilities.PROPERTIES;

	@Override
	public String getDefaultString()
	{
		// LM engines get no default action; otherwise the properties action is the default only
		// for a Unity server.
		if ((engineType != null) && (engineType.equals(CIEngineType.LM)))
			return null;
		else
		{
			if (isUnityServer)
				return defaultString;
			else
				return null;
		}
	}
}
