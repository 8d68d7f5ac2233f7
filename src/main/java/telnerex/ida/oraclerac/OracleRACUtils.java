/*
 * Asks CloudAppClientUtils for the instance information of one instance and flattens the RAC part
 * of each reply into a list of client and instance-name pairs, in reply order. The class holds no
 * state, and the private constructor keeps it from being instantiated.
 */
package telnerex.ida.oraclerac;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.cloudConnector.CloudAppClientUtils;
import telnerex.ida.oracle.OracleInstance;
import telnerex.msgs.App.InstanceInformation;
import telnerex.msgs.App.RACDBInstance;
import telnerex.net.IdNameItem;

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
		for (InstanceInformation info : CloudAppClientUtils.getInstances(context, clientId, appTypeId, instanceId)) {
			// A reply without a RAC part adds nothing.
			if (info.getOracleRACInstance() == null) {
				continue;
			}
			for (RACDBInstance db : info.getOracleRACInstance().getRacDBInstance()) {
				result.add(new OracleInstance(new IdNameItem(db.getInstanceClient().getClientId(), db.getInstanceClient().getClientName()),
						db.getInstanceName()));
			}
		}
		return result;
	}
}
