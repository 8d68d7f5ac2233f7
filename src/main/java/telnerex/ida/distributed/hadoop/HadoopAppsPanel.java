package telnerex.ida.distributed.hadoop;

public class HadoopAppsPanel extends javax.swing.JPanel {
}
