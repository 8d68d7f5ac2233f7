package telnerex.treenode;

import telnerex.client.clientbrowse.DirNode;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * A user of the destination browse of a Google Drive, Gmail or OneDrive restore; the user's
 * folders are read when it is opened.
 */
public class GDriveUserNode extends DirNode {
	private static final long serialVersionUID = 1L;

	private final String userName;
	private final String displayName;
	private final GenericEntity subClientEntity;
	private final boolean gMail;

	public GDriveUserNode(IContext context, String userName, String displayName, GenericEntity subClientEntity, boolean gMail) {
		// The label is the display name when it is non-empty, otherwise the user name. A user has
		// no size, type or time, so these are 0 and empty.
		super(context, displayName != null && displayName.length() > 0 ? displayName : userName, 0, "", 0, false, false);
		this.userName = userName;
		this.displayName = displayName;
		this.subClientEntity = subClientEntity;
		this.gMail = gMail;
	}

	public String getUserName() { return userName; }
	/**
	 * Returns the display name as given, which can be null or empty.
	 */
	public String getDisplayName() { return displayName; }
	public GenericEntity getSubClientEntity() { return subClientEntity; }
	public boolean isGMail() { return gMail; }
}
