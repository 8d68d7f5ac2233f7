/*
 * Offers the given candidates in a combo box shown by host name, and on OK sends
 * replaceActiveController for the table panel's library, with the panel's current active
 * controller as the old one and the chosen one as the new one. The call is waited for; on success
 * the table panel and the active controller panel both get the new controller before the base OK
 * handling runs. The constructor packs and shows the modal dialog, so it returns only after the
 * dialog closes.
 */
package telnerex.dialog;

import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.commcell.ActiveLibraryControllerPanel;
import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.ida.common.Utils;
import telnerex.mediamanagement.LibraryController;
import telnerex.net.IdNameItem;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.table.LibControllerTablePanel;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Makes another enabled, alive controller the active controller of a library. The constructor
 * shows the dialog; OK asks the CommServe to replace the active controller.
 */
public class ChangeActiveControllerDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private final ActiveLibraryControllerPanel panel;
	private final LibControllerTablePanel tablePanel;
	private final JComboBox controllers;

	public ChangeActiveControllerDialog(ActiveLibraryControllerPanel panel, LibControllerTablePanel tablePanel,
			Vector candidates) {
		super(panel.getContext(), SwingUtilities.getWindowAncestor(panel),
				DialogStringBank.Change_Active_Controller.getI18n(), true);
		this.panel = panel;
		this.tablePanel = tablePanel;
		removeHelpButton();
		controllers = new JComboBox(candidates);
		controllers.setRenderer(new DefaultListCellRenderer() {
			private static final long serialVersionUID = 1L;

			@Override
			public java.awt.Component getListCellRendererComponent(JList list, Object value, int index,
					boolean selected, boolean focus) {
				// Items that are not LibraryController objects are rendered as they are.
				Object text = value instanceof LibraryController ? ((LibraryController) value).m_hostName : value;
				return super.getListCellRendererComponent(list, text, index, selected, focus);
			}
		});
		JPanel content = new JPanel();
		content.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addLabelTextField(content, new JLabel(DialogStringBank.New_active_controller.getI18n()), controllers);
		getCenterPanel().add(content, BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(panel);
		setVisible(true);
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		LibraryController chosen = (LibraryController) controllers.getSelectedItem();
		// An empty combo box gives null; OK then does nothing and the dialog stays open.
		if (chosen == null) {
			return;
		}
		LibraryController old = panel.getActiveController();
		IdNameItem reply = new IdNameItem();
		ResponseItemObserver observer = new ResponseItemObserver(getContext(), reply);
		// With no current active controller, the old controller is sent as id 0 with an empty
		// name.
		CommCellRuntimeContext.instance(getContext()).getGUIServer().replaceActiveController(tablePanel.getLibraryId(), 0, 0,
				old == null ? new IdNameItem(0, "") : new IdNameItem(old.m_id, old.m_name),
				new IdNameItem(chosen.m_id, chosen.m_name), observer);
		Utils.waitFor(observer);
		// A reply id of 0 means the request was refused; its name holds the message, and the
		// dialog stays open with both panels unchanged.
		if (reply.getId() == 0) {
			Utilities.showErrorMessage(this, reply.getName());
			return;
		}
		// The local panels change only after the server accepted the replacement.
		tablePanel.setActiveController(chosen);
		panel.setActiveController(chosen);
		super.okButtonActionPerformed(e);
	}
}
