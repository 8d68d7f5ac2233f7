package telnerex.schedule.admin.ccm;

// SKELETON
public class CCMMergeAction extends javax.swing.AbstractAction {
	public void actionPerformed(java.awt.event.ActionEvent e) {
	}
}
