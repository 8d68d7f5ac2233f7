/*
 * Panel that picks the scope of a data aging run: the "all" radio button, or "selected" with three
 * lists of libraries, storage policy copies and clients. Each list is a Section seeded from the
 * caller's vector. Its Add button fetches candidates through its own load method, and the lists
 * are enabled only while "selected" is on. onOk checks the choice and writes the three public
 * vectors, which stay null until onOk succeeds.
 */
package telnerex.dialog;

import telnerex.bizdata.IClient;
import telnerex.bizdata.ICVSecuredObject;
import telnerex.bizdata.impl.DataResponseObserver;
import telnerex.bizdata.impl.DataService;
import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdNameItem;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

/**
 * The scope of a data aging job: all data, or only the chosen libraries, storage policy copies
 * and clients. onOk puts the choice into libList, copyList and clientList (empty: all).
 */
public class DataAgingOptionsPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	/** The libraries, copies and clients aged; empty lists mean all of them. */
	public Vector libList;
	public Vector copyList;
	public Vector clientList;

	private final IContext context;
	private final JRadioButton allButton = new JRadioButton(DialogStringBank.Age_all_data.getI18n());
	private final JRadioButton selectedButton = new JRadioButton(DialogStringBank.Age_only_the_selected_data.getI18n());
	private final Section libraries;
	private final Section copies;
	private final Section clients;

	/**
	 * The three vectors seed the lists as given, and a null vector counts as empty.
	 */
	public DataAgingOptionsPanel(Vector libraries, Vector copies, Vector clients, IContext context) {
		this.context = context;
		this.libraries = new Section(DialogStringBank.Libraries.getI18n(), libraries) {
			List<IdNameItem> load() {
				final List<IdNameItem> items = new ArrayList<IdNameItem>();
				// Keeps only library items from the server's reply and skips every other item
				// type.
				DataResponseObserver observer = new DataResponseObserver(DataAgingOptionsPanel.this.context, false) {
					protected void readItem(GUIMessageIterator it, int type) throws Exception {
						if (type == GUIMessageConstants.LIBRARY_ITEM) {
							items.add(it.getIdNameItem());
						}
					}
				};
				server().getLibraries(observer);
				// Blocks until the reply is in, so load returns the full list. Because it is
				// called from the Add button on the Swing event thread, the dialog waits along
				// with it.
				observer.waitForReply();
				return items;
			}
		};
		this.copies = new Section(DialogStringBank.Storage_Policy_Copies.getI18n(), copies) {
			List<IdNameItem> load() {
				final List<IdNameItem> items = new ArrayList<IdNameItem>();
				// Sends one copy-list request per storage policy and waits for each in turn. Each
				// copy keeps its ID but is named "policy/copy", so copy Primary of policy SP1 is
				// listed as "SP1/Primary".
				for (final ICVSecuredObject policy : DataService.getInstance(DataAgingOptionsPanel.this.context).getDataService(DataService.DEFAULT_FEATURE).getStoragePolicies()) {
					DataResponseObserver observer = new DataResponseObserver(DataAgingOptionsPanel.this.context, false) {
						protected void readItem(GUIMessageIterator it, int type) throws Exception {
							if (type == GUIMessageConstants.ARCHIVE_GROUP_COPY_ITEM) {
								IdNameItem copy = it.getIdNameItem();
								items.add(new IdNameItem(copy.getId(), policy.getName() + "/" + copy.getName()));
							}
						}
					};
					server().getCopyList(policy.getId(), 0, observer);
					observer.waitForReply();
				}
				return items;
			}
		};
		this.clients = new Section(DialogStringBank.Clients.getI18n(), clients) {
			List<IdNameItem> load() {
				List<IdNameItem> items = new ArrayList<IdNameItem>();
				// Builds the client candidates from DataService's client list without a server
				// observer, keeping only each client's ID and name.
				for (IClient client : DataService.getInstance(DataAgingOptionsPanel.this.context).getDataService(DataService.DEFAULT_FEATURE).getAllClients()) {
					items.add(new IdNameItem(client.getId(), client.getName()));
				}
				return items;
			}
		};
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		ButtonGroup group = new ButtonGroup();
		group.add(allButton);
		group.add(selectedButton);
		ActionListener enabler = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				enableSections();
			}
		};
		allButton.addActionListener(enabler);
		selectedButton.addActionListener(enabler);
		GridbagHelper.addCheckBox(this, allButton);
		GridbagHelper.addCheckBox(this, selectedButton);
		JPanel lists = new JPanel(new GridLayout(1, 3, 5, 0));
		lists.add(this.libraries);
		lists.add(this.copies);
		lists.add(this.clients);
		GridbagHelper.addPanelStretched(this, lists);
		// Any seeded entry starts the panel on "selected" so the entries show as chosen. With all
		// three lists empty it starts on "all".
		boolean any = !this.libraries.isEmpty() || !this.copies.isEmpty() || !this.clients.isEmpty();
		(any ? selectedButton : allButton).setSelected(true);
		// Sets the enabled state for the starting choice, since setSelected does not fire the
		// action listeners.
		enableSections();
	}

	private telnerex.net.IGUIServer server() {
		return CommCellRuntimeContext.instance(context).getGUIServer();
	}

	private void enableSections() {
		boolean on = selectedButton.isSelected();
		libraries.setEnabled(on);
		copies.setEnabled(on);
		clients.setEnabled(on);
	}

	/** Takes the choice into the lists. @return false (with a message) when "selected" has none. */
	public boolean onOk() {
		// "Selected" with three empty lists is refused, because empty result lists would mean all
		// data.
		if (selectedButton.isSelected() && libraries.isEmpty() && copies.isEmpty() && clients.isEmpty()) {
			Utilities.showErrorMessage(this, DialogStringBank.Select_the_data_to_age.getI18n());
			return false;
		}
		// With "all", each list becomes a new empty vector and any entries still shown in the
		// sections are ignored.
		boolean all = allButton.isSelected();
		libList = all ? new Vector() : libraries.items();
		copyList = all ? new Vector() : copies.items();
		clientList = all ? new Vector() : clients.items();
		return true;
	}

	/** A titled list with Add (from the items the server has) and Remove. */
	private abstract class Section extends JPanel {
		private static final long serialVersionUID = 1L;

		private final DefaultListModel model = new DefaultListModel();
		private final JList list = new JList(model);
		private final JButton add = new JButton(DialogStringBank.Add.getI18n());
		private final JButton remove = new JButton(DialogStringBank.Remove.getI18n());

		Section(final String title, Vector initial) {
			super(new BorderLayout());
			setBorder(BorderFactory.createTitledBorder(title));
			if (initial != null) {
				for (Object o : initial) {
					model.addElement(o);
				}
			}
			JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			buttons.add(add);
			buttons.add(remove);
			add(new JScrollPane(list), BorderLayout.CENTER);
			add(buttons, BorderLayout.SOUTH);
			add.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					List<IdNameItem> candidates = load();
					// Drops candidates whose ID is already in the list, so adding twice never
					// duplicates an entry. If nothing remains, no chooser is shown.
					candidates.removeIf(c -> contains(c));
					if (candidates.isEmpty()) {
						return;
					}
					JList choice = new JList(candidates.toArray());
					if (JOptionPane.showConfirmDialog(Section.this, new JScrollPane(choice), title,
							JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
						// Entries are appended only on OK, in the chooser's selection order.
						for (Object o : choice.getSelectedValuesList()) {
							model.addElement(o);
						}
					}
				}
			});
			remove.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// removeElement drops the first element equal to each selected value.
					for (Object o : list.getSelectedValuesList()) {
						model.removeElement(o);
					}
				}
			});
		}

		abstract List<IdNameItem> load();

		/**
		 * Matches by ID alone and skips list elements that are not IdNameItem, so a seeded entry
		 * of another type never blocks a candidate.
		 */
		private boolean contains(IdNameItem item) {
			for (int i = 0; i < model.size(); i++) {
				Object o = model.get(i);
				if (o instanceof IdNameItem && ((IdNameItem) o).getId() == item.getId()) {
					return true;
				}
			}
			return false;
		}

		boolean isEmpty() {
			return model.isEmpty();
		}

		/**
		 * Returns a new vector, so later edits to the list do not change what onOk stored.
		 */
		Vector items() {
			Vector v = new Vector();
			for (int i = 0; i < model.size(); i++) {
				v.add(model.get(i));
			}
			return v;
		}

		@Override
		public void setEnabled(boolean enabled) {
			super.setEnabled(enabled);
			list.setEnabled(enabled);
			add.setEnabled(enabled);
			remove.setEnabled(enabled);
		}
	}
}
