/*
 * Network browse path that also accepts source paths, stores and returns user credentials, and can
 * repaint.
 */
package telnerex.client.clientbrowse;

import telnerex.cte.common.ui.NetBrowsePath;

public interface NetBrowseString extends NetBrowsePath
{
	public void setSrcPath(Object vBrowsePaths);

	public void setUserInfo(String sUser, String sPassword);

	public String getUserName();

	public String getUserPassword();

	public void repaint();
}
