/*
 * Describes a package by name, file name and owning ClientEntity. The client is created on its
 * first no-argument read; both strings stay null until set.
 */
package telnerex.msgs.Workflow;

import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class ActivityPackage of the Workflow subsystem.
 */
public class ActivityPackage {

	private String packageName;
	private String fileName;
	private ClientEntity client;

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public ClientEntity getClient() {
		return getClient(true);
	}

	/**
	 * With create false this returns null until a client is set or created, so presence can be
	 * checked without adding one.
	 */
	public ClientEntity getClient(boolean create) {
		if (create && client == null) {
			client = new ClientEntity();
		}
		return client;
	}

	public void setClient(ClientEntity client) {
		this.client = client;
	}
}
