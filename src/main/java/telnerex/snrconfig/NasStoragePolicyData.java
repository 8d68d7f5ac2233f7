/*
 * Holds the storage policy id and backup set edited in the NAS storage policy panel, defaulting to
 * id 0 and an item with id 0 and an empty name.
 */
package telnerex.snrconfig;

import telnerex.net.IdNameItem;

/**
 * Data model for the NAS storage policy panel.
 *
 */
public class NasStoragePolicyData {
    private int storagePolicyId = 0;
    /**
     * Starts non-null so the panel can call getBackupSet().getName() and setName() without a null
     * check.
     */
    private IdNameItem backupSet = new IdNameItem(0, "");

    public int getStoragePolicyId() {
        return storagePolicyId;
    }

    public void setStoragePolicyId(int storagePolicyId) {
        this.storagePolicyId = storagePolicyId;
    }

    public IdNameItem getBackupSet() {
        return backupSet;
    }

    public void setBackupSet(IdNameItem backupSet) {
        this.backupSet = backupSet;
    }
}
