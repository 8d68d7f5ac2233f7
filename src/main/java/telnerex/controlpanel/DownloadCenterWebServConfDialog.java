/*
 * Collects one package repository web server with its user name, password and analytics engine,
 * and writes the result into the lists of a DownloadCenterPackageRepositoryConfigPanel. The
 * constructor takes the panel's live lists, then builds, lays out and fills the controls. Filling
 * also shows the dialog; in add mode with nothing left to add, it reports an error and closes
 * instead. On OK, checkUserDetails validates the fields, a new package is built, and it either
 * updates the matching selected entry or moves a server from available to selected, followed by
 * the panel's refreshTable.
 */
package telnerex.controlpanel;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.net.IdNameItem;
import telnerex.dialog.PropertyDialogEx;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.EVGui.DCWebServPackage;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Dialog to pick a package repository web server, its credentials and analytics engine.
 */
public class DownloadCenterWebServConfDialog extends PropertyDialogEx{
	
    /**
     * These are the panel's own list objects, not copies, so removing or adding here changes the
     * panel's lists directly.
     */
    private List<DCWebServPackage> 	   availableWebServers;
    private List<DCWebServPackage> 	   selectedWebServers;
    /**
     * Engine clients in the order the engine combo shows them; okButtonActionPerformed indexes
     * this list by combo position.
     */
    private List<ClientEntity>     	   dcAnalyticsEngine ;
    private DownloadCenterPackageRepositoryConfigPanel parentPanel;
    JComboBox			   				   comboWebServer;
    JComboBox			   		 		   comboAnalyticsEngine;
    JTextField							   usertf;
    JPasswordField						   passwordtf;
    JPasswordField						   confpasswordtf;
    DCWebServPackage 					   selectedWebServer;
    DefaultComboBoxModel 				   dataModel;
    DefaultComboBoxModel 				   dataModelAnalyticsEngine;
    /**
     * True when opened by Edit. The combo then offers only the server being edited, and OK updates
     * that server in place instead of adding one.
     */
    private boolean						   isEdit;

    // Constructor ============================================================================================
    public DownloadCenterWebServConfDialog(String title, DownloadCenterPackageRepositoryConfigPanel parentPanel, boolean isEdit) {

		super(BaseFrame.instance(), title, true);
		availableWebServers = parentPanel.getAvailableWebServerList();
		selectedWebServers  = parentPanel.getSelectedWebServerList();
		this.parentPanel = parentPanel;
		this.isEdit = isEdit;
		initComponents();
		layoutComponents();
		// setValuesInComponents must come last: it needs the models and fields from
		// initComponents, and it may show the dialog, which needs the layout in place.
		setValuesInComponents();
	}
    
    private void initComponents()	{

    	
    	// In edit mode the combo starts empty, because setValuesInComponents fills it with only
    	// the edited server.
    	if(isEdit) {
    		comboWebServer        	 = new JComboBox();
    		selectedWebServer = parentPanel.getSelectedWebServer();
    	}
    	else {
    		// A JComboBox built from a non-empty Vector selects its first element, so
    		// selectedWebServer becomes the first available package. With no available packages it
    		// is null, and setValuesInComponents relies on that to skip pre-filling.
    		comboWebServer  		 = new JComboBox<>(new Vector(availableWebServers));
	    	selectedWebServer = (DCWebServPackage) comboWebServer.getSelectedItem();
    	}
    	
    	dcAnalyticsEngine = parentPanel.getAnalyticsEngineList();
    	comboAnalyticsEngine  	 = new JComboBox<>(new Vector(dcAnalyticsEngine));
        
        // Models of IdNameItem entries. The web server combo always gets dataModel; the engine
        // combo gets its model in only one branch.
        dataModel 				 = new DefaultComboBoxModel();
        dataModelAnalyticsEngine = new DefaultComboBoxModel();
    	// The 30-character prototype fixes each combo's width regardless of item text and spares
    	// the combo from measuring every entry.
    	comboWebServer  		 .setPrototypeDisplayValue( "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX" );
    	comboAnalyticsEngine  	 .setPrototypeDisplayValue( "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX" );
    	usertf					 = new JTextField(25);
		passwordtf 				 = new JPasswordField(25);		   
		confpasswordtf 			 = new JPasswordField(25);
    	
	}

