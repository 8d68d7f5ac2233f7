/*
 * Opens the Download Center configuration dialog. The constructor fetches the web servers and
 * analytics engines from the server. Only when both lists are non-empty does it build a tabbed
 * pane holding a DownloadCenterPackageRepositoryConfigPanel, which is handed this dialog;
 * otherwise it shows an error. Web servers that already name an analytics engine client are
 * recorded as the initial selection. On OK the panel's selected web servers are validated,
 * compared with that initial selection and sent to the server only if they differ.
 */
package telnerex.controlpanel;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.EVGui.DCWebServPackage;
import telnerex.msgs.EVGui.GenericResp;
import telnerex.msgs.EVGui.GetDownloadCenterConfReq;
import telnerex.msgs.EVGui.GetDownloadCenterConfResp;
import telnerex.msgs.EVGui.SetDownloadCenterConfReq;
import telnerex.net.XMLServerObject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class DownloadCenterConfigPanel extends PDialog implements CommCellAware, ActionListener {

	private static final long serialVersionUID = 1L;

	DownloadCenterPackageRepositoryConfigPanel dcPackRepConfPanel = null;
	
	/**
	 * Filled by getDCConfData. If the fetch fails these lists stay empty, and isDCConfigurable
	 * then returns false.
	 */
	List<DCWebServPackage> dcWebServerList = new ArrayList<DCWebServPackage>();
	/**
	 * Web servers that had an analytics engine assigned when the dialog opened; this is the
	 * baseline for detecting changes on OK.
	 */
	List<DCWebServPackage> initiallySelectedWSList = new ArrayList<DCWebServPackage>();
	List<ClientEntity> dcAnalyticsEngineList = new ArrayList<ClientEntity>();
	
	GetDownloadCenterConfResp resp = new GetDownloadCenterConfResp();
	
	private IContext context;
	private String errorMsg = "";
	
    private JPanel mainPanel;
    
	public DownloadCenterConfigPanel(IContext context) 
	{
        super(context);
        this.context = context;
        // Must run before isDCConfigurable, which only inspects the lists this call fills.
        getDCConfData();
 	    if (isDCConfigurable()) {
 	          init();
 	          layoutComponents();   
 	    }else
 	    {
 	    	Utilities.showErrorMessage(contentPane, errorMsg, ControlpanelStringBank.DCError.getI18n());
 	    }
        
    }
	
	/**
	 * Also sets errorMsg as a side effect. With no web servers, the web server message is used
	 * even if engines are missing too; with web servers but no engines, the engine message is
	 * used.
	 */
	public boolean isDCConfigurable()
	{
		boolean isDCConfigurable = false;
		if(dcWebServerList.size()>0 && dcAnalyticsEngineList.size()>0)
		{
			isDCConfigurable = true;
		}
		else
		{
			if(dcWebServerList.size()==0)
			{
				errorMsg = ControlpanelStringBank.DCConfWebServer.getI18n();
			}
			else if(dcAnalyticsEngineList.size()==0)
			{
				errorMsg = ControlpanelStringBank.DCConfAnalyticsEngine.getI18n();
			}
		}
		return isDCConfigurable;
	}
    private void init() 
    {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                setLocationRelativeTo(BaseFrame.getInstance());
            }
        });
        
        mainPanel = new JPanel();
        /*Adding Package Repository configuration panel*/
        dcPackRepConfPanel = new DownloadCenterPackageRepositoryConfigPanel(context, this);   
    }
    
    private void layoutComponents() 
    {
        // init must run first, because dcPackRepConfPanel is null until then; pack then sizes the
        // dialog to the tab contents.
        tabbedPane.add(StringBank.DC_PACKAGE_REP_CONF.getI18n(), dcPackRepConfPanel);
        mainPanel.add(tabbedPane);
        contentPane.add(mainPanel);
        pack();
    }
    
    private void getDCConfData()
	{
		GetDownloadCenterConfReq req = new GetDownloadCenterConfReq();
		req.setDcWebServer(true);
		req.setDcAnalyticsEngine(true);
		
		try {
			Object obj = XMLServerObject.getInstance(context).requestServer(req);
			if(obj == null)
			{
				Utilities.showErrorMessage(ControlpanelStringBank.DCConfError.getI18n(),
						ControlpanelStringBank.DCError.getI18n());
				return;
			}
			// A GenericResp here means the server sent an error instead of the configuration. The
			// lists stay empty, so the constructor then shows a second error from
			// isDCConfigurable.
			if (obj instanceof GenericResp)
			{
				GenericResp resp = (GenericResp) obj;
				Utilities.showErrorMessage(resp.getErrorMessage(), ControlpanelStringBank.DCError.getI18n());
				System.out.println("Got error while fetching the DC Config params:" + resp.getErrorMessage());
				return;
			}
			else if 
			(obj instanceof GetDownloadCenterConfResp)
			{
				this.resp = (GetDownloadCenterConfResp) obj;
				dcWebServerList = this.resp.getDcWebServers();
				dcAnalyticsEngineList = this.resp.getDcAnalyticsEngines();
				for (DCWebServPackage dcwsp : dcWebServerList)
				{
					// A non-empty analytics engine client name marks a web server as already
					// configured. Each such entry is stored as a new DCWebServPackage built from
					// the fetched one.
					if (!dcwsp.getDcAnalyticsEngine().getClientName().isEmpty())
					{
						initiallySelectedWSList.add(new DCWebServPackage(dcwsp));
					}
				}
			}
				
		} catch (RemoteException e) {
			
			e.printStackTrace();
		}		
	}

	@Override
	public IContext getContext() {
		return this.context;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) 
	{	
		if(validateDCConfPanel())
		{
			SetDownloadCenterConfReq req = new SetDownloadCenterConfReq();
			req.setDcWebServers(dcPackRepConfPanel.getSelectedWebServerList());
			List<DCWebServPackage> newDCWebServerList = new ArrayList<DCWebServPackage>();
			
			// Identical selections skip the server call and go straight to closing the dialog.
			if(isDCConfigPropChanged(req, this.initiallySelectedWSList))
			{
				System.out.println("The DC Cinfig params have changed. So sending the call to server to update it.");
				
				try {
					Object obj = XMLServerObject.getInstance(context).requestServer(req);
					if(obj == null)
					{
						Utilities.showErrorMessage(ControlpanelStringBank.DCConfSaveError.getI18n(),
								ControlpanelStringBank.DCError.getI18n());
					}
					else if (obj instanceof GenericResp)
					{
						GenericResp resp = (GenericResp) obj;
						
						// Only a positive error code counts as failure; zero or a negative value
						// is reported as success.
						if (resp.getErrorCode() > 0) 
						{
							Utilities.showErrorMessage(resp.getErrorMessage(), ControlpanelStringBank.DCError.getI18n());
							System.out.println("Got error while saving the DC Config params:" + resp.getErrorMessage());
						}
						else
						{
							System.out.println("Successfully saved the Download Center configurations");
						}
					}
				} catch (RemoteException e1) {
					
					e1.printStackTrace();
					Utilities.showErrorMessage(ControlpanelStringBank.DCConfSaveError.getI18n(),
							ControlpanelStringBank.DCError.getI18n());
					return;
				}
			}
			else
			{
				System.out.println("The DC Cinfig params have not changed, so simply closing the dialog.");
			}
			// The dialog closes after the attempt unless the server call failed remotely; a failed
			// validation also keeps it open.
			super.okButtonActionPerformed(e);
		}
	}
	
	private boolean validateDCConfPanel()
	{
		boolean isValidated = false;
		// Only a non-null, empty selection is rejected; a null list passes validation.
		if(dcPackRepConfPanel.getSelectedWebServerList()!=null && dcPackRepConfPanel.getSelectedWebServerList().size()==0)
		{
			Utilities.showErrorMessage(ControlpanelStringBank.ChooseAtLeastOneWebServerAsPackageRep.getI18n(), ControlpanelStringBank.DCError.getI18n());
		}
		else
		{
			isValidated = true;
		}
		return isValidated;
	}
	
	/**
	 * The sizes must match first. Then every initial entry needs a selected entry with the same
	 * web server id and, ignoring case, the same user name and analytics engine client name.
	 * Example: initial {server 1, userA, engA} against selected {server 1, USERA, ENGA} counts as
	 * unchanged. Adding a second server makes the sizes 1 and 2, which counts as changed.
	 */
	private boolean isDCConfigPropChanged(SetDownloadCenterConfReq req, List<DCWebServPackage> initiallySelectedWSList)
	{
		boolean isChanged = false;
		if(req != null)
		{
			if(req.getDcWebServers().size() ==  initiallySelectedWSList.size())
			{
				for(DCWebServPackage dcwsp : initiallySelectedWSList)
				{
					boolean isFound = false;
					for(DCWebServPackage dcwsp1 : req.getDcWebServers())
					{
						if(dcwsp1.getWebserver().getWebServerId() == dcwsp.getWebserver().getWebServerId() && 
								dcwsp1.getUserInfo().getUserName().equalsIgnoreCase(dcwsp.getUserInfo().getUserName()) &&
								dcwsp1.getDcAnalyticsEngine().getClientName().equalsIgnoreCase(dcwsp.getDcAnalyticsEngine().getClientName()))
						{
							isFound = true;
							break;
						}							
					}
					if(!isFound)
					{
						return true;
					}
				}	
			}			
			else
			{
				isChanged = true;
			}
		}
		
		return isChanged;
	}
	
	public List<DCWebServPackage> getDcWebServerList() {
		return dcWebServerList;
	}

	public List<ClientEntity> getDcAnalyticsEngineList() {
		return dcAnalyticsEngineList;
	}

	public void setDcAnalyticsEngineList(List<ClientEntity> dcAnalyticsEngineList) {
		this.dcAnalyticsEngineList = dcAnalyticsEngineList;
	}
}
