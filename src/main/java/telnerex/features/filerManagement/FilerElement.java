package telnerex.features.filerManagement;

import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.EVGui.MMSMArrayType;
import telnerex.net.IdNameItem;

/**
 * One array (filer) of the CommCell as the server lists it and the array dialogs edit it; it
 * travels as is in the EVGui array messages.
 */
public class FilerElement {
	/** Bit of flags: the array is a secondary (vault/mirror target) array. */
	public static final long FLAG_SECONDARY = 2L;

	private String arrayId;
	/**
	 * ArrayService.sendFilerInfo sends ADD while this is 0 and MODIFY otherwise.
	 */
	private long controlId;
	private String hostname;
	private String description;
	private long flags;
	private MMSMArrayType arrayType;
	/**
	 * A new array starts enabled, and the dialog's Enabled box starts from this value.
	 */
	private boolean arrayStatus = true;
	private String offlineReason;
	private UserPassword userPassword;
	private IdNameItem snapEngineIdName;

	/** The array name. */
	public String getArrayId() {
		return arrayId;
	}

	public void setArrayId(String arrayId) {
		this.arrayId = arrayId;
	}

	/** The server's id of the array, 0 for an array not saved yet. */
	public long getControlId() {
		return controlId;
	}

	public void setControlId(long controlId) {
		this.controlId = controlId;
	}

	public String getHostname() {
		return hostname;
	}

	public void setHostname(String hostname) {
		this.hostname = hostname;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public long getFlags() {
		return flags;
	}

	public void setFlags(long flags) {
		this.flags = flags;
	}

	public MMSMArrayType getArrayType() {
		return arrayType;
	}

	public void setArrayType(MMSMArrayType arrayType) {
		this.arrayType = arrayType;
	}

	/** Whether the array is enabled. */
	public boolean isArrayStatus() {
		return arrayStatus;
	}

	public void setArrayStatus(boolean arrayStatus) {
		this.arrayStatus = arrayStatus;
	}

	public String getOfflineReason() {
		return offlineReason;
	}

	public void setOfflineReason(String offlineReason) {
		this.offlineReason = offlineReason;
	}

	public UserPassword getUserPassword() {
		// Created on first access, so this getter never returns null and callers can set the user
		// name directly.
		if (userPassword == null) {
			userPassword = new UserPassword();
		}
		return userPassword;
	}

	public void setUserPassword(UserPassword userPassword) {
		this.userPassword = userPassword;
	}

	/** The snap engine (vendor) of the array. */
	public IdNameItem getSnapEngineIdName() {
		if (snapEngineIdName == null) {
			// A default item is created when none was set, so this getter never returns null
			// either.
			snapEngineIdName = new IdNameItem(0, "");
		}
		return snapEngineIdName;
	}

	public void setSnapEngineIdName(IdNameItem snapEngineIdName) {
		this.snapEngineIdName = snapEngineIdName;
	}

	public String toString() {
		// A null name shows as empty text in lists and combos.
		return arrayId == null ? "" : arrayId;
	}
}
