package telnerex.ida.sharepointV2;

public class SiteCollectionRestoreOptionsPanel extends javax.swing.JPanel {
}
