package telnerex.ida.idas.vmw;

import telnerex.bizdata.impl.DataService;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.msgs.BlockReplication.GetBlockReplicationInfoResp;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.Common.VSVendor;
import telnerex.net.IdNameItem;
import telnerex.net.SelfAppIdItem;
import telnerex.net.XMLServerObject;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the virtualization dialogs: proxies, credential checks before a client is created,
 * Xen server changes, block level replication pairs and dynamic subclient content.
 */
public class VSACommonUtils {

	private VSACommonUtils() {
	}

	/** Checks of the hypervisor credentials a client is about to be created with. */
	public static class ValidateCredentials {

		/** Run when the check lets the creation go on. */
		public interface EventExecutor {
			void executeEvent(Object data);
		}

		/** Remembers that the proxy changed since the credentials were last checked. */
		public static class ChangeEventTracker {
			/**
			 * Starts false until a proxy change is reported.
			 */
			private boolean proxyChanged;

			public void setProxyChanged(boolean proxyChanged) {
				this.proxyChanged = proxyChanged;
			}

			public boolean isProxyChanged() {
				return proxyChanged;
			}
		}

		/**
		 * Vendors whose hypervisor credentials can be tested before the client is created.
		 */
		public static boolean isVSATestCredetialsSupported(VSVendor vendor) {
			return vendor == VSVendor.VMW || vendor == VSVendor.MICROSOFT || vendor == VSVendor.NUTANIX || vendor == VSVendor.SCVMM
					|| vendor == VSVendor.FUSIONCOMPUTE || vendor == VSVendor.VCLOUD || vendor == VSVendor.XEN_SERVER;
		}

		/** The proxy a browse or check goes through: the first selected, or none (id 0). */
		public static IdNameItem getProxyForBrowse(Object selected, IContext context, VSVendor vendor) {
			// From a List only the first element is taken, and an empty list gives null. Anything
			// that is not an IdNameItem, null included, becomes id 0 with an empty name.
			Object first = selected instanceof List ? (((List) selected).isEmpty() ? null : ((List) selected).get(0)) : selected;
			return first instanceof IdNameItem ? (IdNameItem) first : new IdNameItem(0, "");
		}

		/**
		 * When the proxy changed, the credentials count as re-checked: the creation goes on
		 * through the executor and true is returned; otherwise the caller goes on itself.
		 */
		public static boolean validateCredentials(ChangeEventTracker tracker, int proxyId, IContext context, VSVendor vendor, String clientName,
				UserPassword credentials, EventExecutor executor, Object data, Component parent, boolean credentialsNull) {
			// This needs a tracker, a pending proxy change and credentials present, and the
			// executor must then be non-null. The flag is cleared first, so later calls return
			// false until the proxy changes again.
			if (tracker != null && tracker.isProxyChanged() && !credentialsNull) {
				tracker.setProxyChanged(false);
				executor.executeEvent(data);
				return true;
			}
			return false;
		}
	}

	/** Xen servers: the master server settings the client was opened with. */
	public static class XenServerCommons {

		/** Notices when the master Xen server of the client is changed (or the proxy is). */
		public static class XenChangeEventTracker {
			/**
			 * The master is kept with its text form. Changes are judged by text, so a null current
			 * value compares as "null".
			 */
			private Object master;
			private String masterText;
			private boolean proxyChanged;

			public void setIsProxyChanged(boolean proxyChanged) {
				this.proxyChanged = proxyChanged;
			}

			public void setMasterValues(Object master) {
				this.master = master;
				this.masterText = String.valueOf(master);
			}

			/**
			 * A proxy change always counts. A master change counts only after a non-null master
			 * was set, and only when the text differs. && binds tighter than ||.
			 */
			public boolean isEvent(Object current) {
				return proxyChanged || master != null && !String.valueOf(current).equals(masterText);
			}

			/**
			 * The current value becomes the new baseline, and the proxy flag is cleared.
			 */
			public void dismisEvent(Object current) {
				setMasterValues(current);
				proxyChanged = false;
			}
		}
	}

	/** The proxies (Virtual Server agents) that can serve the client given. */
	public static List getVSAProxyClients(IContext context, int clientId, boolean includeClient) {
		// With includeClient false, or no agents, the list is empty. Only agents of type 106 are
		// added, as client id/name items, and duplicates are kept.
		List proxies = new ArrayList();
		SelfAppIdItem[] agents = DataService.getInstance(context).getDataService().getAllIDAs(clientId);
		if (includeClient && agents != null) {
			for (SelfAppIdItem a : agents) {
				if (a.getApplicationId() == VMWIDAContext.VIRTUAL_SERVER_APP) {
					proxies.add(a.getClientIdNameItem());
				}
			}
		}
		return proxies;
	}

	/** The block level replication pairs of a subclient. */
	public static GetBlockReplicationInfoResp getExistingBLRPairs(int clientId, int appId, int subclientId) {
		// The default CommCell is used, not a caller's context. A failure is logged and a reply of
		// another type is dropped. Either way an empty response comes back, never null.
		try {
			Object res = telnerex.ida.common.AgentRequest.requestObject(telnerex.commcell.CommCellAware.DEFAULT, "getBlockReplicationInfo", clientId,
					appId, subclientId);
			if (res instanceof GetBlockReplicationInfoResp) {
				return (GetBlockReplicationInfoResp) res;
			}
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "VSACommonUtils.getExistingBLRPairs: ", e });
		}
		return new GetBlockReplicationInfoResp();
	}

	/** Asks the server to refresh the VMs a subclient's rules select. */
	public static void getSubclientDynamicContents(IContext context, int subclientId) {
		// The entity carries only the context and the subclient id. Failures are logged and never
		// thrown.
		telnerex.net.CvEntity entity = new telnerex.net.CvEntity(context);
		entity.setSubclientId(subclientId);
		try {
			VMWIDAContext.previewInventory(entity, null, null, false);
		} catch (java.rmi.RemoteException e) {
			Logger.instance().println(new Object[] { "VSACommonUtils.getSubclientDynamicContents: ", e });
		}
	}
}