    private void layoutComponents() {

		JPanel contentPanel  = new JPanel();
		
		JPanel weServerPanel = new JPanel(new GridBagLayout());
		weServerPanel.setBorder( BorderFactory.createTitledBorder(ControlpanelStringBank.DCPickWebserverForPackageRep.getI18n()) );
		
    	GridBagConstraints  gc   = new GridBagConstraints();
    	
		// Rows run top to bottom: server, user name, password, confirmation, engine, a blank
		// spacer, then a note line.
		Utils.addRow(weServerPanel, new JLabel(ControlpanelStringBank.Web_Search_Server.getI18n()), this.comboWebServer);
		Utils.addRow(weServerPanel, new JLabel(StringBank.USER_NAME_2.getI18n()), 	   this.usertf);				
		Utils.addRow(weServerPanel, new JLabel(StringBank.PASSWORD2.getI18n()), 	   this.passwordtf);			
		Utils.addRow(weServerPanel, new JLabel(StringBank.CONFIRM_PASSWORD_2.getI18n()), this.confpasswordtf);		
		Utils.addRow(weServerPanel, new JLabel(ControlpanelStringBank.DCAnalyticsEngine.getI18n()), comboAnalyticsEngine);
		Utils.addRow(weServerPanel, new JLabel(""), true);
		Utils.addRow(weServerPanel, new JLabel(ControlpanelStringBank.PrintConfigNoteUser.getI18n()), true);
		
		JPanel  	   rightPanel  = new JPanel(new GridBagLayout());
		contentPanel.add(weServerPanel);
		
		gc = new GridBagConstraints();
		gc.gridwidth  = GridBagConstraints.REMAINDER;
		gc.gridheight = GridBagConstraints.REMAINDER;
		gc.weighty    = 1.0;
		gc.anchor     = GridBagConstraints.EAST;
		gc.fill 	  = GridBagConstraints.BOTH;
		gc.insets 	  = new Insets(5, 12, 5, 12);
		contentPanel.add(rightPanel, gc);
		contentPane.add(contentPanel );
	}
    
    
    private void setValuesInComponents() {

		// Null only in add mode with nothing available; in that case the web server model stays
		// empty.
		if (selectedWebServer != null) {

			if (!isEdit) {
				// Add mode lists every available server as an IdNameItem built from its id and
				// name.
				for (DCWebServPackage _dcWebServer : availableWebServers) {
					dataModel.addElement(new IdNameItem(_dcWebServer.getWebserver().getWebServerId(),
							_dcWebServer.getWebserver().getWebServerName()));
				}
			} else {
				dataModel.addElement(new IdNameItem(selectedWebServer.getWebserver().getWebServerId(),
						selectedWebServer.getWebserver().getWebServerName()));
			}

			// Pre-fills credentials from the chosen package, which must have user info. The stored
			// password bytes are decoded with the platform charset, matching the getBytes encoding
			// used on OK.
			usertf.setText(selectedWebServer.getUserInfo().getUserName());
			if (selectedWebServer.getUserInfo().getPassword() != null) {
				passwordtf.setText(new String(selectedWebServer.getUserInfo().getPassword()));
				confpasswordtf.setText(new String(selectedWebServer.getUserInfo().getPassword()));
			} else {
				passwordtf.setText("");
				confpasswordtf.setText("");
			}

			// Make available server as selected item
			dataModel.setSelectedItem(new IdNameItem(selectedWebServer.getWebserver().getWebServerId(),
					selectedWebServer.getWebserver().getWebServerName()));

		}

		// Installed in both modes, so from here on the combo's items are IdNameItem objects, which
		// okButtonActionPerformed checks for.
		comboWebServer.setModel(dataModel);

		// Mirrors dcAnalyticsEngine in the same order, keeping combo positions aligned with list
		// indexes.
		for (ClientEntity _clientEntity : dcAnalyticsEngine) {
			dataModelAnalyticsEngine.addElement(
					new IdNameItem(_clientEntity.getClientId(), _clientEntity.getClientName()));
		}
		
		if(selectedWebServer != null) {
			// An existing engine is shown by selecting a new IdNameItem with its id and name;
			// DefaultComboBoxModel accepts a selection that is not one of its elements.
			if (!selectedWebServer.getDcAnalyticsEngine().getClientName().isEmpty()) {
				IdNameItem item = new IdNameItem();
				ClientEntity _clientEntity = selectedWebServer.getDcAnalyticsEngine();
				item.setId(_clientEntity.getClientId());
				item.setName(_clientEntity.getClientName());
				dataModelAnalyticsEngine.setSelectedItem(item);
	
				comboAnalyticsEngine.setModel(dataModelAnalyticsEngine);
			} else {
				// This selects in the combo's original model built from dcAnalyticsEngine, and only
				// when that list is not empty. The IdNameItem model is installed only in the
				// other branch.
				if (!dcAnalyticsEngine.isEmpty()) {
					comboAnalyticsEngine.setSelectedIndex(0);
				}
			}
		}
		

		// Edit mode always shows the dialog; add mode shows it only when at least one server is
		// available.
		if (isEdit) {
			pack();
			setVisible(true);
		} else {
			if (availableWebServers.size() == 0) {
				Utilities.showErrorMessage(ControlpanelStringBank.DCAllWebServConfigured.getI18n(),
						ControlpanelStringBank.DCError.getI18n());
				// With nothing to add, this calls the base OK handler directly, skipping this
				// class's override and its validation. The lists are left unchanged and the dialog
				// is disposed without ever being shown.
				super.okButtonActionPerformed(null);
				super.dispose();
				setVisible(false);
			} else {
				pack();
				setVisible(true);
			}
		}
	}
    
