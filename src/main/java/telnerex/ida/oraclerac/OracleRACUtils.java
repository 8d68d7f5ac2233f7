package telnerex.ida.oraclerac;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.ida.oracle.OracleInstance;
import telnerex.msgs.App.Associations;
import telnerex.msgs.App.GetInstancePropertiesRequest;
import telnerex.msgs.App.GetInstancePropertiesResponse;
import telnerex.msgs.App.InstanceInformation;
import telnerex.msgs.App.ListOptions;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.RACDBInstance;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the database instances (client and instance name) that make up an Oracle RAC instance.
 */
public class OracleRACUtils {

	private OracleRACUtils() {
	}

	public static List<OracleInstance> getRACInstances(IContext context, int clientId, int appTypeId, int instanceId) {
		List<OracleInstance> result = new ArrayList<OracleInstance>();
		GetInstancePropertiesRequest req = new GetInstancePropertiesRequest();
		ListOptions options = new ListOptions();
		options.setPropertyLevel(ListPropertyLevels.AllProperties);
		req.setFilterOptions(options);
		GenericEntity entity = new GenericEntity();
		entity.setClientId(clientId);
		entity.setApplicationId(appTypeId);
		entity.setInstanceId(instanceId);
		entity.set_type_(EntityType.INSTANCE_ENTITY);
		List<GenericEntity> entities = new ArrayList<GenericEntity>();
		entities.add(entity);
		Associations associations = new Associations();
		associations.setEntity(entities);
		req.setAssociation(associations);
		try {
			Object res = XMLServerObject.getInstance(context).requestServer(req);
			if (res instanceof GetInstancePropertiesResponse) {
				for (Object o : ((GetInstancePropertiesResponse) res).getInstanceProperties()) {
					InstanceInformation info = (InstanceInformation) o;
					if (info.getOracleRACInstance() == null) {
						continue;
					}
					for (RACDBInstance db : info.getOracleRACInstance().getRacDBInstance()) {
						result.add(new OracleInstance(new IdNameItem(db.getInstanceClient().getClientId(), db.getInstanceClient().getClientName()),
								db.getInstanceName()));
					}
				}
			}
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "OracleRACUtils.getRACInstances: ", e });
		}
		return result;
	}
}
