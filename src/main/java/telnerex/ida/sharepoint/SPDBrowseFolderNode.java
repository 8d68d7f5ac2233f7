/*
 * Browse tree node for a SharePoint folder-like item. It keeps the relative path, the item and the
 * entity it was built from, and uses the last path segment as its label. The remaining fields are
 * browse settings set after construction; here they are only stored and returned.
 */
package telnerex.ida.sharepoint;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.BrowseLevelInGUI;
import telnerex.msgs.App.SharepointBackupSetType;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.SharePointItem;
import telnerex.msgs.databrowse.SharepointBrowseType;
import telnerex.treenode.BrowseFolderNode;

/**
 * A SharePoint document library folder (a site, list or folder) in a browse: its relative path, the SharePoint item it stands for and the browse settings.
 */
public class SPDBrowseFolderNode extends BrowseFolderNode {

	/**
	 * Never null: a null path is stored as an empty string.
	 */
	private final String relativePath;
	private final Object item;
	private final GenericEntity entity;

	public SPDBrowseFolderNode(IContext context, boolean legacy, String relativePath, Object parent, Object item, GenericEntity entity) {
		super(context);
		this.relativePath = relativePath == null ? "" : relativePath;
		this.item = item;
		this.entity = entity;
		String name = this.relativePath;
		// Takes the last '/' or '\\', so either separator works. For "sites/hr/Docs", i is 8 and
		// the label is "Docs".
		int i = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
		// The whole path becomes the label when there is no separator or the path ends in one. For
		// "sites/hr/", i equals length minus 1, so the label is "sites/hr/". The label is empty
		// only when the path is empty.
		setUserObject(i >= 0 && i < name.length() - 1 ? name.substring(i + 1) : name);
	}

	public String getRelativePath() {
		return relativePath;
	}

	/** The SharePoint item (SharePointItem) the node stands for. */
	public Object getSharePointItem() {
		return item;
	}

	public GenericEntity getGenericEntity() {
		return entity;
	}

	/**
	 * spBrowseType, spBrowseLevel, office365User and sharepointBackupsetType start null, and
	 * agentVersion starts at 0, until their setters run.
	 */
	private SharepointBrowseType spBrowseType;

	public SharepointBrowseType getSpBrowseType() {
		return spBrowseType;
	}

	public void setSpBrowseType(SharepointBrowseType spBrowseType) {
		this.spBrowseType = spBrowseType;
	}

	private BrowseLevelInGUI spBrowseLevel;

	public BrowseLevelInGUI getSpBrowseLevel() {
		return spBrowseLevel;
	}

	public void setSpBrowseLevel(BrowseLevelInGUI spBrowseLevel) {
		this.spBrowseLevel = spBrowseLevel;
	}

	private int agentVersion;

	public int getAgentVersion() {
		return agentVersion;
	}

	public void setAgentVersion(int agentVersion) {
		this.agentVersion = agentVersion;
	}

	/**
	 * Starts empty rather than null.
	 */
	private String tenantAdminUrl = "";

	public String getTenantAdminUrl() {
		return tenantAdminUrl;
	}

	public void setTenantAdminUrl(String tenantAdminUrl) {
		this.tenantAdminUrl = tenantAdminUrl;
	}

	private UserPassword office365User;

	public UserPassword getOffice365User() {
		return office365User;
	}

	public void setOffice365User(UserPassword office365User) {
		this.office365User = office365User;
	}

	private SharepointBackupSetType sharepointBackupsetType;

	public SharepointBackupSetType getSharepointBackupsetType() {
		return sharepointBackupsetType;
	}

	public void setSharepointBackupsetType(SharepointBackupSetType sharepointBackupsetType) {
		this.sharepointBackupsetType = sharepointBackupsetType;
	}
}
