package telnerex.msgs.App;

/**
 * Message class GetSqlClientAndInstanceResp of the App subsystem.
 */
public class GetSqlClientAndInstanceResp {

	private Object proxyClientsForSQL;

	public Object getProxyClientsForSQL() {
		return proxyClientsForSQL;
	}

	public void setProxyClientsForSQL(Object proxyClientsForSQL) {
		this.proxyClientsForSQL = proxyClientsForSQL;
	}
}
