/*
 * Message linking one package entity to a list of client entities. The package is created on the
 * first no-arg read, and the client list starts empty.
 */
package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.PackageEntity;

/**
 * Message class GetClientsForPackage of the TMMsg subsystem.
 */
@Id(3)
@TagId(41)
public class GetClientsForPackage {
	private PackageEntity packageInfo;
	private List<ClientEntity> clients = new ArrayList<ClientEntity>();

	public PackageEntity getPackageInfo() {
		return getPackageInfo(true);
	}

	public PackageEntity getPackageInfo(boolean create) {
		if (create && packageInfo == null) {
			packageInfo = new PackageEntity();
		}
		return packageInfo;
	}

	public void setPackageInfo(PackageEntity packageInfo) {
		this.packageInfo = packageInfo;
	}

	/**
	 * There is no setter here, so clients are added to the list this getter returns.
	 */
	public List<ClientEntity> getClients() {
		return clients;
	}
}
