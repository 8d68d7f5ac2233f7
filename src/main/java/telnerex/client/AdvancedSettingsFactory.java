/*
 * Builds the advanced-settings (registry key) editor for one entity: a table panel of keys, add
 * and edit dialogs, and the code that turns the user's edits back into request beans. A
 * RegistryKeyPanelBuilder collects the entity, the context and either preloaded key beans (XML
 * protocol) or none, in which case the panel asks the server for the keys. build() creates the
 * panel, which loads the keys, keeps a masked copy of them in originalKeys and shows them through
 * RegistryModel. The add and edit dialogs wrap a RegistryKeyDisplayPanel whose validation must
 * pass before the bound bean is committed into the model. Callers then read the changes through
 * getRegistryKeys, which compares the model with originalKeys and returns only deleted, changed or
 * new keys, or null while isRegKeysModified is false.
 */
package telnerex.client;

import com.jgoodies.binding.value.Trigger;
import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.StyleModel;

import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.IClient;
import telnerex.clientgroup.ClientgroupStringBank;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.CVFilterComboBox;
import telnerex.cte.component.DescriptionPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.TimeListener;
import telnerex.cte.component.table.NTable;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.PDialog;
import telnerex.dialog.RetypePasswordDialog;
import telnerex.features.EnhancedComboBoxEditor;
import telnerex.features.security.SecurityStringBank;
import telnerex.msgs.App.AdvanceKeyInfo;
import telnerex.msgs.App.RegistryKeyInfo;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.RegistryTaskReq;
import telnerex.msgs.EVGui.RegistryTaskResp;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.TreenodeStringBank;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.text.JTextComponent;

/**
 * @class Class where Advanced Settings of Client is displayed.
 **/

public class AdvancedSettingsFactory {

	/**
	 * Returns a trimmed value of a string.
	 * 
	 * @param val
	 *            string to be trimmed
	 * @return trimmed string, unless parameter is {@code null}
	 */
	private String getTrimVal(String val) {
		// A null argument is returned as null rather than as an empty string, so a bound model
		// value set from it can still be null.
		return (val != null) ? val.trim() : val;
	}

	/**
	 * Panel displays registry keys.
	 */
	public class RegisrtyKeySettingsPanel extends JPanel {

		/**
		 * Panel holding the key table and its three buttons for one entity. It loads the keys
		 * once, during construction, and keeps both the editable model and the originalKeys
		 * snapshot so that the diff methods can tell what the user changed.
		 */
		private static final long serialVersionUID = 1L;

		/**
		 * The three buttons are created in the constructor from actions bound to this panel. Edit
		 * and delete start disabled and are then switched by the table selection listener and by
		 * the add and delete operations.
		 */
		private final JButton addBt;

		private final JButton editBt;

		private final JButton deleteBt;

		private NTable registryTable;

		/**
		 * Passed on to every RegistryKeyDisplayPanel that the dialogs create; this panel does not
		 * read it otherwise.
		 */
		private boolean isUnixOs;

		private EntityHelper entity;

		private IContext context;

		/**
		 * Set by every add, edit, delete and enabled-toggle path, and by callers through
		 * setRegKeysModified. While it is false, both mergeRegistryKeys versions return null, so
		 * no keys are sent.
		 */
		private boolean isRegKeysModified = false;

		/**
		 * When true, keys whose names end in one of LogSettingsPanel.LOG_POSTFIX are left out of
		 * the table and out of the key-name suggestions.
		 */
		private boolean filterLogKey = false;

		public void setRegKeysModified(boolean val) {
			this.isRegKeysModified = val;
		}

		private RegistryModel registryModel;

		/**
		 * Key beans handed in by the builder: registryKeys for the XML protocol and
		 * eVGuiRegistryKeys for an external user group. Both stay null for a panel built from an
		 * IdNameItem.
		 */
		private List<RegistryKeyInfo> registryKeys;

		private List<telnerex.msgs.EVGui.RegistryKeyInfo> eVGuiRegistryKeys;

		private boolean isXMLProtocol;

		/**
		 * The constructor creates only one of operationsXML and operations, chosen by
		 * isXMLProtocol, and the other stays null. The two getRegistryKeys variants depend on this
		 * and return null for the other protocol.
		 */
		private BasicOperationsXML operationsXML;

		private BasicOperations operations;

		/**
		 * Snapshot taken in initUI after the passwords are masked, holding one RegistryKey copy
		 * per loaded key. The merge and restart checks compare the model's current list against
		 * it, so it must not share objects with the model.
		 */
		private List<RegistryKey> originalKeys;

		/**
		 * Deletes the selected keys and gives the focus back to the delete
		 * button.
		 */
		private Action deleteAction = new AbstractAction() {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent e) {
				// Bound to the Delete key in initUI. It runs the same checkDelRegKey validation
				// and confirmation as the button, and it passes model indices so that sorting the
				// table does not select the wrong rows.
				registryModel.deleteRegistryKeys(registryTable
						.getUnsortedSelectedRows());
				// Focus goes back to the delete button on a later event-queue turn, after any
				// error or confirm dialog raised by the deletion has closed.
				Runnable dlinvoke = new Runnable() {
					public void run() {
						RegisrtyKeySettingsPanel.this.deleteBt.requestFocus();
					}
				};
				SwingUtilities.invokeLater(dlinvoke);
			}
		};

		/**
		 * Returns registry model of registry key panel.
		 * 
		 * @return registry model
		 */
		public RegistryModel getregistryModel() {
			return registryModel;
		}

		/**
		 * Sets registry key model to registry key panel.
		 * 
		 * @param registryModel
		 *            the registry Model to set
		 */
		public void setRegistryModel(RegistryModel registryModel) {
			this.registryModel = registryModel;
		}

		/**
		 * Returns the original registry keys.
		 * 
		 * @return the originalKeys
		 */
		public List<RegistryKey> getOriginalKeys() {
			return originalKeys;
		}

		/**
		 * Sets the original registry keys.
		 * 
		 * @param originalKeys
		 *            the originalKeys to set
		 */
		public void setOriginalKeys(List<RegistryKey> originalKeys) {
			// Replacing the snapshot changes what mergeRegistryKeys and
			// isRestartRequiredKeymodified compare the model against.
			this.originalKeys = originalKeys;
		}

		/**
		 * Private constructor for RegisrtyKeySettingsPanel.
		 */
		private RegisrtyKeySettingsPanel() {
			this(null);
		}

		/**
		 * RegisrtyKeySettingsPanel constructor for Builder pattern.
		 * 
		 * @param builder
		 *            instance of Builder
		 */
		public RegisrtyKeySettingsPanel(RegistryKeyPanelBuilder builder) {
			// Copies the builder's settings before initUI runs, because initUI reads
			// isXMLProtocol, entity, both key lists and filterLogKey to decide where the keys come
			// from.
			isUnixOs = builder.isUnixOs;
			isXMLProtocol = builder.isXMLProtocol;
			context = builder.context;
			entity = builder.entity;
			registryKeys = builder.registryKeys;
			eVGuiRegistryKeys = builder.eVGuiRegistryKeys;
			filterLogKey = builder.filterLogKey;
			if (isXMLProtocol) {
				operationsXML = new BasicOperationsXML();
			} else {
				operations = new BasicOperations();
			}
			// Each button gets its label, tool tip and mnemonic key (A, E or D) through its
			// action. The buttons must exist before initUI lays them out and sets their enabled
			// state.
			addBt = new JButton(new AddRegKeyAction(
					ClientgroupStringBank.add.getI18n(), null,
					ClientgroupStringBank.ADDBT_TOOL_TIP.getI18n(),
					KeyEvent.VK_A));
			editBt = new JButton(new EditRegKeyAction(
					ClientgroupStringBank.edit.getI18n(), null,
					ClientgroupStringBank.EDITBT_TOOL_TIP.getI18n(),
					KeyEvent.VK_E));
			deleteBt = new JButton(new DeleteRegKeyAction(
					ClientgroupStringBank.delete.getI18n(), null,
					ClientgroupStringBank.DELBT_TOOL_TIP.getI18n(),
					KeyEvent.VK_D));
			initUI();
		}

		/**
		 * Returns java time equivalent of long.
		 * 
		 * @param time
		 *            The number of seconds to be converted.
		 * @return String containing the time.
		 */
		private String getTimeString(long time) {
			// The input is in seconds, and multiplying by 1000 gives the milliseconds that Date
			// expects, so 3600 becomes 3,600,000 ms. The text uses the default locale's short date
			// style and short time style.
			Date date = new Date(time * 1000);
			return DateFormat.getDateTimeInstance(DateFormat.SHORT,
					DateFormat.SHORT).format(date);
		}

		/**
		 * Returns context.
		 * 
		 * @return IContext
		 */
		private IContext getContext() {
			return context;
		}

		/**
		 * Returns string value of entity name.
		 * 
		 * @return String
		 */
		private String getEntityName() {
			// Delegates to EntityHelper, which picks the name field that matches the entity type.
			return entity.getEntityName();
		}

		/**
		 * Returns id of entity.
		 * 
		 * @return int
		 */
		private int getId() {
			return entity.getId();
		}

		/**
		 * Checks whether keys are modified or not.
		 * 
		 * @param origRegKey
		 *            original registry key
		 * @param modfdRegKey
		 *            modified registry key
		 * 
		 * @return true if keys are modified otherwise false.
		 */
		private boolean isKeyModified(RegistryKey origRegKey,
				RegistryKey modfdRegKey) {

			// Starts as equal, so keys that are not encrypted ignore password bytes. For an
			// ENCRYPTED original, the modified key counts as unchanged only while its password
			// bytes still equal the mask that initUI wrote into every loaded key; any other bytes
			// count as a change.
			boolean isRegValKeyEqual = true;

			if (origRegKey.getType().equals("ENCRYPTED")) {
				isRegValKeyEqual = Arrays.equals(modfdRegKey.getPasswordVal(),
						"********".getBytes());

			}

			boolean valEq = (origRegKey.getValue())
					.equals(modfdRegKey.getValue());

			// The two ternaries are plain boolean equality: each is true when both keys agree on
			// enabled, or on deleted.
			boolean enabledEq = origRegKey.isEnabled() ? modfdRegKey
					.isEnabled() : !modfdRegKey.isEnabled();

			boolean deletedEq = origRegKey.isDeleted() ? modfdRegKey
					.isDeleted() : !modfdRegKey.isDeleted();

			// True when any of the four comparisons differs. The comment is not compared here,
			// which is why the merge methods also call isCommentModified.
			return !isRegValKeyEqual || !valEq || !enabledEq || !deletedEq;
		}

		/**
		 * Checks whether comments are modified or not.
		 * 
		 * @param origComment
		 *            original Comment
		 * @param modfdComment
		 *            modified Comment
		 * 
		 * @return true if it modified otherwise false.
		 */
		public boolean isCommentModified(String origComment,
				String modfdComment) {

			// Uses String.equals, so a change in letter case or whitespace alone counts as a
			// modification.
			return !origComment.equals(modfdComment);

		}

		/**
		 * Returns registry key info of {@link RegistryTaskResp}.
		 * 
		 * @return RegistryTaskResp
		 */
		public RegistryTaskResp getRegistryKeys() {
			// Available only on the non-XML path. The response carries the client entity and, when
			// something changed, only the changed keys produced by mergeRegistryKeys.
			return operations != null ? operations.getRegistryKeys() : null;
		}

		/**
		 * Returns the registry keys for the XML protocol.
		 * 
		 * @return list of {@link RegistryKeyInfo}
		 */
		public List<RegistryKeyInfo> getRegistryKeys(boolean b) {

			// The parameter b is never read. It only gives this overload a signature different
			// from the no-argument version, since Java cannot overload on return type alone.
			// Returns null when the panel uses the non-XML protocol.
			return operationsXML != null ? operationsXML.getRegistryKeys()
					: null;
		}

		/**
		 * Checks whether any added, modified or deleted key requires a
		 * restart.
		 * 
		 * @return true if key is restartrequired otherwise false.
		 */
		public boolean isRestartRequiredKeymodified(boolean bool) {

			// Restart flags are combined with bitwise OR. Both loops stop as soon as the value is
			// nonzero, and only a result of exactly 1 returns true. The boolean parameter is not
			// read.
			int isRestartRequired = 0;

			// Works on a copy of the model list, so the removeAll below does not touch the table's
			// data.
			List<RegistryKey> modifiedKeys = new ArrayList<RegistryKey>();

			modifiedKeys.addAll(registryModel.getData());

			// First pass, over the originals. A key that is still present counts only if
			// isKeyModified reports a change, so comment edits are ignored; a key that is no
			// longer present counts as deleted. Either way, its metadata bean is looked up by key
			// name and category.
			for (Iterator<RegistryKey> it = originalKeys.iterator(); it
					.hasNext() && isRestartRequired == 0;) {

				RegistryKey origKey = it.next();

				if (modifiedKeys.contains(origKey)) {

					RegistryKey modifiedKey = modifiedKeys.get(modifiedKeys
							.indexOf(origKey));

					if (!isKeyModified(origKey, modifiedKey)) {
						continue;
					}

					AdvanceKeyInfo bean = AdvancedSettings.getInstance(
							getContext()).getSimpleBean(
							origKey.getKeyName().toString(),
							origKey.getRelativepath().toString());
					// Keys without metadata in AdvancedSettings give a null bean and add nothing,
					// so unknown custom keys do not require a restart here.
					if (bean != null) {
						isRestartRequired |= bean.getIsRestartRequired();
					}
				}

				else if (!modifiedKeys.contains(origKey)) {
					AdvanceKeyInfo bean = AdvancedSettings.getInstance(
							getContext()).getSimpleBean(
							origKey.getKeyName().toString(),
							origKey.getRelativepath().toString());
					if (bean != null) {
						isRestartRequired |= bean.getIsRestartRequired();
					}
				}
			}

			if (isRestartRequired == 1) {
				return true;
			}

			// Removing every original leaves only the keys added in this session, matched by
			// RegistryKey.equals. For originals A and B and a model holding A and C, the first
			// pass checks A if it changed and B as deleted, and this pass checks C.
			modifiedKeys.removeAll(originalKeys);

			for (Iterator<RegistryKey> it = modifiedKeys.iterator(); it
					.hasNext() && isRestartRequired == 0;) {

				RegistryKey modifiedKey = it.next();

				AdvanceKeyInfo bean = AdvancedSettings.getInstance(getContext())
						.getSimpleBean(modifiedKey.getKeyName().toString(),
								modifiedKey.getRelativepath().toString());
				if (bean != null) {
					isRestartRequired |= bean.getIsRestartRequired();
				}

			}

			if (isRestartRequired == 1) {
				return true;
			}

			return false;

		}

		/**
		 * Checks whether key is debug key or not.
		 * 
		 * @param keyName
		 *            name of the key
		 * @param relativePath
		 *            relative path of key
		 * @return true if it is debug key otherwise false.
		 */
		public boolean isDebugKey(String keyName, String relativePath) {
			return false;
		}

