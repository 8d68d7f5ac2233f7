/*
 * Holds the result of the detection host dialog: the Quick Recovery agent host name fixed at
 * construction, whether that host was chosen, and the NetApp host picked otherwise.
 */
package telnerex.snrconfig;

import telnerex.net.IdNameItem;

public class SelectFileServerForDetectData  {
    private String qrHostName;
    /**
     * Defaults to true, which matches the radio button the dialog selects first.
     */
    private boolean isDetectQRHostSelected=true;
    private IdNameItem selectedNetappHost;

    public SelectFileServerForDetectData(String qrHostName) {
        super();
        this.qrHostName = qrHostName;
    }

    public boolean isDetectQRHostSelected() {
        return isDetectQRHostSelected;
    }
    
    public void setDetectQRHostSelected(boolean isDetectQRHostSelected) {
        this.isDetectQRHostSelected = isDetectQRHostSelected;
    }
    
    public IdNameItem getSelectedNetappHost() {
        return selectedNetappHost;
    }
    
    public void setSelectedNetappHost(IdNameItem selectedNetappHost) {
        this.selectedNetappHost = selectedNetappHost;
    }
    
    public String getQrHostName() {
        return qrHostName;
    }

}
