package telnerex.ida.idas.vmw;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.cloudConnector.CloudAppClientUtils;
import telnerex.msgs.App.InstanceInformation;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.InstanceEntity;
import telnerex.msgs.EVGui.ApplicationProp;
import telnerex.msgs.EVGui.VMBrowseReqType;
import telnerex.msgs.EVGui.VirtaulServerInstanceInfo;
import telnerex.msgs.EVGui.VirtualMachineDestination;
import telnerex.ida.common.AgentRequest;
import telnerex.net.CvEntity;
import telnerex.net.XMLServerObject;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Reads the virtualization settings of Virtual Server agents and instances from the server:
 * the hypervisor vendor and instance properties, the destinations a VM may be restored to, and
 * the inventory a subclient's rules would select.
 */
public class VMWIDAContext {

	public static final int VIRTUAL_SERVER_APP = 106;

	private VMWIDAContext() {
	}

	private static VirtaulServerInstanceInfo readInfo(CvEntity entity) throws RemoteException {
		IContext context = entity.getContext();
		List<InstanceInformation> infos = CloudAppClientUtils.getInstances(context, entity.getClientId(), VIRTUAL_SERVER_APP,
				entity.getInstanceId());
		for (InstanceInformation info : infos) {
			if (info.getVirtualServerInfo() != null) {
				return info.getVirtualServerInfo();
			}
		}
		throw new RemoteException("No virtual server properties for " + entity);
	}

	public static VirtaulServerInstanceInfo getInstanceProperty(CvEntity entity) throws RemoteException {
		return readInfo(entity);
	}

	public static ApplicationProp getApplicationProperty(CvEntity entity) throws RemoteException {
		ApplicationProp prop = new ApplicationProp();
		prop.setVirtualServerInfo(readInfo(entity));
		return prop;
	}

	/** The vendor of the instance, null when it cannot be read. */
	public static VSVendor getInstanceVendor(CvEntity entity) throws RemoteException {
		return getInstanceProperty(entity).getVendor();
	}

	/** Vendors whose guest files are restored through a file recovery media agent. */
	public static boolean isFBRMAApplicable(VSVendor vendor) {
		return vendor == VSVendor.VMW || vendor == VSVendor.MICROSOFT || vendor == VSVendor.NUTANIX || vendor == VSVendor.OPENSTACK
				|| vendor == VSVendor.AMAZON || vendor == VSVendor.AZURE_V2 || vendor == VSVendor.REDHAT;
	}

	/** A new virtualization instance entity on the client of the entity given. */
	public static InstanceEntity createInstanceEntity(CvEntity entity) {
		InstanceEntity instance = new InstanceEntity();
		instance.set_type_(EntityType.INSTANCE_ENTITY);
		instance.setClientId(entity.getClientId());
		instance.setApplicationId(VIRTUAL_SERVER_APP);
		instance.setInstanceId(entity.getInstanceId());
		return instance;
	}

	/** Asks the server to evaluate the subclient's content rules now (the result goes to the subclient). */
	public static void previewInventory(CvEntity entity, Object contents, Object filters, boolean refresh) throws RemoteException {
		try {
			AgentRequest.requestObject(entity.getContext(), "previewInventory", entity, contents, filters, refresh);
		} catch (RuntimeException e) {
			throw new RemoteException(e.getMessage(), e);
		}
	}

	/** The hosts, datastores and networks a VM of the entity can be restored to, through the proxy given. */
	public static VirtualMachineDestination getVirtualMachineDestinations(CvEntity entity, IContext context, int proxyClientId, String server,
			UserPassword credentials, VMBrowseReqType type) throws RemoteException {
		try {
			Object res = AgentRequest.requestObject(context, "getVirtualMachineDestinations", entity, proxyClientId, server,
					credentials == null ? null : credentials.getUserName(),
					credentials == null || credentials.getPassword() == null ? null : new String(credentials.getPassword(), java.nio.charset.StandardCharsets.UTF_8),
					type == null ? null : type.name());
			return res instanceof VirtualMachineDestination ? (VirtualMachineDestination) res : null;
		} catch (RuntimeException e) {
			throw new RemoteException(e.getMessage(), e);
		}
	}
}
