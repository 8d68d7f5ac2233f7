/*
 * Plain holder with no logic; the fields are set and read independently. The Vector fields use raw
 * types, start as null and are stored by reference, so later changes to a passed Vector show
 * through the getter. storagePolicy and entity also start as null, and backupOptions starts at 0.
 */
package telnerex.ida.xChange.mailbox;

import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;

import java.util.Vector;

/**
 * The settings of an Exchange mailbox subclient as the subclient property request sends them.
 */
public class XmbSubclientMessageData {

	private CvEntity entity;

	public CvEntity getEntity() {
		return entity;
	}

	public void setEntity(CvEntity entity) {
		this.entity = entity;
	}

	/**
	 * The only field here with a non-null default.
	 */
	private String subclientName = "";

	public String getSubclientName() {
		return subclientName;
	}

	public void setSubclientName(String subclientName) {
		this.subclientName = subclientName;
	}

	private Vector mailboxes;

	public Vector getMailboxes() {
		return mailboxes;
	}

	public void setMailboxes(Vector mailboxes) {
		this.mailboxes = mailboxes;
	}

	private Vector filters;

	public Vector getFilters() {
		return filters;
	}

	public void setFilters(Vector filters) {
		this.filters = filters;
	}

	private IdNameItem storagePolicy;

	public IdNameItem getStoragePolicy() {
		return storagePolicy;
	}

	public void setStoragePolicy(IdNameItem storagePolicy) {
		this.storagePolicy = storagePolicy;
	}

	private int backupOptions;

	public int getBackupOptions() {
		return backupOptions;
	}

	public void setBackupOptions(int backupOptions) {
		this.backupOptions = backupOptions;
	}
}
