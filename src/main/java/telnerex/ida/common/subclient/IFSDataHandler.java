package telnerex.ida.common.subclient;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.SubClientInfo;
import telnerex.net.CvEntity;

/**
 * Reads a file system subclient's properties from the server and moves them between the
 * server's form and the panels' composite data.
 */
public interface IFSDataHandler {

	SubClientInfo retrieve(IContext context, CvEntity entity);

	ICommonCompositeData getCompositeData(SubClientInfo info);

	/**
	 * Each set method copies one panel's part of the composite data into info, ready for saving.
	 */
	void setSyncPanelData(ICommonCompositeData data, SubClientInfo info);

	void setAdvancedOptionsPanelData(ICommonCompositeData data, SubClientInfo info);

	void setContentPanelData(ICommonCompositeData data, SubClientInfo info);
}
