/*
 * Finds the cloud application type of a cloud connector instance by asking the server for the
 * instance's properties, and caches the answer per client and instance. From that type it derives
 * the path separator, the browse kind and the Salesforce checks. getInstances builds and sends the
 * properties request, and getCloudInstanceType wraps it with the cache. Every other helper that
 * takes ids goes through getCloudInstanceType, so only the first call for a given client and
 * instance pair reaches the server.
 */
package telnerex.ida.cloudConnector;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.msgs.App.Associations;
import telnerex.msgs.App.CloudAppsInstanceType;
import telnerex.msgs.App.GetInstancePropertiesRequest;
import telnerex.msgs.App.GetInstancePropertiesResponse;
import telnerex.msgs.App.InstanceInformation;
import telnerex.msgs.App.ListOptions;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.CvEntity;
import telnerex.net.XMLServerObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What kind of cloud application an instance of the cloud connector agent (type 134) is, read once
 * from the server per client and instance, and the browse conventions that follow from it.
 */
public class CloudAppClientUtils {

	public static final int CLOUD_CONNECTOR_APP = 134;

	/**
	 * Keys have the form "clientId/instanceId". Entries are never removed, and every access
	 * happens under the class lock of the synchronized getCloudInstanceType.
	 */
	private static final Map<String, CloudAppsInstanceType> CACHE = new HashMap<String, CloudAppsInstanceType>();

	private CloudAppClientUtils() {
	}

	/** The instances of an agent of a client (instanceId 0: all of them), with their properties. */
	public static List<InstanceInformation> getInstances(IContext context, int clientId, int appTypeId, int instanceId) {
		List<InstanceInformation> result = new ArrayList<InstanceInformation>();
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
			// On any exception, or on a response of another type, the method returns an empty list
			// instead of throwing; exceptions are logged.
			Object res = XMLServerObject.getInstance(context).requestServer(req);
			if (res instanceof GetInstancePropertiesResponse) {
				for (Object o : ((GetInstancePropertiesResponse) res).getInstanceProperties()) {
					result.add((InstanceInformation) o);
				}
			}
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "CloudAppClientUtils: ", e });
		}
		return result;
	}

	public static synchronized CloudAppsInstanceType getCloudInstanceType(IContext context, int clientId, int instanceId) {
		String key = clientId + "/" + instanceId;
		CloudAppsInstanceType type = CACHE.get(key);
		// A lookup that finds no typed instance, including one whose request failed, stores
		// UNKNOWN, so the server is not asked again for that pair. Example: client 5, instance 0
		// is cached under "5/0" with the first non-null instance type returned.
		if (type == null) {
			type = CloudAppsInstanceType.UNKNOWN;
			for (InstanceInformation info : getInstances(context, clientId, CLOUD_CONNECTOR_APP, instanceId)) {
				if (info.getCloudAppsInstance() != null && info.getCloudAppsInstance().getInstanceType() != null) {
					type = info.getCloudAppsInstance().getInstanceType();
					break;
				}
			}
			CACHE.put(key, type);
		}
		return type;
	}

	public static boolean isGitType(CloudAppsInstanceType type) {
		// Matches any type whose enum constant name contains GIT; null is never a Git type.
		return type != null && type.name().contains("GIT");
	}

	public static boolean isSalesforceCloudAppInstance(IContext context, CvEntity entity) {
		return entity != null && isSalesforceCloudAppInstance(context, entity.getClientId(), entity.getApplicationId(), entity.getInstanceId());
	}

	public static boolean isSalesforceCloudAppInstance(IContext context, int clientId, int appTypeId, int instanceId) {
		// The app type is checked first, and the && stops there, so entities of other app types
		// never trigger a server request.
		return appTypeId == CLOUD_CONNECTOR_APP && getCloudInstanceType(context, clientId, instanceId) == CloudAppsInstanceType.SALESFORCE;
	}

	/** Salesforce backups hold the files under /Files and the object records under /Objects. */
	public static boolean isSalesforceFilePath(String path) {
		// Both slash forms are accepted, because the separator an instance uses depends on its
		// type.
		return path != null && (path.startsWith("/Files") || path.startsWith("\\Files"));
	}

	public static boolean isSalesforceObjectPath(String path) {
		return path != null && (path.startsWith("/Objects") || path.startsWith("\\Objects"));
	}

	/** Object stores and Salesforce name their content with "/" whatever the client's platform. */
	public static boolean isUseCustomSeperator(IContext context, int clientId, int instanceId) {
		CloudAppsInstanceType type = getCloudInstanceType(context, clientId, instanceId);
		return CloudAppFactory.isCloudAppStorageInstance(type) || type == CloudAppsInstanceType.SALESFORCE;
	}

	public static String getSeparator(IContext context, int clientId, int instanceId) {
		// Example: a Salesforce instance gets "/", while an UNKNOWN one gets a backslash.
		return isUseCustomSeperator(context, clientId, instanceId) ? "/" : "\\";
	}

	public static String getSourcePath(IContext context, int clientId, int instanceId) {
		// The source path is just the separator, that is, the root in the instance's own notation.
		return getSeparator(context, clientId, instanceId);
	}

	/** Salesforce and the object stores are browsed through the XML browse. */
	public static boolean isXmlBrowseSupported(IContext context, int clientId, int instanceId) {
		return isUseCustomSeperator(context, clientId, instanceId);
	}
}
