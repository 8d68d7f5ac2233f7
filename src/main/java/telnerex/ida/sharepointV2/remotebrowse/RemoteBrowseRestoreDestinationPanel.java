package telnerex.ida.sharepointV2.remotebrowse;

public class RemoteBrowseRestoreDestinationPanel extends javax.swing.JPanel {
}
