package telnerex.ida.sql;

import telnerex.net.IdNameItem;
import telnerex.bizdata.IClient;
import telnerex.bizdata.impl.DataService;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.cloudConnector.RDSUtils;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.SubClientNode;

/**
 * A SQL Server instance of the SQL agent; its subclients hold databases. Where it runs (on Unix,
 * as an Amazon RDS or Azure database, or as an Analysis Server) changes what browses offer.
 */
public class CVSqlInstanceNode extends BackupSetNode {

	/** The instance as the browse and restore code needs it. */
	public static class SqlInstanceObject {
		private final CvEntity appIdItem;
		private boolean analysisServer;
		private boolean azureInstance;

		public SqlInstanceObject(CvEntity appIdItem) {
			this.appIdItem = appIdItem;
		}

		public CvEntity getAppIdItem() {
			return appIdItem;
		}

		public boolean isSqlAnalysiServer() {
			return analysisServer;
		}

		public void setSqlAnalysisServer(boolean analysisServer) {
			this.analysisServer = analysisServer;
		}

		public boolean isSqlAzureInstance() {
			return azureInstance;
		}

		public void setSqlAzureInstance(boolean azureInstance) {
			this.azureInstance = azureInstance;
		}
	}

	private SqlInstanceObject instanceObject;

	public CVSqlInstanceNode(IContext context, int id, String name) {
		super(context, name, id);
	}

	/**
	 * Built once, on first use. It is synchronized so concurrent callers share one object, and
	 * flags set on it persist.
	 */
	public synchronized SqlInstanceObject getInstanceObject() {
		if (instanceObject == null) {
			instanceObject = new SqlInstanceObject(getEntity());
		}
		return instanceObject;
	}

	@Override
	protected SubClientNode newSubClientNode(String name, int id) {
		return new CVSqlSubclientNode(getContext(), name, id);
	}

	public boolean isSQLAWSInstance() {
		// Whether the instance counts as AWS is decided by RDSUtils from its client id.
		return RDSUtils.isPseudoAmazonClient(getContext(), getEntity().getClientId());
	}

	public boolean isSQLAzureInstance() {
		return getInstanceObject().isSqlAzureInstance();
	}

	public boolean isSQLAnalysisServer() {
		return getInstanceObject().isSqlAnalysiServer();
	}

	/** True when the client the instance runs on is not a Windows client. */
	public boolean isSQLUnix() {
		IClient client = DataService.getInstance(getContext()).getDataService().getClient(getEntity().getClientId());
		// An unknown client (null) gives false, the same as a Windows client.
		return client != null && !GUIMessage.isWindowsOS(client.getOsType());
	}

	/** The client of the instance. */
	public IdNameItem getClient() {
		return getEntity().getClientIdNameItem();
	}

	/** The agent (app type) of the instance. */
	public int getApplicationId() {
		// Same value as getAppTypeId.
		return getAppTypeId();
	}
}
