/*
 * Describes an encryption key provider: its properties, key management server entity, security
 * associations, provider type, key length, encryption type and associations. The four
 * object-valued members are created on demand by their getters, and each such getter has a create
 * flag to read without creating.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.KeyManagementServerEntity;

/**
 * Message class EncKeyProvider of the App subsystem.
 */
public class EncKeyProvider {

	private EncKeyProviderProperties properties;
	private KeyManagementServerEntity provider;
	private SecurityAssociationForEntityList securityAssociations;
	private EncKeyProviderType keyProviderType;
	private Integer encryptionKeyLength;
	/**
	 * A primitive, so it reads 0 when never set. encryptionKeyLength is an Integer and stays null
	 * instead, which lets a caller tell "unset" apart from a real length.
	 */
	private int encryptionType;
	private Associations associations;

	public EncKeyProviderProperties getProperties() {
		return getProperties(true);
	}

	/**
	 * On the first call with create true, an empty EncKeyProviderProperties is stored and
	 * returned, and later calls return that same instance. Use false to check for null.
	 */
	public EncKeyProviderProperties getProperties(boolean create) {
		if (properties == null && create) {
			properties = new EncKeyProviderProperties();
		}
		return properties;
	}

	public void setProperties(EncKeyProviderProperties properties) {
		this.properties = properties;
	}

	public KeyManagementServerEntity getProvider() {
		return getProvider(true);
	}

	public KeyManagementServerEntity getProvider(boolean create) {
		if (provider == null && create) {
			provider = new KeyManagementServerEntity();
		}
		return provider;
	}

	public void setProvider(KeyManagementServerEntity provider) {
		this.provider = provider;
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

	public EncKeyProviderType getKeyProviderType() {
		return keyProviderType;
	}

	public void setKeyProviderType(EncKeyProviderType keyProviderType) {
		this.keyProviderType = keyProviderType;
	}

	/**
	 * Returns null when no length was set, so unboxing the result into an int without a check
	 * throws NullPointerException.
	 */
	public Integer getEncryptionKeyLength() {
		return encryptionKeyLength;
	}

	public void setEncryptionKeyLength(Integer encryptionKeyLength) {
		this.encryptionKeyLength = encryptionKeyLength;
	}

	public int getEncryptionType() {
		return encryptionType;
	}

	public void setEncryptionType(int encryptionType) {
		this.encryptionType = encryptionType;
	}

	public Associations getAssociations() {
		return getAssociations(true);
	}

	public Associations getAssociations(boolean create) {
		if (associations == null && create) {
			associations = new Associations();
		}
		return associations;
	}

	public void setAssociations(Associations associations) {
		this.associations = associations;
	}
}
