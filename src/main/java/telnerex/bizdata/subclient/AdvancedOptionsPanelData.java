package telnerex.bizdata.subclient;

import telnerex.msgs.App.SubClientCommonProp;

/**
 * The advanced options of a subclient (its common properties) as the advanced options panel edits
 * them.
 */
public class AdvancedOptionsPanelData {
	/**
	 * Held by reference. Panel edits to its fields land in the SubClientInfo it came from.
	 */
	private SubClientCommonProp commonProperties;

	public AdvancedOptionsPanelData(SubClientCommonProp commonProperties) {
		this.commonProperties = commonProperties;
	}

	public SubClientCommonProp getCommonProperties() {
		return commonProperties;
	}

	/**
	 * Replacing the object here does not put the new one back into the SubClientInfo.
	 */
	public void setCommonProperties(SubClientCommonProp commonProperties) {
		this.commonProperties = commonProperties;
	}
}
