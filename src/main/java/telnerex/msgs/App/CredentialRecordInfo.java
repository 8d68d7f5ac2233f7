/*
 * Groups a credential entity, its type, a record, a description, security associations, additional
 * information and create-as account info. Every object part other than the description and the
 * type is created on first read by its no-argument getter. The type's no-argument getter never
 * creates; its boolean overload defaults to the first constant of CredentialType. The copy
 * constructor gives a second holder that points at the same part objects.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.CredentialEntity;

/**
 * Message class CredentialRecordInfo of the App subsystem.
 */
public class CredentialRecordInfo {

	private CredentialEntity credentialRecord;
	private CredentialType recordType;
	private Record record;
	private String description;
	private SecurityAssociationForEntityList securityAssociations;
	private AdditionalInformation additionalInformation;
	private CreateAsAccountInfo createAs;

	public CredentialRecordInfo() {
	}

	/** A copy of other: its values, with lists of its own (the list elements are shared). */
	public CredentialRecordInfo(CredentialRecordInfo other) {
		// Each field takes other's reference as it is, so the copy and other share every nested
		// object, securityAssociations included. A change made through one holder's getter is seen
		// through the other, and a null other throws NullPointerException here.
		this.credentialRecord = other.credentialRecord;
		this.recordType = other.recordType;
		this.record = other.record;
		this.description = other.description;
		this.securityAssociations = other.securityAssociations;
		this.additionalInformation = other.additionalInformation;
		this.createAs = other.createAs;
	}

	public CredentialEntity getCredentialRecord() {
		return getCredentialRecord(true);
	}

	public CredentialEntity getCredentialRecord(boolean create) {
		if (credentialRecord == null && create) {
			credentialRecord = new CredentialEntity();
		}
		return credentialRecord;
	}

	public void setCredentialRecord(CredentialEntity credentialRecord) {
		this.credentialRecord = credentialRecord;
	}

	/**
	 * Returns the stored type without defaulting, so the result can be null; call
	 * getRecordType(true) to get the first constant instead.
	 */
	public CredentialType getRecordType() {
		return recordType;
	}

	/**
	 * Unlike the other lazy getters, this one fills in an enum constant rather than a new object.
	 * With create true and no type set, it stores CredentialType.values()[0], the first declared
	 * constant, and keeps it for later reads.
	 */
	public CredentialType getRecordType(boolean create) {
		if (recordType == null && create) {
			recordType = CredentialType.values()[0];
		}
		return recordType;
	}

	public void setRecordType(CredentialType recordType) {
		this.recordType = recordType;
	}

	public Record getRecord() {
		return getRecord(true);
	}

	public Record getRecord(boolean create) {
		if (record == null && create) {
			record = new Record();
		}
		return record;
	}

	public void setRecord(Record record) {
		this.record = record;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public SecurityAssociationForEntityList getSecurityAssociations() {
		return getSecurityAssociations(true);
	}

	public SecurityAssociationForEntityList getSecurityAssociations(boolean create) {
		if (securityAssociations == null && create) {
			securityAssociations = new SecurityAssociationForEntityList();
		}
		return securityAssociations;
	}

	public void setSecurityAssociations(SecurityAssociationForEntityList securityAssociations) {
		this.securityAssociations = securityAssociations;
	}

	public AdditionalInformation getAdditionalInformation() {
		return getAdditionalInformation(true);
	}

	public AdditionalInformation getAdditionalInformation(boolean create) {
		if (additionalInformation == null && create) {
			additionalInformation = new AdditionalInformation();
		}
		return additionalInformation;
	}

	public void setAdditionalInformation(AdditionalInformation additionalInformation) {
		this.additionalInformation = additionalInformation;
	}

	public CreateAsAccountInfo getCreateAs() {
		return getCreateAs(true);
	}

	public CreateAsAccountInfo getCreateAs(boolean create) {
		if (createAs == null && create) {
			createAs = new CreateAsAccountInfo();
		}
		return createAs;
	}

	public void setCreateAs(CreateAsAccountInfo createAs) {
		this.createAs = createAs;
	}
}
