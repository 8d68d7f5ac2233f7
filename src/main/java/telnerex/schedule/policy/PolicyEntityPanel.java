package telnerex.schedule.policy;

// SKELETON
public class PolicyEntityPanel extends javax.swing.JPanel {
}
