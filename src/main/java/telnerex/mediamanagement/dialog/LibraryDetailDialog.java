/*
 * The properties of a library on two tabs: General, showing its name, and Library Controllers. The
 * second tab holds a table of the controllers and an ActiveLibraryControllerPanel that is handed
 * this dialog. LibraryDetail pairs the library with its controllers and finds the active one. The
 * getters give that panel access to the library details and the controller table.
 */
package telnerex.mediamanagement.dialog;

import telnerex.commcell.ActiveLibraryControllerPanel;
import telnerex.components.StringBank;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.mediamanagement.LibraryController;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.net.IdNameItem;
import telnerex.table.LibControllerTablePanel;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The details of a library: its name, and its library controllers with the active one (which can
 * be changed to a failover controller).
 */
public class LibraryDetailDialog extends PDialog {

	/** A library and its controllers. */
	public static class LibraryDetail {
		private final IdNameItem library;
		private final Vector<LibraryController> controllers;

		public LibraryDetail(IdNameItem library, Vector<LibraryController> controllers) {
			this.library = library;
			this.controllers = controllers;
		}

		public IdNameItem getLibrary() {
			return library;
		}

		/** The controller that drives the library now, null for none. */
		public LibraryController getActiveLibraryController() {
			// Returns the first controller flagged active, in vector order. If several are
			// flagged, the later ones are never returned; with none flagged the result is null.
			for (LibraryController controller : controllers)
				if (controller.m_active)
					return controller;
			return null;
		}

		public String toString() {
			return library.getName();
		}
	}

	private final LibraryDetail library;
	private final LibControllerTablePanel controllerTablePanel;

	public LibraryDetailDialog(IContext context, IdNameItem library, Vector<LibraryController> controllers) {
		super(context, BaseFrame.instance(), library.getName() + " " + StringBank.PROPERTIES.getI18n(), true);
		this.library = new LibraryDetail(library, controllers);
		// The same controllers Vector goes to both the LibraryDetail and the table panel.
		this.controllerTablePanel = new LibControllerTablePanel(context, library.getId(), controllers);
		JPanel general = new JPanel(new GridBagLayout());
		general.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		LayoutUtils.addRow(general, new JLabel(StringBank.NAME.getI18n()), new JLabel(library.getName()), true);
		LayoutUtils.fillRemaining(general);
		tabbedPane.addTab(StringBank.GENERAL.getI18n(), general);
		JPanel controllersPage = new JPanel(new BorderLayout(5, 5));
		controllersPage.add(controllerTablePanel, BorderLayout.CENTER);
		// The active controller panel receives this dialog, which exposes getLibrary() and
		// getLibControllerTablePanel().
		controllersPage.add(new ActiveLibraryControllerPanel(context, this), BorderLayout.SOUTH);
		tabbedPane.addTab(MediamanagementStringBank.Library_Controllers.getI18n(), controllersPage);
		// Only OK closes the dialog; Cancel and Help are hidden.
		cancelButton.setVisible(false);
		helpButton.setVisible(false);
		pack();
		setLocationRelativeTo(BaseFrame.instance());
	}

	public LibraryDetail getLibrary() {
		return library;
	}

	public LibControllerTablePanel getLibControllerTablePanel() {
		return controllerTablePanel;
	}
}
