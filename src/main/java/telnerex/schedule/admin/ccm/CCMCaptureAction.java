package telnerex.schedule.admin.ccm;

// SKELETON
public class CCMCaptureAction extends javax.swing.AbstractAction {
	public void actionPerformed(java.awt.event.ActionEvent e) {
	}
}
