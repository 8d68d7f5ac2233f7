package telnerex.ida.cloudConnector;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.EnumUtil;
import telnerex.msgs.App.CloudAppsInstance;
import telnerex.msgs.App.CloudAppsInstanceType;
import telnerex.msgs.App.CreateInstanceRequest;
import telnerex.msgs.App.InstanceInformation;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.InstanceEntity;
import telnerex.net.XMLServerObject;

/**
 * What the cloud application dialog needs for one kind of cloud application: the access fields
 * it asks for and how they go into the instance sent to the server. The first field is the
 * account (or host), the second the user or key id, the last the secret.
 */
public abstract class CloudAppFactory {

	/** Host of the Azure file service; Azure File instances are Azure blob instances pointed at it. */
	public static final String AZURE_FILE_URL = "file.core.windows.net";

	protected final IContext context;
	protected final InstanceInformation info;

	protected CloudAppFactory(IContext context, InstanceInformation info) {
		this.context = context;
		this.info = info;
	}

	public IContext getContext() {
		return context;
	}

	public InstanceInformation getInstanceInformation() {
		return info;
	}

	public CloudAppsInstanceType getInstanceType() {
		return info.getCloudAppsInstance(true).getInstanceType();
	}

	/** Object storage, as opposed to applications (mail, drives, databases, Salesforce). */
	public static boolean isCloudAppStorageInstance(CloudAppsInstanceType type) {
		if (type == null) {
			return false;
		}
		switch (type) {
		case ALIBABA_OSS:
		case AMAZON_S3:
		case AZURE_BLOB:
		case AZURE_DATA_LAKE:
		case GOOGLE_CLOUD:
		case IBM_COS:
		case OPEN_STACK:
		case ORACLE_STORAGE_SERVICE:
			return true;
		default:
			return false;
		}
	}

	public String getTitle() {
		return EnumUtil.getI18n(getInstanceType());
	}

	/** Labels of the access fields, in order. */
	public abstract String[] getAccessFieldLabels();

	/** The access fields' current values (empty for a new instance). */
	public String[] getAccessFieldValues() {
		return new String[getAccessFieldLabels().length];
	}

	/** Puts the host and credentials into the instance. */
	public void applyAccessFields(String[] values) {
		CloudAppsInstance cloud = info.getCloudAppsInstance(true);
		UserPassword credentials = new UserPassword();
		if (values.length > 2) {
			cloud.setHostURL(values[0]);
			credentials.setUserName(values[1]);
		} else if (values.length > 1) {
			credentials.setUserName(values[0]);
		}
		credentials.setPassword(values[values.length - 1].getBytes(java.nio.charset.StandardCharsets.UTF_8));
		cloud.setCredentials(credentials);
	}

	/** Creates the instance (and its pseudo client) on the server; throws what the server reports. */
	public void save(String clientName, String instanceName) throws Exception {
		InstanceEntity entity = info.getInstance(true);
		entity.set_type_(EntityType.INSTANCE_ENTITY);
		// Always saved as a cloud connector (134) instance, whatever the info held.
		entity.setApplicationId(CloudAppClientUtils.CLOUD_CONNECTOR_APP);
		entity.setClientName(clientName);
		entity.setInstanceName(instanceName);
		CreateInstanceRequest req = new CreateInstanceRequest();
		req.setInstanceProperties(info);
		XMLServerObject.getInstance(context).requestServer(req);
	}
}
