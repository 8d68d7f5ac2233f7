package telnerex.schedule.restore;

// SKELETON
public class RestoreAction extends javax.swing.AbstractAction {
	public void actionPerformed(java.awt.event.ActionEvent e) {
	}
}
