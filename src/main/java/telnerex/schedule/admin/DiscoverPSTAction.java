package telnerex.schedule.admin;

// SKELETON
public class DiscoverPSTAction extends javax.swing.AbstractAction {
	public void actionPerformed(java.awt.event.ActionEvent e) {
	}
}
