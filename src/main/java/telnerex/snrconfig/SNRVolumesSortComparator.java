/*
 * Orders SNRVolume objects by their display text for the client given at construction, ignoring
 * case. For example, "vol10" sorts before "Vol2" because the text is compared character by
 * character, not as numbers.
 */
package telnerex.snrconfig;

import java.util.Comparator;

public class SNRVolumesSortComparator implements Comparator {

    private int clientId;

    public SNRVolumesSortComparator(int clientId) {
        this.clientId = clientId;
    }

    public int compare(Object vol1, Object vol2) {

        String twoVol1 = "";
        String twoVol2 = "";

        twoVol1 = getVolumeName((SNRVolume) vol1);
        twoVol2 = getVolumeName((SNRVolume) vol2);

        return twoVol1.compareToIgnoreCase(twoVol2);
    }

    public String getVolumeName(SNRVolume volume) {
        return volume.getDisplayText(clientId);
    }
}
