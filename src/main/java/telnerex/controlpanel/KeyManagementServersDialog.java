/*
 * Lists the third party encryption key providers fetched from the server in a one-tab table and
 * lets the user add, open or delete them. The constructor first fills the shared encKeyProviders
 * list, then init builds the table model over that list. Later, delete and reload change the same
 * list and fire a table refresh. Add shows a popup of four provider types. Both add and edit go
 * through openKeyProviderDialog, which fetches the provider again with all properties before
 * opening EncryptionKeyServerDialog. Selected rows are read as unsorted indexes and used as
 * positions in encKeyProviders or the model.
 */
package telnerex.controlpanel;

import com.jidesoft.popup.JidePopup;

import telnerex.commcell.CommCellAware;
import telnerex.components.CVTabbedPane;
import telnerex.components.StringBank;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.ListWithButtons;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.ribbon.api.common.JCommandMenuButton;
import telnerex.cte.component.ribbon.api.common.icon.EmptyResizableIcon;
import telnerex.cte.component.ribbon.api.common.popup.JCommandPopupMenu;
import telnerex.cte.component.ribbon.internal.utils.ArrowResizableIcon;
import telnerex.cte.component.table.CVColumn;
import telnerex.cte.component.table.CVTableModel;
import telnerex.cte.component.table.NTable;
import telnerex.cte.util.EnumUtil;
import telnerex.dialog.PropertyDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.DeleteEncKeyProviderReq;
import telnerex.msgs.App.EncKeyProvider;
import telnerex.msgs.App.EncKeyProviderType;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.GetEncKeyProvidersReq;
import telnerex.msgs.App.GetEncKeyProvidersResp;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.CvEntities.KeyManagementServerEntity;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class KeyManagementServersDialog extends PropertyDialog implements CommCellAware {

	/**
	 * Holds the context used for server requests and returned by getContext; the constructor
	 * stores it before loading providers because loadThirdPartyEncryption reads it through
	 * getContext.
	 */
	private IContext context;
	
	NTable encTable;

	/**
	 * Backing rows for the table: loadThirdPartyEncryption clears and refills it, delete removes
	 * from it, and it is indexed directly by unsorted selected row numbers.
	 */
	List<EncKeyProvider> encKeyProviders = new ArrayList<EncKeyProvider>();
	
	// UI components..
	JButton addBt, editBt, deleteBt;
	CVTableModel<EncKeyProvider> encTableModel;

	/**
	 * One popup is reused for every Add click; its content is the type menu built in init, and it
	 * is hidden after a type is chosen.
	 */
	JidePopup jidePopup = new JidePopup();
	
    // Internal constants
 	final private static IdNameItem	TELNEREX = new IdNameItem(1, "TELNEREX");
 	
 	// dialog -> servlet commands
 	private static final int ADD = 1, EDIT = 2, DELETE = 3;

	public KeyManagementServersDialog(IContext context) {
		super(context);
		this.context = context;
		// Runs before init, while encTable is still null, so the list is filled but the table
		// refresh is skipped; init then builds the model over the already filled list.
		loadThirdPartyEncryption();
		init();
		pack();
		// Fixes the size at what pack computed, then lets the user resize from there.
		setSize(getPreferredSize().width, getPreferredSize().height);
		setResizable(true);
		setTitle(ControlpanelStringBank.Encryption_Key_Management_Servers
				.getI18n());
		// Centering on the main frame is queued on the event thread, so it runs after the
		// constructor returns and the packed size is in place.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				setLocationRelativeTo(BaseFrame.getInstance());
			}
		});
	}

	private void init() {
		// This layout survives the removeAll call below, since removeAll drops children but not
		// the layout manager.
		contentPane.setLayout(new GridBagLayout());
		 
		JPanel encTab = new JPanel(new GridBagLayout());
		 
		//setup key provider table
		List<CVColumn<EncKeyProvider>> columns = new ArrayList<>();
		encTableModel = new CVTableModel<EncKeyProvider>(EncKeyProvider.class, columns, encKeyProviders);
		// Name column: each cell is an IdNameItem built from the provider's id and name.
		encTableModel.addColumn(new CVColumn<EncKeyProvider>(StringBank.NAME.getI18n()) {
			@Override
			public Object getDisplayValue(EncKeyProvider rowData) {
				return new IdNameItem(rowData.getProvider().getKeyProviderId(),rowData.getProvider().getKeyProviderName());
			}
		});
		
		// Type column shows the localized name of the provider's key provider type.
		encTableModel.addColumn(new CVColumn<EncKeyProvider>(StringBank.TYPE.getI18n()) {
			@Override
			public Object getDisplayValue(EncKeyProvider rowData) {
				return EnumUtil.getI18n(rowData.getKeyProviderType());
			}
		});
		encTable = new NTable(encTableModel);
		encTable.setPreferredSize(new Dimension(580, 500));
		encTable.setSearchBarVisibleButtons(9);
		// Any click recomputes button state; a double click calls editViewAction with editBt as
		// source, so the provider opens in EDIT mode whether or not editBt is enabled.
		encTable.getTable().addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent e) {
				enableDisableButtons();
				
				if (e.getClickCount() == 2) {
					editViewAction(editBt);
				}
			}
		});
		//	Add button popup menu to ribbon popup
        JPanel popupPane = (JPanel) jidePopup.getContentPane();
        popupPane.setBorder(BorderFactory.createEmptyBorder());
 		// AddButtonPopupMenu reads the encKeyTypeListener field; field initializers have run
 		// before the constructor body calls init, so the listener is already set here.
 		JCommandPopupMenu addItemButtonMenu = new AddButtonPopupMenu();
 		popupPane.add(addItemButtonMenu);

		addBt = new JButton(StringBank.ADD.getI18n());
		addBt.addActionListener(this);
		editBt = new JButton(StringBank.EDIT.getI18n());
		editBt.addActionListener(this);
		// Edit and Delete start disabled until enableDisableButtons sees a single selection it
		// accepts.
		editBt.setEnabled(false);
		deleteBt = new JButton(StringBank.DELETE.getI18n());
		deleteBt.addActionListener(this);
		deleteBt.setEnabled(false);
		
		// Clears whatever the base dialog put in contentPane, then rebuilds it as the tab pane
		// above a row holding the base OK button, relabeled Close, and the Help button.
		contentPane.removeAll();
		JPanel buttonsPanel = new JPanel();
		buttonsPanel.add(okButton);
		okButton.setText(StringBank.CLOSE.getI18n());
		buttonsPanel.add(helpButton);
		// The Add button gets an arrow icon with its text to the left, since a click shows the
		// type popup instead of adding directly.
		addBt.setIcon(new ArrowResizableIcon(9, 5));
		addBt.setVerticalTextPosition(AbstractButton.CENTER);
		addBt.setHorizontalTextPosition(AbstractButton.LEFT);
		LayoutUtils.addRow(encTab,new ListWithButtons("", encTable, new JButton[] { addBt, editBt,deleteBt }));
		CVTabbedPane tabbedPane = new CVTabbedPane();
		tabbedPane.add(ControlpanelStringBank.Key_Management_Servers.getI18n(),encTab);
		LayoutUtils.addRow(contentPane,tabbedPane);
		LayoutUtils.addRow(contentPane, buttonsPanel);
		 
	}
	
	/**
	 * Enables edit and delete buttons when exactly one non-TelneRex key provider is selected.
	 */
	private void enableDisableButtons() {
		// Edit is cleared first and only re-enabled below when the single selected provider is not
		// of the TELNEREX type, so built-in providers can never be edited or deleted from here.
		if (encTable.getUnsortedSelectedRow() != -1) {
			editBt.setEnabled(false);
			deleteBt.setEnabled(false);
			int[] selRows = encTable.getUnsortedSelectedRows();
			List<EncKeyProvider> encKeyProviderList = encTableModel.getRows(selRows);
			// only one EncKeyProvider is selected so check for edit and delete
			if (encTable.getUnsortedSelectedRows().length == 1) {
				// The list holds exactly one provider here, so the loop body runs once.
				for (EncKeyProvider encKeyProviderTox : encKeyProviderList) {
					if (encKeyProviderTox.getEncryptionType() != EncKeyProviderType.TELNEREX
							.getEnumValue()) {
						editBt.setEnabled(true);
						deleteBt.setEnabled(true);
					} 
				}
			} else {
				editBt.setEnabled(false);
				deleteBt.setEnabled(false);
			}
		} else {
			editBt.setEnabled(false);
			deleteBt.setEnabled(false);
		}

	}

	/**
	 * Opens the selected key provider for viewing or editing.
	 */
	private void editViewAction(Object src) {
		//Show an error if no or more than one EncKeyProvider is selected
		if(encTable.getUnsortedSelectedRow() != -1 && encTable.getUnsortedSelectedRows().length <=1){
			// The unsorted selected row number is used directly as the position in
			// encKeyProviders.
			EncKeyProvider e = encKeyProviders.get(encTable.getUnsortedSelectedRow());
			// Both callers pass editBt, so action becomes EDIT; any other source would leave 0,
			// which matches none of ADD, EDIT or DELETE.
			int action = 0;
			if (src == editBt) {
				action = EDIT;
			}
			openKeyProviderDialog(getContext(), e, e.getKeyProviderType(), action);
		}else{
			// Reached when no row or more than one row is selected.
			Utilities.showErrorMessage(ControlpanelStringBank.Error_Editing_EncType.getI18n());
		}
	}
	
	/**
	 * Popup menu for add type of EncKeyProvider
	 */
	private class AddButtonPopupMenu extends JCommandPopupMenu {

        public AddButtonPopupMenu() {

            setBorder(BorderFactory.createEmptyBorder());
		 	// Four items, one per addable provider type; each label is the localized enum name,
		 	// which encKeyTypeListener matches back to a type.
		 	JCommandMenuButton addCloudContainerBtn = new JCommandMenuButton(
			 			EnumUtil.getI18n(EncKeyProviderType.AWS_KMS), new EmptyResizableIcon(16));
		 	JCommandMenuButton kmipBtn = new JCommandMenuButton(
			 			EnumUtil.getI18n(EncKeyProviderType.KMIP), new EmptyResizableIcon(16));
		 	JCommandMenuButton encPassPhrase = new JCommandMenuButton(
			 			EnumUtil.getI18n(EncKeyProviderType.PASSPHRASE), new EmptyResizableIcon(16));
		 	JCommandMenuButton azurecloudCont = new JCommandMenuButton(
			 			EnumUtil.getI18n(EncKeyProviderType.AZURE_KEY_VAULT), new EmptyResizableIcon(16));
		 	addCloudContainerBtn.addActionListener(encKeyTypeListener);
		 	kmipBtn.addActionListener(encKeyTypeListener);
		 	encPassPhrase.addActionListener(encKeyTypeListener);
		 	azurecloudCont.addActionListener(encKeyTypeListener);
		 	
		 	addMenuButton(addCloudContainerBtn);
		 	addMenuButton(kmipBtn);
		 	addMenuButton(encPassPhrase);
		 	addMenuButton(azurecloudCont);
        }
}

	/**
	 * Resolves the type by comparing the clicked item's text with each localized type name, and
	 * text matching none stays AWS_KMS. For example, clicking the KMIP item passes the second test
	 * and opens an ADD dialog for a newly constructed EncKeyProvider.
	 */
	ActionListener encKeyTypeListener = new ActionListener(){

		@Override
		public void actionPerformed(ActionEvent e) {
			String text = ((JCommandMenuButton) e.getSource())
					.getText();
			EncKeyProviderType type = EncKeyProviderType.AWS_KMS;
			if(text.equals(EnumUtil.getI18n(EncKeyProviderType.AWS_KMS))){
				type = EncKeyProviderType.AWS_KMS;	
			}else if(text.equals(EnumUtil.getI18n(EncKeyProviderType.KMIP))){
				type = EncKeyProviderType.KMIP;
			}else if(text.equals(EnumUtil.getI18n(EncKeyProviderType.PASSPHRASE))){
				type = EncKeyProviderType.PASSPHRASE;
			}else if(text.equals(EnumUtil.getI18n(EncKeyProviderType.AZURE_KEY_VAULT))){
				type = EncKeyProviderType.AZURE_KEY_VAULT;
			}
			EncKeyProvider e1 = new EncKeyProvider();
			openKeyProviderDialog(getContext(), e1, type, ADD);
			// The popup is hidden only after openKeyProviderDialog returns.
			jidePopup.hidePopup();
		}
		
	};
	
	/**
	 * Fetches the given provider again by id and name with all properties, then opens
	 * EncryptionKeyServerDialog with this dialog as parent. A RemoteException is printed and
	 * leaves the response null, which shows Response_Error. A nonzero error code shows the server
	 * message instead. In both cases no dialog opens.
	 */
	public void openKeyProviderDialog(IContext context, EncKeyProvider ec, EncKeyProviderType type, int action) {
		GetEncKeyProvidersReq getReq = new GetEncKeyProvidersReq();
		KeyManagementServerEntity e = new KeyManagementServerEntity();
		
		e.setKeyProviderId(ec.getProvider().getKeyProviderId());
		e.setKeyProviderName(ec.getProvider().getKeyProviderName());
		getReq.setProvider(e);
		
		getReq.setPropertyLevel(ListPropertyLevels.AllProperties);
		GetEncKeyProvidersResp getResp = null;
		try {
			getResp = (GetEncKeyProvidersResp) XMLServerObject.getInstance(getContext()).requestServer(getReq);
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
		
        if (getResp != null) {
            if (getResp.getError().getErrorCode() != 0) {
                Utilities.showErrorMessage(getResp.getError().getErrorMessage());
                return;
            }
            //Sync existing entity details fetched from CommServe to the selected EncKeyProvider
            List<EncKeyProvider> keyProviders = getResp.getKeyProviders();
            // Replaces ec with the response entry whose provider id matches; if several match the
            // last one wins, and if none match the caller's object is used unchanged.
            for(EncKeyProvider keyProvider : keyProviders){
            	if(keyProvider.getProvider().getKeyProviderId()==ec.getProvider().getKeyProviderId()){
            		ec = keyProvider;
            	}
            }
    		new EncryptionKeyServerDialog(context, this, ec, type, action).setVisible(true);
        }else {
            Utilities.showErrorMessage(ControlpanelStringBank.Response_Error.getI18n());
        }
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object src = e.getSource();
		// Add only shows the type popup anchored to addBt; the provider dialog opens from the
		// popup's listener.
		if (src == addBt) {
			jidePopup.setOwner(addBt);
			jidePopup.showPopup();
		} else if (src == editBt) {
			editViewAction(src);
		} else if (src == deleteBt) {
			sendRequest(DELETE);
		}
		// Every event, including Add, Edit and Delete, is still passed to PropertyDialog's handler
		// after the dispatch above.
		super.actionPerformed(e);
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		super.okButtonActionPerformed(e);
	}
	
	/**
	 * Only DELETE is handled; any other action value does nothing.
	 */
	private void sendRequest(int action){
	
		if(action==DELETE)
		{
			// With no selection an error is shown before any confirmation is asked.
			if(encTable.getUnsortedSelectedRow() == -1){
				Utilities.showErrorMessage(ControlpanelStringBank.Unselection_Action.getI18n());
				return;
			}
			
	
			// Nothing is sent unless the user answers Yes.
			int result = Utilities.showConfirmMessage(ControlpanelStringBank.User_EncKey_Confirmation.getI18n(),StringBank.CONFIRM.getI18n(), JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);
			if(result !=JOptionPane.YES_OPTION){
				return;
			}
			List<EncKeyProvider> selGroup = new ArrayList<>();
			// Only the first selected provider is deleted; enableDisableButtons enables Delete
			// only for a single selection.
			selGroup = (List<EncKeyProvider>) getSelectedEncKeyProviders(encTable.getUnsortedSelectedRows());
			if(selGroup.isEmpty()){
				 return;
			}
			DeleteEncKeyProviderReq deleteReq = new DeleteEncKeyProviderReq();
			deleteReq.setProvider((selGroup.get(0)).getProvider());
			
			GenericResp delResp = null;
			try {
				delResp = (GenericResp) XMLServerObject.getInstance(context).requestServer(deleteReq);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			if (delResp != null) {
				// On a nonzero error code the local list is left as it is, so the row stays
				// visible.
				if (delResp.getErrorCode() != 0) {
					Utilities.showErrorMessage(delResp.getErrorMessage());
					return;
				}
				// Removes the provider from the shared list by equality, clears the selection that
				// now points at a removed row and refreshes the table.
				encKeyProviders.remove(selGroup.get(0));
				encTable.clearSelection();
				encTableModel.fireTableDataChanged();
			}else{
				Utilities.showErrorMessage(ControlpanelStringBank.Response_Error.getI18n());
			}
			return;
		}
		
	
	}
	
	/**
	 * Maps unsorted row numbers to providers in encKeyProviders in the given order. For example,
	 * rows {2, 0} give the providers at positions 2 and 0, and an empty array gives an empty list.
	 * The List is returned typed as Object, so callers cast it.
	 */
	public Object getSelectedEncKeyProviders(int[] selectedRows) {
		List<EncKeyProvider> selGroup = new ArrayList<>();
		for (int i = 0; i < selectedRows.length; i++) {
			selGroup.add(encKeyProviders.get(selectedRows[i]));
		}
		return selGroup;
	}

	@Override
	public IContext getContext() {
		return this.context;
	}
	
	public void loadThirdPartyEncryption(){
		// This request sets no provider or property level, unlike the one in
		// openKeyProviderDialog.
		GetEncKeyProvidersReq getReq = new GetEncKeyProvidersReq();
		
		GetEncKeyProvidersResp getResp = null;
		try {
			getResp = (GetEncKeyProvidersResp) XMLServerObject.getInstance(getContext()).requestServer(getReq);
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
		
        // On a RemoteException the response stays null, and the current list is kept without any
        // message.
        if (getResp != null) {
        	
            //Reload the third party key providers fetched from CommServe
            encKeyProviders.clear();
            List<EncKeyProvider> keyProviders = getResp.getKeyProviders();
            for(EncKeyProvider keyProvider : keyProviders){
            	// Providers whose id equals the TELNEREX constant's id 1 are left out, so only
            	// third party providers are listed.
            	if(keyProvider.getProvider().getKeyProviderId()!=TELNEREX.getId()){
            		encKeyProviders.add(keyProvider);
            	}
            }
            //reload table model
    		if(encTable != null && encTableModel != null){
    			encTable.clearSelection();
    			encTableModel.fireTableDataChanged();
    		}
        }
	}
	
    /**
     * Event handler for clicking the help button
     * 
     * @param actionEvent
     *            the associated action event.
     */
    public void helpButtonActionPerformed(ActionEvent actionEvent) {
        // Builds the help link first, then sets the dialog's help id when it is non-empty,
        // otherwise the helper keeps its existing id. Help is shown only if the helper's current
        // id is non-empty.
        createAndSetHelpLink();
        String currentID = getHelpId();
        if ((currentID != null) && (currentID.length() > 0)) {
            setCurrentID2(currentID);
        }
        if ((this.helper.getCurrentID() != null) && (this.helper.getCurrentID().length() > 0)) {
            this.helper.setDialogName(getDialogClassName());
            this.helper.displayHelp();
        }
    }

}
