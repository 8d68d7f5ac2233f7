package telnerex.ida.common.subclient;

public class ContentListModel extends javax.swing.AbstractListModel {
}
