/*
 * Wraps the subclient properties and associations to update, each created on demand: the
 * no-argument getters build an empty object on first read, while the boolean overloads let a
 * caller pass false and get null instead.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class UpdateSubClientPropertiesRequest of the App subsystem.
 */
@Id(98)
@TagId(1)
public class UpdateSubClientPropertiesRequest {

	private SubClientInfo subClientProperties;
	private Associations association;

	public SubClientInfo getSubClientProperties() {
		return getSubClientProperties(true);
	}

	/**
	 * With create false and the field unset, returns null and leaves the field untouched. A value
	 * set to null through the setter is rebuilt as an empty object on the next no-argument read.
	 */
	public SubClientInfo getSubClientProperties(boolean create) {
		if (subClientProperties == null && create) {
			subClientProperties = new SubClientInfo();
		}
		return subClientProperties;
	}

	public void setSubClientProperties(SubClientInfo subClientProperties) {
		this.subClientProperties = subClientProperties;
	}

	public Associations getAssociation() {
		return getAssociation(true);
	}

	public Associations getAssociation(boolean create) {
		if (association == null && create) {
			association = new Associations();
		}
		return association;
	}

	public void setAssociation(Associations association) {
		this.association = association;
	}
}
