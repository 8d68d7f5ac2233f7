package telnerex.msgs.App;

import telnerex.cte.common.xml.CVEnum;

/** Protocol enum of the App subsystem. */
public enum CredentialType implements CVEnum {
	AMAZON(0),
	AMAZON_IAM_ROLE(1),
	AMAZON_S3(2),
	AMAZON_STS(3),
	AMAZON_STS_IAM_ROLE(4),
	AZUREACCOUNT(5),
	AZURE_STORAGE_ACCOUNT(6),
	CLOUD_ACCOUNT(7),
	HYPERVACCOUNT(8),
	LINUXACCOUNT(9),
	MICROSOFT_AZURE(10),
	MICROSOFT_AZURE_TYPE(11),
	MICROSOFT_AZURE_VM_ROLE(12),
	NUTANIX_BUCKETS(13),
	ORACLEACCOUNT(14),
	RACKSPACE_CLOUD_FILES(15),
	SALESFORCE_CONNECTED_APP(16),
	SSHACCOUNT(17),
	STORAGE_ARRAY_ACCOUNT(18),
	VMWAREACCOUNT(19),
	WINDOWSACCOUNT(20);

	private final int value;

	CredentialType(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}
