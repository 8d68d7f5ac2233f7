package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum SoftwareDownloadProtocolType of the EVGui subsystem.
 */
public enum SoftwareDownloadProtocolType implements CVEnum {
	/**
	 * Numbers are given explicitly, so the order of the constants does not decide the value.
	 */
	http(0),
	https(1);

	private final int value;

	SoftwareDownloadProtocolType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}