    protected void updateAvailableServerList(){
    	
    	if(comboWebServer.getSelectedItem() instanceof DCWebServPackage) {
    		for(DCWebServPackage _dcWebServer:availableWebServers) {
        		if(_dcWebServer.getWebserver().getWebServerName().equals(((DCWebServPackage)comboWebServer.getSelectedItem()).getWebserver().getWebServerName())) {
    				
        		}
        	}
    	}
    	else
    		System.err.println("Wrong type set in webserver combo");
    }

    protected void updateSelectedWebServerList() {

    }

 
    @Override
    public void okButtonActionPerformed(ActionEvent event)  {
    	
    	// A failed check leaves the dialog open, because the base OK handler is reached only on
    	// success.
    	if(checkUserDetails()) {
    	
    		// A new package is built rather than reusing the combo's item, since the combo holds
    		// only IdNameItem id/name pairs.
    		DCWebServPackage _dcWebServer = new DCWebServPackage();
    		
    		if(comboWebServer.getSelectedItem() instanceof IdNameItem) {
    			
    			IdNameItem _webServerId = (IdNameItem) comboWebServer.getSelectedItem();
    			_dcWebServer.getWebserver().setWebServerId(_webServerId.getId());
    			_dcWebServer.getWebserver().setWebServerName(_webServerId.getName());
    			UserPassword _userPassword = new UserPassword();
    			_userPassword.setUserName(usertf.getText());
    			// The password is stored as bytes in the platform default charset.
    			_userPassword.setPassword(new String(passwordtf.getPassword()).getBytes());
    			_dcWebServer.setUserInfo(_userPassword);
    			
    			// The engine is looked up by combo index in dcAnalyticsEngine. This only works
    			// while the combo's items stay in the same order as that list. If nothing is
    			// selected the index is -1 and no engine is set.
    			if (comboAnalyticsEngine.getSelectedIndex() >= 0) {
    				_dcWebServer.setDcAnalyticsEngine(dcAnalyticsEngine.get(comboAnalyticsEngine.getSelectedIndex()));
    			}
    			
    			if(isEdit) {
    				// Edit updates the first selected entry with the same web server name in
    				// place. That object stays in the list, so the table keeps showing it.
    				for(DCWebServPackage _dcWebServerToEdit : selectedWebServers) {
    					if(_dcWebServerToEdit.getWebserver().getWebServerName().equals(_dcWebServer.getWebserver().getWebServerName())) {
    						_dcWebServerToEdit.setUserInfo(_dcWebServer.getUserInfo());
    						_dcWebServerToEdit.setDcAnalyticsEngine(_dcWebServer.getDcAnalyticsEngine());
    						break;
    					}
    				}
    			}
    			else {
    				// Add removes the matching available entry and appends the newly built
    				// package, not the removed one, to the selected list. The break right after
    				// remove avoids ConcurrentModificationException. For example, with available A
    				// and B, choosing B leaves A available and adds a new B to selected.
    				for(DCWebServPackage _dcWebServerToAdd : availableWebServers) {
    					if(_dcWebServerToAdd.getWebserver().getWebServerName().equals(_dcWebServer.getWebserver().getWebServerName())) {
    						availableWebServers.remove(_dcWebServerToAdd);
    						selectedWebServers.add(_dcWebServer);
    						break;
    					}
    				}
    			}
    			// The lists passed back are the same objects taken in the constructor.
    			parentPanel.setAvailableWebServerList(availableWebServers);
    			parentPanel.setSelectedWebServerList(selectedWebServers);
    		}
    		else
    			System.err.println("The instance of the Combo box of WebServer is not correct");
    		
    		// Rebuilds the panel's table from the updated selected list before the base OK handler
    		// runs.
    		parentPanel.refreshTable();
    		super.okButtonActionPerformed(event);
    	}
    	else
    		System.err.println("User credentials validations failed");
	}
    
    

