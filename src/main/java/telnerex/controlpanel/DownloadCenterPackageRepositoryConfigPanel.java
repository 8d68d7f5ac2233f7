/*
 * Lets the user choose which web servers act as the package repository, each paired with
 * credentials and an analytics engine client. The constructor builds a two-column table and lays
 * it out with Add, Edit and Remove buttons. It then splits the parent panel's web server packages
 * into a selected list, shown in the table, and an available list. Add and Edit open
 * DownloadCenterWebServConfDialog, which changes these lists through the accessors at the end and
 * then calls refreshTable. The REMOVE branch of actionPerformed moves chosen rows back to the
 * available list.
 */
package telnerex.controlpanel;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.TableAction;
import telnerex.cte.component.table.CVTableModel;
import telnerex.cte.component.table.NTable;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.WebServerEntity;
import telnerex.msgs.EVGui.DCWebServPackage;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Panel to pick the web servers used for the package repository.
 *
 */
public class DownloadCenterPackageRepositoryConfigPanel extends JPanel implements ActionListener, CommCellAware {

    // Instance Members
    private IContext		context		= ASSIGNED;

    /**
     * Table rows are the same DCWebServPackage objects held in selectedWebServerList; refreshTable
     * adds those references into the model.
     */
    private CVTableModel<DCWebServPackage>	tableModel;
	private NTable table;
    /**
     * Packages not yet chosen, which the dialog offers in add mode. The getter hands out this live
     * list, so the dialog's edits change it directly.
     */
    private List<DCWebServPackage> availableWebServerList = new ArrayList<>();
    /**
     * Packages shown in the table. At start a package lands here when its analytics engine has a
     * non-empty client name.
     */
    private List<DCWebServPackage> selectedWebServerList = new ArrayList<>();
    private List<ClientEntity> analyticsEngineList = new ArrayList<>();
    /**
     * Row chosen for Edit; in edit mode the dialog reads it through getSelectedWebServer.
     */
    DCWebServPackage selectedWebServer;

    // Constructor ============================================================================================
    public DownloadCenterPackageRepositoryConfigPanel(IContext context, DownloadCenterConfigPanel parentPanel) {
		super(new GridBagLayout());
		this.context = context;

		// initComponents must run first, because layoutComponents places the table and
		// refreshTable fills its model, and both would meet null fields otherwise.
		initComponents();
		layoutComponents();
		setValuesInComponents(parentPanel);
	}
    
    private void initComponents() {
    	
    	List<String> urls = new ArrayList<String>();
    	urls.add("webserver");
    	urls.add("dcAnalyticsEngine");
    	// The column identifiers "webserver" and "dcAnalyticsEngine" are looked up by name below
    	// to attach renderers, so renaming one here means renaming it there too.
    	tableModel = new CVTableModel<DCWebServPackage>(DCWebServPackage.class, urls , new ArrayList<DCWebServPackage>());
    	table = new NTable(tableModel, 2);
    	table.setPreferredSize(new Dimension(300,200));
    	// Cells in this column hold ClientEntity objects. The renderer shows the client name
    	// instead of the object's string form, and leaves any other value as the default renderer
    	// formats it.
    	table.getTable().getColumn("dcAnalyticsEngine").setCellRenderer(new DefaultTableCellRenderer() {
        	 @Override
             public  Component getTableCellRendererComponent(JTable table, Object value,
                                                  boolean isSelected, boolean hasFocus, int row, int column) {
                     JLabel cell = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

                     if(value instanceof ClientEntity){
                    	 cell.setText(((ClientEntity)value).getClientName());
                     }
                     return cell;
             }
         });
    	
    	// Same approach for the web server column, showing the WebServerEntity's name.
    	table.getTable().getColumn("webserver").setCellRenderer(new DefaultTableCellRenderer() {
        	 @Override
             public  Component getTableCellRendererComponent(JTable table, Object value,
                                                  boolean isSelected, boolean hasFocus, int row, int column) {
                     JLabel cell = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

                     if(value instanceof WebServerEntity){
                    	 cell.setText(((WebServerEntity)value).getWebServerName());
                     }
                     return cell;
             }
         });
    	
    	table.showNoItemsToDisplayOnViewport(true);
    	// This loading text stays until refreshTable runs; when the selected list is empty,
    	// refreshTable swaps in the no-server message.
    	table.setNoItemsToDisplayStringOnViewport(StringBank.LOADING_DATA_DOTS.getI18n());
    }
    
    
    private void layoutComponents() {
		JButton remove = new JButton(StringBank.REMOVE.getI18n());

		LayoutUtils.addRow(this, new JSLabel(ControlpanelStringBank.DCPickWebserverForPackageRep.getI18n()), true);

		// The Add and Edit buttons use TableAction with this panel as listener, so their clicks
		// reach actionPerformed, which matches on these same localized labels.
		LayoutUtils.addRow(this,
			table, new JButton[] {
					new JButton(new TableAction(table.getTable(), StringBank.ADD.getI18n(),this)),
					new JButton(new TableAction(table.getTable(), 1, StringBank.EDIT.getI18n(),this)),
					remove
			});

		remove.setEnabled(false);

	}
    
    
    private void setValuesInComponents(DownloadCenterConfigPanel parentPanel) {

    	// Splits on the analytics engine name, where a non-empty name means already configured.
    	// For example, packages whose engine names are "ae1", "" and "" give one table row and two
    	// entries available for Add. Each package must have an engine object with a non-null name.
    	List<DCWebServPackage> _dcWebServerList = parentPanel.getDcWebServerList();
    	for(DCWebServPackage _package : _dcWebServerList) {
    		
    		if(!_package.getDcAnalyticsEngine().getClientName().isEmpty())
    			selectedWebServerList.add(_package);
    		else
    			availableWebServerList.add(_package);
    	}
    	
    	// The dialog's engine combo later uses this same list object.
    	analyticsEngineList = parentPanel.getDcAnalyticsEngineList();
    	refreshTable();
	}
	
