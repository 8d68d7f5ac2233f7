package telnerex.schedule.admin;

// SKELETON
public class AuxCopyAction extends javax.swing.AbstractAction {
	public void actionPerformed(java.awt.event.ActionEvent e) {
	}
}
