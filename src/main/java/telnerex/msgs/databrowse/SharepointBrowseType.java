/*
 * Gives the two browse types an SPBrowseReq can carry, with codes 0 and 1 returned by
 * getEnumValue.
 */
package telnerex.msgs.databrowse;

import telnerex.cte.common.xml.CVEnum;

/**
 * Protocol enum SharepointBrowseType of the databrowse subsystem.
 */
public enum SharepointBrowseType implements CVEnum {
	OfflineMining(0),
	ContentBrowse(1);

	private final int value;

	SharepointBrowseType(int value) {
		this.value = value;
	}

	@Override
	public int getEnumValue() {
		return value;
	}
}