	/**
	 * Clears the model first so repeated calls do not duplicate rows, then re-adds every selected
	 * package. When the list is empty the model is left as it is and only the empty-viewport
	 * message changes.
	 */
	public void refreshTable() {
		
		if (selectedWebServerList.size() > 0) {
			tableModel.getDatas().clear();
			for (DCWebServPackage dataType : selectedWebServerList)
				tableModel.getDatas().add(dataType);

			tableModel.fireTableDataChanged();
		} else {
			table.setNoItemsToDisplayStringOnViewport(ControlpanelStringBank.DCNoWebServConfigured.getI18n());
		}
	}

	@Override
	public IContext getContext() {
		return null;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		// Dispatches by comparing the action command with localized labels, so these labels must
		// match the ones given to the buttons.
		if ( e.getActionCommand().equals( StringBank.EDIT.getI18n() ) ) {

			// Edit proceeds only when the user answers Yes to the warning; No leaves everything
			// unchanged.
			if(Utilities.showYesNoMessage(ControlpanelStringBank.DCNoWebServConfiguredChangeInfo.getI18n(), ControlpanelStringBank.DCWarning.getI18n()) == JOptionPane.YES_OPTION) {
				// The index from getUnsortedSelectedRow is used directly as an index into the
				// model's data list.
				selectedWebServer = tableModel.getDatas().get(table.getUnsortedSelectedRow());
				// Copies credentials from the matching selected-list entry before the dialog reads
				// selectedWebServer.
				setOtherInfoOfWebServer();
				DownloadCenterWebServConfDialog.showInDialog(ControlpanelStringBank.DCPickWebserverForPackageRep.getI18n(), this, true);
			}

		}else if ( e.getActionCommand().equals( StringBank.ADD.getI18n() ) ) {
            
			DownloadCenterWebServConfDialog.showInDialog(ControlpanelStringBank.DCPickWebserverForPackageRep.getI18n(), this, false);

		} else if ( e.getActionCommand().equals( StringBank.REMOVE.getI18n() ) ) {
            
        	// Each index from getUnsortedSelectedRows is turned into a model row by getRows.
        	int[] selectedRows = table.getUnsortedSelectedRows();
        	
        	// Nothing is selected.
        	if ( selectedRows.length == 0 )
        		return;
    		List<DCWebServPackage> selected = tableModel.getRows(selectedRows);
    		for(DCWebServPackage urlPack : selected) {
    			tableModel.getDatas().remove(urlPack);
    			// Matches by web server name and moves the first match to the available list. The
    			// break right after remove keeps this for-each from throwing
    			// ConcurrentModificationException.
    			for(DCWebServPackage _wsp : selectedWebServerList) {
    				if(_wsp.getWebserver().getWebServerName().equals(urlPack.getWebserver().getWebServerName())) {
    					selectedWebServerList.remove(_wsp);
    					availableWebServerList.add(_wsp);
    					break;
    				}
    			}
    		}
    		
			// Notifies over the index range of the rows that remain; with no rows left that range
			// is 0 to -1.
			tableModel.fireTableRowsDeleted(0, tableModel.getDatas().size() - 1);
			
			if (tableModel.getDatas().size() <= 0) {
				table.setNoItemsToDisplayStringOnViewport(ControlpanelStringBank.DCNoWebServConfigured.getI18n());
			}
         }

	}
	
	/**
	 * Matches by web server id and copies the user info from each matching selected entry onto
	 * selectedWebServer. With duplicate ids, the last match wins.
	 */
	private void setOtherInfoOfWebServer() {

		if (selectedWebServerList != null) {
			for (DCWebServPackage _dcWebServer : selectedWebServerList) {
				if (_dcWebServer.getWebserver().getWebServerId() == selectedWebServer.getWebserver()
						.getWebServerId()) {
					selectedWebServer.setUserInfo(_dcWebServer.getUserInfo());
				}
			}
		}
	}

	/**
	 * These accessors share live list references with DownloadCenterWebServConfDialog, which
	 * changes the lists in place and passes them back through the setters.
	 */
	public List<DCWebServPackage> getAvailableWebServerList() {
		return availableWebServerList;
	}

	public void setAvailableWebServerList(List<DCWebServPackage> availableWebServerList) {
		this.availableWebServerList = availableWebServerList;
	}

	public List<DCWebServPackage> getSelectedWebServerList() {
		return selectedWebServerList;
	}

	public void setSelectedWebServerList(List<DCWebServPackage> selectedWebServerList) {
		this.selectedWebServerList = selectedWebServerList;
	}

	public DCWebServPackage getSelectedWebServer() {
		return selectedWebServer;
	}

	public void setSelectedWebServer(DCWebServPackage selectedWebServer) {
		this.selectedWebServer = selectedWebServer;
	}

	public List<ClientEntity> getAnalyticsEngineList() {
		return analyticsEngineList;
	}

	public void setAnalyticsEngineList(List<ClientEntity> analyticsEngineList) {
		this.analyticsEngineList = analyticsEngineList;
	}

}
