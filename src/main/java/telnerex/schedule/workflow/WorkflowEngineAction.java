package telnerex.schedule.workflow;

// SKELETON
public class WorkflowEngineAction extends javax.swing.AbstractAction {
	public void actionPerformed(java.awt.event.ActionEvent e) {
	}
}
