package telnerex.schedule.externaldataprocessor;

// SKELETON
public class ExternalDataProcessorAction extends javax.swing.AbstractAction {
	public void actionPerformed(java.awt.event.ActionEvent e) {
	}
}
