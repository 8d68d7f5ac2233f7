/*
 * Shows a library's controllers in a five-column table whose model reads the shared controllers
 * vector live rather than copying it. Row count and cells come straight from that vector. Changes
 * made through setActiveController, or by callers holding getControllers, appear once the table is
 * told to re-read. The two filter methods build new vectors and leave the shared one unchanged.
 */
package telnerex.table;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.mediamanagement.LibraryController;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;

/**
 * The controllers (media agents) of a library in a table: media agent, SCSI id, enabled,
 * alive and active.
 */
public class LibControllerTablePanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private final IContext context;
	private final int libraryId;
	/**
	 * This is the vector passed in, not a copy. The panel, the table model and every caller of
	 * getControllers share it.
	 */
	private final Vector<LibraryController> controllers;
	private final NTable table;

	public LibControllerTablePanel(IContext context, int libraryId, Vector<LibraryController> controllers) {
		super(new BorderLayout());
		this.context = context;
		this.libraryId = libraryId;
		// A null list becomes an empty vector, so the model and the loops never see null and the
		// table shows no rows.
		this.controllers = controllers == null ? new Vector<LibraryController>() : controllers;
		table = new NTable(new AbstractTableModel() {
			private static final long serialVersionUID = 1L;
			private final String[] names = { TableStringBank.Media_Agent.getI18n(), TableStringBank.SCSI_ID.getI18n(),
					TableStringBank.Enabled.getI18n(), TableStringBank.Alive.getI18n(), TableStringBank.Active.getI18n() };

			public int getRowCount() {
				return LibControllerTablePanel.this.controllers.size();
			}

			public int getColumnCount() {
				return names.length;
			}

			@Override
			public String getColumnName(int column) {
				return names[column];
			}

			@Override
			public Class<?> getColumnClass(int column) {
				// Columns 0 and 1 (host name, SCSI id) are text; columns 2 to 4 are Boolean flags.
				return column < 2 ? String.class : Boolean.class;
			}

			public Object getValueAt(int row, int column) {
				// Reads live from the shared vector, so a row index past its end throws; the table
				// must be told whenever the vector shrinks.
				LibraryController c = LibControllerTablePanel.this.controllers.get(row);
				switch (column) {
				case 0:
					return c.m_hostName;
				case 1:
					return c.m_scsiID;
				case 2:
					return Boolean.valueOf(c.m_enabled);
				case 3:
					return Boolean.valueOf(c.m_alive);
				// The default case covers column 4 (active), since getColumnCount caps the columns
				// at five.
				default:
					return Boolean.valueOf(c.m_active);
				}
			}
		});
		add(table, BorderLayout.CENTER);
	}

	public IContext getContext() {
		return context;
	}

	public int getLibraryId() {
		return libraryId;
	}

	public Vector<LibraryController> getControllers() {
		return controllers;
	}

	/** @return The controllers that are not the active one: those the library can fail over to. */
	public Vector<LibraryController> getFailoverLibraryControllers() {
		Vector<LibraryController> failover = new Vector<LibraryController>();
		// Keeps every inactive controller whether or not it is enabled or alive; with three
		// controllers and the second active, the result is the first and third.
		for (LibraryController c : controllers) {
			if (!c.m_active) {
				failover.add(c);
			}
		}
		return failover;
	}

	/** @return The controllers, other than the active one, that are enabled and alive. */
	public Vector<LibraryController> getEnabledAndAliveControllers() {
		Vector<LibraryController> usable = new Vector<LibraryController>();
		for (LibraryController c : controllers) {
			// Like the failover list, but a disabled or dead standby is left out.
			if (!c.m_active && c.m_enabled && c.m_alive) {
				usable.add(c);
			}
		}
		return usable;
	}

	/** Marks the controller as the active one and shows it. */
	public void setActiveController(LibraryController active) {
		for (LibraryController c : controllers) {
			// Compares by identity, so exactly the passed object becomes active and all others
			// inactive; a null, or a controller not in the vector, leaves none active.
			c.m_active = c == active;
		}
		// The flags were changed directly on the objects, so the table must be told to re-read
		// every row.
		table.fireTableDataChanged();
	}
}
