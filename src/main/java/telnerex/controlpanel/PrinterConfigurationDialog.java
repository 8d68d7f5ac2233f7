/*
 * Shows a dialog that fetches the web servers and their print configuration from the server, lets
 * the user pick one, view its status, and configure, reconfigure or deconfigure it with a user
 * name and password. The constructor fetches the list first. If no list arrives it reports an
 * error and closes; otherwise it builds the widgets and fills them for the first server name in
 * sorted order. getStatus, updateGuiDetail and the button handlers set the shared fields
 * printConfigStatus, webServerID and printOpType, which the OK handler and the deconfigure button
 * read when they build a SetPrintConfigurationReq. Requests go through XMLServerObject, and
 * failures are shown in message boxes.
 */
package telnerex.controlpanel;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.EVGui.GetPrintConfigurationReq;
import telnerex.msgs.EVGui.GetPrintConfigurationResp;
import telnerex.msgs.EVGui.PrintConfigStatus;
import telnerex.msgs.EVGui.PrintOpType;
import telnerex.msgs.EVGui.SetPrintConfigurationReq;
import telnerex.msgs.EVGui.WebServerDetails;
import telnerex.net.XMLServerObject;
import telnerex.sys.RuntimeContext;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 *
 * The <code>PrinterConfigurationDialog</code> class is used to display and change the print configuration of the web servers
 */
@SuppressWarnings("serial")
public class PrinterConfigurationDialog extends PDialog implements CommCellAware, ActionListener {

    /**
     * Returned by getContext. It is assigned before fillWebServerList runs because that request
     * obtains its XMLServerObject through getContext().
     */
    private IContext context;
    
    JComboBox combo;
    JTextField usertf;
    JPasswordField passwordtf;
    JPasswordField confpasswordtf;
    JButton deconfigure;
    JButton reconfigure;
    String statusString;
    JLabel statuslabel;
    /**
     * Stays null until fillWebServerList gets a GetPrintConfigurationResp. Every lookup by name
     * loops over this list.
     */
    List<WebServerDetails> webServers;
    /**
     * ID of the server last matched by getStatus, which is the server currently shown. Every set
     * request carries this ID.
     */
    int webServerID=0;
    /**
     * Status of the shown server as recorded by getStatus, or forced to NOTCONFIGURED by the
     * reconfigure button. The OK handler sends a request only while this is NOTCONFIGURED.
     */
    PrintConfigStatus printConfigStatus;
    /**
     * Set to true by RunPrintConfig when a send fails. The OK handler closes the dialog after a
     * failed send only when this is true. A failed validation leaves it false, so the dialog stays
     * open for correction.
     */
    boolean isError=false;
    /**
     * Both status strings are compared against the status label text to choose button and field
     * states, so they must match exactly what getStatus returns.
     */
    String ConfiguredStatus = "Configured";
    String notConfiguredStatus = "Not Configured";
    /**
     * Null means no explicit operation was chosen, and the OK handler treats null as CONFIGURE.
     * updateGuiDetail resets it to null on every refresh.
     */
    PrintOpType printOpType;
    /**
     * Name of the server whose details are shown. The combo listener compares against it so that
     * reselecting the same item does not refresh and wipe the fields.
     */
    String selectedWebServer;
    JLabel webServerHelpNote;
    SetPrintConfigurationReq request;

    /**
     * Fetches the server list before any widget exists. With a null or empty list it reports the
     * error and closes, so initComponents never runs with no item to select.
     */
    public PrinterConfigurationDialog(final IContext context, boolean modal) {
        
        super(context);
        this.context = context;
        fillWebServerList();
        if(null == webServers || webServers.isEmpty()){ 
            Utilities.showErrorMessage(ControlpanelStringBank.NoWebServerInstalled.getI18n(), ControlpanelStringBank.Printer_Configuration_Error.getI18n());
                // Calls the base OK handler directly, not this class's override, so closing here
                // never sends a configuration request.
                super.okButtonActionPerformed(null);
                super.dispose();
        }else{
            this.context = context;          
            layoutComponents();
            // updateGuiDetail sets the button states again and also fills or clears the user
            // fields to match the selected server.
            setConfigButtion();
            updateGuiDetail();
            pack();
            setResizable(false);
            // Centering on the main frame is posted to the event queue, so it runs after the
            // constructor finishes.
            SwingUtilities.invokeLater(new Runnable() 
            {
                public void run()
                {
                    setLocationRelativeTo(BaseFrame.getInstance());
                }
            });        
        }
    }
    	
