package telnerex.client;

import telnerex.clientgroup.ClientgroupStringBank;
import telnerex.components.SearchableComboFactory;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.CVTableModel;
import telnerex.cte.component.table.NTable;
import telnerex.features.security.SecurityStringBank;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.RegistryKeyInfo;
import telnerex.msgs.EVGui.RegistryTaskReq;
import telnerex.msgs.EVGui.RegistryTaskResp;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.treenode.TreenodeStringBank;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class LogSettingsPanel extends JPanel implements ActionListener {

	private static final long serialVersionUID = 1L;
	static final String DEFAULT_VALUE = "Default";
	/**
	 * suffixes of the EventManager keys involved in this screen
	 */
	public static final String[] LOG_POSTFIX = {"_DEBUGLEVEL", "_MAXLOGFILESIZE", "_MAXLOGFILEBACKUPS"};
	static final String EVENT_MANAGER = "EventManager";

	/**
	 * merge two lists of registry keys; keys in the second list whose names already
	 * appear in the first list are dropped before the rest is appended to the first list
	 */
	public static <T> List<T> MergeAdvanceSettingAndLogSettingRegkeys(List<T> advanceKeys, List<T> logKeys) {
		if (advanceKeys == null) {
			return logKeys;
		}
		if (logKeys == null) {
			return advanceKeys;
		}
		HashSet<String> names = new HashSet<String>();
		// Both registry key message types are handled, so T may be either kind; other types
		// contribute no name.
		for (T key : advanceKeys) {
			if (key instanceof RegistryKeyInfo) {
				names.add(((RegistryKeyInfo) key).getKeyName());
			}
			if (key instanceof telnerex.msgs.App.RegistryKeyInfo) {
				names.add(((telnerex.msgs.App.RegistryKeyInfo) key).getKeyName());
			}
		}
		Iterator<T> it = logKeys.iterator();
		while (it.hasNext()) {
			T key = it.next();
			String name = "";
			if (key instanceof RegistryKeyInfo) {
				name = ((RegistryKeyInfo) key).getKeyName();
			}
			if (key instanceof telnerex.msgs.App.RegistryKeyInfo) {
				name = ((telnerex.msgs.App.RegistryKeyInfo) key).getKeyName();
			}
			// Removes matching entries from logKeys itself, so the caller's list is changed too;
			// the merged result is advanceKeys with the rest appended.
			if (names.contains(name)) {
				it.remove();
			}
		}
		advanceKeys.addAll(logKeys);
		return advanceKeys;
	}

	JButton addButton = new JButton(StringBank.ADD.getI18n());
	
	List<String> columns = null;
	
	List<LogConfig> configs = null;
	
	private IContext context;
	
	JButton deleteButton = new JButton(StringBank.DELETE.getI18n());
	
	HashSet<String> logNameSet = null;
	
	CVTableModel<LogConfig> model;
	
	/**
	 * A map from registry key to <code>RegistryKey</code> for 
	 * getting debug level, file size, file version for each log module
	 */
	HashMap<String, RegistryKey> origKeys = null;
	
	/**
	 * A set of registry key names which have registry key source other 
	 * than the root registry key.
	 * The UI connected to those logs is rendered in bold and is not editable.
	 */
	HashSet<String> origNoRootEnityKey = null;
	NTable table;

	/**
	 * @param regRes the client whose registry keys are shown
	 * @param context
	 */
	public LogSettingsPanel(IdNameItem regRes, IContext context) {
		this(null, regRes, context);
	}

	/**
	 * @param info the registry keys to show
	 * @param context
	 */
	public LogSettingsPanel(List<telnerex.msgs.App.RegistryKeyInfo> info, IContext context) {
		this(info, null, context);
		
	}

	private LogSettingsPanel(List<telnerex.msgs.App.RegistryKeyInfo> info, IdNameItem regRes, IContext context) {
		this.context = context;
		
		this.columns = new ArrayList<String>();
		this.logNameSet = new HashSet<String>();
		this.configs = new ArrayList<LogConfig>();
		this.origKeys = new HashMap<String, RegistryKey>();
		this.origNoRootEnityKey = new HashSet<String>();
		List<RegistryKey> keys = null;
		
		if (regRes != null) {
			// A client takes precedence over a key list when both are given. If the server call
			// fails, keys is null.
			keys = getRegistry(regRes);
		} else if (info != null) {
			keys = getRegistry(info);
		}
		
        generateLogNameSet();
        generateConfigsFromRegKeys(keys == null ? new ArrayList<RegistryKey>() : keys);
		initTable();
		initUI();
	}
	
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == addButton) {
			addConfig();
		} else if (e.getSource() == deleteButton) {
			deleteConfig();
		}
	}
	
	private void addConfig() {
		configs.add(new LogConfig("", -1, -1, -1));
		model.fireTableDataChanged();
		// Selects and starts editing the new last row so the module name can be picked at once;
		// this relies on sorting being off so view rows match list order.
		table.getTable().getSelectionModel().setSelectionInterval(table.getTable().getRowCount()-1, table.getTable().getRowCount()-1);
		table.getTable().editCellAt(table.getTable().getRowCount()-1, 0);
		table.getTable().getEditorComponent().requestFocus();
	}
	
	private void deleteConfig() {
		int row = table.getUnsortedSelectedRow();
		// Uses the unsorted row index because configs is indexed in model order.
		if (row < 0 || row > table.getTable().getRowCount()) return;
		
		configs.remove(row);
		model.fireTableRowsDeleted(row, row);
		
		// After removing the last row, selection moves up to the new last row; with the table
		// empty this selects -1.
		if (row >= table.getTable().getRowCount()) {
			row--;
		}
		table.getTable().getSelectionModel().setSelectionInterval(row, row);
	}

    public void dispose() {
    	removeAll();
	}
    
	/**
	 * Groups keys by module name ignoring case, so "Foo_DEBUGLEVEL" and "foo_MAXLOGFILESIZE" fill
	 * one row; the row keeps the spelling of the first key seen. Each key matches at most one
	 * suffix because of the break.
	 */
	private void generateConfigsFromRegKeys(List<RegistryKey> keys) {
		HashMap<String, LogConfig> nameToConfig = new HashMap<String, LogConfig>();

		for (RegistryKey key : keys) {
			String keyName = key.getKeyName();
			for (int i = 0; i < LOG_POSTFIX.length; i++) {
				String postFix = LOG_POSTFIX[i];
				if (keyName.endsWith(postFix)) {
					origKeys.put(keyName, key); 
					if (key.getSourceEntity().get_type_() != EntityType.ROOT_ENTITY) {
						origNoRootEnityKey.add(keyName);
						// Both the full key name and the bare module name are recorded; the
						// renderer and isCellEditable look up the bare name for column 0 and the
						// full key name for columns 1 to 3.
						origNoRootEnityKey.add(keyName.substring(0, keyName.length() - postFix.length()));
					}
					String log = keyName.substring(0, keyName.length() - postFix.length());
					LogConfig config = nameToConfig.get(log.toLowerCase());
					if (config == null) {
						config = new LogConfig(log, -1, -1, -1);
						nameToConfig.put(log.toLowerCase(), config);
					}
					// The suffix index i picks the field, so LOG_POSTFIX order must match
					// LogConfig field order and table columns 1 to 3.
					config.setField(i, key.getValue());
					break;
				}
			}
		}

		// Rebuilds configs after the maps are filled; initTable must run after this so the table
		// model is handed this list and not the empty one made in the constructor.
		configs = new ArrayList<LogConfig>(nameToConfig.values()); 
		Collections.sort(configs);
	}
	
	/**
	 * generate log name set 
	 */
	private void generateLogNameSet() {
		/* add empty module name as defaults for adding new log module item */
		logNameSet.add("");
		
		// Offers as choices every module that has at least one log-suffixed setting among all
		// advanced settings; names starting with "<" are left out.
		for (Vector data : AdvancedSettings.getInstance(this.context).getALL()) {
			if (data.size() == 0) continue;
			String name = data.get(0).toString();
			for (int i = 0; i < LOG_POSTFIX.length; i++) {
				if (name.endsWith(LOG_POSTFIX[i]) && !name.startsWith("<")) {
					name = name.substring(0, name.length() - LOG_POSTFIX[i].length());
					logNameSet.add(name);
				}
			}
		}
	}

	/**
	 * generate the <code>RegistryKey</code> which are new user input 
	 * on the screen. If there is this key in original registry key, this 
	 * will be modify. If there is not in original registry 
	 * key set, it will add a new one. Original keys no longer in use are
	 * returned marked as deleted.
	 * 
	 * @return List of changed <code>RegistryKey</code>
	 */
	public List<RegistryKey> getChangedRegistryKey() {
		List<RegistryKey> rkList = new ArrayList<RegistryKey>();
		HashSet<String> keysReserved = new HashSet<String>();
		
		for (LogConfig con : configs) {
			String log = con.module;
			// Rows with a blank module name, such as a freshly added row never edited, are skipped
			// and create no keys.
			if (log == null || log.trim().length() == 0) {
				continue;
			}
			
			for (int i = 0; i < LOG_POSTFIX.length; i++) {
				String postFix = LOG_POSTFIX[i];
				String keyName = log + postFix;
				RegistryKey key = origKeys.get(keyName);
				
				// A missing original key counts as -1, the same as "Default" in the table, so a
				// row left at Default with no stored key produces no change.
				int val = (key == null)? -1 : Integer.parseInt(key.getValue());
				int newVal = con.getField(i);
				
				if (newVal != -1) {
					keysReserved.add(keyName);
				}
				
				if (val != newVal) {
					RegistryKey rk = new RegistryKey();
					rk.setKeyName(keyName);
					rk.setComment(keyName);
					rk.setType("INTEGER");
					rk.setRelativepath(EVENT_MANAGER);
					rk.setPasswordVal("********".getBytes());
					
					// Clearing a value back to -1 sends a delete for that key instead of an
					// update.
					if (newVal == -1) {
						rk.setDeleted(true);
					} else {
						rk.setValue(newVal + "");
						rk.setEnabled(true);
					}
					rkList.add(rk);
				}
			}
		}
		
		// remove the key from the original keys if it is reserved, ie, not delete
		HashSet<String> removeKeys = new HashSet<String>(origKeys.keySet());
		removeKeys.removeAll(keysReserved);
		
		for (String rkn : removeKeys) {
			RegistryKey rk = new RegistryKey();
			rk.setKeyName(rkn);
			rk.setComment(rkn);
			rk.setType("INTEGER");
			rk.setRelativepath(EVENT_MANAGER);
			rk.setPasswordVal("********".getBytes());
			rk.setDeleted(true);
			rkList.add(rk);
		}
		
		return rkList;
	}
	
	/**
	 * @return List of <code>RegistryKey</code> Info which is new user input 
	 * on the screen. If there is this key in original registry key, this 
	 * key will be modify if there is not in original registry 
	 * key set, it will add a new one
	 */
	public List<RegistryKeyInfo> getChangedLogEvguiRegkeys() {		
		List<RegistryKey> rkeys = this.getChangedRegistryKey();
		List<RegistryKeyInfo> rkInfoList = new ArrayList<RegistryKeyInfo>();
		for (RegistryKey rk : rkeys) {
			rkInfoList.add(rk.getRegistryInfo());
		}
		return rkInfoList;
	}

	public List<telnerex.msgs.App.RegistryKeyInfo> getChangedLogMsgsRegkeys() {
		List<RegistryKey> rkeys = this.getChangedRegistryKey();
		List<telnerex.msgs.App.RegistryKeyInfo> rkInfoList = new ArrayList<telnerex.msgs.App.RegistryKeyInfo>();
		for (RegistryKey rk : rkeys) {
			rkInfoList.add(rk.getNewRegistryInfo());
		}
		return rkInfoList;
	}

	private IContext getContext() {
		return this.context;
	}

	/**
	 * 
	 * @param regRes : the intended client.
	 * @return List of <code>RegistryKey</code> applicable to all EventManager objects
	 * 		as applied on specified client. If no applicable keys, this method
	 * 		returns empty list; on a server error it returns null.
	 */
	private List<RegistryKey> getRegistry(IdNameItem regRes) {
		// Only keys ending in one of the LOG_POSTFIX suffixes are kept; an unexpected or missing
		// response yields an empty list, while a RemoteException shows an error and yields null.
		List<RegistryKey> rKeysResult = new Vector<RegistryKey>(10);
		RegistryTaskReq req = new RegistryTaskReq();
		ClientEntity cEnt = new ClientEntity();
		cEnt.set_type_(EntityType.CLIENT_ENTITY);
		cEnt.setClientId(regRes.getId());
		cEnt.setClientName(regRes.getName());
		req.setClient(cEnt);

		try {
			Object obj = XMLServerObject.getInstance(getContext())
					.requestServer(req);
			if (obj == null || !(obj instanceof RegistryTaskResp)) {
				return rKeysResult;
			}
			List<RegistryKeyInfo> rkresp = (List<RegistryKeyInfo>) (List) ((RegistryTaskResp) obj)
					.getRegKeys();
			for (RegistryKeyInfo key : rkresp) {
				for (int i = 0; i < LOG_POSTFIX.length; i++) {
					if (key.getKeyName().endsWith(LOG_POSTFIX[i])) {
						rKeysResult.add(new RegistryKey(key));
						break;
					}
				}
			}

			return rKeysResult;
		} catch (RemoteException e) {
			Utilities.showErrorMessage(e.getMessage());
		}
		return null;
	}
	
	private List<RegistryKey> getRegistry(List<telnerex.msgs.App.RegistryKeyInfo> regKeys) {
		List<RegistryKey> rKeysResult = new Vector<RegistryKey>(10);
		for (telnerex.msgs.App.RegistryKeyInfo key : regKeys) {
			for (int i = 0; i < LOG_POSTFIX.length; i++) {
				if (key.getKeyName().endsWith(LOG_POSTFIX[i])) {
					rKeysResult.add(new RegistryKey(key));
					break;
				}
			}
		}

		return rKeysResult;
	}
	
	/**
	 * get source entity in text to show the level where this key differs from the parent 
	 * @param logname log name
	 * @return defined in which level in text form
	 */
	String getDefinedIn(String logname) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < LOG_POSTFIX.length; i++) {
			String postFix = LOG_POSTFIX[i];
			String keyName = logname + postFix;
			RegistryKey key = origKeys.get(keyName);
			if (key == null || key.getSourceEntity() == null) {
				continue;
			}
			GenericEntity entity = key.getSourceEntity();
			EntityType entType = entity.get_type_();
			// columns.get(i + 1) is the header for suffix i, skipping the Module column; columns
			// must be filled by initTable before this runs.
			sb.append(columns.get(i + 1)).append(" ").append(ClientgroupStringBank.IsDefinedIn.getI18n()).append(" ");
			switch (entType) {
			case ROOT_ENTITY: 
				sb.append(SecurityStringBank.This_Object.getI18n());
				break;
			case CLIENT_ENTITY:
				sb.append(ClientgroupStringBank.CLUSTER_CLIENT.getI18n());
				break;
			case CLIENT_GROUP_ENTITY:
				sb.append(entity.getClientGroupName()).append(ClientgroupStringBank.CLIENT_GROUP.getI18n());
				break;
			case PROVIDER_ENTITY:
				sb.append(entity.getProviderDomainName()).append(TreenodeStringBank.DOMAINS_AND_ORGANIZATION.getI18n());
				break;
			case USERGROUP_ENTITY:
				sb.append(entity.getUserGroupName()).append(TreenodeStringBank._3User_Group4.getI18n());
				break;
			default:
				sb.append("");
			}
			sb.append(", ");
		}
		
		if (sb.length() == 0) {
			return "";
		}
		// Drops the trailing ", " added after the last entry.
		return sb.substring(0, sb.length() - 2);
	}
	
	/**
	 * init table to show debug level, file size and file version of logs
	 */
	private void initTable() {
		 columns.add(ClientgroupStringBank.Module.getI18n());
		 columns.add(ClientgroupStringBank.DebugLevel.getI18n());
		 columns.add(ClientgroupStringBank.FileSize.getI18n());
		 columns.add(ClientgroupStringBank.FileVersions.getI18n());
		 columns.add(SecurityStringBank.Defined_in.getI18n());
		
		model = new CVTableModel<LogConfig>(LogConfig.class, columns, configs) {
			private static final long serialVersionUID = 1L;

			@Override
			public Object getValueAt(int rowIndex, int columnIndex) {
				LogConfig config = configs.get(rowIndex);
				
				switch (columnIndex) {
				case 0:
					return config.module;
				case 1:
					return (config.debugLevel == -1)? LogSettingsPanel.DEFAULT_VALUE : config.debugLevel;
				case 2:
					return (config.fileSizeMB == -1)? LogSettingsPanel.DEFAULT_VALUE : config.fileSizeMB;
				case 3:
					return (config.fileVersions == -1)? LogSettingsPanel.DEFAULT_VALUE : config.fileVersions;
				case 4:
					return getDefinedIn(config.module);
				}
				return null;
			}

			@Override
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				// The last column, "Defined in", is derived from the source entities and never
				// editable.
				if (columnIndex == columns.size() - 1) {
					return false;
				}
				
				String name = configs.get(rowIndex).module;
				if (name == null) {
					return true;
				}
				
				if (columnIndex == 0) {
					return !origNoRootEnityKey.contains(name);
				} else {
					// Column c maps to LOG_POSTFIX[c - 1], for example column 2 checks name +
					// "_MAXLOGFILESIZE".
					return !origNoRootEnityKey.contains(name + LogSettingsPanel.LOG_POSTFIX[columnIndex - 1]);
				}
			}

			@Override
			public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
				LogConfig config = configs.get(rowIndex);
				
				int val;
				// Editors are expected to pass Strings; any non-numeric text in columns 1 to 3
				// becomes -1, so typing "abc" as debug level resets it to Default.
				String valStr = (String)aValue;
				
				if (columnIndex != 0) {
					try {
						Integer.parseInt(valStr);
					} catch (Exception e) {
						valStr = "-1";
					}
				} 
				
				switch (columnIndex) {
				case 0:
					config.module = valStr;
					return;
				case 1:
					val = Integer.parseInt(valStr);
					config.debugLevel = val;
					break;
				case 2:
					val = Integer.parseInt(valStr);
					config.fileSizeMB = val;
					break;
				case 3:
					val = Integer.parseInt(valStr);
					config.fileVersions = val;
					break;
				default:
					return;
				}
			}
		};
		
		table = new NTable(model);
		table.getTable().putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		table.getTable().setRowSelectionAllowed(true);
		table.getTable().setColumnSelectionAllowed(false);
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		table.setBorder(BorderFactory.createLoweredBevelBorder());
		table.setSorting(false);
		
		SortedComboBoxModel comboModel = new SortedComboBoxModel(logNameSet.toArray(new String[0]));
		JComboBox searchableCombo = SearchableComboFactory.getSearchableCombo(logNameSet.toArray(new String[0]), true);
		searchableCombo.setModel(comboModel);
			
		TableColumn moduleColumn = table.getTable().getColumnModel().getColumn(0);
		moduleColumn.setCellEditor(new LogNameCellEditor(searchableCombo));
		moduleColumn.setCellRenderer(new LogValueCellRenderer());
		
		table.getTable().getColumnModel().getColumn(1).setCellRenderer(new LogValueCellRenderer());
		table.getTable().getColumnModel().getColumn(2).setCellRenderer(new LogValueCellRenderer());
		table.getTable().getColumnModel().getColumn(3).setCellRenderer(new LogValueCellRenderer());
		
		table.addListSelectionListener(new SelectionListener(table));
	}
	
	/**
	 * init UI components
	 */
	private void initUI() {
		this.setLayout(new BorderLayout());
		JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		LayoutUtils.addRow(btnPanel,  new JComponent[] {addButton, deleteButton}, false);
		
		table.setHorizontalScrollEnabled(true);
		table.setColumnPreferredWidth(4, 500);
		this.add(table, BorderLayout.CENTER);		
        if (AdvancedSettings.getInstance(getContext()).isCommcellNode()) {
            JSLabel  commcellNoteLabel = new JSLabel(ClientgroupStringBank.CommCell_Advkey_note.getI18n());
            commcellNoteLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
            this.add(commcellNoteLabel, BorderLayout.NORTH);
        }

		this.add(btnPanel, BorderLayout.SOUTH);

		deleteButton.setEnabled(false);
		
		addButton.addActionListener(this);
		deleteButton.addActionListener(this);
	}
	
	/**
	 * check wether there are changes from the original registry key
	 * @return whether there are changes
	 */
	public boolean isLogSettingModified() {
		HashSet<String> keysReserved = new HashSet<String>();
		
		// Unlike getChangedRegistryKey, blank module names are not skipped here; with no stored
		// key their fields compare as -1 against -1, so only non-default values on a blank row
		// count as a change.
		for (LogConfig con : configs) {
			String log = con.module;
			for (int i = 0; i < LOG_POSTFIX.length; i++) {
				String postFix = LOG_POSTFIX[i];
				String keyName = log + postFix;
				RegistryKey key = origKeys.get(keyName);
				
				int val = -1;
				if (key != null) {
					val = Integer.parseInt(key.getValue());
				}
				int newVal = con.getField(i);
				
				if (val != newVal) {
					return true;
				}
				
				if (newVal != -1) {
					keysReserved.add(keyName);
				}
			}
		}
		
		
		// if there are keys from removal
		if (!keysReserved.containsAll(origKeys.keySet())) {
			return true;
		}
		return false;
	}
	
	/**
	 * cell render to show keys with source entity different from the node vs the parent are shown in bold
	 */
	class LogValueCellRenderer extends DefaultTableCellRenderer {
		private static final long serialVersionUID = 1L;

		@Override
		public Component getTableCellRendererComponent(JTable table, Object value,
				boolean isSelected, boolean hasFocus, int row, int column) {
			Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			LogConfig conf = configs.get(row);
			String name = conf.module;
			
			if (name != null && (column == 0 && origNoRootEnityKey.contains(name) ||
						(column > 0 && origNoRootEnityKey.contains(name + LogSettingsPanel.LOG_POSTFIX[column - 1])))) {
				Font font = c.getFont();
				font = new Font(font.getName(), Font.BOLD, font.getSize());
				c.setFont(font);
			}
			
			return c;
		}
	}

	/**
	 * log name cell editor when editing the log name 
	 */
	class LogNameCellEditor extends DefaultCellEditor {
		private static final long serialVersionUID = 1L;

		public LogNameCellEditor(JComboBox<String> comboBox) {
			super(comboBox);
		}
		
		/* 
		 * When editing the cell, all log names used by other rows are
		 * removed from the drop-down list.
		 */
		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
			JComboBox comboBox = (JComboBox)super.getTableCellEditorComponent(table, value, isSelected, row, column);
			HashSet<String> nameSet = new HashSet<String>();
			nameSet.addAll(logNameSet);
			
			if (value == null) {
				value = "";
			}
			
			// exclude module names already used by other rows
			for (int i = 0; i < configs.size(); i++) {
				// The row being edited keeps its own name in the list, so selecting the current
				// value still works.
				if (i == row) continue;
				String s = configs.get(i).module;
				if (s != null && s.length() != 0) {
					nameSet.remove(s);
				}
			}
			comboBox.setModel(new SortedComboBoxModel(nameSet.toArray(new String[0])));
			comboBox.setSelectedItem(value);
			return comboBox;
		}
	}

	/**
	 * selection listener for adjusting some components as the selection in the table changes
	 */
	class SelectionListener implements ListSelectionListener {
		NTable ntTable;
		
		SelectionListener(NTable ntTable) {
			this.ntTable = ntTable;
		}
		
		@Override
		public void valueChanged(ListSelectionEvent e) {
			// Delete stays disabled when any selected row is a module whose settings come from a
			// non-root source, since those rows cannot be removed here.
			if (e.getValueIsAdjusting()) return;
			deleteButton.setEnabled(ntTable.getSelectedRowCount() > 0);
			if (ntTable.getSelectedRowCount() < 1) return;
			
			for (int row : ntTable.getUnsortedSelectedRows()) {
				if (row > configs.size()) continue;
				String s = configs.get(row).module;
				if (s != null && origNoRootEnityKey.contains(s)) {
					deleteButton.setEnabled(false);
					return;
				}
			}
			deleteButton.setEnabled(true);
		}
	}
}
