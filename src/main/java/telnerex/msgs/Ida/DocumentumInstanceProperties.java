/*
 * Groups three optional property objects, each filled on demand. The no-argument getter creates an
 * empty object on first call, keeps it and returns it. The boolean form with false only reads, so
 * it can return null.
 */
package telnerex.msgs.Ida;

/**
 * Message class DocumentumInstanceProperties of the Ida subsystem.
 */
public class DocumentumInstanceProperties {
	private DocbaseProperties docbaseProperties;
	/**
	 * The field shares its name with its type: in new DB2Properties() the name resolves as the
	 * type, and elsewhere as the field.
	 */
	private DB2Properties DB2Properties;
	private OracleDBProperties oracleProperties;

	public DocbaseProperties getDocbaseProperties() {
		return getDocbaseProperties(true);
	}

	/**
	 * Example: on a fresh instance getDocbaseProperties(false) returns null; after
	 * getDocbaseProperties() it returns that same new object.
	 */
	public DocbaseProperties getDocbaseProperties(boolean create) {
		if (create && docbaseProperties == null) {
			docbaseProperties = new DocbaseProperties();
		}
		return docbaseProperties;
	}

	public void setDocbaseProperties(DocbaseProperties docbaseProperties) {
		this.docbaseProperties = docbaseProperties;
	}

	public DB2Properties getDB2Properties() {
		return getDB2Properties(true);
	}

	public DB2Properties getDB2Properties(boolean create) {
		if (create && DB2Properties == null) {
			DB2Properties = new DB2Properties();
		}
		return DB2Properties;
	}

	public void setDB2Properties(DB2Properties DB2Properties) {
		this.DB2Properties = DB2Properties;
	}

	public OracleDBProperties getOracleProperties() {
		return getOracleProperties(true);
	}

	public OracleDBProperties getOracleProperties(boolean create) {
		if (create && oracleProperties == null) {
			oracleProperties = new OracleDBProperties();
		}
		return oracleProperties;
	}

	public void setOracleProperties(OracleDBProperties oracleProperties) {
		this.oracleProperties = oracleProperties;
	}
}
