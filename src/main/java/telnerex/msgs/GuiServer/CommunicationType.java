package telnerex.msgs.GuiServer;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum CommunicationType of the GuiServer subsystem.
 */
public enum CommunicationType implements CVEnum {
	/**
	 * CHAT is the sole constant, and its 0 is set explicitly.
	 */
	CHAT(0);

	private final int value;

	CommunicationType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}