		/**
		 * Initializes the user interface.
		 */
		private void initUI() {

			// Builds the table from one of three key sources, snapshots the keys, and wires the
			// buttons, keyboard and mouse handling. It runs once, from the constructor, after the
			// operations object and the buttons exist.
			setLayout(new BorderLayout());
			JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			editBt.setEnabled(false);

			// Mapping ENTER to the button's pressed and released actions lets Enter activate the
			// edit button when it has focus, as the space bar does by default.
			InputMap inputMap = editBt.getInputMap();
			inputMap.put(KeyStroke.getKeyStroke("ENTER"), "pressed");
			inputMap.put(KeyStroke.getKeyStroke("released ENTER"), "released");

			List<RegistryKey> keys = null;

			// An external user group shows the EVGui beans passed to the builder, minus the _UNTIL
			// keys. Other XML entities convert registryKeys through operationsXML, which also
			// applies the _UNTIL and log-key filters. The non-XML path asks the server.
			if (isXMLProtocol) {
				if (entity.isExternalUserGroup()) {
					keys = new Vector<RegistryKey>(10);
					for (Iterator<telnerex.msgs.EVGui.RegistryKeyInfo> iterator = eVGuiRegistryKeys
							.iterator(); iterator.hasNext();) {
						telnerex.msgs.EVGui.RegistryKeyInfo registryKey = iterator
								.next();
						// do not show user Until keys.
						if (registryKey.getKeyName().endsWith("_UNTIL")) {
							continue;
						}
						keys.add(new RegistryKey(registryKey));
					}
				} else {
					keys = operationsXML.getRegistryKeys(registryKeys);
				}

			} else {
				// sendRegistryRequest returns an empty list after a RemoteException, so the loop
				// below then runs over no keys.
				keys = operations.sendRegistryRequest();
			}

			// Each key gets the masked password bytes before it is copied. The snapshot and the
			// live key therefore start with identical bytes, and isKeyModified treats an encrypted
			// key that was not touched as unchanged.
			originalKeys = new ArrayList<RegistryKey>();
			for (RegistryKey key : keys) {
				key.setPasswordVal("********".getBytes());
				originalKeys.add(RegistryKey.getRegistryKeyCopy(key));
			}

			// RegistryModel copies the list into its own ArrayList, but its RegistryKey objects
			// are the same instances as in keys, while originalKeys holds separate copies.
			registryModel = new RegistryModel(getColumnNames(), keys);

			// Buttons stay disabled until a row is selected.
			deleteBt.setEnabled(false);
			editBt.setEnabled(false);

			registryTable = new NTable(registryModel);
			// The String renderer shows the value column of a listed _UNTIL key as a date. The
			// Boolean enabled column keeps the table's default check-box renderer.
			registryTable.getTable().setDefaultRenderer(String.class,
					new DateCellRenderer());
			registryTable.getTable().setRowSelectionAllowed(true);
			registryTable.getTable().setColumnSelectionAllowed(false);
			// Multiple selection allows several keys to be deleted at once; the selection listener
			// enables edit only when a single row is selected.
			registryTable
					.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

			// set the border of the table.
			registryTable.setBorder(BorderFactory
					.createLoweredBevelBorder());

			// The delete key triggers the delete action.
			registryTable.registerKeyboardAction(deleteAction,
					KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
					JComponent.WHEN_IN_FOCUSED_WINDOW);

			// The three buttons share one centered flow row, which is added at the bottom of the
			// panel.
			LayoutUtils.addRow(buttonPanel, new JComponent[] { addBt, editBt,
					deleteBt }, false);

			/**
			 * SelectionListener listens to table selections and perform action
			 * based upon that.
			 * 
			 */

			class SelectionListener implements ListSelectionListener {

				/**
				 * Selection counts are read from this JTable, but rows are mapped through
				 * registryTable, whose getUnsortedSelectedRows returns model indices.
				 */
				JTable table;

				// It is necessary to keep the table since it is not possible
				// to determine the table from the event's source
				SelectionListener(JTable table) {
					this.table = table;
				}

				@Override
				public void valueChanged(ListSelectionEvent e) {

					// Ignores intermediate events while the user is still dragging a selection, so
					// the buttons are updated once per finished change.
					if (!e.getValueIsAdjusting()) {

						if (table.getSelectedRowCount() >= 1) {

							/**
							 * Inherited keys cannot be edited or deleted.
							 */
							int[] slctedRows = registryTable
									.getUnsortedSelectedRows();

							// Any selected row inherited from another entity, meaning its source
							// type is not ROOT_ENTITY, disables both buttons and returns early.
							// Indices that are not below the model size are skipped.
							for (int i = 0; i < slctedRows.length; i++) {

								if (slctedRows[i] < registryModel.getData()
										.size()) {
									if ((registryModel.getData()
											.get(slctedRows[i]))
											.getSourceEntity().get_type_() != EntityType.ROOT_ENTITY) {
										editBt.setEnabled(false);
										deleteBt.setEnabled(false);
										return;
									}
								}
							}

							// When only this object's own keys are selected, delete works for any
							// number of rows but edit needs exactly one; with two rows selected,
							// edit is off and delete is on.
							editBt.setEnabled(table.getSelectedRowCount() == 1);
							deleteBt.setEnabled(true);

						} else {

							editBt.setEnabled(false);
							deleteBt.setEnabled(false);
						}

					}
				}
			}

			registryTable
					.addListSelectionListener(new SelectionListener(registryTable
							.getTable()));

			// A double click goes through editBt.doClick, which does nothing while the button is
			// disabled, for example on an inherited row.
			registryTable.getTable().addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					if (e.getClickCount() == 2) {
						editBt.doClick();
					}
				}
			});

			// Sorting by the key-name column changes only the view; the model accesses in this
			// panel use unsorted indices.
			registryTable.sortByColumn(0, true);
			add(registryTable, BorderLayout.CENTER);
			// On a CommCell node, a bold note is shown above the table.
			if (AdvancedSettings.getInstance(getContext()).isCommcellNode()) {
				JSLabel commcellAdvSettingsLabel = new JSLabel(
						ClientgroupStringBank.CommCell_Advkey_note.getI18n());
				commcellAdvSettingsLabel.setFont(new Font("SansSerif",
						Font.BOLD, 12));
				add(commcellAdvSettingsLabel, BorderLayout.NORTH);
			}
			add(buttonPanel, BorderLayout.SOUTH);
		}

		/**
		 * Retrieves the column names.
		 * 
		 * @return the column names
		 */
		public List<String> getColumnNames() {
			// Six columns, in the same order as the switch in RegistryModel.getValueAt.
			// getColumnClass, isCellEditable and setValueAt locate the enabled and value columns
			// by counting back from the end (size minus 2 and size minus 3), so a new column must
			// keep those two positions.
			List<String> columnNames = new ArrayList<String>();
			columnNames.add(ClientgroupStringBank.name.getI18n());
			columnNames.add(ClientgroupStringBank.category.getI18n());
			columnNames.add(ClientgroupStringBank.type.getI18n());
			columnNames.add(ClientgroupStringBank.value.getI18n());
			columnNames.add(ClientgroupStringBank.enabled.getI18n());
			columnNames.add(SecurityStringBank.Defined_in.getI18n());
			return columnNames;
		}

		/**
		 * It is added to check whether registry keys are added or deleted.
		 * 
		 * @return true if registry keys modified otherwise false.
		 */
		public boolean isRegKeysModified() {
			return isRegKeysModified;
		}

		/**
		 * Converts a RegistryKey to a RegistryKeyInfo object.
		 * 
		 * @param key
		 *            the RegistryKey
		 * @return the RegistryKeyInfo represented by the given RegistryKey
		 */
		private telnerex.msgs.EVGui.RegistryKeyInfo convertToRegistryKeyInfo(
				RegistryKey key) {
			// Produces the EVGui bean form of the key, which is the form the non-XML protocol
			// sends.
			return key.getRegistryInfo();
		}

		/**
		 * Converts a RegistryKey to a RegistryKeyInfo object.
		 * 
		 * @param key
		 *            the RegistryKey
		 * @return the RegistryKeyInfo represented by the given RegistryKey
		 */
		private RegistryKeyInfo convertToRegistryKeyInfoXML(RegistryKey key) {
			// Produces the App bean form of the key, which is the form the XML protocol sends.
			return key.getNewRegistryInfo();
		}

		/**
		 * For disposing the resource.
		 */
		public void dispose() {
			// After dispose the panel has no model or table, so the diff methods and the actions
			// must not be used on it again.
			originalKeys = null;
			registryModel = null;
			registryTable = null;
			removeAll();
		}

		/**
		 * Checks whether the key is an "_UNTIL" key whose parent key is
		 * present in the table.
		 * 
		 * @param key
		 *            the RegistryKey.
		 * @return true if key is an until key of a listed key, otherwise
		 *         false.
		 */
		private boolean isDebugUntilKey(RegistryKey key) {
			// A key matches only when its name ends with _UNTIL and a key with that suffix
			// removed, in the same category, is in the model; for LogLevel_UNTIL the probe key is
			// LogLevel. The probe sets only the name and the path before the contains check with
			// RegistryKey.equals.
			if (key != null && key.getKeyName().endsWith("_UNTIL")) {
				String parentKeyString = key.getKeyName().substring(0,
						key.getKeyName().lastIndexOf("_UNTIL"));
				RegistryKey parentKey = new RegistryKey();
				parentKey.setKeyName(parentKeyString);
				parentKey.setRelativepath(key.getRelativepath());
				if (registryModel.getData().contains(parentKey)) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Table model over the panel's working key list. It also carries out the add, delete and
		 * update rules behind RegistryKeyOperations, and greys out disabled keys through the JIDE
		 * StyleModel interface. The row indices it receives from this panel are model indices.
		 */
		public class RegistryModel extends AbstractTableModel implements
				RegistryKeyOperations, StyleModel {

			private static final long serialVersionUID = 1L;

			/**
			 * The column names.
			 * 
			 */
			private List<String> columnNames;

			/**
			 * The data to be displayed.
			 * 
			 */
			protected List<RegistryKey> data;

			/**
			 * Constructs a RegistryModel object.
			 * 
			 * @param columnNames
			 *            the column names
			 * @param keys
			 *            the keys to display
			 */
			public RegistryModel(List<String> columnNames,
					List<RegistryKey> keys) {

				this.columnNames = columnNames;
				data = new ArrayList<RegistryKey>(keys);
			}

			@Override
			public int getColumnCount() {
				return columnNames.size();
			}

			@Override
			public int getRowCount() {
				return data.size();
			}

			@Override
			public Object getValueAt(int row, int col) {
				// Columns 0 to 5 are name, category, type, value, enabled and the entity the key
				// is defined in.
				RegistryKey key = getData().get(row);

				switch (col) {

				case 0:
					return key.getKeyName();
				case 1:
					return key.getRelativepath();
				case 2:
					return key.getType();
				case 3:
					return key.getValue();
				case 4:
					return key.isEnabled();
				case 5:
					// The last column names where the key is defined. ROOT_ENTITY means this
					// object; the other types join the owning entity's name to a localized suffix.
					// A source type not listed here falls through to default and shows null.
					GenericEntity sourceEntity = key.getSourceEntity();
					EntityType type = sourceEntity.get_type_();
					if (type == EntityType.ROOT_ENTITY) {
						return SecurityStringBank.This_Object.getI18n();
					} else if (type == EntityType.CLIENT_ENTITY) {
						return sourceEntity.getClientName()
								+ ClientgroupStringBank.CLUSTER_CLIENT.getI18n();
					} else if (type == EntityType.CLIENT_GROUP_ENTITY) {
						return sourceEntity.getClientGroupName()
								+ ClientgroupStringBank.CLIENT_GROUP.getI18n();
					} else if (type == EntityType.PROVIDER_ENTITY) {
						return sourceEntity.getProviderDomainName()
								+ TreenodeStringBank.DOMAINS_AND_ORGANIZATION
										.getI18n();
					} else if (type == EntityType.USERGROUP_ENTITY) {
						return sourceEntity.getUserGroupName()
								+ TreenodeStringBank._3User_Group4.getI18n();
					}
				default:
					return null;
				}

			}

			@Override
			public Class<?> getColumnClass(int col) {

				// The enabled column, second from the end, reports Boolean so the table shows a
				// check box. Every other column reports String and is therefore drawn by
				// DateCellRenderer.
				if ((col) == (columnNames.size() - 2)) {
					return Boolean.class;
				} else {
					return String.class;
				}
			}

			@Override
			public String getColumnName(int index) {
				return columnNames.get(index);
			}

			@Override
			public boolean isCellEditable(int row, int column) {

				// Only the enabled check box is editable, and only on keys defined on this object;
				// values are changed through the edit dialog.
				if (column == columnNames.size() - 2
						&& getData().get(row).getSourceEntity().get_type_() == EntityType.ROOT_ENTITY) {
					return true;
				} else {
					return false;
				}
			}

			@Override
			public void setValueAt(Object obj, int row, int column) {

				// The modified flag is set before the column is examined, so any edit made through
				// the table marks the panel as changed.
				isRegKeysModified = true;

				RegistryKey key = getData().get(row);
				if (column == columnNames.size() - 2) {

					// An _UNTIL key whose parent is listed cannot be toggled directly. An error
					// names the key, and its enabled state stays as it was.
					if (isDebugUntilKey(key)) {
						Utilities.showErrorMessage(
								RegisrtyKeySettingsPanel.this,
								MessageFormat
										.format(ClientgroupStringBank.SPECIAL_KEY_WARNING
												.getI18n(), key.getKeyName()));
					} else {
						// Boolean.TRUE.equals treats null and any non-Boolean value as unchecked.
						if (Boolean.TRUE.equals(obj)) {

							key.setEnabled(true);

						} else {
							key.setEnabled(false);
						}

						if (isDebugKey(key.getKeyName(), key.getRelativepath())) {

							RegistryKey checkKey = new RegistryKey();

							checkKey.setKeyName(key.getKeyName() + "_UNTIL");
							checkKey.setRelativepath(key.getRelativepath());
							checkKey.setType("INTEGER");
							checkKey.setComment("");
							int index = data.indexOf(checkKey);
							if (index >= 0) {
								data.get(index).setEnabled(key.isEnabled());
								Calendar calnder = Calendar.getInstance();
								calnder.add(Calendar.DATE, 7);
								long defaulttime = ((calnder.getTimeInMillis()) / 1000);

								if (Long.parseLong(data.get(index).getValue()) < defaulttime) {
									data.get(index).setValue("" + defaulttime);
								}
								fireTableCellUpdated(index, getColumnCount() - 1);
							}
						}
					}

				} else if (column == columnNames.size() - 3
						&& obj instanceof String) {

					// A String written to the value column (index 3) replaces the key's value. The
					// table itself never edits this column, because isCellEditable refuses it.
					key.setValue((String) obj);
				}
			}

			public List<RegistryKey> getData() {
				return data;
			}

			@Override
			public CellStyle getCellStyleAt(int row, int column) {
				// Rows of disabled keys get a gray italic style. Returning null leaves enabled
				// rows in the table's default style, and isCellStyleOn returning true makes JIDE
				// consult this method.
				if (!data.get(row).isEnabled()) {
					CellStyle style = new CellStyle();
					style.setForeground(Color.gray);
					style.setFontStyle(Font.ITALIC);
					return style;
				} else {
					return null;
				}
			}

			@Override
			public boolean isCellStyleOn() {
				return true;
			}

			/**
			 * Removes the keys having the same key name and relative path as
			 * the given key, so that an overriding key replaces the inherited
			 * one.
			 * 
			 * @param inheritedKey
			 *            the RegistryKey to remove inherited keys.
			 */
			void removeInheritedKey(RegistryKey inheritedKey) {
				// Matches on key name and relative path with String.equals, regardless of the
				// defining entity, so a key being added takes the place of the inherited row in
				// the table.
				for (int i = 0; i < data.size(); i++) {
					if (data.get(i).getKeyName()
							.equals(inheritedKey.getKeyName())
							&& data.get(i).getRelativepath()
									.equals(inheritedKey.getRelativepath())) {
						data.remove(i);
					}
				}
			}

			/**
			 * Adds the specified key to the RegisrtyKeySettingsPanel.
			 * 
			 * @param candidate
			 *            the key to add
			 * @return true if validation is done before add the RegistryKey.
			 */
			public boolean checkAddRegKey(RegistryKey candidate) {
				// A key already in the list, by RegistryKey.equals, is refused with an error that
				// quotes its name and its category, and false is returned.
				if (data.contains(candidate)) {

					Utilities.showErrorMessage(ClientgroupStringBank.ADVANCED_SETTINGS
							.getI18n()
							+ " "
							+ "\""
							+ candidate.getKeyName()
							+ " "
							+ "\""
							+ ClientgroupStringBank.AT_LOCATION.getI18n()
							+ "\""
							+ " "
							+ candidate.getRelativepath()
							+ "\""
							+ " "
							+ ClientgroupStringBank.is_already_defined
									.getI18n());
					return false;
				} else {
					// Otherwise any inherited row with the same name and category is removed
					// first, and the new key is appended at the end. AddRegistryKeyDialog relies
					// on this position when it selects the last row.
					removeInheritedKey(candidate);
					data.add(candidate);
					if (isDebugKey(candidate.getKeyName(),
							candidate.getRelativepath())) {
						String untilKey = candidate.getKeyName() + "_UNTIL";

						RegistryKey myKey = RegistryKey
								.getRegistryKeyCopy(candidate);
						myKey.setKeyName(untilKey);
						myKey.setType("INTEGER");
						myKey.setComment("");

						Calendar calnder = Calendar.getInstance();
						calnder.add(Calendar.DATE, 7);
						long defaulttime = ((calnder.getTimeInMillis()) / 1000);
						myKey.setValue("" + defaulttime);

						int oldIndex = data.indexOf(myKey);
						if (oldIndex >= 0) {
							data.set(oldIndex, myKey);
						} else {
							data.add(myKey);
						}
					}
					// The buttons are turned on without looking at the current selection; the
					// selection listener sets them again on the next selection change.
					if (!deleteBt.isEnabled()) {
						deleteBt.setEnabled(true);
					}
					if (!editBt.isEnabled()) {
						editBt.setEnabled(true);
					}
					fireTableDataChanged();
				}

				return true;
			}

			/**
			 * Deletes the specified keys from the Registry table.
			 * 
			 * @param indices
			 *            the indices of keys to delete
			 * @return true if validation is done before delete the RegistryKey.
			 */
			public boolean checkDelRegKey(int[] indices) {

				// Returns false without removing anything for an empty selection, for a selection
				// that contains an inherited key, or when the confirmation is declined; otherwise
				// it removes the rows and returns true. isRegKeysModified is set before any of
				// these checks.
				String keysList = "";
				int cnt = 0;

				isRegKeysModified = true;

				// An empty array and the single index -1 both mean that nothing is selected.
				// Because && binds tighter than ||, the test reads as length 0, or length 1 with
				// index -1.
				if (indices.length == 0 || indices.length == 1
						&& indices[0] == -1) {
					Utilities
							.showErrorMessage(ClientgroupStringBank.SELECT_KEYS_TO_DELETE
									.getI18n());
					return false;
				} else {

					/**
					 * Inherited keys cannot be deleted.
					 */

					for (int i = 0; i < indices.length; i++) {

						// One inherited key anywhere in the selection blocks the whole deletion.
						if (data.get(indices[i]).getSourceEntity().get_type_() != EntityType.ROOT_ENTITY) {
							Utilities
									.showErrorMessage(ClientgroupStringBank.CANT_DELETE_INHERITED_REGISTRY_KEYS
											.getI18n());
							return false;
						}
					}

					// check to see if the user really wants to delete the
					// specified keys
					if (Utilities.showConfirmMessage(
							RegisrtyKeySettingsPanel.this,
							ClientgroupStringBank.DELETION_CONFIRM_MSG
									.getI18n(),
							StringBank.WARNING.getI18n(),
							3, 0) == 1) {
						// A confirm result of 1 cancels the deletion and leaves the data
						// untouched.
						return false;
					}

					// The RegistryKey objects are collected before anything is removed, because
					// removing by index would shift the later rows. From here on, keys are removed
					// by object.
					List<RegistryKey> keys = new ArrayList<RegistryKey>();

					for (int i = 0; i < indices.length; i++) {
						keys.add(data.get(indices[i]));

					}

					List<RegistryKey> dummy = new ArrayList<RegistryKey>();
					for (RegistryKey key : keys) {
						if (isDebugKey(key.getKeyName(), key.getRelativepath())) {
							String untilKey = key.getKeyName() + "_UNTIL";
							RegistryKey myKey = new RegistryKey();
							myKey.setKeyName(untilKey);
							myKey.setType("INTEGER");
							myKey.setComment("");
							myKey.setRelativepath(key.getRelativepath());
							data.remove(key);
							data.remove(myKey);
							dummy.add(myKey);
						}
					}
					keys.removeAll(dummy);

					// An _UNTIL key whose parent is still in the list at that point in the loop is
					// kept, and its name is added to keysList. If its parent was selected too and
					// came earlier in the loop, the parent is already gone and the _UNTIL key is
					// removed.
					for (RegistryKey key : keys) {
						if (key.getKeyName().endsWith("_UNTIL")) {
							String parentKeyString = key.getKeyName().substring(
									0,
									key.getKeyName().lastIndexOf("_UNTIL"));
							RegistryKey parentKey = new RegistryKey();
							parentKey.setKeyName(parentKeyString);
							parentKey.setRelativepath(key.getRelativepath());
							if (data.contains(parentKey)) {
								cnt++;
								keysList += key.getKeyName() + ",";
								continue;
							}
						}
						data.remove(key);
					}

					// When the list becomes empty, both buttons are disabled.
					if (data.isEmpty()) {
						deleteBt.setEnabled(false);
						editBt.setEnabled(false);
					}
					fireTableDataChanged();
					// Kept _UNTIL keys are reported after the table refresh. The trailing comma is
					// cut off, so A_UNTIL,B_UNTIL, becomes A_UNTIL,B_UNTIL, and a count of one or
					// of more than one selects the singular or the plural message.
					if (cnt > 0) {
						if (cnt == 1) {
							Utilities
									.showErrorMessage(
											RegisrtyKeySettingsPanel.this,
											MessageFormat
													.format(ClientgroupStringBank.SPECIAL_KEY_WARNING
															.getI18n(),
															keysList.substring(
																	0,
																	keysList.length() - 1)));

						} else {
							Utilities
									.showErrorMessage(
											RegisrtyKeySettingsPanel.this,
											MessageFormat
													.format(ClientgroupStringBank.SPECIAL_KEYS_WARNING
															.getI18n(),
															keysList.substring(
																	0,
																	keysList.length() - 1)));

						}

					}

					return true;
				}
			}

			/**
			 * Adds the given registry key.
			 * 
			 * @param keyInfo
			 *            the Object to add
			 */
			public boolean addRegistryKey(Object keyInfo) {
				// Marks the panel modified even if checkAddRegKey then refuses a duplicate. An App
				// RegistryKeyInfo (XML protocol), or any other object cast to the EVGui bean, is
				// wrapped in a new RegistryKey.
				isRegKeysModified = true;

				return keyInfo instanceof RegistryKeyInfo ? checkAddRegKey(
						new RegistryKey((RegistryKeyInfo) keyInfo))
						: checkAddRegKey(new RegistryKey(
								(telnerex.msgs.EVGui.RegistryKeyInfo) keyInfo));
			}

			/**
			 * Removes the indicated rows in the registry model.
			 * 
			 * @param modelRows
			 *            the model indices of the rows to delete
			 */
			@Override
			public boolean deleteRegistryKeys(int[] modelRows) {
				return checkDelRegKey(modelRows);
			}

			/**
			 * Updates the given registry key in the registry model.
			 * 
			 * @param newInfo
			 *            the new key info
			 * @param modelRow
			 *            the model index of the key to update
			 */
			public boolean updateRegistryKey(Object newInfo, int modelRow) {

				// Copies the edited bean into the existing RegistryKey in place, using newCopy or
				// copy according to the bean type. originalKeys holds separate copies, so it keeps
				// the old state for the diff.
				isRegKeysModified = true;
				boolean newKeyFlag = newInfo instanceof RegistryKeyInfo;

				// The local variable data hides the list field, which is therefore reached as
				// this.data for the rest of this method.
				RegistryKey data = this.data.get(modelRow);

				if (newKeyFlag) {

					data.newCopy((RegistryKeyInfo) newInfo);

				} else {

					data.copy((telnerex.msgs.EVGui.RegistryKeyInfo) newInfo);

				}

				// The update event names only the enabled column, at column count minus 2.
				fireTableCellUpdated(modelRow, getColumnCount() - 2);

				if (isDebugKey(data.getKeyName(), data.getRelativepath())) {
					RegistryKey myKey = new RegistryKey();
					String untilKey = data.getKeyName() + "_UNTIL";
					myKey.setKeyName(untilKey);
					myKey.setRelativepath(data.getRelativepath());
					myKey.setType("INTEGER");
					myKey.setComment("");
					int index = this.data.indexOf(myKey);
					if (index >= 0) {
						Calendar calnder = Calendar.getInstance();
						calnder.add(Calendar.DATE, 7);
						long defaulttime = ((calnder.getTimeInMillis()) / 1000);

						if (Long.parseLong(this.data.get(index).getValue()) < defaulttime) {
							this.data.get(index).setValue("" + defaulttime);
							fireTableCellUpdated(index, getColumnCount() - 2);
							this.data.get(index).setEnabled(data.isEnabled());
							fireTableCellUpdated(index, getColumnCount() - 1);
						}
					}
				}

				return true;

			}

		}

		/**
		 * Binding form behind the add and edit dialogs. It covers the name, category, type, value,
		 * enabled flag and comment of one key, plus a hint area with metadata for known keys.
		 * Edits go into the bound bean's models through model.getModel(property), and the live
		 * validation in warn() records errors and warnings that checkGUIInput acts on later.
		 */
		public class RegistryKeyDisplayPanel extends BindingPanel {

			private static final long serialVersionUID = 1L;

			/**
			 * Client-property key under which the enable methods store the auto-completer on an
			 * editor; showError checks it before storing the auto-completer again.
			 */
			private static final String AUTOCOMPLETER = "AUTOCOMPLETER";

			private boolean isUnixOs;

			private JComboBox valueTf;

			private JTextField keyNameCombo = null;

			private JButton dictionaryBt;

			private JComboBox keyDataTypeCombo;

			private CVFilterComboBox locationCombo;

			private JCheckBox enableAS = new JCheckBox();
			/**
			 * Suggestion helper for the key-name field, created in initRegKey. stateChange,
			 * SetValue and the mouse handler read and reset its flags.
			 */
			private TextAutoCompleter ta = null;

			/**
			 * Results of the last warn() run. A warning lets the user override it at OK, while an
			 * error blocks OK and shows errorString; resetValues clears all four fields at the
			 * start of each run.
			 */
			private boolean isWarningRequited = false;
			private String warningString = "";

			private boolean isError = false;
			private String errorString = "";

			private DescriptionPanel commentField = new DescriptionPanel();

			/**
			 * Read-only area that shows the metadata description of the current key, and is
			 * cleared when the key is unknown.
			 */
			private AdvancedSettings.DescriptionPanel hint = new AdvancedSettings.DescriptionPanel();

			IContext context;

			private Component parent = null;

			/**
			 * While true, warn(), SetValue and the location action listener return at once. It is
			 * raised around programmatic widget changes so that their events do not start
			 * validation on half-filled data.
			 */
			private boolean disableWarnMethod = false;

			/**
			 * Set by setValues. While it is true, warn() does not replace the category list.
			 */
			private boolean isCalledFromDictionary = false;

			private EntityHelper entity;

			/**
			 * Default value of the last key that was looked up; the MULTISTRING dialog starts from
			 * it when the current value is empty.
			 */
			private String defaultValue;

			/**
			 * Bean property names passed to model.getModel. The constructor assigns them before it
			 * calls initRegKey, which reads them.
			 */
			private String VALUE;

			private String KEY_NAME;

			private String RELATIVEPATH;

			private String TYPE;

			private String PASSWORD_VAL;

			private String COMMENT;

			/**
			 * Indexed by showError's error code: 1 key name, 2 type, 3 value, 4 category, 5
			 * read-only key, 6 comment. Element 0 holds the value errorString had when this field
			 * was initialized, not its later values, so showError reads errorString directly for
			 * code 0.
			 */
			private final String[] errorMessages = { errorString,
					ClientgroupStringBank.PLEASE_ENTER_VALID_KEYNAME.getI18n(),
					ClientgroupStringBank.TYPE_MISSING.getI18n(),
					ClientgroupStringBank.VALUE_MISSING.getI18n(),
					ClientgroupStringBank.CATEGORY_MISSING.getI18n(),
					ClientgroupStringBank.READONLYKEY_ERROR.getI18n(),
					ClientgroupStringBank.COMMENT_MISSING.getI18n(), };

			Action acceptAction = new AbstractAction() {
				private static final long serialVersionUID = 1L;

				@Override
				public void actionPerformed(ActionEvent e) {

					// Enter in the value editor makes the typed text the selected item and the
					// trimmed VALUE, then clears the auto-completer property from the editor.
					String text = ((JTextComponent) valueTf.getEditor()
							.getEditorComponent()).getText();
					valueTf.setSelectedItem(text);
					model.getModel(VALUE).setValue(getTrimVal(text));
					enableValueTF(true);
				}
			};

			Action LookupAction = new AbstractAction() {
				private static final long serialVersionUID = 1L;

				@Override
				public void actionPerformed(ActionEvent e) {

					// Runs only while the Lookup button has focus and the action command equals
					// its label. The dictionary dialog opens on a later event-queue turn and
					// receives this panel, the entity's client-group status and the log-key
					// filter.
					if (dictionaryBt.hasFocus()) {
						String actionCommand = e.getActionCommand();
						if (actionCommand
								.equals(ClientgroupStringBank.lookup.getI18n())) {
							Runnable dlinvoke = new Runnable() {
								public void run() {
									new DictionaryDialog(context,
											RegistryKeyDisplayPanel.this,
											entity.isClientGroupEntity(),
											filterLogKey);
								}
							};
							SwingUtilities.invokeLater(dlinvoke);
						}
					}
				}
			};

			/**
			 * RegistryKeyDisplayPanel constructor.
			 * 
			 * @param context
			 *            instance of {@link IContext}
			 * @param regKeyInfo
			 *            instance of Object
			 * @param productTrigger
			 *            instance of {@link Trigger}
			 * @param unixOs
			 *            flag to check whether client os is unix or not
			 */
			public RegistryKeyDisplayPanel(IContext context, Object regKeyInfo,
					Trigger productTrigger, boolean unixOs, int rowIndex,
					String actionCmd, EntityHelper entity, Component component) {
				// BindingPanel binds the bean through productTrigger. Both bean classes are
				// addressed with the same property names.
				super(regKeyInfo, productTrigger);
				this.context = context;
				setUnixOs(unixOs);
				this.parent = component;
				this.entity = entity;

				if (regKeyInfo instanceof telnerex.msgs.EVGui.RegistryKeyInfo) {
					KEY_NAME = "keyName";
					RELATIVEPATH = "relativepath";
					TYPE = "type";
					VALUE = "value";
					PASSWORD_VAL = "passwordVal";
					COMMENT = "comment";
				} else {
					KEY_NAME = "keyName";
					RELATIVEPATH = "relativepath";
					TYPE = "type";
					VALUE = "value";
					PASSWORD_VAL = "passwordVal";
					COMMENT = "comment";

				}

				// rowIndex is -1 for a new key; in edit mode it indexes registryModel's list.
				initRegKey(rowIndex, actionCmd);

			}

			/**
			 * This method is used by auto completer of advanced key setting.
			 * Through this method it will set data on click of suggestion made
			 * when user types for key name on UI.
			 * 
			 * @param evt
			 *            the action command
			 */
			public void stateChange(String evt) {

				// Acts only when the typed name is a known key. getValuesforKey returns an array
				// read as [0] category, [1] type and [2] value, which fill the form. The category
				// list is replaced only when it has more than one entry and its size differs from
				// the list currently shown.
				if (AdvancedSettings.getInstance(context).keyInList(
						keyNameCombo.getText().trim())) {
					String[] selectedkey = AdvancedSettings.getInstance(
							context).getValuesforKey(
							keyNameCombo.getText().trim());
					AdvanceKeyInfo bean = AdvancedSettings.getInstance(context)
							.getBean(keyNameCombo.getText().trim(),
									selectedkey[0]).getBean();
					if (bean != null) {

						defaultValue = bean.getDefaultValue();
						hint.resetDescription(AdvancedSettings.getInstance(
								context).getDetailsFortheBean(bean));

						TreeSet<String> list = AdvancedSettings.getInstance(
								context).getCategoryList(
								keyNameCombo.getText());
						if ((list.size() > 1)
								&& (list.size() != locationCombo.getModel()
										.getSize())) {
							locationCombo
									.setModel(new DefaultComboBoxModel<Object>(
											list.toArray()));
						}

					} else {

						hint.resetDescription("");
					}
					model.getModel(KEY_NAME).setValue(
							keyNameCombo.getText().trim());

					// disableWarnMethod is raised so that selecting the category does not run
					// warn() or the location listener with the old type and value.
					disableWarnMethod = true;
					locationCombo.setSelectedItem(selectedkey[0]);
					disableWarnMethod = false;

					((JTextComponent) locationCombo.getEditor()
							.getEditorComponent()).setText(selectedkey[0]);

					model.getModel(RELATIVEPATH).setValue(
							getTrimVal(selectedkey[0]));
					keyDataTypeCombo.setSelectedItem(selectedkey[1]);
					model.getModel(TYPE).setValue(selectedkey[1]);

					// For BOOLEAN, a stored 0 or false shows false and a stored 1 or true shows
					// true, ignoring case; any other stored value leaves the editor text as it
					// was.
					if (model.getModel(TYPE).getValue().toString()
							.equalsIgnoreCase("BOOLEAN")) {
						if (selectedkey[2].equalsIgnoreCase("0")
								|| selectedkey[2].equalsIgnoreCase("false")) {
							((JTextComponent) valueTf.getEditor()
									.getEditorComponent()).setText("false");
						} else if (selectedkey[2].equalsIgnoreCase("1")
								|| selectedkey[2].equalsIgnoreCase("true")) {
							((JTextComponent) valueTf.getEditor()
									.getEditorComponent()).setText("true");
						}
					} else {
						((JTextComponent) valueTf.getEditor()
								.getEditorComponent()).setText(selectedkey[2]);
					}

					// A flag shared through AutoCompleter requests once that the value
					// auto-completer be armed, and it is cleared straight after use.
					if (AutoCompleter.isVFEnabled) {
						enableValueTF(false);
						AutoCompleter.isVFEnabled = false;
					}
					if (ta.isFocusRequiredForValueTextField()) {
						Runnable dlinvoke = new Runnable() {

							public void run() {
								valueTf.requestFocus();
							}

						};
						SwingUtilities.invokeLater(dlinvoke);
					}

				}

				// Both auto-completer flags are reset whether or not the name was a known key.
				ta.setActionRequired(false);
				ta.setFocusRequiredForValueTextField(false);

			}

			/**
			 * This method is used by auto completer of advanced key setting.
			 * Through this method it will enable valueTf values.
			 * 
			 * @param flag
			 *            true or false
			 */

			public void enableValueTF(boolean flag) {

				// true removes the auto-completer client property from the value editor, and false
				// stores ta there. showError uses false to arm the field again before focusing it,
				// and acceptAction uses true.
				if (flag) {

					((JTextComponent) valueTf.getEditor()
							.getEditorComponent()).putClientProperty(
							AUTOCOMPLETER, null);

				} else {
					((JTextComponent) valueTf.getEditor()
							.getEditorComponent()).putClientProperty(
							AUTOCOMPLETER, ta);

				}
			}

			/**
			 * This method is used by auto completer of advanced key setting.
			 * Through this method it will enable locationCombo values.
			 * 
			 * @param flag
			 *            true or false
			 */
			public void enableLocation(boolean flag) {

				// Same switch as enableValueTF, applied to the category editor.
				if (flag) {

					((JTextComponent) locationCombo.getEditor()
							.getEditorComponent()).putClientProperty(
							AUTOCOMPLETER, null);

				} else {
					((JTextComponent) locationCombo.getEditor()
							.getEditorComponent()).putClientProperty(
							AUTOCOMPLETER, ta);

				}
			}

			/**
			 * This method is used by auto completer of advanced key setting.
			 * Through this method it will enable keyDataTypeCombo values.
			 * 
			 * @param flag
			 *            true or false
			 */

			public void enableType(boolean flag) {

				// Same switch as enableValueTF, applied to the type editor.
				if (flag) {

					((JTextComponent) keyDataTypeCombo.getEditor()
							.getEditorComponent()).putClientProperty(
							AUTOCOMPLETER, null);

				} else {
					((JTextComponent) keyDataTypeCombo.getEditor()
							.getEditorComponent()).putClientProperty(
							AUTOCOMPLETER, ta);

				}
			}

			/**
			 * This method is used by auto completer of advanced key setting.
			 * Through this method it will enable keyNameCombo values.
			 * 
			 * @param flag
			 *            true or false
			 */

			public void enableKeyName(boolean flag) {

				// Same switch as enableValueTF, applied to the key-name text field itself.
				if (flag) {

					keyNameCombo.putClientProperty(AUTOCOMPLETER, null);

				} else {
					keyNameCombo.putClientProperty(AUTOCOMPLETER, ta);

				}
			}

			/**
			 * Returns the enabled state {0 or 1}.
			 * 
			 * @return int
			 */
			public int getEnabled() {
				// The bean stores enabled as an int, so the check box maps to 1 or 0.
				return enableAS.isSelected() ? 1 : 0;
			}

			/**
			 * Returns comment of the advanced key selected in UI.
			 * 
			 * @return String
			 */
			public String getComment() {

				return commentField.getPlainText();
			}

			/**
			 * Checks whether the string is a valid number not larger than the
			 * maximum unsigned 32-bit value.
			 * 
			 * @param bean
			 *            instance of {@link AdvanceKeyInfo}
			 * @param str
			 *            input string
			 * @return true if the string is a valid number, otherwise false.
			 */
			public boolean isValidDigits(AdvanceKeyInfo bean, String str) {
				// Long.decode accepts decimal, 0x or # hex and leading-zero octal, with an
				// optional sign, so 0x10 and 020 both give 16. Values above 4294967295, the
				// largest unsigned 32-bit number, are rejected, so 4294967296 gives false, while
				// negative numbers pass. The bean argument is not read.
				try {
					long i = Long.decode(str);
					if (i > 4294967295L) {
						throw new NumberFormatException(str);
					}
					return true;
				} catch (NumberFormatException ex) {
					return false;
				}
			}

			/**
			 * Sets default value of warning string and error string.
			 * 
			 */
			private void resetValues() {
				// Runs at the start of every warn() run, so flags from an earlier value do not
				// remain.
				isWarningRequited = false;
				isError = false;
				warningString = "";
				errorString = "";
			}

			/**
			 * Sets the advanced key selected in UI.
			 * 
			 */

			public synchronized void SetValue() {

				// Called on every document change in the value editor. It clears ta.isUpdateData,
				// copies the editor text into VALUE, and revalidates without refreshing the hint.
				ta.isUpdateData = false;

				if (disableWarnMethod) {
					return;
				}
				String val = ((JTextComponent) valueTf.getEditor()
						.getEditorComponent()).getText();
				// An empty editor falls back to the selected item, so a value picked from the list
				// still reaches the model.
				if (val.equalsIgnoreCase("") && valueTf.getSelectedItem() != null) {

					val = valueTf.getSelectedItem().toString();

				}

				// MULTISTRING and ENCRYPTED values are not copied from the editor, because their
				// focus dialogs write VALUE themselves and the ENCRYPTED editor shows only the
				// mask.
				if ((!model.getModel(TYPE).getValue().toString()
						.equalsIgnoreCase("MULTISTRING")))
					if ((!model.getModel(TYPE).getValue().toString()
							.equalsIgnoreCase("ENCRYPTED")))
						model.getModel(VALUE).setValue(getTrimVal(val));
				warn(false);
			}

			/**
			 * Turns each component's text red and sets the message as its tool tip. For a combo
			 * box the editor component is colored, because that component draws the text.
			 */
			private void showTooltip(final ToolTipManager toolManager,
					final String warnStr, final JComponent... jcmb) {

				for (final JComponent jComponent : jcmb) {
					if (jComponent instanceof JComboBox<?>) {
						((JTextComponent) ((JComboBox<?>) jComponent)
								.getEditor().getEditorComponent())
								.setForeground(Color.red);
					}

					else if (jComponent instanceof JTextComponent) {
						jComponent.setForeground(Color.red);
					}

					toolManager.registerComponent(jComponent);
					jComponent.setToolTipText(warnStr);
				}
			}

			/**
			 * Undoes showTooltip: black text and no tool tip.
			 */
			private void hideToolTip(final JComponent... jcmb) {
				for (final JComponent jComponent : jcmb) {
					if (jComponent instanceof JComboBox<?>) {

						((JTextComponent) ((JComboBox<?>) jComponent)
								.getEditor().getEditorComponent())
								.setForeground(Color.black);
					}

					else if (jComponent instanceof JTextComponent) {
						jComponent.setForeground(Color.black);
					}
					jComponent.setToolTipText(null);
				}
			}

			/**
			 * Sets the warning message in the UI.
			 * 
			 */
			public synchronized void warn() {
				// The no-argument form also refreshes the hint and the category list; the item
				// listeners and setValues call this form.
				warn(true);
			}

			/**
			 * Sets the warning message in the UI.
			 * 
			 */

			public synchronized void warn(boolean comeFromSetData) {

				// Checks the value against the current type and, for a known key, against its
				// metadata, setting isError or isWarningRequited and a red tool tip. It returns
				// without touching the flags while disableWarnMethod is set, and with the flags
				// cleared when no type has been chosen.
				if (disableWarnMethod) {
					return;
				}

				resetValues();
				ToolTipManager toolManager = ToolTipManager.sharedInstance();

				// The model in place at the start is kept so that the unknown-key branch can set
				// it back.
				ComboBoxModel locationModel = locationCombo.getModel();
				String locationValue = locationCombo.getSelectedItem()
						.toString();

				AdvanceKeyInfo bean = AdvancedSettings.getInstance(context)
						.getBean(keyNameCombo.getText(), locationValue)
						.getBean();

				if (comeFromSetData) {

					if (bean != null) {
						hint.resetDescription(AdvancedSettings.getInstance(
								context).getDetailsFortheBean(bean));

						TreeSet<String> list = AdvancedSettings.getInstance(
								context).getCategoryList(
								keyNameCombo.getText());
						// The category list is replaced only when the form was not filled from the
						// dictionary, the key has more than one category, and their count differs
						// from the list shown; the category chosen before is then selected again.
						if (!isCalledFromDictionary
								&& ((list.size() > 1) && (list.size() != locationCombo
										.getModel().getSize()))) {
							locationCombo
									.setModel(new DefaultComboBoxModel<Object>(
											list.toArray()));
							locationCombo.setSelectedItem(locationValue);
						}

					} else {

						hint.resetDescription("");
						locationCombo.setModel(locationModel);
					}

				}
				String val = model.getModel(VALUE).getValue().toString();

				String dataType = model.getModel(TYPE).getString();

				if (dataType.equals("")) {
					return;
				}

				// For a known key with a non-empty, non-BOOLEAN value, an INTEGER value must
				// decode. Then, if the metadata lists allowed values whose first entry is not
				// empty, the value must be one of them, or a warning is raised; otherwise the
				// value is checked against the range.
				if (bean != null && val.length() > 0
						&& (!dataType.equalsIgnoreCase("BOOLEAN"))) {
					if ((dataType.equals("INTEGER")) && (val.length() > 0)) {

						if (isValidDigits(bean, val)) {

							if (bean.getValues().size() > 0
									&& !bean.getValues().get(0).equals("")) {

								// Membership is an exact string match, so 0x10 is not accepted
								// where 16 is listed.
								if (!bean.getValues().contains(val)) {
									isWarningRequited = true;
									warningString = ClientgroupStringBank.ALLOWED_MISSING
											.getI18n() + bean.getValues();
									showTooltip(toolManager, warningString,
											valueTf);
								} else {

									hideToolTip(valueTf);
								}

							} else {

								/**
								 * No allowed values are defined, so the value
								 * is checked against the min/max range and a
								 * warning is shown when it is outside.
								 */
								if (isValidDigits(bean, val)) {
									long value = Long.decode(val);

									// index is a bit mask: 1 when the value is below the minimum,
									// 2 when it is above the maximum, 3 for both. A bound equal to
									// Integer.MIN_VALUE counts as unset. With a minimum of 10 and
									// a maximum of 100, a value of 5 gives 1 and the minimum
									// message, and 250 gives 2 and the maximum message.
									int index = 0;
									if ((bean.getMinValue() != Integer.MIN_VALUE)
											&& (value < bean.getMinValue())) {
										index += 1;
									}
									if ((bean.getMaxValue() != Integer.MIN_VALUE)
											&& (value > bean.getMaxValue())) {
										index += 2;
									}

									if (index == 0) {
										((JTextComponent) valueTf.getEditor()
												.getEditorComponent())
												.setForeground(Color.black);
										valueTf.setToolTipText(null);

									} else {
										isWarningRequited = true;
										// A mask of 3 needs both tests to hold, which happens only
										// when the minimum is larger than the maximum; the message
										// then shows both bounds.
										if (index == 3) {
											warningString = ClientgroupStringBank.RANGE_MISSING
													.getI18n()
													+ ClientgroupStringBank.validRange
															.getI18n()
													+ " [ "
													+ bean.getMinValue()
													+ ", "
													+ bean.getMaxValue()
													+ " ]";
										} else if (index == 2) {
											warningString = java.text.MessageFormat
													.format(ClientgroupStringBank.Invalid_MAX
															.getI18n(), bean
															.getMaxValue());
										} else {
											warningString = java.text.MessageFormat
													.format(ClientgroupStringBank.Invalid_MIN
															.getI18n(), bean
															.getMinValue());
										}
										showTooltip(toolManager, warningString,
												valueTf);

									}
								}

							}
						} else {
							// A value that does not decode, or that exceeds 4294967295, is an
							// error and blocks OK.
							isError = true;
							errorString = ClientgroupStringBank.INTEGER_MISSING
									.getI18n();
							showTooltip(toolManager, errorString, valueTf);
						}
					} else {

						hideToolTip(valueTf);

					}
				} else if (bean == null
						&& (dataType.equals("INTEGER"))) {
					// Without metadata only the INTEGER format is checked, and that includes an
					// empty value, which fails to decode and is reported.
					if (!isValidDigits(bean, val)) {
						isError = true;
						errorString = ClientgroupStringBank.INTEGER_MISSING
								.getI18n();
						showTooltip(toolManager, errorString, valueTf);
					} else {
						hideToolTip(valueTf);

					}
				} else if (dataType.equals("BOOLEAN")) {
					// A BOOLEAN value must read true or false, in any case, in the editor itself;
					// VALUE is not consulted.
					if ((((JTextComponent) valueTf.getEditor()
							.getEditorComponent())).getText()
							.equalsIgnoreCase("true")
							|| (((JTextComponent) valueTf.getEditor()
									.getEditorComponent())).getText()
									.equalsIgnoreCase("false")) {

						hideToolTip(valueTf);
					} else {
						isError = true;
						errorString = ClientgroupStringBank.BOOLEAN_MISSING
								.getI18n();
						showTooltip(toolManager, errorString, valueTf);
					}

				} else {

					hideToolTip(valueTf);

				}

			}

			/**
			 * Initializes the registry keys in the UI.
			 * 
			 * @param rowIndex
			 *            is selected index on table
			 * @param actionCmd
			 *            is action on which we are going to perform
			 */
			private void initRegKey(int rowIndex, final String actionCmd) {

				// Lays out the form rows in this order: name, category, type, value, optional time
				// chooser, enabled, comment, hint. In edit mode the name, category and type rows
				// show fixed labels, while their editors are still built, wired and then disabled,
				// so later code can use them in either mode.
				hint.setPreferredSize(new Dimension(600, 200));
				hint.setEditable(false);

				dictionaryBt = new JButton(
						ClientgroupStringBank.lookup.getI18n());

				dictionaryBt.setToolTipText(ClientgroupStringBank.lookup
						.getI18n());
				dictionaryBt.setMnemonic(KeyEvent.VK_L);

				// Enter presses and releases the Lookup button, as the space bar does.
				InputMap inputMap = dictionaryBt.getInputMap();
				inputMap.put(KeyStroke.getKeyStroke("ENTER"), "pressed");
				inputMap.put(KeyStroke.getKeyStroke("released ENTER"),
						"released");
				dictionaryBt.addActionListener(LookupAction);

				keyNameCombo = createTextField(KEY_NAME);

				if (actionCmd.equals(ClientgroupStringBank.edit.getI18n())) {
					LayoutUtils.addRow(this, new JComponent[] {
							new JSLabel(ClientgroupStringBank.name.getI18n()),
							new JSLabel(model.getModel(KEY_NAME).getValue()
									.toString()) }, true);
				} else {
					LayoutUtils.addRow(this, new JComponent[] {
							new JSLabel(ClientgroupStringBank.name.getI18n()),
							keyNameCombo, dictionaryBt }, true);
				}

				keyNameCombo.setColumns(50);
				keyNameCombo.setPreferredSize(new Dimension(100, 20));
				keyNameCombo.setMinimumSize(new Dimension(100, 20));
				keyNameCombo.setMaximumSize(new Dimension(100, 20));

				// Every key name known to AdvancedSettings feeds the suggestions. With
				// filterLogKey, a name ending in any LOG_POSTFIX is dropped, and the suffix scan
				// stops at the first match.
				String[] LIST = AdvancedSettings.getInstance(context)
						.getKeyList();

				if (filterLogKey) {
					List<String> list = new ArrayList<String>(
							Arrays.asList(LIST));
					for (Iterator<String> iterator = list.iterator(); iterator
							.hasNext();) {
						String keyName = iterator.next();
						for (int i = 0; i < LogSettingsPanel.LOG_POSTFIX.length; i++) {
							if (keyName
									.endsWith(LogSettingsPanel.LOG_POSTFIX[i])) {
								iterator.remove();
								break;
							}
						}
					}
					LIST = list.toArray(new String[0]);

				}
				ta = new TextAutoCompleter(keyNameCombo, LIST);

				// On an action in the name field, if a suggestion was pending or the typed text is
				// a known key, add mode fills category, type and value through stateChange; both
				// modes then store the trimmed name and clear the auto-completer property.
				keyNameCombo.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent arg0) {

						if ((ta.isActionRequired() || AdvancedSettings
								.getInstance(context)
								.keyInList(
										((AutoCompleter.AutoDocument) keyNameCombo
												.getDocument())
												.getEnteredText()))) {
							if (actionCmd.equals(ClientgroupStringBank.edit
									.getI18n())) {
								model.getModel(KEY_NAME).setValue(
										keyNameCombo.getText().trim());
								enableKeyName(true);
							} else {

								if (AdvancedSettings.getInstance(context)
										.keyInList(
												keyNameCombo.getText().trim())) {
									stateChange(actionCmd);
								}
								model.getModel(KEY_NAME).setValue(
										keyNameCombo.getText().trim());
								enableKeyName(true);

							}
						}
					}

				});

				keyNameCombo.addFocusListener(new FocusListener() {

					@Override
					public void focusGained(FocusEvent e) {

					}

					@Override
					public void focusLost(FocusEvent e) {

						// Leaving the field while a suggestion for a known key is pending also
						// fills the form, except in edit mode, where the name cannot change.
						if (ta.isActionRequired()
								&& (AdvancedSettings.getInstance(context)
										.keyInList(
												((AutoCompleter.AutoDocument) keyNameCombo
														.getDocument())
														.getEnteredText()))) {

							if (!actionCmd.equals(ClientgroupStringBank.edit
									.getI18n())) {
								stateChange(actionCmd);

							}

						}

					}

				});

				// Category choices come from AdvancedSettings.getLocations; stateChange and warn
				// may later put in the categories of the chosen key instead.
				DefaultComboBoxModel<String> locationModel = new DefaultComboBoxModel<String>();

				for (String string : AdvancedSettings.getInstance(context)
						.getLocations()) {
					locationModel.addElement(string);
				}
				locationCombo = new CVFilterComboBox();
				locationCombo.setEditable(true);

				if (actionCmd.equals(ClientgroupStringBank.edit.getI18n())) {
					LayoutUtils.addRow(this, new JComponent[] {
							new JSLabel(
									ClientgroupStringBank.category.getI18n()),
							new JSLabel(getTrimVal(this.model
									.getModel(RELATIVEPATH).getValue()
									.toString())) }, true);
				} else {

					LayoutUtils.addRow(this, new JComponent[] {
							new JSLabel(
									ClientgroupStringBank.category.getI18n()),
							locationCombo }, true);
				}

				locationCombo.setModel(locationModel);
				locationCombo.setEditable(true);

				locationCombo.setPreferredSize(new Dimension(80, 20));

				// The bound category, trimmed, is selected even if it is not in the list, which an
				// editable combo allows.
				locationCombo.setSelectedItem(getTrimVal(this.model.getModel(
						RELATIVEPATH).getValue().toString()));

				final JTextField comboEditor = (JTextField) locationCombo
						.getEditor().getEditorComponent();

				// The editor's normal color and font are saved so that the add-mode placeholder
				// style can be undone once a category is chosen.
				final Color current = comboEditor.getForeground();
				final Font currentFont = comboEditor.getFont();

				// In add mode the category editor shows a gray italic Type_Or_Select prompt. Focus
				// gain clears it only if the text still equals the prompt, and focus loss puts it
				// back when the text is empty and the popup is closed; both checks run after the
				// pending events.
				if (actionCmd.equals(ClientgroupStringBank.add.getI18n())) {

					comboEditor.setFont(new Font("SansSerif", Font.ITALIC, 10));
					comboEditor.setForeground(Color.GRAY);

					comboEditor.addFocusListener(new FocusAdapter() {

						@Override
						public void focusGained(FocusEvent fe) {

							final String text = comboEditor.getText();
							SwingUtilities.invokeLater(new Runnable() {

								public void run() {
									if (text != null
											&& text.equals(ClientgroupStringBank.Type_Or_Select
													.getI18n())) {
										setEditorState(comboEditor,
												UTF8String.emptyString, current,
												currentFont);
									}
								}
							});
						}

						@Override
						public void focusLost(FocusEvent fe) {

							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									if (!locationCombo.isPopupVisible()) {
										String text = comboEditor.getText();
										if (text != null
												&& text.equals(UTF8String.emptyString)) {
											setEditorState(
													comboEditor,
													ClientgroupStringBank.Type_Or_Select
															.getI18n(),
													Color.GRAY, new Font(
															"SansSerif",
															Font.ITALIC, 10));
										}
									}
								}
							});
						}

					});
				}

				// An empty bound category shows the prompt text as the editor item; checkGUIInput
				// treats this text as an empty category.
				if (this.model.getModel(RELATIVEPATH).getValue().toString()
						.equals(UTF8String.emptyString)) {
					locationCombo
							.getEditor()
							.setItem(
									ClientgroupStringBank.Type_Or_Select
											.getI18n());
				}

				locationCombo.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent ae) {

						// Selections made in code while disableWarnMethod is set are ignored here.
						if (disableWarnMethod) {
							return;
						}
						// The trimmed editor text is both selected and stored as RELATIVEPATH, so
						// typed categories that are not in the list are accepted. In add mode the
						// placeholder style is removed.
						String editedItem = ((JTextComponent) locationCombo
								.getEditor().getEditorComponent()).getText();
						locationCombo.setSelectedItem(getTrimVal(editedItem));
						model.getModel(RELATIVEPATH).setValue(
								getTrimVal(editedItem));

						enableLocation(true);
						if (actionCmd.equals(ClientgroupStringBank.add
								.getI18n())) {
							comboEditor.setForeground(current);
							comboEditor.setFont(currentFont);
						}

					}

				});

				// Any category change revalidates with a hint refresh, because metadata is looked
				// up by name and category together.
				locationCombo.addItemListener(new ItemListener() {

					@Override
					public void itemStateChanged(ItemEvent arg0) {
						warn();

					}

				});

				// A LinkedHashSet removes duplicate data types while keeping the order that
				// getDatatypes returned.
				Set<String> set = new LinkedHashSet<String>();

				for (String string : AdvancedSettings.getInstance(context)
						.getDatatypes()) {
					set.add(string);
				}

				DefaultComboBoxModel<Object> dataTmodel = new DefaultComboBoxModel<Object>(
						set.toArray());
				keyDataTypeCombo = new JComboBox<String>();

				if (actionCmd.equals(ClientgroupStringBank.edit.getI18n())) {
					LayoutUtils.addRow(this, new JSLabel(
							ClientgroupStringBank.type.getI18n()), new JSLabel(
							this.model.getModel(TYPE).getValue().toString()),
							true);
				} else {

					LayoutUtils.addRow(this, new JComponent[] { new JSLabel(
							ClientgroupStringBank.type.getI18n()),
							keyDataTypeCombo }, true);
				}
				// The value field is a combo box, so it can offer the allowed values or true and
				// false while still taking free text.
				LayoutUtils.addRow(this, new JComponent[] { new JSLabel(
						ClientgroupStringBank.value.getI18n()),
						valueTf = new JComboBox() }, true);

				// The type combo is editable only long enough to install the enhanced editor and
				// its italic prompt for an empty type. It is then set non-editable, so a type can
				// only be picked from the list.
				keyDataTypeCombo.setModel(dataTmodel);
				keyDataTypeCombo.setEditable(true);
				keyDataTypeCombo.setPreferredSize(new Dimension(80, 20));
				keyDataTypeCombo
						.setUI(new myComboUI());

				keyDataTypeCombo.setSelectedItem(this.model.getModel(TYPE)
						.getValue().toString());

				JSLabel editorArea = new JSLabel(
						ClientgroupStringBank.Type_Or_Select.getI18n());
				editorArea.setFont(new Font("SansSerif", Font.ITALIC, 10));

				EnhancedComboBoxEditor editor = new EnhancedComboBoxEditor(
						editorArea, keyDataTypeCombo);
				keyDataTypeCombo.setEditor(editor);

				if (this.model.getModel(TYPE).getValue().toString()
						.equals(UTF8String.emptyString)) {
					keyDataTypeCombo.getEditor().setItem(editorArea.getText());
				}

				keyDataTypeCombo.setEditable(false);

				// Picking a type stores it and rebuilds the value choices: true and false, with
				// true selected, for BOOLEAN; the metadata's allowed values for a known
				// non-BOOLEAN key; otherwise a single empty entry.
				keyDataTypeCombo.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent evt) {

						enableType(true);
						String type = keyDataTypeCombo.getSelectedItem()
								.toString();
						model.getModel(TYPE).setValue(type);

						if (type.equals("BOOLEAN")) {
							valueTf.setModel(new DefaultComboBoxModel<Object>(
									new Object[] { "true", "false" }));
							valueTf.setSelectedItem(valueTf.getModel()
									.getElementAt(0));

						} else {

							AdvanceKeyInfo bean = AdvancedSettings.getInstance(
									context).getBean(
									keyNameCombo.getText(),
									locationCombo.getSelectedItem().toString())
									.getBean();
							if (bean != null
									&& !bean.getType().equalsIgnoreCase(
											"BOOLEAN")) {
								valueTf.setModel(new DefaultComboBoxModel<Object>(
										bean.getValues().toArray()));

							} else {
								valueTf.setModel(new DefaultComboBoxModel<Object>(
										new Object[] { "" }));

							}

						}

					}

				});

				// Edit mode reads the row's bean again to set the enabled check box from its int
				// flag, where 1 means checked.
				if (actionCmd.equals(ClientgroupStringBank.edit.getI18n())) {

					Object keyObj = null;
					boolean keyNameCheck = KEY_NAME
							.equals("keyName") ? true : false;
					if (keyNameCheck) {
						keyObj = convertToRegistryKeyInfoXML(registryModel
								.getData().get(rowIndex));
					} else {
						keyObj = convertToRegistryKeyInfo(registryModel
								.getData().get(rowIndex));
					}

					// For an _UNTIL key with a listed parent, the value combo is hidden and a time
					// chooser edits the value, which holds seconds. The check box is disabled
					// because setValueAt refuses to toggle such keys.
					if (isDebugUntilKey(registryModel.getData().get(rowIndex))) {

						enableAS.setEnabled(false);
						valueTf.setVisible(false);

						final TimeChooser m_timeChooser = new TimeChooser(1);
						m_timeChooser.setTime(Long.parseLong(model
								.getModel(VALUE).getValue().toString()));
						// While the chooser is showing, both listeners write its Unix time into
						// the hidden value editor. The document listener added below then copies
						// that text into VALUE through SetValue.
						m_timeChooser.addActionListener(new ActionListener() {

							public void actionPerformed(ActionEvent e) {
								if (m_timeChooser.isShowing() && valueTf != null
										&& valueTf.getEditor().getEditorComponent() != null) {
									((JTextComponent) valueTf.getEditor().getEditorComponent())
											.setText(m_timeChooser
													.getUnixTime() + "");
								}
							}
						});

						m_timeChooser.addTimeListener(new TimeListener() {
							public void timeChanged(Calendar calNew) {
								if (m_timeChooser.isShowing() && valueTf != null
										&& valueTf.getEditor().getEditorComponent() != null) {
									((JTextComponent) valueTf.getEditor()
											.getEditorComponent())
											.setText(m_timeChooser
													.getUnixTime() + "");
								}
							}
						});

						LayoutUtils.addRow(this,
								new JComponent[] { m_timeChooser }, false);
					}

					if (keyNameCheck) {
						enableAS.setSelected(((RegistryKeyInfo) keyObj)
								.getEnabled() == 1 ? true : false);
					} else {
						enableAS.setSelected(((telnerex.msgs.EVGui.RegistryKeyInfo) keyObj)
								.getEnabled() == 1 ? true : false);

					}

				}

				else {
					// A new key starts enabled.
					enableAS.setSelected(true);
				}

				// A BOOLEAN key offers exactly true and false as choices.
				if (this.model.getModel(TYPE).getValue().toString()
						.equals("BOOLEAN")) {
					valueTf.setModel(new DefaultComboBoxModel<Object>(
							new Object[] { "true", "false" }));

				}

				LayoutUtils.addRow(this, new JComponent[] { new JSLabel(
						ClientgroupStringBank.enable.getI18n()), enableAS },
						false);

				commentField.setBorder(new TitledBorder(ClientStringBank.Comment
						.getI18n()));

				LayoutUtils.addRow(this, new JComponent[] { commentField }, true);

				// The comment editor starts with the bound COMMENT. getComment later returns its
				// plain text, and the dialogs copy that text into the bean themselves.
				commentField.setDescription(this.model.getModel(COMMENT)
						.getValue().toString());

				LayoutUtils.addRow(this, new JComponent[] { hint }, true);

				// Choosing a type also stores TYPE and revalidates with a hint refresh, in
				// addition to the action listener that rebuilds the value choices.
				keyDataTypeCombo.addItemListener(new ItemListener() {

					@Override
					public void itemStateChanged(ItemEvent arg0) {

						model.getModel(TYPE).setValue(
								keyDataTypeCombo.getSelectedItem().toString());
						warn();
					}
				});

				valueTf.setEditable(true);
				valueTf.setPreferredSize(new Dimension(80, 20));
				valueTf.setUI(new myComboUI());

				((JTextComponent) valueTf.getEditor().getEditorComponent())
						.registerKeyboardAction(acceptAction, KeyStroke
								.getKeyStroke(KeyEvent.VK_ENTER, 0),
								JComponent.WHEN_FOCUSED);

				// The bound value is selected before the document listener is added, so this
				// initial fill does not run SetValue.
				valueTf.setSelectedItem(this.model.getModel(VALUE).getValue()
						.toString());

				((JTextComponent) valueTf.getEditor().getEditorComponent())
						.getDocument().addDocumentListener(

								new DocumentListener() {

									@Override
									public void changedUpdate(DocumentEvent arg0) {

										SetValue();

									}

									@Override
									public void removeUpdate(DocumentEvent arg0) {
										SetValue();

									}

									@Override
									public void insertUpdate(DocumentEvent arg0) {
										SetValue();
									}

								});

				/**
				 * Hides the key name suggestion popup and moves the focus to
				 * the pressed component.
				 * 
				 */
				class MouseEnterFocusMover extends MouseAdapter {

					@Override
					public void mousePressed(final MouseEvent e) {
						// When the suggestion popup is open, a press elsewhere restores the text
						// the user actually typed, with auto-completion switched off during
						// setText so that no suggestion is inserted.
						if (ta.isPopupShowing()) {
							((AutoCompleter.AutoDocument) keyNameCombo
									.getDocument())
									.setAutoCompleteRequired(false);
							keyNameCombo
									.setText(((AutoCompleter.AutoDocument) keyNameCombo
											.getDocument()).getEnteredText());
							((AutoCompleter.AutoDocument) keyNameCombo
									.getDocument()).setAutoCompleteRequired(true);
							ta.hidePopup();

						}

						final Component comp = e.getComponent();
						if (!comp.hasFocus())
							comp.requestFocusInWindow();

					}
				}

				final MouseEnterFocusMover motionMatters = new MouseEnterFocusMover();

				locationCombo.getEditor().getEditorComponent()
						.addMouseListener(motionMatters);

				keyDataTypeCombo.getEditor().getEditorComponent()
						.addMouseListener(motionMatters);

				// Focusing the value field opens an editing dialog for two types. isShow is
				// cleared after a dialog so that focus coming back does not open it again, and it
				// is set again when focus is lost.
				valueTf.getEditor().getEditorComponent()
						.addFocusListener(new FocusAdapter() {
							private boolean isShow = true;

							public void focusGained(FocusEvent arg0) {

								if (!isShow) {
									return;
								}

								// MULTISTRING: the dialog starts from the current value or, when
								// that is empty, from the key's default, and its trimmed result
								// becomes both VALUE and the editor text.
								if ("MULTISTRING"
										.equals(model.getModel(TYPE)
												.getValue().toString())) {

									String val = model.getModel(VALUE)
											.getValue().toString();

									if (val.isEmpty()) {
										val = defaultValue;
									}

									AdvancedSettings.MyDialog dialog = new AdvancedSettings.MyDialog(
											val,
											keyNameCombo.getText().trim(),
											parent);
									model.getModel(VALUE)
											.setValue(
													getTrimVal(dialog
															.getInputData()));
									((JTextComponent) valueTf.getEditor()
											.getEditorComponent())
											.setText(model.getModel(VALUE)
													.getValue().toString());

									isShow = false;
								}

								// ENCRYPTED: the trimmed bytes of the retyped password go into
								// PASSWORD_VAL, while VALUE and the editor hold only the mask.
								if ("ENCRYPTED".equals(
										model.getModel(TYPE).getValue()
												.toString())) {

									RetypePasswordDialog dialog = new RetypePasswordDialog(
											RegisrtyKeySettingsPanel.this
													.getContext(), "");

									String val = dialog.getText().toString()
											.trim();
									model.getModel(PASSWORD_VAL).setValue(
											val.getBytes());
									((JTextComponent) valueTf.getEditor()
											.getEditorComponent())
											.setText("********");

									model.getModel(VALUE).setValue(
											"********");

									isShow = false;
								}
							}

							@Override
							public void focusLost(FocusEvent e) {
								isShow = true;

							}
						});

				LayoutUtils.fillRemaining(this);

				// Edit mode locks name, lookup, category and type. The name text is set with
				// auto-completion off, so the stored name appears exactly as it is.
				if (actionCmd.equals(ClientgroupStringBank.edit.getI18n())) {
					keyNameCombo.setEnabled(false);
					dictionaryBt.setEnabled(false);
					locationCombo.setEnabled(false);
					keyDataTypeCombo.setEnabled(false);

					((AutoCompleter.AutoDocument) keyNameCombo.getDocument())
							.setAutoCompleteRequired(false);
					keyNameCombo.setText(this.model.getModel(KEY_NAME)
							.getValue().toString());
					((AutoCompleter.AutoDocument) keyNameCombo.getDocument())
							.setAutoCompleteRequired(true);
					AdvanceKeyInfo bean = AdvancedSettings.getInstance(context)
							.getBean(keyNameCombo.getText(),
									locationCombo.getSelectedItem().toString())
							.getBean();
					// For a known key the value choices are rebuilt with validation suppressed:
					// true and false for BOOLEAN, otherwise the metadata's values, or a single
					// empty entry when there are none. The stored value is selected afterwards.
					if (bean != null) {
						disableWarnMethod = true;
						List<String> values = bean.getValues(false);
						if (bean.getType()
								.equals("BOOLEAN")) {

							if (values != null) {
								values.clear();
							} else {
								values = new ArrayList<String>();
							}
							values.add("true");
							values.add("false");
						}
						if (values != null && !values.isEmpty()) {
							valueTf.setModel(new DefaultComboBoxModel<String>(
									values.toArray(new String[0])));
						} else {
							valueTf.setModel(new DefaultComboBoxModel<Object>(
									new Object[] { "" }));
						}
						disableWarnMethod = false;

						valueTf.setSelectedItem(this.model.getModel(VALUE)
								.getValue().toString());

					}

					Runnable dlinvoke = new Runnable() {
						public void run() {
						}
					};

					SwingUtilities.invokeLater(dlinvoke);

				} else {

					// In add mode the name field gets focus on a later event-queue turn.
					Runnable dlinvoke = new Runnable() {
						public void run() {
							keyNameCombo.requestFocus();
						}
					};
					SwingUtilities.invokeLater(dlinvoke);

				}

			}

			private void setEditorState(JTextField comboEditor, String title,
					Color col, Font font) {

				// revalidate and repaint make the new text and font appear at once.
				comboEditor.setText(title);
				comboEditor.setForeground(col);
				comboEditor.setFont(font);
				comboEditor.revalidate();
				comboEditor.repaint();
			}

			/**
			 * Sets the advanced key details in the UI fields.
			 * 
			 * @param info
			 *            instance of {@link AdvanceKeyInfo}
			 * @param isCalledFromDictionary
			 *            flag to check whether its called form dictionary or
			 *            not.
			 */
			public void setValues(AdvanceKeyInfo info,
					boolean isCalledFromDictionary) {
				// Fills the form from a dictionary entry: the model first, then the widgets with
				// validation suppressed, then one warn() run over the finished state. A null entry
				// changes nothing.
				if (info != null) {

					this.model.getModel(KEY_NAME).setValue(
							getTrimVal(info.getKeyName()));
					this.model.getModel(RELATIVEPATH).setValue(
							getTrimVal(info.getRelativePath()));
					this.model.getModel(TYPE).setValue(info.getType());

					defaultValue = info.getDefaultValue();

					disableWarnMethod = true;

					((AutoCompleter.AutoDocument) keyNameCombo.getDocument())
							.setAutoCompleteRequired(false);
					keyNameCombo.setText(getTrimVal(info.getKeyName()));
					((AutoCompleter.AutoDocument) keyNameCombo.getDocument())
							.setAutoCompleteRequired(true);

					locationCombo.setSelectedItem(info.getRelativePath());
					((JTextComponent) locationCombo.getEditor()
							.getEditorComponent()).setText(info
							.getRelativePath());
					keyDataTypeCombo.setSelectedItem(info.getType());

					// MULTISTRING and ENCRYPTED keys keep their current value, since those values
					// are entered through the focus dialogs. Other types take the default; for
					// BOOLEAN, an empty default, 1 or true becomes true, and 0 or false becomes
					// false, in any case.
					if ((!this.model.getModel(TYPE).getValue().toString()
							.equals("MULTISTRING"))
							&& (!this.model.getModel(TYPE).getValue().toString()
									.equals("ENCRYPTED"))) {
						this.model.getModel(VALUE).setValue(
								getTrimVal(info.getDefaultValue()));
						if (this.model.getModel(TYPE).getValue().toString()
								.equalsIgnoreCase("BOOLEAN")) {
							if (info.getDefaultValue().length() == 0
									|| info.getDefaultValue().equalsIgnoreCase(
											"1")
									|| info.getDefaultValue().equalsIgnoreCase(
											"true")) {
								this.model.getModel(VALUE).setValue("true");
								((JTextComponent) valueTf.getEditor()
										.getEditorComponent())
										.setText("true");

							}
							if (info.getDefaultValue().equalsIgnoreCase("0")
									|| info.getDefaultValue().equalsIgnoreCase(
											"false")) {
								this.model.getModel(VALUE).setValue("false");
								((JTextComponent) valueTf.getEditor()
										.getEditorComponent())
										.setText("false");
							}
						} else {
							((JTextComponent) valueTf.getEditor()
									.getEditorComponent()).setText(info
									.getDefaultValue());
						}
					}
					disableWarnMethod = false;
					this.isCalledFromDictionary = isCalledFromDictionary;

					warn();
					Runnable dlinvoke = new Runnable() {
						public void run() {
							valueTf.requestFocus();
						}
					};
					SwingUtilities.invokeLater(dlinvoke);
				}
			}

			/**
			 * Returns the bound bean.
			 * 
			 */
			public telnerex.msgs.EVGui.RegistryKeyInfo getBean() {
				// The cast matches the EVGui bean that the non-XML dialogs bind. getBean(boolean)
				// returns the App bean, and its parameter only tells the two overloads apart.
				return (telnerex.msgs.EVGui.RegistryKeyInfo) model.getBean();
			}

			public RegistryKeyInfo getBean(boolean b) {
				return (RegistryKeyInfo) model.getBean();
			}

			/**
			 * Validates the values entered in the UI.
			 * 
			 */
			public boolean checkGUIInput() {
				// The checks run in a fixed order, and the first failure shows its message and
				// returns false: name, name characters, category, category characters, restricted
				// categories, cluster prefix, type, value, comment, and finally the result of the
				// last warn(). A warning on its own asks whether to keep the value.
				if (keyNameCombo.getText().length() == 0) {
					showError(1);
					return false;

				}

				// Names containing %, <, >, [ or ] need confirmation; a result of 1 returns to the
				// name field with suggestions armed again.
				if (keyNameCombo.getText().length() > 0
						&& (keyNameCombo.getText().contains("%")
								|| keyNameCombo.getText().contains("<")
								|| keyNameCombo.getText().contains(">")
								|| keyNameCombo.getText().contains("[") || keyNameCombo
								.getText().contains("]"))) {
					if (Utilities.showConfirmMessage(this,
							ClientgroupStringBank.KEYNAME_WARNING.getI18n(),
							StringBank.WARNING.getI18n(),
							3, 0) == 1) {
						enableKeyName(false);
						Runnable dlinvoke = new Runnable() {
							public void run() {
								keyNameCombo.requestFocus();
							}
						};
						SwingUtilities.invokeLater(dlinvoke);
						return false;
					}
				}

				String keyName = keyNameCombo.getText().trim();

				model.getModel(KEY_NAME).setValue(keyName);

				// A key whose password was never entered gets the mask as its password bytes.
				if (model.getModel(PASSWORD_VAL).getValue() == null) {
					model.getModel(PASSWORD_VAL).setValue(
							"********".getBytes());
				}

				// The Type_Or_Select prompt counts as an empty category.
				if ((locationCombo.getSelectedItem().toString().equals(""))
						|| (locationCombo.getSelectedItem().toString()
								.equals(ClientgroupStringBank.Type_Or_Select
										.getI18n()))) {
					showError(4);
					return false;

				}
				if (locationCombo.getSelectedItem().toString().contains("%")
						|| locationCombo.getSelectedItem().toString()
								.contains("<")
						|| locationCombo.getSelectedItem().toString()
								.contains(">")
						|| locationCombo.getSelectedItem().toString()
								.contains("[")
						|| locationCombo.getSelectedItem().toString()
								.contains("]")) {
					// Categories containing <client>, in any case, skip the special-character
					// confirmation.
					if (!locationCombo.getSelectedItem().toString()
							.toLowerCase().contains("<client>")) {
						if (Utilities.showConfirmMessage(this,
								ClientgroupStringBank.CATEGORY_WARNING
										.getI18n(), StringBank.WARNING.getI18n(),
								3, 0) == 1) {
							enableLocation(false);
							Runnable dlinvoke = new Runnable() {
								public void run() {
									locationCombo.requestFocus();
								}
							};
							SwingUtilities.invokeLater(dlinvoke);

							return false;
						}
					}
				}

				// Unless isCSNode, isUser, isUserGroup or isNameServer holds, the two CommServDB
				// categories tested below are refused, and on a cluster node the category must
				// start with MACHINES\<, compared in upper case.
				if (!AdvancedSettings.getInstance(RegisrtyKeySettingsPanel.this.getContext()).isCSNode()
						&& !AdvancedSettings.getInstance(RegisrtyKeySettingsPanel.this.getContext()).isUser()
						&& !AdvancedSettings.getInstance(RegisrtyKeySettingsPanel.this.getContext())
								.isUserGroup()
						&& !AdvancedSettings.getInstance(RegisrtyKeySettingsPanel.this.getContext())
								.isNameServer()) {
					if ((locationCombo.getSelectedItem().toString()
							.equalsIgnoreCase("CommServDB.GxGlobalParam"))
							|| (locationCombo.getSelectedItem().toString()
									.equalsIgnoreCase("CommServDB.Console"))) {
						Utilities.showErrorMessage(
								this,
								MessageFormat
										.format(ClientgroupStringBank.RESTRICTED_ENTRY
												.getI18n(), locationCombo
												.getSelectedItem().toString()));
						Runnable dlinvoke = new Runnable() {
							public void run() {
								locationCombo.requestFocus();
							}
						};
						SwingUtilities.invokeLater(dlinvoke);
						return false;

					}

					if (AdvancedSettings.getInstance(RegisrtyKeySettingsPanel.this.getContext())
							.isClusterNode()) {
						if (!locationCombo.getSelectedItem().toString()
								.toUpperCase()
								.startsWith("MACHINES\\<".toUpperCase())) {
							Utilities
									.showErrorMessage(
											this,
											ClientgroupStringBank.CLUSTER_KEY_ERROR
													.getI18n());
							Runnable dlinvoke = new Runnable() {
								public void run() {
									locationCombo.requestFocus();
								}
							};
							SwingUtilities.invokeLater(dlinvoke);
							return false;
						}
					}

				}

				// A missing or empty type is error 2, which moves focus to the type combo.
				if (keyDataTypeCombo.getSelectedItem() == null) {
					showError(2);
					return false;

				}

				if ((keyDataTypeCombo.getSelectedItem().toString()
						.equalsIgnoreCase(""))) {
					showError(2);
					return false;

				}
				if (keyDataTypeCombo.getSelectedItem() != null) {
					if ((keyDataTypeCombo.getSelectedItem().toString()
							.equalsIgnoreCase("INTEGER"))) {
						// For INTEGER, an empty value or a bare 0x prefix is error 3; warn() has
						// already judged the format of other values.
						if ((((JTextComponent) valueTf.getEditor()
								.getEditorComponent()).getText().length() == 0)
								|| ((JTextComponent) valueTf.getEditor()
										.getEditorComponent()).getText()
										.equalsIgnoreCase("0x")) {
							showError(3);
							return false;
						}
					} else {
						// For other types an empty value needs confirmation. If the user accepts,
						// ENCRYPTED stores the mask as VALUE and the other types store the trimmed
						// empty text.
						if (((JTextComponent) valueTf.getEditor()
								.getEditorComponent()).getText().length() == 0) {
							if (Utilities.showConfirmMessage(this,
									ClientgroupStringBank.EMPTY_VALUE_WARNING
											.getI18n(),
									StringBank.WARNING.getI18n(),
									3, 0) == 1) {
								enableValueTF(false);

								Runnable dlinvoke = new Runnable() {
									public void run() {
										valueTf.requestFocus();
									}
								};

								SwingUtilities.invokeLater(dlinvoke);
								return false;
							}

							if (model
									.getModel(TYPE)
									.getValue()
									.toString()
									.equals("ENCRYPTED"))
								model.getModel(VALUE)
										.setValue(
												"********");
							else
								model.getModel(VALUE)
										.setValue(
												getTrimVal(((JTextComponent) valueTf
														.getEditor()
														.getEditorComponent())
														.getText()));

						}

					}
				}

				// A comment is required; null or empty text is error 6.
				if (commentField.getPlainText() == null
						|| commentField.getPlainText().length() < 1) {
					showError(6);
					return false;
				}
				// isError and isWarningRequited hold what the last warn() run found. If the user
				// overrides a warning, the trimmed editor text is written to VALUE.
				if (isError) {
					showError(0);
					return false;
				} else if (isWarningRequited) {

					int opt = Utilities
							.showYesNoMessage(
									this,
									warningString
											+ ClientgroupStringBank.Override_WARNING
													.getI18n(),
									StringBank.WARNING.getI18n());
					if (opt != 0) {
						return false;
					}

					model.getModel(VALUE).setValue(
							getTrimVal(((JTextComponent) valueTf.getEditor()
									.getEditorComponent()).getText()));

					return true;

				}
				return true;
			}

			public boolean isBeanInputValid(AdvanceKeyInfo bean) {

				// Keys without metadata pass, and read-only keys are error 5. Otherwise a key is
				// active for client groups, external user groups, users, user groups and name
				// servers, when the client's version id does not exceed the key's valid-until
				// release, or when that release is 0. A client at version 20 with a key valid
				// until 18 is inactive, needs confirmation, and a result of 1 returns false.
				if (bean == null) {
					return true;
				} else if (bean.getReadOnly() == 1) {
					showError(5);
					return false;
				}
				boolean isActive = entity.isClientGroupEntity()
						|| entity.isExternalUserGroup() || entity.isUser()
						|| entity.isUserGroup() || entity.isNameServer()
						|| ClientsUtil.getInstance(context)
								.getClient(entity.getId()).getVersionId() <= bean
								.getValidUntilRelease()
						|| bean.getValidUntilRelease() == 0 ? true : false;

				if (!isActive
						&& 1 == Utilities
								.showConfirmMessage(
										this,
										ClientgroupStringBank.INVALID_KEY_WARNING
												.getI18n(),
										StringBank.WARNING.getI18n(),
										3, 0)) {
					enableLocation(false);
					Runnable dlinvoke = new Runnable() {
						public void run() {
							keyNameCombo.requestFocus();
						}
					};
					SwingUtilities.invokeLater(dlinvoke);
					return false;
				}

				return true;

			}

			/**
			 * Checks whether user input is valid or not.
			 * 
			 * @return true if it is valid otherwise false.
			 */

			public boolean isUserInputValid() {
				// Runs checkGUIInput first. A dummy client, or any of the pseudo or special client
				// kinds listed, then needs a category containing CommServDB., and finally the
				// key's metadata is checked with isBeanInputValid. A null client skips the
				// category rule.
				if (checkGUIInput()) {
					IClient client = ClientsUtil.getInstance(context).getClient(
							entity.getId());
					if (client != null
							&& (AdvancedSettings.getInstance(context)
									.isDummyClient()
									|| client.isPseudoCloudConnectorClient()
									|| client.isPseudoExchangeOnePass()
									|| client.isClientMarkedPsuedoDAG()
									|| client.isPseudoExchange()
									|| client.isPseudoSRMClient()
									|| client.isPseudoVmwareClient()
									|| client.isClientMarkedPsuedoRac()
									|| client.isClientMarkedPsuedoDPF()
									|| client.isNasClient() || client
									.isEdgeDriveClient())) {
						if (model.getModel(RELATIVEPATH).getValue().toString()
								.indexOf("CommServDB.") == -1) {
							Utilities
									.showErrorMessage(
											ClientgroupStringBank.COMMSERVDB_CATAGORY_ONLY
													.getI18n(),
											StringBank.ERROR.getI18n());
							return false;
						}
					}

					return isBeanInputValid(AdvancedSettings
							.getInstance(context)
							.getBean(
									model.getModel(KEY_NAME).getValue()
											.toString(),
									model.getModel(RELATIVEPATH).getValue()
											.toString()).getBean());
				}

				return false;

			}

			/**
			 * Displays user which type of error he is getting.
			 * 
			 * @param errorCode
			 *            index of the error message
			 */
			public void showError(final int errorCode) {
				// Codes outside 0 to 6 show nothing, and code 0 shows the current errorString.
				if (errorCode < 0 || errorCode >= errorMessages.length) {
					return;
				}

				Utilities
						.showErrorMessage(this,
								errorCode == 0 ? errorString : errorMessages[errorCode]);
				// Focus moves after the message, on a later event-queue turn: codes 1 and 5 go to
				// the name, 4 to the category, 2 to the type, 6 to the comment, and the rest,
				// including 0 and 3, to the value. Each arms its field's auto-completer first
				// unless one is already set.
				Runnable dlinvoke = new Runnable() {
					public void run() {
						switch (errorCode) {
						case 1:
						case 5:
							if (!(keyNameCombo.getClientProperty(AUTOCOMPLETER) instanceof AutoCompleter)) {
								enableKeyName(false);
							}
							keyNameCombo.requestFocus();
							break;

						case 4:
							if (!(((JTextComponent) locationCombo.getEditor()
									.getEditorComponent())
									.getClientProperty(AUTOCOMPLETER) instanceof AutoCompleter)) {
								enableLocation(false);

							}
							locationCombo.requestFocus();
							break;

						case 2:

							if (!(((JTextComponent) keyDataTypeCombo
									.getEditor().getEditorComponent())
									.getClientProperty(AUTOCOMPLETER) instanceof AutoCompleter)) {
								enableType(false);
							}

							keyDataTypeCombo.requestFocus();
							break;
						case 6:
							commentField.requestFocus();
							break;

						default:

							if (!(((JTextComponent) valueTf.getEditor()
									.getEditorComponent())
									.getClientProperty(AUTOCOMPLETER) instanceof AutoCompleter)) {
								enableValueTF(false);
							}

							valueTf.requestFocus();
							break;
						}

					}

				};

				SwingUtilities.invokeLater(dlinvoke);
			}

			/**
			 * For disposing the resource.
			 */
			public void dispose() {
				// Drops the widget references after BindingPanel's own disposal; the panel must
				// not be used afterwards.
				super.dispose();
				valueTf = null;
				locationCombo = null;
				keyDataTypeCombo = null;
				enableAS = null;
				dictionaryBt = null;
			}

			/**
			 * Checks whether OS is unix or not.
			 * 
			 * @return true if it is unix OS otherwise false.
			 */
			public boolean isUnixOs() {
				return isUnixOs;
			}

			/**
			 * Sets OS type.
			 * 
			 * @param isUnixOs
			 *            the isUnixOs to set
			 */
			public void setUnixOs(boolean isUnixOs) {
				this.isUnixOs = isUnixOs;
			}

			/**
			 * Combo UI whose popup scroll pane shows a horizontal scroll bar when entries are
			 * wider than the popup, whereas the basic popup's scroller never shows one.
			 */
			public class myComboUI extends BasicComboBoxUI {

				@Override
				protected ComboPopup createPopup() {
					return new BasicComboPopup(comboBox) {

						private static final long serialVersionUID = 1L;

						@Override
						protected JScrollPane createScroller() {
							return new JScrollPane(list,
									JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
									JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
						}
					};
				}
			}

		}

		/**
		 * Dialog for editing the registry keys.
		 */
		private class EditRegistryKeyDialog extends PDialog {

			private static final long serialVersionUID = 1L;

			/**
			 * Trigger for the delegate's buffered bindings: triggerCommit writes the edits into
			 * the bean, and triggerFlush discards them.
			 */
			private Trigger trigger;

			/**
			 * The registry key in the form of a modifiable panel.
			 * 
			 */
			private RegistryKeyDisplayPanel delegate;

			/**
			 * The row index of the key to edit.
			 */
			private int rowIndex;

			/**
			 * Constructs a EditRegistryKeyDialog instance.
			 * 
			 * @param xmlProtocol
			 *            whether the XML protocol is used
			 * @param context
			 *            the parent context
			 * @param rowIndex
			 *            the model index of the key to edit
			 * @param actionCmd
			 *            the action command
			 */
			public EditRegistryKeyDialog(boolean xmlProtocol,
					IContext context, int rowIndex, String actionCmd) {
				super(context);
				setIconImage(RuntimeContext.instance().getCommCellImage());
				this.trigger = new Trigger();
				this.rowIndex = rowIndex;

				// The form edits a bean converted from the selected row in the protocol's bean
				// type; the row itself changes only when OK passes validation.
				Object regKeyInfo = null;
				if (xmlProtocol) {
					regKeyInfo = convertToRegistryKeyInfoXML(registryModel
							.getData().get(rowIndex));
				} else {
					regKeyInfo = convertToRegistryKeyInfo(registryModel
							.getData().get(rowIndex));
				}

				getContentPane().add(
						delegate = new RegistryKeyDisplayPanel(getContext(),
								regKeyInfo, this.trigger, isUnixOs, rowIndex,
								actionCmd, entity, this));
				setTitle(ClientgroupStringBank.Edit_additional_Settings
						.getI18n());
				// warn() runs once before the dialog is shown, so a loaded value that breaks its
				// key's rules is already marked.
				this.delegate.warn();
				pack();
				setResizable(false);
			}

			/**
			 * Handles the OK button.
			 * 
			 * @param evt
			 *            the corresponding event
			 */
			@Override
			public void okButtonActionPerformed(ActionEvent evt) {

				// Only valid input is committed. The enabled flag and the comment come from the
				// widgets rather than from the binding, so they are copied into the bean before
				// updateRegistryKey merges it into the row.
				if (isUserInputValid()) {
					trigger.triggerCommit();
					if (isXMLProtocol) {
						RegistryKeyInfo regKeyBean = delegate.getBean(true);
						regKeyBean.setEnabled(delegate.getEnabled());
						regKeyBean.setComment(delegate.getComment());
						registryModel.updateRegistryKey(regKeyBean, rowIndex);
					} else {
						telnerex.msgs.EVGui.RegistryKeyInfo regKeyBean = delegate
								.getBean();
						regKeyBean.setEnabled(delegate.getEnabled());
						regKeyBean.setComment(delegate.getComment());
						registryModel.updateRegistryKey(regKeyBean, rowIndex);

					}

					delegate.dispose();
					super.okButtonActionPerformed(evt);
				}
			}

			/**
			 * Handles the cancel button.
			 * 
			 * @param evt
			 *            the corresponding event
			 */
			@Override
			public void cancelButtonActionPerformed(ActionEvent evt) {
				// Flushing drops the buffered edits, so the bean keeps its original values.
				trigger.triggerFlush();
				delegate.dispose();
				super.cancelButtonActionPerformed(evt);

			}

			/**
			 * Returns whether the user input is valid.
			 * 
			 * @return true if the user input is valid, false otherwise
			 */
			public boolean isUserInputValid() {

				return delegate.isUserInputValid();
			}

		}

		/**
		 * Action for editing a registry key.
		 */
		private class EditRegKeyAction extends AbstractAction {

			private static final long serialVersionUID = 1L;

			/**
			 * Constructs a EditRegKeyAction instance.
			 * 
			 * @param name
			 *            the name of the action
			 * @param icon
			 *            the icon of the action
			 * @param toolTip
			 *            the tool tip of the action
			 * @param mnemonic
			 *            the mnemonic of the action
			 */
			public EditRegKeyAction(String name, ImageIcon icon,
					String toolTip, Integer mnemonic) {
				super(name, icon);
				putValue(SHORT_DESCRIPTION, toolTip);
				putValue(AbstractAction.MNEMONIC_KEY, mnemonic);
			}

			/**
			 * Invoked when an action occurs.
			 */
			@Override
			public void actionPerformed(ActionEvent e) {

				// Opening the dialog marks the panel modified even if the user cancels; the merge
				// still sends only keys that differ from originalKeys.
				isRegKeysModified = true;
				// A model index is needed because the dialog reads registryModel directly; -1
				// means that no row is selected.
				int modelRow = registryTable.getUnsortedSelectedRow();

				if (modelRow > -1) {
					EditRegistryKeyDialog diag = new EditRegistryKeyDialog(
							isXMLProtocol, getContext(), modelRow,
							e.getActionCommand());
					// dispose runs once setVisible returns.
					diag.setVisible(true);
					diag.dispose();
				} else {
					Utilities
							.showErrorMessage(ClientgroupStringBank.SELECT_KEYS_TO_EDIT
									.getI18n());
				}

			}

		}

		/**
		 * Action for deleting a registry key.
		 */
		private class DeleteRegKeyAction extends AbstractAction {

			private static final long serialVersionUID = 1L;

			/**
			 * Constructs a DeleteRegKeyAction instance.
			 * 
			 * @param name
			 *            the name of the action
			 * @param icon
			 *            the icon of the action
			 * @param toolTip
			 *            the tool tip of the action
			 * @param mnemonic
			 *            the mnemonic of the action
			 */
			public DeleteRegKeyAction(String name, ImageIcon icon,
					String toolTip, Integer mnemonic) {
				super(name, icon);
				putValue(SHORT_DESCRIPTION, toolTip);
				putValue(AbstractAction.MNEMONIC_KEY, mnemonic);
			}

			/**
			 * Invoked when an action occurs.
			 */
			@Override
			public void actionPerformed(ActionEvent e) {
				registryModel.deleteRegistryKeys(registryTable
						.getUnsortedSelectedRows());

			}

		}

		/**
		 * Action for adding a registry key.
		 */
		private class AddRegKeyAction extends AbstractAction {

			private static final long serialVersionUID = 1L;

			/**
			 * Constructs an AddRegKeyAction instance.
			 * 
			 * @param name
			 *            the name of the action
			 * @param icon
			 *            the icon of the action
			 * @param toolTip
			 *            the tool tip of the action
			 * @param mnemonic
			 *            the mnemonic of the action
			 */
			public AddRegKeyAction(String name, ImageIcon icon,
					String toolTip, Integer mnemonic) {
				super(name, icon);
				putValue(SHORT_DESCRIPTION, toolTip);
				putValue(AbstractAction.MNEMONIC_KEY, mnemonic);
			}

			/**
			 * Invoked when an action occurs.
			 */
			@Override
			public void actionPerformed(ActionEvent e) {

				AddRegistryKeyDialog diag = new AddRegistryKeyDialog(
						isXMLProtocol, getContext(), e.getActionCommand());
				diag.setVisible(Boolean.TRUE);
				diag.dispose();

			}

		}

		/**
		 * The dialog allows the user to add a registry key. The registry key is
		 * represented as a panel, and the dialog acts as the container of the
		 * panel.
		 */
		private class AddRegistryKeyDialog extends PDialog {

			private static final long serialVersionUID = 1L;

			/**
			 * The trigger for the binding form.
			 */
			private Trigger trigger;

			/**
			 * The key in the form of a modifiable panel.
			 */
			private RegistryKeyDisplayPanel delegate;

			/**
			 * Constructs an AddRegistryKeyDialog instance.
			 * 
			 * @param xmlProtocol
			 *            whether the XML protocol is used
			 * @param context
			 *            the parent context
			 */
			public AddRegistryKeyDialog(boolean xmlProtocol,
					IContext context, String ActionCmd) {
				super(context);
				setIconImage(RuntimeContext.instance().getCommCellImage());
				this.trigger = new Trigger();

				Object regKeyInfo = null;

				// The new bean starts with deleted set to 0 and has no row, so -1 is passed as the
				// row index.
				if (xmlProtocol) {
					regKeyInfo = new RegistryKeyInfo();
					((RegistryKeyInfo) regKeyInfo).setDeleted(0);
				} else {
					regKeyInfo = new telnerex.msgs.EVGui.RegistryKeyInfo();
					((telnerex.msgs.EVGui.RegistryKeyInfo) regKeyInfo)
							.setDeleted(0);
				}

				getContentPane().add(
						delegate = new RegistryKeyDisplayPanel(getContext(),
								regKeyInfo, this.trigger, isUnixOs, -1,
								ActionCmd, entity, this));
				setTitle(ClientgroupStringBank.Add_addition_Settings.getI18n());
				pack();
				setResizable(false);
			}

			/**
			 * Handles the OK button.
			 * 
			 * @param evt
			 *            the corresponding event
			 */
			@Override
			public void okButtonActionPerformed(ActionEvent evt) {

				// Same commit sequence as the edit dialog, but the bean is added. addRegistryKey
				// refuses a duplicate with its own message, and the last model row is then
				// selected, which is the new key when the add succeeded.
				if (isUserInputValid()) {
					trigger.triggerCommit();
					if (isXMLProtocol) {
						RegistryKeyInfo regKeyBean = delegate.getBean(true);
						regKeyBean.setEnabled(delegate.getEnabled());
						regKeyBean.setComment(delegate.getComment());
						registryModel.addRegistryKey(delegate.getBean(true));

					} else {
						telnerex.msgs.EVGui.RegistryKeyInfo regKeyBean = delegate
								.getBean();
						regKeyBean.setEnabled(delegate.getEnabled());
						regKeyBean.setComment(delegate.getComment());
						registryModel.addRegistryKey(delegate.getBean());

					}
					registryTable.setSelectedRow(registryModel.getRowCount() - 1);
					super.okButtonActionPerformed(evt);
				}

			}

			/**
			 * Handles the cancel button.
			 * 
			 * @param evt
			 *            the corresponding event
			 */
			@Override
			public void cancelButtonActionPerformed(ActionEvent evt) {
				trigger.triggerFlush();
				super.cancelButtonActionPerformed(evt);

			}

			/**
			 * Returns whether the user input is valid.
			 * 
			 * @return true if the user input is valid, false otherwise
			 */
			private boolean isUserInputValid() {
				return delegate.isUserInputValid();
			}

			@Override
			public void dispose() {
				super.dispose();
			}

		}

		/**
		 * Left-aligned String renderer. For the value column of a key ending in _UNTIL whose
		 * parent is listed in the same category, it shows the stored seconds as a short date and
		 * time; all other cells render unchanged.
		 */
		private class DateCellRenderer extends DefaultTableCellRenderer {
			private static final long serialVersionUID = 1L;

			public DateCellRenderer() {
				super();
				setHorizontalAlignment(SwingConstants.LEFT);
			}

			@Override
			public Component getTableCellRendererComponent(JTable table,
					Object value, boolean isSelected, boolean hasFocus,
					int row, int column) {
				String keyName = table.getModel().getValueAt(row, 0).toString();
				if (column == 3 && keyName.endsWith("_UNTIL")) {
					String parentKeyString = keyName.substring(0,
							keyName.lastIndexOf("_UNTIL"));
					String relativePath = table.getModel().getValueAt(row, 1)
							.toString();
					RegistryKey parentKey = new RegistryKey();
					parentKey.setKeyName(parentKeyString);
					parentKey.setRelativepath(relativePath);
					if (registryModel.getData().contains(parentKey)) {
						return super.getTableCellRendererComponent(
								table,
								new JSLabel(getTimeString(Long.parseLong(value
										.toString()))).getText(), isSelected,
								hasFocus, row, column);

					}
				}
				return super.getTableCellRendererComponent(table, value,
						isSelected, hasFocus, row, column);
			}
		}

		/**
		 * Registry basic operations class handles the UI actions.
		 */
		private class BasicOperations implements
				RegistryKeyBasicOperations<telnerex.msgs.EVGui.RegistryKeyInfo> {

			@Override
			public List<RegistryKey> getRegistryKeys(
					List<telnerex.msgs.EVGui.RegistryKeyInfo> keyInfo) {
				return null;
			}

			/**
			 * Returns registry keys prepared in {@link RegistryTaskResp} for
			 * editing.
			 * 
			 * @return the modifyInfo {@link RegistryTaskResp}
			 */
			public RegistryTaskResp getRegistryKeys() {

				// The response names this entity as a CLIENT_ENTITY with its id and name. Keys are
				// attached only when the model exists and mergeRegistryKeys reports changes, so an
				// unchanged panel yields a response without keys.
				RegistryTaskResp modifyInfo = new RegistryTaskResp();
				ClientEntity clientEntity = new ClientEntity();
				clientEntity.set_type_(EntityType.CLIENT_ENTITY);
				clientEntity.setClientId(getId());
				clientEntity.setClientName(getEntityName());
				modifyInfo.setClient(clientEntity);
				if (registryModel != null) {
					List<telnerex.msgs.EVGui.RegistryKeyInfo> regKeyList = mergeRegistryKeys(registryModel
							.getData());
					if (regKeyList != null) {
						modifyInfo.setRegKeys(new ArrayList<>(regKeyList));
					}
				}

				return modifyInfo;
			}

			/**
			 * Returns registry key info list.
			 * 
			 * @param keys
			 *            List of registry keys.
			 * 
			 * @return key list
			 */
			public List<telnerex.msgs.EVGui.RegistryKeyInfo> getRegistryKeyInfo(
					List<RegistryKey> keys) {

				// Converts each key with getRegistryInfo and keeps the list order.
				List<telnerex.msgs.EVGui.RegistryKeyInfo> regKeys = new ArrayList<telnerex.msgs.EVGui.RegistryKeyInfo>(
						keys.size());

				for (RegistryKey key : keys) {
					regKeys.add(key.getRegistryInfo());
				}

				return regKeys;
			}

			@SuppressWarnings({ "unchecked", "rawtypes" })
			private List<RegistryKey> getRegistryKeys(RegistryTaskResp resp) {
				// Hides every _UNTIL key and, with filterLogKey, keys ending in a LOG_POSTFIX. The
				// loop condition skips the suffix scan when filterLogKey is false and ends it at
				// the first match.
				List<RegistryKey> keys = new Vector<RegistryKey>(10);
				for (Iterator<telnerex.msgs.EVGui.RegistryKeyInfo> iterator = ((List<telnerex.msgs.EVGui.RegistryKeyInfo>) (List) resp
						.getRegKeys()).iterator(); iterator.hasNext();) {
					telnerex.msgs.EVGui.RegistryKeyInfo cvgRegKeyInfo = iterator
							.next();
					// do not show user Until keys.
					if (cvgRegKeyInfo.getKeyName().endsWith("_UNTIL")) {
						continue;
					}

					boolean display = true;
					for (int i = 0; filterLogKey
							&& i < LogSettingsPanel.LOG_POSTFIX.length; i++) {
						if (cvgRegKeyInfo.getKeyName().endsWith(
								LogSettingsPanel.LOG_POSTFIX[i])) {
							display = false;
							break;
						}
					}

					if (display) {
						keys.add(new RegistryKey(cvgRegKeyInfo));
					}

				}
				return keys;
			}

			/**
			 * Collects the deleted, modified and newly added keys. Deleted keys
			 * are marked as deleted.
			 * 
			 * @param keys
			 *            List of RegistryKey
			 * @return regKeys List of RegistryKeyInfo, or null if nothing was
			 *         modified
			 */
			public List<telnerex.msgs.EVGui.RegistryKeyInfo> mergeRegistryKeys(
					List<RegistryKey> keys) {
				// Returns null when nothing was flagged as modified, and every current key when
				// there were no originals. Otherwise it lists, in the order of the originals,
				// those missing from keys (marked deleted) and those whose value, enabled,
				// deleted, mask or comment changed, followed by keys not among the originals. For
				// originals A and B and a list holding a changed A and a new C, the result is A, B
				// marked deleted, then C.
				if (!isRegKeysModified) {
					return null;
				}
				List<RegistryKey> FinalKeylist = new ArrayList<RegistryKey>(
						keys.size());

				if (originalKeys.isEmpty()) {
					return getRegistryKeyInfo(keys);
				}

				for (RegistryKey origRegKey : originalKeys) {
					if (!keys.contains(origRegKey)) {
						/*
						 * Case if the user deleted a key.
						 */
						RegistryKey oldKey = origRegKey;
						// The snapshot entry itself is marked deleted, so it keeps that flag if
						// the merge runs again.
						origRegKey.setDeleted(true);
						FinalKeylist.add(oldKey);
					} else {
						/*
						 * Case if the user modified the key.
						 */
						RegistryKey modfdRegKey = keys.get(keys
								.indexOf(origRegKey));
						if (isKeyModified(origRegKey, modfdRegKey)
								|| isCommentModified(origRegKey.getComment(),
										modfdRegKey.getComment())) {
							FinalKeylist.add(modfdRegKey);
						}
					}
				}

				// New keys are taken from registryModel's list rather than from the keys
				// parameter; the only caller passes that same list.
				List<RegistryKey> modfdRegKeys = new ArrayList<RegistryKey>();
				modfdRegKeys.addAll(registryModel.getData());

				modfdRegKeys.removeAll(originalKeys);

				for (Object object : modfdRegKeys) {

					FinalKeylist.add((RegistryKey) object);
				}

				return getRegistryKeyInfo(FinalKeylist);
			}

			/**
			 * Builds the registry task request packet with registry key which
			 * we wanted to send.
			 * 
			 * @return List<RegistryKey> The response packet
			 */
			private List<RegistryKey> sendRegistryRequest() {
				// Asks the server for this entity's keys, sent as a CLIENT_ENTITY with getId(); a
				// RegistryTaskResp reply is filtered into RegistryKey objects.
				RegistryTaskReq taskReq = new RegistryTaskReq();
				ClientEntity clientEntity = new ClientEntity();
				clientEntity.set_type_(EntityType.CLIENT_ENTITY);
				clientEntity.setClientId(getId());
				clientEntity.setClientName(this.toString());

				taskReq.setClient(clientEntity);

				Object taskRespObj = null;
				try {
					taskRespObj = XMLServerObject.getInstance(getContext())
							.requestServer(taskReq);
					if (taskRespObj != null
							&& taskRespObj instanceof RegistryTaskResp) {
						return getRegistryKeys((RegistryTaskResp) taskRespObj);
					}

				} catch (RemoteException e) {
					// The exception's message is shown to the user before the empty list is
					// returned.
					Utilities.showErrorMessage(e.getMessage());
					return Collections.emptyList();
				}
				// An empty list means an unexpected response type or a RemoteException.
				return Collections.emptyList();

			}

		}

		/**
		 * Registry basic operations class for XML Protocol.
		 */
		private class BasicOperationsXML implements
				RegistryKeyBasicOperations<RegistryKeyInfo> {

			/**
			 * Same _UNTIL and log-postfix filtering as the non-XML reader, applied to the App
			 * beans passed in by the builder.
			 */
			@Override
			public List<RegistryKey> getRegistryKeys(
					List<RegistryKeyInfo> regKeyBean) {
				List<RegistryKey> keys = new Vector<RegistryKey>(10);
				for (Iterator<RegistryKeyInfo> iterator = regKeyBean.iterator(); iterator
						.hasNext();) {
					RegistryKeyInfo registryKey = iterator.next();
					// do not show user Until keys.
					if (registryKey.getKeyName().endsWith("_UNTIL")) {
						continue;
					}

					boolean display = true;
					for (int i = 0; filterLogKey
							&& i < LogSettingsPanel.LOG_POSTFIX.length; i++) {
						if (registryKey.getKeyName().endsWith(
								LogSettingsPanel.LOG_POSTFIX[i])) {
							display = false;
							break;
						}
					}

					if (display) {
						keys.add(new RegistryKey(registryKey));
					}
				}
				return keys;
			}

			@Override
			public List<RegistryKeyInfo> getRegistryKeyInfo(
					List<RegistryKey> keys) {
				List<RegistryKeyInfo> regKeys = new ArrayList<RegistryKeyInfo>(
						keys.size());
				for (RegistryKey key : keys) {
					regKeys.add(key.getNewRegistryInfo());
				}

				return regKeys;
			}

			/**
			 * Same comparison as the non-XML merge, producing App beans through
			 * getNewRegistryInfo.
			 */
			@Override
			public List<RegistryKeyInfo> mergeRegistryKeys(
					List<RegistryKey> keys) {
				if (!isRegKeysModified) {
					return null;
				}
				List<RegistryKey> FinalKeylist = new ArrayList<RegistryKey>(
						keys.size());

				if (originalKeys.isEmpty()) {
					return getRegistryKeyInfo(keys);
				}

				for (RegistryKey origRegKey : originalKeys) {
					if (!keys.contains(origRegKey)) {
						/*
						 * Case if the user deleted a key.
						 */
						RegistryKey oldKey = origRegKey;
						origRegKey.setDeleted(true);
						FinalKeylist.add(oldKey);
					} else {
						/*
						 * Case if the user modified the key.
						 */
						RegistryKey modfdRegKey = keys.get(keys
								.indexOf(origRegKey));
						if (isKeyModified(origRegKey, modfdRegKey)
								|| isCommentModified(origRegKey.getComment(),
										modfdRegKey.getComment())) {
							FinalKeylist.add(modfdRegKey);
						}
					}
				}

				List<RegistryKey> modfdRegKeys = new ArrayList<RegistryKey>();
				modfdRegKeys.addAll(registryModel.getData());

				modfdRegKeys.removeAll(originalKeys);

				for (Object object : modfdRegKeys) {

					FinalKeylist.add((RegistryKey) object);
				}

				return getRegistryKeyInfo(FinalKeylist);
			}

			/**
			 * Compares the current model list with the snapshot; returns null while the panel is
			 * unmodified.
			 */
			public List<RegistryKeyInfo> getRegistryKeys() {

				return mergeRegistryKeys(registryModel.getData());

			}

		}
	}

	/**
	 * Class {@code RegistryKeyPanelBuilder } is helper class for constructing
	 * {@link RegisrtyKeySettingsPanel } object with lot of parameters.
	 * 
	 */
	public static class RegistryKeyPanelBuilder {

		private boolean isUnixOs;

		private IContext context;

		private EntityHelper entity;

		private List<RegistryKeyInfo> registryKeys;

		private boolean isXMLProtocol;

		private List<telnerex.msgs.EVGui.RegistryKeyInfo> eVGuiRegistryKeys;

		/**
		 * Package-private, false by default; only the IdNameItem constructor and the registryKeys
		 * constructor can set it.
		 */
		boolean filterLogKey = false;

		/**
		 * Without a key list the protocol flag stays false, so the panel fetches its keys from the
		 * server.
		 */
		public RegistryKeyPanelBuilder(IdNameItem item, IContext context) {
			this(item, context, false);
		}

		public RegistryKeyPanelBuilder(IdNameItem item, IContext context,
				boolean filterLogKey) {
			this.entity = new EntityHelper(item);
			this.context = context;
			this.filterLogKey = filterLogKey;
		}

		public RegistryKeyPanelBuilder(List<RegistryKeyInfo> registryKeys,
				GenericEntity entity, IContext context) {
			this(registryKeys, entity, context, false);

		}

		/**
		 * Supplying App beans switches the panel to the XML protocol.
		 */
		public RegistryKeyPanelBuilder(List<RegistryKeyInfo> registryKeys,
				GenericEntity entity, IContext context, boolean filterLogKey) {
			this.registryKeys = registryKeys;
			this.entity = new EntityHelper(entity);
			this.context = context;
			isXMLProtocol = true;
			this.filterLogKey = filterLogKey;
		}

		/**
		 * Supplying EVGui beans also sets the XML protocol flag; initUI reads this list when the
		 * entity is an external user group.
		 */
		public RegistryKeyPanelBuilder(GenericEntity entity,
				List<telnerex.msgs.EVGui.RegistryKeyInfo> eVGuiRegistryKeys,
				IContext context) {
			this.eVGuiRegistryKeys = eVGuiRegistryKeys;
			this.entity = new EntityHelper(entity);
			this.context = context;
			isXMLProtocol = true;
		}

		public RegisrtyKeySettingsPanel build() {
			// RegisrtyKeySettingsPanel is an inner class, so a new enclosing
			// AdvancedSettingsFactory is created to construct it.
			return new AdvancedSettingsFactory().new RegisrtyKeySettingsPanel(
					this);
		}

		/**
		 * Chainable setters that can be applied before build().
		 */
		public RegistryKeyPanelBuilder context(IContext context) {
			this.context = context;
			return this;
		}

		public RegistryKeyPanelBuilder isUnixOs(boolean isUnixOs) {
			this.isUnixOs = isUnixOs;
			return this;
		}

	}

	/**
	 * This is EntityHelper class it helps in registry keys to provide info on
	 * entity.
	 * 
	 */
	public static class EntityHelper {

		/**
		 * Exactly one of entity and genericEntity is set, by whichever constructor ran.
		 */
		private IdNameItem entity;

		private GenericEntity genericEntity;

		public EntityHelper(IdNameItem item) {
			this.entity = item;
		}

		public EntityHelper(GenericEntity entity) {
			this.genericEntity = entity;
		}

		public int getId() {
			// Builders made from an IdNameItem use its id. Otherwise the id depends on the entity
			// type: users, user groups, providers and external groups return -1, the CommCell its
			// id (that of the CommServe's client), and any other type returns the client group id.
			if (entity == null) {
				if (genericEntity.get_type_() == EntityType.CLIENT_ENTITY) {
					return genericEntity.getClientId();
				} else if (genericEntity.get_type_() == EntityType.COMMCELL_ENTITY) {
					return genericEntity.getCommCellId();
				} else if (genericEntity.get_type_() == EntityType.USER_ENTITY
						|| genericEntity.get_type_() == EntityType.USERGROUP_ENTITY) {
					return -1;
				}
				if (genericEntity.get_type_() == EntityType.PROVIDER_ENTITY) {
					return -1;
				} else if (genericEntity.get_type_() == EntityType.EXTERNAL_GROUP_ENTITY) {
					return -1;
				}
				return genericEntity.getClientGroupId();
			}
			return entity.getId();
		}

		/**
		 * Follows the same pattern as getId: an IdNameItem gives its name; otherwise the name
		 * field matching the entity type is used, and client groups and unlisted types use the
		 * client group name.
		 */
		public String getEntityName() {
			if (entity == null) {
				if (genericEntity.get_type_() == EntityType.CLIENT_ENTITY) {
					return genericEntity.getClientName();
				} else if (genericEntity.get_type_() == EntityType.USER_ENTITY) {
					return genericEntity.getUserName();
				} else if (genericEntity.get_type_() == EntityType.USERGROUP_ENTITY
						|| genericEntity.get_type_() == EntityType.EXTERNAL_GROUP_ENTITY) {
					return genericEntity.getUserGroupName();
				} else if (genericEntity.get_type_() == EntityType.PROVIDER_ENTITY) {
					return genericEntity.getProviderDomainName();
				}

				return genericEntity.getClientGroupName();
			}
			return entity.getName();
		}

		/**
		 * These type checks all return false for a helper built from an IdNameItem.
		 */
		public boolean isClientGroupEntity() {
			if (genericEntity != null) {
				return genericEntity.get_type_() == EntityType.CLIENT_GROUP_ENTITY;
			}
			return false;
		}

		public boolean isExternalUserGroup() {
			if (genericEntity != null) {
				return genericEntity.get_type_() == EntityType.EXTERNAL_GROUP_ENTITY;
			}
			return false;
		}

		public boolean isUser() {
			if (genericEntity != null) {
				return genericEntity.get_type_() == EntityType.USER_ENTITY;
			}
			return false;
		}

		public boolean isUserGroup() {
			if (genericEntity != null) {
				return genericEntity.get_type_() == EntityType.USERGROUP_ENTITY;
			}
			return false;
		}

		public boolean isNameServer() {
			if (genericEntity != null) {
				return genericEntity.get_type_() == EntityType.PROVIDER_ENTITY;
			}
			return false;
		}

	}

	/**
	 * Editing operations that RegistryModel offers to the panel's actions and dialogs; each one
	 * returns a boolean result.
	 */
	private interface RegistryKeyOperations {

		/**
		 * Adds the given registry key.
		 * 
		 * @param registryKey
		 *            the key to add
		 */
		public boolean addRegistryKey(Object registryKey);

		/**
		 * Deletes the given registry keys.
		 * 
		 * @param indices
		 *            the indices of keys to delete
		 */
		public boolean deleteRegistryKeys(int[] indices);

		/**
		 * Updates the given registry key.
		 * 
		 * @param key
		 *            the corresponding key
		 * @param index
		 *            the index of key to update
		 */
		public boolean updateRegistryKey(Object key, int index);

	}

	/**
	 * Conversions between RegistryKey and a protocol bean type T, where T is the App bean for
	 * BasicOperationsXML and the EVGui bean for BasicOperations.
	 */
	private interface RegistryKeyBasicOperations<T> {

		/**
		 * Converts a list of RegistryKeyInfo to RegistryKey objects.
		 * 
		 * @param regKeyBean
		 *            the list of RegistryKeyInfo to convert from
		 * @return a list of RegistryKey objects
		 */
		public List<RegistryKey> getRegistryKeys(List<T> regKeyBean);

		/**
		 * Converts a list of RegistryKey to KeyInfo objects.
		 * 
		 * @param keys
		 *            the list of RegistryKey to convert from
		 * @return a list of RegistryKeyInfo objects
		 */
		public List<T> getRegistryKeyInfo(List<RegistryKey> keys);

		/**
		 * Merge the given registry key info.
		 * 
		 * @param keys
		 *            the list of key info to merge
		 */
		public List<T> mergeRegistryKeys(List<RegistryKey> keys);

	}

}
