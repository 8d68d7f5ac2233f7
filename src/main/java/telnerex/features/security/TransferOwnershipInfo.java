package telnerex.features.security;

import telnerex.msgs.App.OwnershipTransfer;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * The outcome of a transfer of the entities a user or group owns: whether it was sent, the new
 * owner chosen and the transfer request.
 */
public class TransferOwnershipInfo {
	/**
	 * The only field that can change after construction; the new owner and the transfer request
	 * stay as given.
	 */
	private boolean isTransferred;
	private final GenericEntity newOwner;
	private final OwnershipTransfer transferOwnershipObject;

	public TransferOwnershipInfo(boolean isTransferred, GenericEntity newOwner, OwnershipTransfer transferOwnershipObject) {
		this.isTransferred = isTransferred;
		this.newOwner = newOwner;
		this.transferOwnershipObject = transferOwnershipObject;
	}

	public boolean getIsTransferred() {
		return isTransferred;
	}

	public void setIsTransferred(boolean isTransferred) {
		this.isTransferred = isTransferred;
	}

	public GenericEntity getNewOwner() {
		return newOwner;
	}

	public OwnershipTransfer getTransferOwnershipObject() {
		return transferOwnershipObject;
	}
}
