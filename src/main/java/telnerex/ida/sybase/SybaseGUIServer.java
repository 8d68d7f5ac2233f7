package telnerex.ida.sybase;

import telnerex.commcell.CommCellFactory;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.AgentRequest;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.Vector;

/**
 * The Sybase requests of a restore: the restore points (chains) of a database, the servers it can be restored to, and the devices of databases.
 */
public class SybaseGUIServer {

	private final IContext context;

	public SybaseGUIServer(IContext context) {
		this.context = context;
	}

	/**
	 * The instance comes from the CommCell factory of the context, not from the constructor.
	 */
	public static SybaseGUIServer instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(SybaseGUIServer.class);
	}

	/** The restore points of the database (items 14025). */
	public void getDatabaseChain(CvEntity entity, int fromTime, int refTime, int copyPrecedence, SybaseDatabase database, Observer observer) {
		// A null database still sends the request, with a null database id.
		AgentRequest.send(context, "getSybaseDatabaseChain", observer, entity, fromTime, refTime, copyPrecedence,
				database == null ? null : database.m_databaseId);
	}

	/** The servers (client id, instance id, name: items 14024) the instance can be restored to. */
	public void getDestinationServers(CvEntity entity, int fromTime, int refTime, int copyPrecedence, int instanceId, Observer observer) {
		AgentRequest.send(context, "getSybaseDestinationServers", observer, entity, fromTime, refTime, copyPrecedence, instanceId);
	}

	/** The databases (items 14022) and their devices (items 14023). */
	public void getDatabaseDevices(CvEntity entity, int fromTime, int refTime, int copyPrecedence, Vector databases, Observer observer) {
		// A null vector sends an empty id list rather than skipping the request. Each element must
		// be a SybaseDatabase, or the cast throws ClassCastException.
		List<IdNameItem> ids = new ArrayList<>();
		if (databases != null) {
			for (Object o : databases) {
				ids.add(((SybaseDatabase) o).m_databaseId);
			}
		}
		// The ids go in the order of the vector.
		AgentRequest.send(context, "getSybaseDatabaseDevices", observer, entity, fromTime, refTime, copyPrecedence, ids);
	}

	/** The databases of the instance (items 14022). */
	public void getDatabases(CvEntity entity, int fromTime, int refTime, Observer observer) {
		AgentRequest.send(context, "getSybaseDatabases", observer, entity, fromTime, refTime);
	}

	/** The state of the database on the destination (the status bits come back in a database item 14022). */
	public void getDatabaseStatus(CvEntity entity, SybaseDatabase database, Observer observer) {
		// A null database still sends the request, with a null database id.
		AgentRequest.send(context, "getSybaseDatabaseStatus", observer, entity, database == null ? null : database.m_databaseId);
	}
}
