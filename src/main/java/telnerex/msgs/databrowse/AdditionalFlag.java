/*
 * Key/value pair tagged with an AdditionalFlagType, whose only constant is
 * USE_ALTERNATE_INDEX_SERVER (value 0); all three fields are null until set, and
 * BrowseAdvancedConfigReq holds a list of these.
 */
package telnerex.msgs.databrowse;

/**
 * Message class AdditionalFlag of the databrowse subsystem.
 */
public class AdditionalFlag {
	private String key;
	private String value;
	private AdditionalFlagType flagType;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public AdditionalFlagType getFlagType() {
		return flagType;
	}

	public void setFlagType(AdditionalFlagType flagType) {
		this.flagType = flagType;
	}
}
