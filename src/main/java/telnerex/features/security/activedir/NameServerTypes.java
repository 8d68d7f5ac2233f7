package telnerex.features.security.activedir;

import telnerex.cte.common.xml.CVEnum;

/**
 * The kinds of external name servers a domain of the CommCell can be.
 */
public enum NameServerTypes implements CVEnum {
	/**
	 * These values are what ExternalDomain stores and the registration request sends. Declaration
	 * order is the order shown in the dialog's combo.
	 */
	AD(1), DDS(2), ORGANIZATION(3);

	private final int value;

	NameServerTypes(int value) {
		this.value = value;
	}

	public int getEnumValue() {
		return value;
	}
}
