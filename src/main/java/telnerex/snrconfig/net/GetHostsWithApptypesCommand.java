package telnerex.snrconfig.net;

import telnerex.cte.component.dock.IContext;
import telnerex.net.GUIMessageIterator;
import telnerex.net.UTFOuputStream;

import java.io.IOException;
import java.util.List;

/**
 * Asks for the hosts on which all the given modules (app types) are installed
 * (MSG_GET_HOSTS_PACKAGE_MODULES); each host comes back as a client id and name.
 */
public class GetHostsWithApptypesCommand extends QrQueryCommand {

	private final int[] appTypes;
	/**
	 * This is the caller's list. Hosts are appended, never cleared, so entries already in it stay.
	 */
	private final List hosts;

	private GetHostsWithApptypesCommand(IContext context, int[] appTypes, List hosts, List errors) {
		super(context, errors);
		this.appTypes = appTypes;
		this.hosts = hosts;
	}

	/** Adds to hosts (IdNameItem) the hosts that have every app type; false with errors on failure. */
	public static boolean getHostsWithApptypes(IContext context, int[] appTypes, List hosts, List errors) {
		return new GetHostsWithApptypesCommand(context, appTypes, hosts, errors).sendRequest();
	}

	/** The Windows hosts with the Quick Recovery agent and the VSS provider (which runs on Windows only). */
	public static boolean getHostsWithWindowsQraAndVssEnabler(IContext context, List hosts, List errors) {
		return getHostsWithApptypes(context, new int[] { CV_APPTYPE_QR_ENABLER, CV_APPTYPE_QR_VSS_PROVIDER }, hosts, errors);
	}

	@Override
	protected int getRequestType() {
		return MSG_GET_HOSTS_PACKAGE_MODULES;
	}

	@Override
	protected int getReturnType() {
		return QR_HOST_PACKAGE_MODULES_RETURN;
	}

	@Override
	protected void writeRequest(UTFOuputStream out) throws IOException {
		// One item per app type plus the end item: two app types give 3, and an empty array sends
		// only the end item.
		out.writeInt(appTypes.length + 1);
		for (int appType : appTypes)
			out.writeIDItem(QR_MODULE_APP_TYPE_ITEM, appType);
		out.writeEndItem();
	}

	@Override
	protected void readItem(GUIMessageIterator iter, int itemType) throws IOException {
		// Each matching item is added as the IdNameItem the iterator returns; all other items are
		// skipped by size.
		if (itemType == QR_CLIENT_ID_NAME_ITEM)
			hosts.add(iter.getIdNameItem());
		else
			iter.skip(iter.getItemSize());
	}
}
