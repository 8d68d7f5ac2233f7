/*
 * Provides a two-list picker where entries move between an available list on the left and a
 * selected list on the right, using four buttons or drag and drop. populateGUI fills both lists
 * from a GetMonitoredNodesFailoverResp, with IdNameItem client entries when isClient is true and
 * plain database-name strings otherwise. updateData copies the selected clients back into the
 * bean. Button moves and drag checks set the isDataModified flag, and the selection listener
 * enables the single-item add and remove buttons only while their source list has a selection.
 */
package telnerex.commcell;

import telnerex.components.Utilities;
import telnerex.cte.component.CVFilterDnDList;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SortedListModel;
import telnerex.cte.component.dock.IContext;
import telnerex.features.namechange.NamechangeStringBank;
import telnerex.msgs.App.CSFailoverMonitoringClients;
import telnerex.msgs.App.GetMonitoredNodesFailoverResp;
import telnerex.msgs.App.MiscSettingsForCSFailover;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.net.IdNameItem;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class CommServeFailoverListSelectionPanel extends JPanel implements
		ActionListener, ListSelectionListener,ICommServeFailoverManager {

	/**
	 * Right-hand list of chosen entries; its model is read back by getSelectedClients and
	 * getSelectedDataBases.
	 */
	CVFilterDnDList selectedListC = new CVFilterDnDList(true);
	CVFilterDnDList availableListC = new CVFilterDnDList(true);
	JButton addButtonC = new JButton(">");
	JButton addAllButtonC = new JButton(">>");
	JButton removeButtonC = new JButton("<");
	JButton removeAllButtonC = new JButton("<<");

	/**
	 * These strings become tooltips on the add buttons and action commands on the remove buttons;
	 * actionPerformed identifies buttons by event source, so it never reads the commands.
	 */
	private static final String ADD_SELECTED = NamechangeStringBank.Add_selected.getI18n();
	private static final String ADD_ALL = NamechangeStringBank.Add_all.getI18n();
	private static final String REMOVE_SELECTED = NamechangeStringBank.Remove_selected.getI18n();
	private static final String REMOVE_ALL = NamechangeStringBank.Remove_all.getI18n();
	
	private IContext context;
	
	/**
	 * Chooses client mode or database mode in populateGUI and updateData, which decides whether
	 * the list entries are IdNameItem objects or Strings.
	 */
	private boolean isClient;
	
	private boolean isDatabse;
	
	/**
	 * Only ever set to true in this class, so once any move or drag happens the panel stays
	 * reported as modified.
	 */
	private boolean isDataModified = false;


	public CommServeFailoverListSelectionPanel(IContext context,boolean isClient,boolean isDatabse) {
		this.context = context;
		this.isClient = isClient;
		this.isDatabse = isDatabse;
		intiUI();
	}

	private void intiUI() {
		this.setBorder(BorderFactory.createTitledBorder(""));
		this.setLayout(new GridBagLayout());
		addButtonC.setToolTipText(ADD_SELECTED);
		addButtonC.addActionListener(this);
		removeButtonC.setActionCommand(REMOVE_SELECTED);
		removeButtonC.addActionListener(this);
		addAllButtonC.setToolTipText(ADD_ALL);
		addAllButtonC.addActionListener(this);
		removeAllButtonC.setActionCommand(REMOVE_ALL);
		removeAllButtonC.addActionListener(this);

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new GridLayout(4, 1, 0, 5));
		buttonPanel.add(addAllButtonC);
		buttonPanel.add(addButtonC);
		buttonPanel.add(removeButtonC);
		buttonPanel.add(removeAllButtonC);
		availableListC.addListSelectionListener(this);
		selectedListC.addListSelectionListener(this);
		// Single-item buttons start disabled until valueChanged sees a selection; the move-all
		// buttons stay enabled even when their source list is empty.
		addButtonC.setEnabled(false);
		removeButtonC.setEnabled(false);
		// Each list names the other as its drop target, so a drag always carries entries across to
		// the opposite side.
		selectedListC.setDropTargetList(availableListC);
		availableListC.setDropTargetList(selectedListC);
		selectedListC.setPrototypeCellValue("ABC DEF GHI JKL");
		availableListC.setPrototypeCellValue("ABC DEF GHI JKL");
		availableListC
				.addDnDActionListener(new CVFilterDnDList.DnDActionListener() {
					// Accepts every drag and marks the panel modified as soon as the list asks,
					// before knowing whether the drop completes.
					public boolean canPerformDnD(Object data) {
						isDataModified = true;
						return true;
					}
				});
		selectedListC
				.addDnDActionListener(new CVFilterDnDList.DnDActionListener() {
					public boolean canPerformDnD(Object data) {
						isDataModified = true;
						return true;
					}
				});
		JSLabel availableLabel = new JSLabel(NamechangeStringBank.Available7.getI18n());
		availableLabel.setDisplayedMnemonic('V');
		JScrollPane availableList = new JScrollPane(availableListC
				.getCenterPanel());
		availableLabel.setLabelFor(availableList);
		JPanel availablePane = new JPanel(new BorderLayout(0, 10));
		availablePane.add(availableLabel, BorderLayout.NORTH);
		availablePane.add(availableList);
		
		

		JSLabel selectedLabel = new JSLabel(NamechangeStringBank.Selected7.getI18n());
		selectedLabel.setDisplayedMnemonic('S');
		JScrollPane selectedList = new JScrollPane(selectedListC
				.getCenterPanel());
		selectedLabel.setLabelFor(selectedListC);
		JPanel selectedPane = new JPanel(new BorderLayout(0, 10));
		selectedPane.add(selectedLabel, BorderLayout.NORTH);
		selectedPane.add(selectedList);

		JPanel insidePanel = new JPanel();
		insidePanel.setLayout(new GridBagLayout());
		GridBagConstraints gridBagContraints = new GridBagConstraints();
		insidePanel.add(availablePane, Utilities.getConstraints(gridBagContraints, -1, 0 , 1, 0, 1.0, 1.0, GridBagConstraints.CENTER, 
        GridBagConstraints.BOTH, new Insets(5, 10, 10, 5)));
		insidePanel.add(buttonPanel, Utilities.getConstraints(gridBagContraints, -1, 0, 1, 0, 0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE));
		insidePanel.add(selectedPane, Utilities.getConstraints(gridBagContraints, -1, 0, 1, 0, 1.0, 1.0, GridBagConstraints.CENTER, 
        GridBagConstraints.BOTH, new Insets(5, 5, 10, 10)));
		
		add(insidePanel,  Utilities.getConstraints(gridBagContraints, 0, -1 , 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, 
        GridBagConstraints.BOTH, new Insets(5, 5, 10, 10)));

	}
	
	
	/**
	 * Reads the selected model from last to first, so the result is in reverse display order. Each
	 * entry is cast to IdNameItem, so this works only after populateGUI ran in client mode.
	 * Emptiness is checked on the actual model while entries are read through getModel. Null
	 * entries are skipped.
	 */
	public List<ClientEntity> getSelectedClients(){
		List<ClientEntity> selctedClients = new ArrayList<ClientEntity>();
		if(selectedListC.getActualModel().getSize()!=0){
			for(int i=selectedListC.getModel().getSize()-1;i>=0;i--){
				ClientEntity client = new ClientEntity();
				IdNameItem item = (IdNameItem) selectedListC.getModel().getElementAt(i);
				if(item!=null){
					client.setClientId(item.getId());
					client.setClientName(item.getName());
					selctedClients.add(client);
				}
			}
		}
		return selctedClients;
	}
	
	/**
	 * Same reverse walk as getSelectedClients, but each entry is cast to String, so it suits only
	 * the database mode of populateGUI.
	 */
	public List<String> getSelectedDataBases(){
		List<String> selctedDataBases = new ArrayList<String>();
		if(selectedListC.getActualModel().getSize()!=0){
			for(int i=selectedListC.getModel().getSize()-1;i>=0;i--){
				String dbName = (String) selectedListC.getModel().getElementAt(i);
				if(dbName!=null){
					selctedDataBases.add(dbName);
				}
			}
		}
		return selctedDataBases;
	}

	/**
	 * Single-arrow buttons move the current selection and double-arrow buttons move everything,
	 * always from the first list argument to the second.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == addButtonC) {
			move(availableListC, selectedListC, false);
		} else if (e.getSource() == removeButtonC) {
			move(selectedListC, availableListC, false);
		} else if (e.getSource() == addAllButtonC) {
			move(availableListC, selectedListC, true);
		} else if (e.getSource() == removeAllButtonC) {
			move(selectedListC, availableListC, true);
		}
	}

	/**
	 * Adds the entries to dest before removing them from src. Both models must be SortedListModel,
	 * as populateGUI installs. For example, with A, B, C, D available and B and D selected, the
	 * selected list gains B and D and the available list keeps A and C. Moving all from an empty
	 * list yields an empty array, which still sets the modified flag.
	 */
	private void move(CVFilterDnDList src, CVFilterDnDList dest, boolean mvAll) {
		Object[] objects = null;
		if (mvAll) {
			ArrayList<Object> allObject = new ArrayList<Object>();
			int listSize = src.getActualModel().getSize();
			for (int i = 0; i < listSize; i++) {
				allObject.add(src.getActualModel().getElementAt(i));
			}
			objects = allObject.toArray();
		} else {
			// Without a selection, or with an empty source, nothing moves and the modified flag is
			// left unchanged.
			if (src.getSelectedValue() == null
					|| src.getActualModel().getSize() == 0)
				return;
			objects = src.getSelectedValues();
		}

		if (objects == null)
			return;

		for (int i = objects.length - 1; i >= 0; --i) 
			((SortedListModel) dest.getActualModel()).addElement(objects[i]);
		for (int i = objects.length - 1; i >= 0; --i) 
			((SortedListModel) src.getActualModel()).removeElement(objects[i]);	
		
		isDataModified = true;
	}

	/**
	 * Enables the matching button only when the list that fired has entries and a selected value;
	 * the other list's button keeps its state.
	 */
	public void valueChanged(ListSelectionEvent e) {
		if (e.getSource() == selectedListC) {
			if (selectedListC.getActualModel().getSize() == 0
					|| selectedListC.getSelectedValue() == null) {
				removeButtonC.setEnabled(false);
			} else {
				removeButtonC.setEnabled(true);
			}
		} else if (e.getSource() == availableListC) {
			if (availableListC.getActualModel().getSize() == 0
					|| availableListC.getSelectedValue() == null) {
				addButtonC.setEnabled(false);
			} else {
				addButtonC.setEnabled(true);
			}
		}
	}


	@Override
	public void populateGUI(GetMonitoredNodesFailoverResp databean) {
		// A null bean leaves both lists as they were. In client mode, an available client is
		// dropped when any selected client has the same id by ==. For example, available ids 1, 2,
		// 3 with selected id 2 give an available list of 1 and 3 and a selected list of 2.
		if(databean != null){
			if(isClient){
				CSFailoverMonitoringClients failoverClients = databean.getCsFailoverConfigInfo().getMonitoringClients();
				List<ClientEntity> selectedClients = failoverClients.getSelectedClients();
				List<ClientEntity> availableClients = failoverClients.getAvailableClients();
				Vector<IdNameItem> idNameItems = new Vector<IdNameItem>();
				
				for (ClientEntity availableEntity : availableClients) {
					boolean isDelete = false;
					for (ClientEntity selctedEntity : selectedClients) {
						if(selctedEntity.getClientId() == availableEntity.getClientId()){
							isDelete = true;
							break;
						}
					}
					if(!isDelete){
						IdNameItem IdNameItemObj = new IdNameItem(availableEntity.getClientId(),availableEntity.getClientName());
						idNameItems.addElement(IdNameItemObj);
					}
				}
				
				
				Vector<IdNameItem> idNameItemsSelected = new Vector<IdNameItem>();
				for (ClientEntity selectedEntities : selectedClients) {
					IdNameItem IdNameItemObj = new IdNameItem(selectedEntities.getClientId(),selectedEntities.getClientName());
					idNameItemsSelected.addElement(IdNameItemObj);
				}
				// Both models are replaced wholesale, which discards any earlier moves without
				// touching isDataModified.
				selectedListC.setModel(new SortedListModel(idNameItemsSelected));
				availableListC.setModel(new SortedListModel(idNameItems));
			}else{
				// In database mode, names are matched case-insensitively. A null supported name
				// can never match, so it stays in the available list. Selected names are copied as
				// given, even ones absent from the supported list.
				MiscSettingsForCSFailover miscCSFailover = databean.getCsFailoverConfigInfo().getMiscSettings();
				List<String> supportedDataBases 		=  miscCSFailover.getCsFailoverDatabases().getSupportedDatabases();
				List<String> seletedDataBases 		=  miscCSFailover.getCsFailoverDatabases().getSelectedDatabases();
				Vector<String> availableDataBases = new Vector<String>();
				for (String database : supportedDataBases) {
					boolean isDelete = false;
					for (String seletedDataBase : seletedDataBases) {
						if(database!=null && database.equalsIgnoreCase(seletedDataBase)){
							isDelete = true;
							break;
						}
					}
					if(!isDelete){
						availableDataBases.addElement(database);
					}
				}

				Vector<String> selectedDataBases = new Vector<String>();
				for (String dataBases : seletedDataBases) {
					selectedDataBases.addElement(dataBases);
				}
				selectedListC.setModel(new SortedListModel(selectedDataBases));
				availableListC.setModel(new SortedListModel(availableDataBases));
				
			}
		}
	}

	@Override
	public void updateData(GetMonitoredNodesFailoverResp bean) {
		// Only client mode writes back, so in database mode the bean is left unchanged.
		if(isClient){
			bean.getCsFailoverConfigInfo().getMonitoringClients().setSelectedClients(getSelectedClients());
		}
	}
	


	@Override
	public boolean isDataValid() {
		return false;
	}

	@Override
	public boolean isDataModified() {
		return isDataModified;
	}

}
