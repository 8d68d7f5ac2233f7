/*
 * Lists the subclients of one backup set by sending a subclient properties request through the
 * context's XMLServerObject and collecting the SubClientInfo entries of the reply. The request's
 * association is a single backup-set entity made from the given CvEntity, and its filter option
 * carries the property level. A failure does not throw: it is logged, and the caller gets whatever
 * list was built up to that point, usually empty.
 */
package telnerex.bizdata.impl.scp;

import telnerex.commcell.CommCellFactory;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.msgs.App.Associations;
import telnerex.msgs.App.GetSubClientPropertiesRequest;
import telnerex.msgs.App.GetSubClientPropertiesResponse;
import telnerex.msgs.App.ListOptions;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.SubClientInfo;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.CvEntity;
import telnerex.net.XMLServerObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The subclients of a backup set through the XML subclient properties request (the protocol of
 * agents that use it, see SubClientDataHelper.isEnableSubclientNewProtocol).
 */
@Singleton
public class SubClientDataServiceXml {
	private final IContext context;

	private SubClientDataServiceXml(IContext context) {
		this.context = context;
	}

	public static SubClientDataServiceXml getInstance(IContext context) {
		return CommCellFactory.instance(context).createInstance(SubClientDataServiceXml.class);
	}

	/** The subclients of the backup set the entity names, with the properties of the level asked. */
	public List<SubClientInfo> getSubClients(CvEntity backupSet, ListPropertyLevels level) {
		GetSubClientPropertiesRequest req = new GetSubClientPropertiesRequest();
		GenericEntity entity = new GenericEntity();
		// Typed as a backup-set entity; the four ids copied below are what identify the backup set
		// in the request.
		entity.set_type_(EntityType.BACKUPSET_ENTITY);
		entity.setClientId(backupSet.getClientId());
		entity.setApplicationId(backupSet.getApplicationId());
		entity.setInstanceId(backupSet.getInstanceId());
		entity.setBackupsetId(backupSet.getBackupsetId());
		// The association takes a list, even though only this one entity goes into it.
		List<GenericEntity> entities = new ArrayList<GenericEntity>();
		entities.add(entity);
		Associations associations = new Associations();
		associations.setEntity(entities);
		req.setAssociation(associations);
		ListOptions options = new ListOptions();
		options.setPropertyLevel(level);
		req.setFilterOptions(options);
		// Created before the call, so every exit path returns a list and never null.
		List<SubClientInfo> result = new ArrayList<SubClientInfo>();
		try {
			Object res = XMLServerObject.getInstance(context).requestServer(req);
			// A reply of any other type is ignored and the empty list is returned.
			if (res instanceof GetSubClientPropertiesResponse) {
				for (Object info : ((GetSubClientPropertiesResponse) res).getSubClientProperties())
					result.add((SubClientInfo) info);
			}
		} catch (Exception e) {
			// A failed cast to SubClientInfo in the loop also lands here, so entries added before
			// it stay in the result.
			Logger.instance().println(new Object[] { "Subclients of backup set ", backupSet.getBackupsetId(), ": ", e });
		}
		return result;
	}
}
