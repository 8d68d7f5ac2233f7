/*
 * Reads a file system subclient's properties from the server and moves edited parts from panel
 * data back into a SubClientInfo. retrieve sends one request naming the subclient and returns the
 * first properties entry. getCompositeData wraps that info for the panels. Each set...Data method
 * copies one part from the wrapped info into the target info before it is saved.
 */
package telnerex.ida.common.subclient;

import telnerex.bizdata.subclient.SubClientCompositeData;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.msgs.App.Associations;
import telnerex.msgs.App.GetSubClientPropertiesRequest;
import telnerex.msgs.App.GetSubClientPropertiesResponse;
import telnerex.msgs.App.ListOptions;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.SubClientContents;
import telnerex.msgs.App.SubClientInfo;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.CvEntity;
import telnerex.net.XMLServerObject;

import java.util.ArrayList;
import java.util.List;

/**
 * File system subclient data: fetched with GetSubClientPropertiesRequest; the panels' composite
 * data is copied back into a SubClientInfo before it is saved.
 */
public class FSDataHandler implements IFSDataHandler {

	public SubClientInfo retrieve(IContext context, CvEntity entity) {
		GetSubClientPropertiesRequest req = new GetSubClientPropertiesRequest();
		Associations associations = new Associations();
		List<GenericEntity> list = new ArrayList<GenericEntity>();
		GenericEntity ge = new GenericEntity();
		ge.setClientId(entity.getClientId());
		ge.setApplicationId(entity.getApplicationId());
		ge.setInstanceId(entity.getInstanceId());
		ge.setBackupsetId(entity.getBackupsetId());
		ge.setSubclientId(entity.getSubclientId());
		ge.set_type_(EntityType.SUBCLIENT_ENTITY);
		list.add(ge);
		associations.setEntity(list);
		req.setAssociation(associations);
		ListOptions options = new ListOptions();
		options.setPropertyLevel(ListPropertyLevels.AllProperties);
		req.setFilterOptions(options);
		try {
			Object res = XMLServerObject.getInstance(context).requestServer(req);
			// An exception, a response of another type or an empty properties list all produce a
			// new empty SubClientInfo, so callers never receive null.
			if (res instanceof GetSubClientPropertiesResponse
					&& !((GetSubClientPropertiesResponse) res).getSubClientProperties().isEmpty()) {
				return ((GetSubClientPropertiesResponse) res).getSubClientProperties().get(0);
			}
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "FSDataHandler.retrieve: ", e });
		}
		return new SubClientInfo();
	}

	public ICommonCompositeData getCompositeData(SubClientInfo info) {
		return new SubClientCompositeData(info);
	}

	public void setSyncPanelData(ICommonCompositeData data, SubClientInfo info) {
		// The data must be the SubClientCompositeData that getCompositeData makes; any other type
		// throws ClassCastException.
		SubClientInfo from = ((SubClientCompositeData) data).getSubClientInfo();
		// Only the file system part is moved; every other property of info keeps its value.
		info.setFsSubClientProp(from.getFsSubClientProp());
	}

	public void setAdvancedOptionsPanelData(ICommonCompositeData data, SubClientInfo info) {
		SubClientInfo from = ((SubClientCompositeData) data).getSubClientInfo();
		info.setCommonProperties(from.getCommonProperties());
	}

	public void setContentPanelData(ICommonCompositeData data, SubClientInfo info) {
		SubClientInfo from = ((SubClientCompositeData) data).getSubClientInfo();
		// A new list is built so info and the composite data do not share one content list, but
		// the SubClientContents elements themselves are still shared.
		List<SubClientContents> content = new ArrayList<SubClientContents>(from.getContent());
		info.setContent(content);
	}
}
