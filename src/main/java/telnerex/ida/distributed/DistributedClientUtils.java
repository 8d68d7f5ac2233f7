package telnerex.ida.distributed;

import telnerex.msgs.App.DistributedClusterInstance;
import telnerex.msgs.App.NameValueMap;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.ida.IdaStringBank;
import telnerex.ida.cloudConnector.CloudAppClientUtils;
import telnerex.msgs.App.DistributedClusterType;
import telnerex.msgs.App.InstanceInformation;
import telnerex.net.SelfAppIdItem;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Helpers of the distributed (big data) apps agent (64): the cluster type of a client, read once and kept until the clients change, and the cluster names.
 */
public class DistributedClientUtils {

	public static final int DISTRIBUTED_APP = 64;
	/**
	 * Client id to cluster type. UNKNOWN is cached too, so a client with no instance is not asked
	 * again until the clients change.
	 */
	private static final Map<Integer, DistributedClusterType> TYPES = new ConcurrentHashMap<>();
	private static volatile boolean clientsModified;

	private DistributedClientUtils() {
	}

	/** The clients changed: the cluster types are read again. */
	public static void setClientsModified(boolean modified) {
		clientsModified = modified;
		if (modified) {
			TYPES.clear();
		}
	}

	public static boolean isClientsModified() {
		return clientsModified;
	}

	/** The cluster type of the distributed apps instance of the client (UNKNOWN when it has none). */
	public static DistributedClusterType getClusterType(IContext context, int clientId) {
		// Two threads may both miss and read; each stores its own result, and the last one stays.
		DistributedClusterType t = TYPES.get(clientId);
		if (t == null) {
			t = DistributedClusterType.UNKNOWN;
			try {
				for (InstanceInformation info : CloudAppClientUtils.getInstances(context, clientId, DISTRIBUTED_APP, 0)) {
					if (info.getDistributedClusterInstance() != null && info.getDistributedClusterInstance().getClusterType() != null) {
						t = info.getDistributedClusterInstance().getClusterType();
						break;
					}
				}
			} catch (RuntimeException e) {
				// A failed read is logged and cached as UNKNOWN.
				Logger.instance().println(new Object[] { "DistributedClientUtils: ", e });
			}
			TYPES.put(clientId, t);
			// A read clears the modified flag, so isClientsModified is false after the first
			// lookup that follows a change.
			clientsModified = false;
		}
		return t;
	}

	public static boolean isCassandraClient(IContext context, int clientId) {
		return getClusterType(context, clientId) == DistributedClusterType.CASSANDRA;
	}

	/** The cluster type of the client of the entity. */
	public static DistributedClusterType getclusterTypeFromAppItem(SelfAppIdItem item) {
		return getClusterType(item.getContext(), item.getClientId());
	}

	/** The name the console shows for a cluster type. */
	public static String getClusterName(DistributedClusterType type) {
		if (type == null) {
			return "";
		}
		switch (type) {
		case HADOOP:
			return IdaStringBank.HADOOP.getI18n();
		case CASSANDRA:
			return IdaStringBank.CASSANDRA.getI18n();
		case MONGODB:
			return IdaStringBank.Mongo_DB.getI18n();
		case GLUSTERFS:
			return IdaStringBank.GLUSTERFS.getI18n();
		case LUSTREFS:
			return IdaStringBank.LUSTREFS.getI18n();
		case WINFS:
			return IdaStringBank.WINFS.getI18n();
		case UXFS:
			return IdaStringBank.UXFS.getI18n();
		case GPFS:
			return IdaStringBank.GPFS.getI18n();
		case GREENPLUM:
			return IdaStringBank.GREENPLUM.getI18n();
		case SPLUNK:
			return IdaStringBank.SPLUNK.getI18n();
		default:
			// Types without a console name show their enum name.
			return type.name();
		}
	}

	/** The cluster type of a name shown by getClusterName (a menu title); UNKNOWN if none. */
	public static DistributedClusterType getEnumForString(String name) {
		for (DistributedClusterType t : DistributedClusterType.values()) {
			// Either the console name or the enum name matches, case ignored; a null name never
			// matches and gives UNKNOWN.
			if (getClusterName(t).equalsIgnoreCase(name) || t.name().equalsIgnoreCase(name)) {
				return t;
			}
		}
		return DistributedClusterType.UNKNOWN;
	}

	/** The cluster type named in the properties of an agent ("ClusterType" / "DistributedClusterType"). */
	public static DistributedClusterType getClusterType(List<NameValueMap> properties) {
		if (properties != null) {
			for (NameValueMap p : properties) {
				// Any property whose name contains "clustertype", case ignored, is used.
				if (p.getName() != null && p.getName().toLowerCase().contains("clustertype")) {
					// The single value is used first; otherwise the first of the list, or null
					// when the list is empty.
					String v = p.getValue() != null ? p.getValue() : p.getValues().isEmpty() ? null : p.getValues().get(0);
					if (v != null) {
						try {
							// A number is matched by enum value; when no type matches, the next
							// property is tried.
							int n = Integer.parseInt(v.trim());
							for (DistributedClusterType t : DistributedClusterType.values()) {
								if (t.getEnumValue() == n) {
									return t;
								}
							}
						} catch (NumberFormatException e) {
							// A name returns at once, even when it matches nothing and gives
							// UNKNOWN.
							return getEnumForString(v.trim());
						}
					}
				}
			}
		}
		return DistributedClusterType.UNKNOWN;
	}

	/** The properties of the distributed instance with the id given (its client is read from the instance). */
	public static DistributedClusterInstance getDistributedInstanceProp(DistributedClusterType type, int instanceId) {
		// The query always uses the default context and client 0.
		IContext context = telnerex.commcell.CommCellAware.DEFAULT;
		for (InstanceInformation info : CloudAppClientUtils.getInstances(context, 0, DISTRIBUTED_APP, instanceId)) {
			if (info.getDistributedClusterInstance() != null) {
				return info.getDistributedClusterInstance();
			}
		}
		// When no instance is found, a new empty instance of the given type is returned and not
		// stored anywhere.
		DistributedClusterInstance inst = new DistributedClusterInstance();
		inst.setClusterType(type);
		return inst;
	}
}
