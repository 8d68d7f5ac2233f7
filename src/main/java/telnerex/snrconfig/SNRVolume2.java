/*
 * Ties an SNRVolume to one client: the public clientId, 0 by default, is passed to the base
 * class's client-specific name and display-text lookups.
 */
package telnerex.snrconfig;

import telnerex.net.IdNameItem;

public class SNRVolume2 extends telnerex.snrconfig.SNRVolume {

    public int clientId = 0;

    public SNRVolume2(int volid) {
        super(volid);
    }

    public IdNameItem getIdNameItem() {
        return super.getIdNameItem(clientId);
    }

    public final String toString() {
        return getDisplayText(clientId);
    }

}
