/*
 * Tree node for browsing network domains, computers, shares and share contents through the
 * CommServe. Each node records its browse level, credentials and version bytes. Missing
 * credentials and version bytes are taken from the chain of NetworkBrowseBaseNode parents held in
 * the parent field. loadChildren sends one request carrying the combined version bytes, the
 * level's ordinal and a level-dependent path, with this node as observer.
 */
package telnerex.client.clientbrowse;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.UTF8String;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.CommNetTreeNode;

import java.util.Observable;
import java.util.Vector;

import javax.swing.JDialog;

public class NetworkBrowseBaseNode extends CommNetTreeNode implements ObserverEx
{
	/**
	 * The ordinal of the current level is sent with each request, so the order of these constants
	 * matters.
	 */
	public enum NetworkBrowseLevels
	{
		nblRoot,
		nblDomains,
		nblComputersInDomain,
		nblSharesOnComputer,
		nblContentsOfShare
	}

	/**
	 * Empty strings count as unset; getUserName then falls back to the parent node.
	 */
	protected String userName = UTF8String.emptyString,userPassword = UTF8String.emptyString;
	byte[] versionIDString = null;
	protected int networkNodeType = -1;
	/**
	 * This link is used for credential and version inheritance, whereas getSourcePath walks
	 * getParentNode() instead.
	 */
	protected CommNetTreeNode parent = null;
	protected int osType = 0;
	protected int fieldOptions = 0;
	JDialog parentDialog = null;
	NetworkBrowseLevels level = NetworkBrowseLevels.nblRoot;

	public NetworkBrowseBaseNode(IContext ctx, String name, byte[] versionIDString, CommNetTreeNode parent, boolean allowsChildren, int networkNodeType,
		int options, String userName, String password, int fieldOptions)
	{
		super(ctx,name,allowsChildren);
		columnNames.addElement(StringBank.NAME.getI18n());
		properties = new Vector(1);
		properties.addElement(name);
		this.parent = parent;
		this.versionIDString = versionIDString;
		this.userName = userName;
		this.userPassword = password;
		this.networkNodeType = networkNodeType;
		this.fieldOptions = fieldOptions;
	}

	public void setNetworkNodeType(int networkNodeType)
	{
		this.networkNodeType = networkNodeType;
	}

	public int getNetworkNodeType()
	{
		return networkNodeType;
	}

	public void setOSType(int osType)
	{
		this.osType = osType;
	}

	public int getOSType()
	{
		return osType;
	}

	public String getUserName()
	{

		// Walks up the NetworkBrowseBaseNode parents until one has a non-empty user name, and
		// returns null if the chain ends without one.
		if (null != userName && userName.length() != 0)
		{
			return this.userName;
		}
		else
		{
			if (null != parent && parent instanceof NetworkBrowseBaseNode)
				return ((NetworkBrowseBaseNode) parent).getUserName();
			else
				return null;
		}
	}

	public String getPassword()
	{
		// Decides by the user name, not the password, so the password always comes from the same
		// node whose user name getUserName returns.
		if (null != userName && userName.length() != 0)
		{
			return this.userPassword;
		}
		else
		{
			if (null != parent && parent instanceof NetworkBrowseBaseNode)
				return ((NetworkBrowseBaseNode) parent).getPassword();
			else
				return null;
		}
	}

	public void setUserInfo(String sUser, String sPassword)
	{
		// Null arguments keep the current values, but the CommServe root receives both arguments
		// exactly as passed.
		if (null != sUser)
		{
			userName = sUser;
		}
		if (null != sPassword)
		{
			userPassword = sPassword;
		}
		if (getRoot() instanceof CommServerRootNode)
		{
			((CommServerRootNode) getRoot()).SetUserInfo(sUser, sPassword);
		}
	}

	public byte[] getVersionIDString()
	{
		byte[] tmpVersionIDString = null;
		// A type 1 node returns its own bytes alone; other nodes return the parent's bytes
		// followed by their own, so {1,2} and {3} give {1,2,3}. If either part is null, the name's
		// bytes are returned instead. A parent that is not a network node gives null.
		if (this.networkNodeType == 1)
		{
			tmpVersionIDString = this.versionIDString;
		}
		else
			if (parent instanceof NetworkBrowseBaseNode)
			{
				byte[] parentVersionIDString = ((NetworkBrowseBaseNode) parent).getVersionIDString();
				if (parentVersionIDString != null && this.versionIDString != null)
				{
					tmpVersionIDString = new byte[parentVersionIDString.length + this.versionIDString.length];
					// i carries over from the first loop, so the second loop writes right after
					// the parent's bytes.
					int i = 0;
					for (i = 0; i < parentVersionIDString.length; i++)
					{
						tmpVersionIDString[i] = parentVersionIDString[i];
					}
					for (int j = 0; j < this.versionIDString.length; j++)
					{
						tmpVersionIDString[i] = this.versionIDString[j];
						i++;
					}
				}
				else
				{
					return toString().getBytes();
				}

			}
		return tmpVersionIDString;
	}

	public void loadChildren()
	{
		loadFromServer();
	}

	/**
	 * makes a network request
	 * to fetch the browse data
	 */

	public void loadFromServer()
	{
		String user = null;
		String password = null;

		user = getUserName();
		// The password is looked up only when a user name was found; otherwise both are sent as
		// null.
		if (user != null)
		{
			password = getPassword();
		}

		CommCellRuntimeContext.instance(getContext()).getGUIServer().optionalCommServeBrowse(
			7401, getVersionIDString(), this, 768,
			user, password, fieldOptions, level.ordinal(), getSourcePath1()
		);
	} // end loadFromServer

    private String getSourcePath1()
    {
	    // Contents of a share are requested with a backslash and an asterisk appended to the share
	    // path.
	    if (level == NetworkBrowseLevels.nblContentsOfShare)
	        return getSourcePath() + "\\*";
	    else
		    return getSourcePath();
    }

    @Override
    public String getSourcePath()
    {
	    // Root and domain levels have no path. A computer PC1 at the shares level gives \\PC1, and
	    // a share named data below it gives \\PC1\data, built from the parent's path.
	    switch (level)
	    {
		    case nblRoot:
			    return null;
		    case nblDomains:
			    return null;
		    case nblComputersInDomain:
			    return toString();
		    case nblSharesOnComputer:
			    return "\\\\" + toString();
		    case nblContentsOfShare:
			    return ((NetworkBrowseBaseNode) getParentNode()).getSourcePath() + "\\" + toString();
	    }

	    return null;

    }

    /**
	 * Responses are not handled by this node.
	 */
	public void update(Observable observable, Object object)
	{
	}

	public void setParentDialog(JDialog parentDialog)
	{
		this.parentDialog = parentDialog;
	}

	public NetworkBrowseLevels getNetworkLevel()
	{
		return level;
	}
}
