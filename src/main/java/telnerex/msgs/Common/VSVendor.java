/*
 * Twenty vendor values, each with a fixed number from 0 to 19 that getEnumValue returns; a new
 * value needs a number not already used.
 */
package telnerex.msgs.Common;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum VSVendor of the Common subsystem.
 */
public enum VSVendor implements CVEnum {
	GOOGLE_CLOUD(0),
	VMW(1),
	MICROSOFT(2),
	AZURE(3),
	AZURE_V2(4),
	AZURE_STACK(5),
	AMAZON(6),
	OPENSTACK(7),
	NUTANIX(8),
	XEN_SERVER(9),
	NONE(10),
	ORACLE_CLOUD(11),
	DOCKER(12),
	REDHAT(13),
	ALIBABA_CLOUD(14),
	ORACLE_VM(15),
	VCLOUD(16),
	FUSIONCOMPUTE(17),
	SCVMM(18),
	ORACLE_CLOUD_INFRASTRUCTURE(19);

	private final int value;

	VSVendor(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}
