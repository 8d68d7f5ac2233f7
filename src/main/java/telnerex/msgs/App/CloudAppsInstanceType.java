/*
 * Lists cloud storage, database and application services an instance can target, plus UNKNOWN,
 * each with a fixed integer.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum CloudAppsInstanceType implements CVEnum {
	ALIBABA_OSS(0),
	AMAZON_DYNAMODB(1),
	AMAZON_RDS(2),
	AMAZON_S3(3),
	AZURE_BLOB(4),
	AZURE_DATA_LAKE(5),
	GCP_SPANNER(6),
	GOOGLE_CLOUD(7),
	GOOGLE_DRIVE(8),
	GOOGLE_MAIL(9),
	IBM_COS(10),
	OCI_DATABASE(11),
	ONEDRIVE(12),
	OPEN_STACK(13),
	ORACLE_DATABASE(14),
	ORACLE_STORAGE_SERVICE(15),
	SALESFORCE(16),
	UNKNOWN(17);

	private final int value;

	CloudAppsInstanceType(int value) {
		this.value = value;
	}

	/**
	 * Values run 0 to 17 in declaration order, with UNKNOWN last at 17.
	 */
	public int getEnumValue() {
		return value;
	}
}