    /**
     * Constructs a <code>PrinterConfigurationDialog</code>
     * @param context IContext
     */
    public PrinterConfigurationDialog(final IContext context) {        
    	// Delegates with modal set to true.
    	this(context, true);        
    } 
    
    /**
     * Only a GetPrintConfigurationResp fills webServers. On a null response, a GenericResp, or an
     * exception, the list keeps its previous value (null on first use), which the constructor
     * treats as no servers. A GenericResp with an error code of zero or less shows no message.
     */
    private void fillWebServerList() {
        GetPrintConfigurationReq req = new GetPrintConfigurationReq();
        try {
            Object tmp = XMLServerObject.getInstance(getContext()).requestServer(req);
            if(null == tmp) {
                Utilities.showErrorMessage(ControlpanelStringBank.WebServerListRetrieveError.getI18n(), ControlpanelStringBank.Printer_Configuration_Error.getI18n()); 
                return;
            }

            if(tmp instanceof GenericResp) {
                GenericResp genReq = (GenericResp)tmp;
                if(genReq.getErrorCode() > 0) {
                    Utilities.showErrorMessage(genReq.getErrorMessage(), ControlpanelStringBank.Printer_Configuration_Error.getI18n()); 
                }                      
            }else if (tmp instanceof GetPrintConfigurationResp) { //success case. 
                this.webServers = ((GetPrintConfigurationResp)tmp).getWebServers();
             } 
        } catch (Exception e) {
            Utilities.showErrorMessage(e.getMessage(), ControlpanelStringBank.Printer_Configuration_Error.getI18n());        
        }
    }
    
    
    /**
     * Creates the widgets first, because every row added below needs them. panel1 holds the
     * labelled rows and panel3 stacks the two action buttons.
     */
    private void layoutComponents(){
    	initComponents();	
        JPanel mainPanel = new JPanel();
        JPanel panel1 = new JPanel(new GridBagLayout());
        panel1.setBorder(BorderFactory.createTitledBorder(ControlpanelStringBank.PrintConfigNoteWebServer.getI18n()));
       
       
        GridBagConstraints gc = new GridBagConstraints();
        
        Utils.addRow(panel1, new JLabel(ControlpanelStringBank.Web_Search_Server.getI18n()), combo);
        Utils.addRow(panel1, new JLabel(StringBank.STATUS2.getI18n()), statuslabel);


        Utils.addRow(panel1, new JLabel(StringBank.USER_NAME_2.getI18n()), usertf);
        Utils.addRow(panel1, new JLabel(StringBank.PASSWORD2.getI18n()), passwordtf);
        Utils.addRow(panel1, new JLabel(StringBank.CONFIRM_PASSWORD_2.getI18n()), confpasswordtf);
        // Blank row that spaces the user note away from the password fields.
        Utils.addRow(panel1, new JLabel(""), true);
        Utils.addRow(panel1, new JLabel(ControlpanelStringBank.PrintConfigNoteUser.getI18n()), true);

        JPanel panel3 = new JPanel(new GridBagLayout());
                   
        mainPanel.add(panel1);

        // A gridwidth of 0 is GridBagConstraints.REMAINDER, so the component ends its row.
        gc = new GridBagConstraints();
        gc.gridwidth = 0;
        gc.gridheight = 0;
        gc.weighty = 1.0;
        gc.anchor = GridBagConstraints.EAST;
        gc.fill = GridBagConstraints.BOTH;
        gc.insets = new Insets(5, 12, 5, 12);        
        mainPanel.add(panel3, gc);
        

        // With gridwidth REMAINDER, deconfigure and reconfigure each take a full row, so they
        // stack vertically with a 5 pixel gap below each.
        gc = new GridBagConstraints();
        gc.gridwidth = 0;
        gc.anchor = GridBagConstraints.NORTH;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.insets = new Insets(0, 0, 5, 0);
        panel3.add(deconfigure, gc);
         
        gc = new GridBagConstraints();
        gc.gridwidth = 0;
        gc.anchor = GridBagConstraints.NORTH;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.insets = new Insets(0, 0, 5, 0);
        panel3.add(reconfigure, gc);

        
        setIconImage(RuntimeContext.instance().getSimpanaImage32());
        contentPane.add(mainPanel);
     
    }
    
