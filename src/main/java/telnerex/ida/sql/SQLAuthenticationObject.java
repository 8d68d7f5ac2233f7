package telnerex.ida.sql;

/**
 * How the console connects to SQL Server instances: the local system account or a SQL login,
 * and whether the setting overrides the instances' own.
 */
public class SQLAuthenticationObject {

	public boolean overrideOption;
	/**
	 * The local system account is the default, with an empty login and password.
	 */
	public boolean useLocalSystemAccount = true;
	public String userName = "";
	public String password = "";
}