    private boolean checkUserDetails() {
        
    	// Checks run in order and stop at the first failure, each showing one error: missing user
    	// name, missing password, missing confirmation (reported as a mismatch), differing
    	// passwords, then more than one backslash in the user name.
    	boolean isOK = true;
    	String  password = "";
        String  confirmPassword = "";

        try{
            password = new String(passwordtf.getPassword());
            confirmPassword = new String(confpasswordtf.getPassword());

            // Check For the valid username and password of the user/domain administrator.
            if (usertf.getText().isEmpty() || password.isEmpty() || confirmPassword.isEmpty()) {

                if (usertf.getText().isEmpty()){
                    Utilities.showErrorMessage(StringBank.username_missing.getI18n(),
                    		ControlpanelStringBank.DCError.getI18n());
                }
                else if (password.isEmpty()){
                    Utilities.showErrorMessage(StringBank.password_missing.getI18n(),
                    		ControlpanelStringBank.DCError.getI18n());
                }
                else{
                    Utilities.showErrorMessage(StringBank.THE_PASSWORD_ENTRIES_1.getI18n(),
                    		ControlpanelStringBank.DCError.getI18n());
                }
                isOK = false;
                resetValues();
            }
            else{
                // Both are provided. Check for the equality.
                if (!password.equals(confirmPassword)){
                    Utilities.showErrorMessage(StringBank.THE_PASSWORD_ENTRIES_1.getI18n(),
                    		ControlpanelStringBank.DCError.getI18n());
                    resetValues();
                    isOK = false;
                }
                else if(!usertf.getText().isEmpty()){
                    String username       = usertf.getText();
                    int    slash_count    = 0;
                    int    username_length = username.length();

                    for(int index=0; index < username_length; index++){
                        if(username.charAt(index) == '\\') {
                            slash_count++;
                        }
                    }

                    if(slash_count > 1) {
                        isOK = false;
                        usertf.setText("");
                    }

                    if (isOK == false) {
                        resetValues();
                        Utilities.showErrorMessage(StringBank.InvalidLocalOrDomainUser.getI18n(),
                        		ControlpanelStringBank.DCError.getI18n());
                        // A second, informational dialog follows the error message.
                        Utilities.showInfoMessage(ControlpanelStringBank.DomainNameInfo.getI18n(),
                        		ControlpanelStringBank.DC_Conf_Information.getI18n());
                    }

                }
            }
        }
        catch(Exception ex){
            // Any exception raised during the checks is shown by its message and counts as a
            // failure.
            Utilities.showErrorMessage(ex.getMessage(),
            		ControlpanelStringBank.DCError.getI18n());
            isOK = false;
        }
        return isOK;
    }

    private void resetValues(){
        // setText(null) empties the fields; this runs after each failed check, so the user must
        // re-enter both passwords.
        passwordtf.setText(null);
        confpasswordtf.setText(null);
    }
    
	/**
	 * All work, including showing the dialog, happens in the constructor; afterwards the base
	 * class's last action is returned.
	 */
	public static String showInDialog(String title, DownloadCenterPackageRepositoryConfigPanel parentPanel, boolean isEdit ) {
		DownloadCenterWebServConfDialog m = new DownloadCenterWebServConfDialog(title, parentPanel, isEdit);
	
		return m.getLastAction();
	}

	public JComboBox getCombo() {
		return comboWebServer;
	}

	/**
	 * Replacing the combo after construction changes what okButtonActionPerformed reads, but not
	 * the combo already placed in the layout.
	 */
	public void setCombo(JComboBox comboWebServer) {
		this.comboWebServer = comboWebServer;
	}

}