    /**
     * Function to initialize the buttons and other related GUI objects.
     */
    private void initComponents() {
    
        // The items are the sorted server names, so index 0 is the first name in sort order. This
        // would fail on an empty list, which the constructor rules out.
        combo = new JComboBox(getWebServerList());
        combo.setSelectedIndex(0);
        // Recorded so the combo listener can ignore a reselection of the current item.
        this.selectedWebServer=combo.getSelectedItem().toString();
        // The prototype fixes the combo width to that of 30 X characters, whatever the length of
        // the server names.
        combo.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
        // Besides returning the text, getStatus sets printConfigStatus and webServerID for this
        // server.
        statusString = getStatus(combo.getSelectedItem());
        statuslabel = new JLabel(statusString);    
        usertf = new JTextField(25);
        confpasswordtf = new JPasswordField(25);
        deconfigure = new JButton(StringBank.DECONFIGURE.getI18n()); 
        reconfigure = new JButton(StringBank.Reconfigure_1.getI18n());
        passwordtf = new JPasswordField(25);

        // Asks for confirmation and, on yes, sends DECONFIGURE. That path never runs
        // checkUserDetails, so no credentials are needed. The dialog closes after a yes whether or
        // not the send succeeded, and stays open after a no.
        deconfigure.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent evt) { 
                printOpType = PrintOpType.DECONFIGURE;
                if(Utilities.showYesNoMessage(StringBank.ARE_YOU_SURE_1.getI18n(), StringBank.CONFIRM_DECONFIGURE.getI18n()) == JOptionPane.YES_OPTION){
                    // An info message appears only when the request was accepted.
                    if(setPrintConfiguration(printOpType)){       
                        Utilities.showInfoMessage(ControlpanelStringBank.CheckPrintDeConfigStatus.getI18n(), ControlpanelStringBank.Printer_Configuration_Information.getI18n());
                    }
                    disposable=true;
                }else{
                    disposable=false;                         
                }
                if(disposable)
                {
                    dispose();
                } 
            }
        });
        // Sends nothing itself. It unlocks and clears the credential fields, disables both buttons
        // so only OK remains, and forces printConfigStatus to NOTCONFIGURED. The OK handler then
        // sends RECONFIGURE instead of reporting that the server is already configured.
        reconfigure.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent evt) {
                if(Utilities.showYesNoMessage(StringBank.ARE_YOU_SURE_5.getI18n(), StringBank.CONFIRM_RECONFIGURE.getI18n()) == JOptionPane.YES_OPTION){
                    printOpType = PrintOpType.RECONFIGURE;
                        enableTextField();
                        resetValues(); 
                        deconfigure.setEnabled(false);
                        reconfigure.setEnabled(false);
                        Utilities.showInfoMessage(ControlpanelStringBank.Reconfiguration_Message.getI18n(), ControlpanelStringBank.Printer_Configuration_Information.getI18n());
                        statuslabel.setText(ControlpanelStringBank.Reconfiguring.getI18n());
                        printConfigStatus = printConfigStatus.NOTCONFIGURED;
                } 
            }
        });
         // Acts only when the selected name differs from the one shown. It clears the passwords
         // and then refills every field for the new server.
         combo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {                
                if (!selectedWebServer.equals(combo.getSelectedItem().toString())){ 
                    resetValues(); 
                    updateGuiDetail();
                }
            }
        });
    
    }
    
    /**
     * Clears all three fields, including the user name, and makes them editable for new
     * credentials.
     */
    private void enableTextField(){
        usertf.setEnabled(true);
        usertf.setText("");
        passwordtf.setText("");
        confpasswordtf.setText("");
        passwordtf.setEnabled(true);
        confpasswordtf.setEnabled(true);
    }
    
    /**
     * Builds the combo items from the server names and sorts them in natural String order, so
     * uppercase sorts before lowercase: "web2", "Web1" becomes "Web1", "web2". A duplicated name
     * appears twice.
     */
    private String[] getWebServerList(){
        List webServerList = new ArrayList();
        
        for(WebServerDetails details : webServers ){ 
            webServerList.add(details.getWsClient().getWebServerName());
        } 
        Collections.sort(webServerList);
        
        return (String[])webServerList.toArray(new String[webServerList.size()]);
    }
    
    /**
     * Scans every entry. If several share the name, the last match decides the status,
     * printConfigStatus and webServerID. With no match it returns null and leaves both fields
     * unchanged. CONFIGURED maps to the configured text, and any other status maps to the
     * not-configured text.
     */
    private String getStatus(Object c){
        String status = null;
        for(WebServerDetails details : webServers ) { 
          if(c.toString().equals(details.getWsClient().getWebServerName())){
              if(details.getPrintConfigStatus() == PrintConfigStatus.CONFIGURED){
                status = ConfiguredStatus ;
                printConfigStatus = PrintConfigStatus.CONFIGURED;
              }else{
                status = notConfiguredStatus;
                printConfigStatus = PrintConfigStatus.NOTCONFIGURED;
              }    
                webServerID = details.getWsClient().getWebServerId();
          }
        }     
        return status;
    }

    /**
     * Both buttons are enabled unless the label reads exactly the not-configured text.
     */
    private void setConfigButtion(){
        if(!statuslabel.getText().equals(notConfiguredStatus)){
            deconfigure.setEnabled(true);
            reconfigure.setEnabled(true);
        }else{
            deconfigure.setEnabled(false);
            reconfigure.setEnabled(false);
        }
    }
     
    /**
     * Recomputes the status of the selected server and clears printOpType, so a pending
     * reconfigure is dropped when the selection changes. A configured server shows its stored user
     * name and a masked password in locked fields. Any other server gets cleared, editable fields
     * and disabled buttons.
     */
    private void updateGuiDetail(){       
        String webServerName = combo.getSelectedItem().toString();
        selectedWebServer = webServerName;       
        statuslabel.setText(getStatus(webServerName));     
        printOpType = null;
        if(statuslabel.getText().equals(ConfiguredStatus)){
            for(WebServerDetails details : webServers ) { 
                if(details.getWsClient().getWebServerName().equals(webServerName)){
                    usertf.setText(details.getUserInfo().getUserName());
                    // A fixed mask, not the stored password. The reconfigure button clears it
                    // before the fields become editable.
                    passwordtf.setText("XXXXXXXXXXXX");
                    confpasswordtf.setText("XXXXXXXXXXXX");
                }                
            }
            usertf.setEnabled(false);
            passwordtf.setEnabled(false);
            confpasswordtf.setEnabled(false);        
            deconfigure.setEnabled(true);
            reconfigure.setEnabled(true); 
        }else{
            usertf.setEnabled(true);  
            usertf.setText("");
            confpasswordtf.setText("");
            passwordtf.setText("");
            passwordtf.setEnabled(true);
            confpasswordtf.setEnabled(true);
            deconfigure.setEnabled(false);
            reconfigure.setEnabled(false);
        }
    }

    /**
     * Clears only the password fields and keeps the user name.
     */
    private void resetValues(){
        passwordtf.setText(null);
        confpasswordtf.setText(null);
    }
   
    /**
     * Returns the last entry whose name matches the combo selection, or null if none does.
     */
    private WebServerDetails getSelectedWebServer(){
        WebServerDetails selectedWebServer = null;
        for(WebServerDetails details : webServers ) { 
            if(details.getWsClient().getWebServerName().equals(combo.getSelectedItem().toString())){
                selectedWebServer = details; 
            }
        } 
        return selectedWebServer;
    }
    
    /**
     * Function to validate the user information before sending configuration request.
     */
    private boolean checkUserDetails(){
        // Checks run in order and report only the first problem: a missing user name, then a
        // missing password, then a missing or unequal confirmation, then the user name content.
        // Failed checks clear the passwords, and a bad user name is also cleared. Any exception is
        // shown and counts as a failure.
        boolean status = true ;
        String passwordVal=new String(passwordtf.getPassword());
        String confpasswordVal=new String(confpasswordtf.getPassword());
        try{
        if(usertf.getText().isEmpty() || passwordVal.isEmpty() || confpasswordVal.isEmpty()){
            if (usertf.getText().isEmpty()){
                Utilities.showErrorMessage(StringBank.username_missing.getI18n(),ControlpanelStringBank.Printer_Configuration_Error.getI18n());
            }
            else if(passwordVal.isEmpty()){
                Utilities.showErrorMessage(StringBank.password_missing.getI18n(),ControlpanelStringBank.Printer_Configuration_Error.getI18n());
            }
            else
                Utilities.showErrorMessage(StringBank.THE_PASSWORD_ENTRIES_1.getI18n(),ControlpanelStringBank.Printer_Configuration_Error.getI18n());
            status = false;
            resetValues();
        }
        else{     
        if(!passwordVal.equals(confpasswordVal)) {
            Utilities.showErrorMessage(StringBank.THE_PASSWORD_ENTRIES_1.getI18n(),ControlpanelStringBank.Printer_Configuration_Error.getI18n());
            resetValues();
            status = false;
        }else{
            if(!usertf.getText().isEmpty()){               
                String user = usertf.getText();
                int count = 0;
                for(int j = 0; j < user.length(); j++) if(user.charAt(j) == '\\') count++;
                // Illegal characters are tested first. "user@host" fails here because of the @,
                // even before the backslash count is considered.
                if(containsIllegals(user)) {
                    status = false;     
                    Utilities.showErrorMessage(StringBank.InvalidCharNotAllowed.getI18n(), ControlpanelStringBank.Printer_Configuration_Error.getI18n());
                }else if(count > 1){  
                    status = false;
                    Utilities.showErrorMessage(StringBank.InvalidLocalOrDomainUser.getI18n(), ControlpanelStringBank.Printer_Configuration_Error.getI18n());  
                    Utilities.showInfoMessage(ControlpanelStringBank.DomainNameInfo.getI18n(), ControlpanelStringBank.Printer_Configuration_Information.getI18n()); 

                }
                if(!status) {                       
                    usertf.setText("");
                    resetValues();
                }     
            }    
        }
        }
    }catch(Exception ex){
        Utilities.showErrorMessage(ex.getMessage(),ControlpanelStringBank.Printer_Configuration_Error.getI18n());
        status = false;
    }

        return status;
    }
    
    /**
     * Returns true if any single character from the class appears anywhere: / " [ ] : | < > + = ;
     * , ? * @ or a space. An empty string returns false. The pattern is compiled on every call.
     */
    public static boolean containsIllegals(String toExamine) { 
        Pattern pattern = Pattern.compile("[/\"\\[\\]:|<>+=;,?*@ ]");
        Matcher matcher = pattern.matcher(toExamine);
      return matcher.find();
    }
        
    /**
     * Function to build the print configuration request and send it to the server.
     */
    public boolean setPrintConfiguration(PrintOpType operationType) {
        // For CONFIGURE or RECONFIGURE it validates first and returns false without sending if
        // validation fails. It then fills the selected server's details with the typed user name,
        // password, name, ID and status. DECONFIGURE fills only the name, host name and ID on the
        // request's own web server. An exception is shown to the user, and the method returns the
        // status reached so far.
        SetPrintConfigurationReq req = new SetPrintConfigurationReq() ;
        Object object = null;
        boolean status = true ;
        try{           
        WebServerDetails webServer = getSelectedWebServer();
        
        if(operationType == PrintOpType.CONFIGURE || operationType == PrintOpType.RECONFIGURE){
            status = checkUserDetails();
            if(!status)
                return status; 

            req.setOpType(operationType);
            req.setWebServer(webServer);
            req.getWebServer().getUserInfo().setUserName(usertf.getText());
            // getBytes() encodes the password with the platform default charset.
            req.getWebServer().getUserInfo().setPassword(new String(passwordtf.getPassword()).getBytes());
            req.getWebServer().getWsClient().setWebServerName(combo.getSelectedItem().toString());
            // webServerID comes from the last getStatus call, which matches the combo selection.
            req.getWebServer().getWsClient().setWebServerId(webServerID);
            req.getWebServer().setPrintConfigStatus(printConfigStatus);
            
        }else if (operationType == PrintOpType.DECONFIGURE){
            req.setOpType(operationType);
            req.getWebServer().getWsClient().setWebServerName(combo.getSelectedItem().toString());
            req.getWebServer().getWsClient().setWebServerHostName(webServer.getWsClient().getWebServerHostName());
            req.getWebServer().getWsClient().setWebServerId(webServerID); 
        }   
        // Stored in a field so the current request stays available after it is sent.
        request=req;
    	status = RunPrintConfig(request);
        
        }catch(Exception ex){
            Utilities.showErrorMessage(ex.getMessage(),ControlpanelStringBank.Printer_Configuration_Error.getI18n());
        } 
        return status;
    }
    
    
        
    /**
     * Exceptions are reported to the user, return false and set isError.
     */
    private boolean RunPrintConfig(SetPrintConfigurationReq req) {
        // Returns false and sets isError on a null response, a GenericResp with a positive error
        // code, or an exception. Any other response, including a GenericResp with code zero or
        // less, counts as success. A null response shows no message here.
        Object response = null;
        Object object = null;
        boolean status = true ;
        try {            
            object = XMLServerObject.getInstance(getContext()).requestServer(req);
            if (object == null) {
                // isError is set on the calling thread and read afterwards by the OK handler.
                isError = true;
                status = false ;
            } else {
                if (object instanceof GenericResp) {
                    GenericResp genReq = (GenericResp) object;
                    if (genReq.getErrorCode() > 0) {
                        isError = true;
                        status = false ;
                        Utilities.showErrorMessage(genReq.getErrorMessage(), ControlpanelStringBank.Printer_Configuration_Error.getI18n());
                     }
                } 
            }
        } catch (Exception e) {
            isError = true;
            status = false;
            Utilities.showErrorMessage(e.getMessage(), ControlpanelStringBank.Printer_Configuration_Error.getI18n());
        }
        return status;
    }
    
     private void setStatus(String value){
        statuslabel.setText(value);
    }
    
    /**
     * Sends a request only while the shown server is NOTCONFIGURED, either because its status says
     * so or after the reconfigure button. A server that is still configured only gets an info
     * message before closing.
     */
    public void okButtonActionPerformed(final ActionEvent evt) {
        disposable = true;
        
        if(printConfigStatus==PrintConfigStatus.NOTCONFIGURED){ 
            
            if(printOpType==null){
                // Stored in the field, so a retry after a failed validation reuses CONFIGURE.
                printOpType=printOpType.CONFIGURE;
            }   

            if(!(setPrintConfiguration(printOpType))){
                // A failure without isError means validation failed, so the dialog stays open for
                // correction. A failed send lets it close.
                if(!isError)
                disposable=false;             
            }else{
          
                Utilities.showInfoMessage(ControlpanelStringBank.CheckPrintConfigStatus.getI18n(), ControlpanelStringBank.Printer_Configuration_Information.getI18n());

            }           
        }else{
            Utilities.showInfoMessage(ControlpanelStringBank.WebServerAlreadyConfigured.getI18n(), ControlpanelStringBank.Printer_Configuration_Information.getI18n());
        }      
        
        // The base handler is called, and the dialog closes, only when no step above cleared
        // disposable.
        if(disposable)
            super.okButtonActionPerformed(evt);
        
    }
    
    /**
     * Returns the context given to the constructor, which the XMLServerObject lookups in this
     * class use.
     */
    @Override
    public IContext getContext() {
        return this.context;
    }
        
}
