package telnerex.ida.oracle;

/**
 * Connect settings of an Oracle instance as the instance property request sends them.
 */
public class OracleInstanceInfo {

	public String oracleHome = "";
	public String oracleUser = "";
	public String connectUser = "";
	public String connectPassword = "";
	public String connectString = "";
	public boolean catalogConnectEnabled;
	public String catalogUser = "";
	public String catalogPassword = "";
	public String catalogConnectString = "";
	/**
	 * This is 0 until set; the string fields start empty, not null.
	 */
	public int blockSize;
}
