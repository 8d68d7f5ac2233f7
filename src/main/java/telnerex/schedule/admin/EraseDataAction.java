package telnerex.schedule.admin;

// SKELETON
public class EraseDataAction extends javax.swing.AbstractAction {
	public void actionPerformed(java.awt.event.ActionEvent e) {
	}
}
