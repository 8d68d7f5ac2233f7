/*
 * Shows the fields of one library controller as read-only label pairs. The values are name, host,
 * SCSI address and the active, enabled and online flags, with the flags shown as Yes or No. The
 * constructor builds the dialog, shows it modally and returns only after it closes.
 */
package telnerex.mediamanagement.dialog;

import telnerex.components.StringBank;
import telnerex.cte.component.LayoutUtils;
import telnerex.dialog.BasicJDialog;
import telnerex.frame.BaseFrame;
import telnerex.mediamanagement.LibraryController;
import telnerex.mediamanagement.MediamanagementStringBank;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The details of a library controller (the media agent that drives a library); shown as it is made.
 */
public class LibraryControllerDetailDialog extends BasicJDialog {

	public LibraryControllerDetailDialog(LibraryController controller, LibraryDetailDialog.LibraryDetail library) {
		// The library's toString() is its name, so the title reads as the controller text followed
		// by ": " and the library name.
		super(BaseFrame.instance(), MediamanagementStringBank.Library_Controller.getI18n() + ": " + library, true);
		JPanel page = new JPanel(new GridBagLayout());
		page.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		LayoutUtils.addRow(page, new JLabel(StringBank.NAME.getI18n()), new JLabel(controller.m_name), true);
		LayoutUtils.addRow(page, new JLabel(MediamanagementStringBank.Host_Name.getI18n()), new JLabel(controller.m_hostName), true);
		LayoutUtils.addRow(page, new JLabel(MediamanagementStringBank.SCSI_Address.getI18n()), new JLabel(controller.m_scsiID), true);
		LayoutUtils.addRow(page, new JLabel(MediamanagementStringBank.Active.getI18n()), new JLabel(yesNo(controller.m_active)), true);
		LayoutUtils.addRow(page, new JLabel(MediamanagementStringBank.Enabled.getI18n()), new JLabel(yesNo(controller.m_enabled)), true);
		LayoutUtils.addRow(page, new JLabel(MediamanagementStringBank.Online.getI18n()), new JLabel(yesNo(controller.m_alive)), true);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(page, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(BaseFrame.instance());
		// The dialog is modal, so this call blocks the constructor until the user closes it.
		setVisible(true);
	}

	/**
	 * Turns a controller flag into the localised Yes or No text.
	 */
	private static String yesNo(boolean value) {
		return value ? StringBank.YES.getI18n() : StringBank.NO.getI18n();
	}
}
