/*
 * Drive node built without tri-state selection whose source path gains one extra leading
 * backslash, so VOL1\ becomes \VOL1\.
 */
package telnerex.client.clientbrowse;

import telnerex.cte.component.dock.IContext;

public class NWFSDriveNode extends DriveNode {

	public NWFSDriveNode(IContext ctx, String sName, long nSize, String sType, int nModificationTime, boolean hideDetails) {
		super(ctx,sName, nSize, sType, nModificationTime, hideDetails, false);
	}

	public String getSourcePath() {
		return ("\\" + super.getSourcePath());
	}
}
