package telnerex.schedule.workflow;

// SKELETON
public class WorkflowEngineSchedulesPanel extends javax.swing.JPanel {
}
