package telnerex.client;
import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.impl.Client;
import telnerex.commcell.ActivityControllerXML;
import telnerex.commcell.ActivityStatusListener;
import telnerex.components.IRequest;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.reports.components.HeaderItem;
import telnerex.frame.BaseFrame;
import telnerex.ida.idas.vmw.VMNode;
import telnerex.ida.idas.vmw.VSEntity;
import telnerex.ida.unixfs.UnixApplicationNode;
import telnerex.msgs.App.Associations;
import telnerex.msgs.App.ClientInfo;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.GetAgentPropertiesRequest;
import telnerex.msgs.App.GetAgentPropertiesResponse;
import telnerex.msgs.App.GetClientPropertiesRequest;
import telnerex.msgs.App.GetClientPropertiesResponse;
import telnerex.msgs.App.ListOptions;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.ServiceAction;
import telnerex.msgs.EVGui.ServiceControlRequest;
import telnerex.msgs.EVGui.Services;
import telnerex.msgs.EVGui.SummPageGetClientInfo;
import telnerex.msgs.QSMGui.VSEntityInfoReq;
import telnerex.msgs.QSMGui.VSEntityInfoResp;
import telnerex.msgs.QSMGui.VSEntityProperties;
import telnerex.msgs.QSMGui.VSEntityType;
import telnerex.net.GUIMessage;
import telnerex.net.ObserverEx;
import telnerex.net.XMLServerObject;
import telnerex.newreports.util.ReportSummaryPanel;
import telnerex.newreports.util.ReportsLogger;
import telnerex.reports.ReportsStringBank;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.CommNetTreeRootNode;
import telnerex.treenode.TTApplicationNode;
import java.rmi.RemoteException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Level;

public class ClientNode extends CommNetTreeRootNode implements ObserverEx,ActivityStatusListener
{
	private int snapBackupsMaInstalled;

	private String webUrl;
	private String webClientForWebServer;

	private boolean enableOnlineSearching;

	private String url;
	private String username;
	private String password;

	private boolean containsSharepointDoc;
	private boolean containsCDRAgent;
	private String clientOwners;

	private int cvdPort;
	private int evmgrcPort;
	private boolean isSRMInstalled;

	private VMNode vmNode;
	private String contentStoreMemberServer;

	private int virtualEntityFlags;

	private ClientInfo clientInfo;

	private ActivityControllerXML controllerXML;

	private boolean restore;

	private boolean backup;
	
	private Client client = null;
	
	boolean gotSelfProperties = false;
	
	/**
	 * Supported when the client has the CommCell package, is virtual, is a NAS client or is a
	 * pseudo client.
	 */
	public boolean isCheckReadinessSupported()
	{
		//check if client is a virtualEntity too
		if(!isCommCellPackageAbsent() || isVirtual() || isNasClient())
		{
			return true;
		}
		if(isPsuedoClient())
			return true;
		
		return false;

	}

	/**
	 * Only a client without the CommCell package that was discovered through a virtual server
	 * rejects push install.
	 */
	public boolean isPushClientSupported() {
		if(!isCommCellPackageAbsent())
		{
			return true;
		}
		if(isVirtualServerDiscoveredClient())
		{
			return false;
		}
		return true;
	}
	
	protected boolean isLogicalClientForCheckReadiness()
	{
		return ((isDummyClient() && !isopenVMSClient()) || (isCommCellPackageAbsent() && !isClientMarkedPsuedoRac() && !isPseudoDAGClient()) 
												|| (isClientMarkedPsuedoDb2DPF()));
	}
	
	protected boolean isLogicalClientforSoftwareInstall()
	{
		return (isClientMarkedPsuedoSAPHANA() || isNasClient() || isClientMarkedPsuedoRac() || isClientMarkedPsuedoDb2DPF()
													|| isPseudoDAGClient() || isClientMarkedPseudoMSSQLAG() || isPseudoExchangeOnePass()  || isPseudoExchange());
	}
	
	/**
	 * Clients marked for delete are never logical, whatever their other flags.
	 */
	public boolean isLogicalClient()
	{
		return !isMarkedForDelete() && (isNasClient() || isCommCellPackageAbsent() || isClientMarkedPsuedoRac() || isClientMarkedPsuedoDb2DPF()
				|| isPseudoDAGClient() || isPseudoVS() || isopenVMSClient() );
	}
	
	   public IContext getContext()
	   {
	        return client.getContext();
	   }
	
	public boolean isEnableOnlineSearching() {
        return enableOnlineSearching;
    }

    public void setEnableOnlineSearching(boolean cvbrEnabled) {
        this.enableOnlineSearching = cvbrEnabled;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isContainsSharepointDoc() {
        return containsSharepointDoc;
    }

    public boolean isContainsCDRAgent() {
        return containsCDRAgent;
    }

	
	/**
	 * Populates children first so the check is not run against a list that has not been loaded
	 * yet.
	 */
	public boolean isAgentExists(int agentType)
	{
		populate();
		
		for(int x = 0 ; x < getRowCount() ; x++)
		{
			CommNetTreeNode node = getLogicalChildAt(x);
			
			if(agentType == node.getId())
				return true;
		}
		
		return false;
	}
	
	
	/**
	 * Any nonzero client status flag also makes the client special.
	 */
	public boolean isSpecialClient()
	{
	  	return client.isMiniSRMClient() || client.isEdcDiscoveredClient() || client.isVirtualServerDiscoveredClient() || client.getClientStatusFlag()>0;
	}
	
	public boolean isPsuedoSRMClient()
	{
		return client.isPseudoSRMClient();
	}
	
	public boolean isMiniSRMClient()
	{
		return client.isMiniSRMClient();
	}


	public boolean isEdcDiscoveredClient() 
	{
		return client.isEdcDiscoveredClient();
	}

	
	public boolean isEdgeDriveClient()
	{
		return client.isEdgeDriveClient();
	}
	
	public boolean isNFSObjectStoreClient()
	{
		return client.isNFSObjectStoreClient();
	}
	
	public boolean isNutanixClient()
	{
		return client.isPseudoNutanix();
	}
	
	public boolean isAddInClient()
	{
				
	      return client.isAddInClient();
			
	}
	
	public boolean isVirtualServerDiscoveredClient()
	{
		return client.isVirtualServerDiscoveredClient();
	}
	
	public boolean isClientHiddenInGUI()
	{
	   return client.isClientHiddenInGUI();
	}
	
	public boolean isCommCellPackageAbsent()
	{
		return client.isCommCellPackageAbsent();
	}
	public boolean isClientCountedScaleLimits()
	{
		return client.isClientCountedScaleLimits();
	}
	public boolean isClientRequiresLicense()
	{
		return client.isClientRequiresLicense();
	}
 
	/**
	 * Virtual server discovered clients hide the tab only once marked for delete or when they have
	 * the CommCell package.
	 */
	public boolean isHideTabForSpecialClient() 
	{
		return client.isMiniSRMClient() || (client.isVirtualServerDiscoveredClient() && (isMarkedForDelete() || !isCommCellPackageAbsent()));
	}
	
	
	
	public String getClientOwners() {
		return clientOwners;
	}

	public void setWebUrl(String url) 
	{
		webUrl = url;
		
	}
	public String getWebUrl() {
		return webUrl;
	}

	public void setWebClientForWebServer(String client) {
		webClientForWebServer = client;
	}
	
	
	
	
	
	public String getWebClientForWebServer() {
		return webClientForWebServer;
	}

	public int getCvdPort() 
	{
		return cvdPort;
	}
	
	public int getEvmgrcPort()
	{
		return evmgrcPort;
	}

	/**
	 * Always returns null; for clients without readiness support it clears clientReadiness in the
	 * summary data passed in, which must be a SummPageGetClientInfo.
	 */
	protected ReportSummaryPanel createSummaryPanel(Object obj)
	{
		
		if(!isCheckReadinessSupported())
			Utilities.setNull("clientReadiness",(SummPageGetClientInfo)obj);
		
		return null;
	}

	protected void loadSummaryPage()
	{
		ReportSummaryPanel summaryPanel = getSummaryPanel();
		
		if(summaryPanel == null)
			return;
		
	}

	/**
	 * A dummy client is a non cluster client marked for delete that has no CommCell package.
	 */
	public boolean isDummyClient()
	{
		return !isClusterClient() && isMarkedForDelete() &&  isCommCellPackageAbsent();
	}
	
	public Client getClient() {
		return client;
	}
	public boolean is100OrMoreRecentClient()
	 {
	    return ClientsUtil.getInstance(getContext()).is10OrMoreRecentClient(getId());
	 }
	 public boolean is110OrMoreRecentClient()
	 {
	    return ClientsUtil.getInstance(getContext()).is11OrMoreRecentClient(getId());
	 }
	
	 public boolean isLessThan90Client()
	 {
	    return ClientsUtil.getInstance(getContext()).isLessThan900Client(getId());
	 }
	 
	public boolean isEqualOrHigherThanVersion(String inVersion)
	{
		// Fetches this client's own properties first so clientInfo is available for the SharePoint
		// branch below.
		getSelfProperty();
		String version = getClientVersionForSharePoint();
		String inputVersion = null;
		int spNumber = 0;
		
		 // A SharePoint pseudo client is judged by the version string of its primary member
		 // server, scanning for the first token containing "sp"; a trailing "+" on that token is
		 // dropped before parsing, so "sp12+" compares as 12.
		 if(client.isPseudoSharePoint())
		  {
			    // the version of a SharePoint pseudo client is taken from its primary member server
			    int clientId = clientInfo.getPseudoClientInfo().getSharepointPseudoClientProperties().getPrimaryMemberServer().getClient().getClientId();
			    
			    Client Client = (Client) ClientsUtil.getInstance(getContext()).getClient(clientId);
        inputVersion = Client.getVersion();
        
        // A member server with no version recorded is treated as older than any requested version.
        if(inputVersion == null || inputVersion.length() == 0)
          return false;
        
        spNumber = Utilities.parseSPNumber("ServicePack:" + inVersion.trim().toLowerCase());
        
        StringTokenizer st = new StringTokenizer(inputVersion, " ");
        
        String spVersion = "";
      
        // Only the first token containing "sp" decides the result; later tokens are never
        // examined, and if no token contains "sp" the answer is false.
        while(st.hasMoreTokens())
        {
          inputVersion = st.nextToken().toLowerCase();
          int index = -1;
          if((index = inputVersion.indexOf("sp")) !=  -1)
          {
            spVersion = inputVersion.substring(index + 2, inputVersion.length()).trim();
            
            if(spVersion.endsWith("+"))
            {
              spVersion = spVersion.substring(0,spVersion.length() - 1);
            }
            
            int spversionNumber = Utilities.parseSPNumber("ServicePack:" + spVersion.trim().toLowerCase());
                return spversionNumber >= spNumber;
          
          }
        }
        
        return false;
		  }
		 else
		 {
        // A client with no version string is treated as older than any requested version, so
        // callers gating a feature on version get false rather than an exception.
        if(version == null || version.length() == 0)
      return false;
          
	    int CurrentPatchVersion = Utilities.parseSPNumber(version);
	    int InputVersion;
	    
	    inputVersion = inVersion;
	
	    // The caller passes a bare service pack value; it is prefixed with "ServicePack:" so both
	    // sides are parsed in the same format before comparing.
	    InputVersion = Utilities.parseSPNumber("ServicePack:" + inputVersion.trim().toLowerCase());
	    
	    return  InputVersion <= CurrentPatchVersion;
		 }
	}

	
	 
	/**
	 * Asks the server to restart all services on this client. A transport failure or a nonzero
	 * error code is shown to the user; nothing is returned or thrown.
	 */
	public void sendRestartRequest()
	{
		
		
		ServiceControlRequest request = new ServiceControlRequest();
		
		ClientEntity clientEntity = new ClientEntity();
		clientEntity.setClientId(getActualId());
		clientEntity.setClientName(toString());
		clientEntity.set_type_(EntityType.CLIENT_ENTITY);
		
		
		request.setClient(clientEntity);
		
		request.setAction(ServiceAction.RESTART);
		
		Services services = new Services();
		
		services.setAllServices(true);
		
		request.setServices(services);
		
		
		

		Object resp = null;
		
		try
		{
			resp = XMLServerObject.getInstance(getContext()).requestServer(request);

			
		}
		catch (RemoteException e1)
		{
			Utilities.showErrorMessage(e1.getMessage());
		}
		
		// Replies of any other type are ignored.
		if(resp != null && resp instanceof telnerex.msgs.EVGui.GenericResp)
		{
			int errorCode = ((telnerex.msgs.EVGui.GenericResp)resp).getErrorCode();
			
			
			String errorMessage = ((telnerex.msgs.EVGui.GenericResp)resp).getErrorMessage();
			
			
			
			if(errorCode != 0)
				Utilities.showErrorMessage(errorMessage);
			
			
		}
	}

	public boolean isRemoteCacheClient()
	{
				
	      return client.isRemoteCache();
			
	}

	public void setVMNode(VMNode node)
	{
		vmNode = node;
	}

	/**
	 * Lazily builds the VM node on first access. A failed or empty reply still yields a VMNode,
	 * with null properties, so callers never get null back and the request is not retried later.
	 */
	public VMNode getVMNode()
	{
		if(vmNode == null)
		{
			VSEntityProperties vmProperties=null;
			VSEntityInfoReq vmReq=new VSEntityInfoReq();
			vmReq.setEntityId(Id);
	        vmReq.setEntityType(VSEntityType.VIRTUAL_MACHINE);
	        vmReq.setEntityName("BY_CLIENT");
	        
	        ArrayList<String> messages = new ArrayList<String>();
	        
	        Object reply =  XMLServerObject.getInstance(getContext()).sendRequestAndHandleError(vmReq,null,messages);

	        // Errors reported by the server are only logged; the node is still created below.
	        if(!messages.isEmpty())
	        {
		        StringBuilder errMsg = new StringBuilder();
	        	for(String message : messages)
	        	{
	        		errMsg.append(message).append(" ");
	        	}
	        	ReportsLogger.log(Level.WARNING,"Failed to retrieve VM Info of [" + Id + " , "+ toString() + "]. Error messge: " + errMsg.toString());
	        }
	        
	        else if(reply instanceof VSEntityInfoResp)
	        {
		        if(reply!=null)
	                 vmProperties=((VSEntityInfoResp)reply).getProperties(); 
	        }
			
			// The VMNode keeps a back reference to this client node.
			vmNode = new VMNode(getContext(),Id,getUserObject().toString(),new VSEntity(),vmProperties);
			vmNode.setClientNode(this);
		}
		
		return vmNode;
	}

	public String getContentStoreMemberServer()
    {
      return contentStoreMemberServer;
    }
	
    @Override
    public HeaderItem createReportHeaderData(boolean isSuccessReport)
    {
        // The timestamp uses the logged in user's locale for the calendar, but the date pattern
        // uses the default locale.
        DateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy hh:mm a");
        Calendar calendar =
        GregorianCalendar.getInstance(RuntimeContext.instance().getLoggedInLocale());
    
        HeaderItem hdrItem = new HeaderItem("",
                ReportsStringBank.Report_Generated_on.getI18n() +" "+ dateFormat.format(calendar.getTimeInMillis()));
        
        hdrItem.setTitle(MessageFormat.format("{0}", toString()));
        return hdrItem;
    }

	
	
	public boolean isSrmInstalled()
	{
		return isSRMInstalled;
	}
	
	
	/**
	 * Unlike isWinFs and isUnixFs this does not populate first, so it reflects only the children
	 * already loaded.
	 */
	public boolean isWinFsOrUnixFs()
	{
		for(int i = 0 ; i < getRowCount(); i++)
		{
			CommNetTreeNode node = getLogicalChildAt(i);
			
			int agentType = node.getId();
			
			
			if(GUIMessage.isWindowsFileSystemIDA(agentType))
			{
				
				if(node instanceof TTApplicationNode)
					return true;
			}
			else if(GUIMessage.isUnixFileSystem(agentType))
			{
				
				if(node instanceof UnixApplicationNode)
					return true;
			}
			
		}
		
		return false;
	}
	
	
	public boolean isWinFs()
	{
		populate();
		for(int i = 0 ; i < getRowCount(); i++)
		{
			CommNetTreeNode node = getLogicalChildAt(i);
			
			int agentType = node.getId();
			
			
			if(GUIMessage.isWindowsFileSystemIDA(agentType))
			{
				
				if(node instanceof TTApplicationNode)
					return true;
			}
			
		}
		
		return false;
	}
	

	
	public boolean isUnixFs()
	{
	    populate();
	    
		for(int i = 0 ; i < getRowCount(); i++)
		{
			CommNetTreeNode node = getLogicalChildAt(i);
			
			int agentType = node.getId();
			
			
			
			if(GUIMessage.isUnixFileSystem(agentType))
			{
				
				if(node instanceof UnixApplicationNode)

				    return true;
			}
			
		}
		
		return false;
	}
	
	
	/**
	 * The first file system agent of the matching node type decides the result; later agents are
	 * not checked. Children are not populated first.
	 */
	public boolean isSrmEnabledOnWinFsOrUnixFs()
	{
		for(int i = 0 ; i < getRowCount(); i++)
		{
			CommNetTreeNode node = getLogicalChildAt(i);
			
			int agentType = node.getId();
			
			
			if(GUIMessage.isWindowsFileSystemIDA(agentType))
			{
				
				if(node instanceof TTApplicationNode)
				{
					if(((TTApplicationNode)node).isSRMDCEnabled())
						return true;
					else
						return false;
				}
			}
			else if(GUIMessage.isUnixFileSystem(agentType))
			{
				
				if(node instanceof UnixApplicationNode)
				{
					if(((UnixApplicationNode)node).isSRMDCEnabled())
						return true;
					else
						return false;
				}
			}
			
		}
		
		return false;
	}	
	
	
	/**
	 * Mini SRM clients on Unix always hide services; otherwise the first Unix file system agent
	 * decides by its SRM data collection flag.
	 */
	public boolean hideServices()
	{
		if(isMiniSRMClient() && isUnixOS()) {
			return true;
		}
		for(int i = 0 ; i < getRowCount(); i++)
		{
			CommNetTreeNode node = getLogicalChildAt(i);
			
			int agentType = node.getId();
			
			
			
			if(GUIMessage.isUnixFileSystem(agentType))
			{
				
				if(node instanceof UnixApplicationNode)
				{
					if(((UnixApplicationNode)node).isSRMDCEnabled())
						return true;
					else
						return false;
				}
			}
			
		}
		
		return false;
	}	
	
	public void setVirtualEntityFlags(int virtualEntityFlags)
	{
		this.virtualEntityFlags = virtualEntityFlags;
	}

	public int getVirtualEntityFlags()
	{
		return this.virtualEntityFlags;
	}

	
	
	/**
	 * Waits in half-second steps while the node is still loading, so populate below sees the
	 * finished child list instead of a partial one; an interrupt is printed and the wait goes on.
	 */
	public boolean isNDMPAgentInstalledOnClient()
	{
		synchronized (this)
		{
			while(isLoading)
			{
				try
				{
					// wait releases the monitor, letting the loading thread update isLoading and
					// notify.
					this.wait(500);
				}
				catch(InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		}	
		
		
		// Children are read only after loading is done; an empty child list gives false.
		populate();

		
		for(int i = 0 ; i < getRowCount(); i++)
		{
			CommNetTreeNode node = getLogicalChildAt(i);
			
			// agent type 13 is the NDMP agent
			if(node.getId() == 13)
				return true;
		}
		
		
		return false;
	}
	

	/**
	 * Asks the server for agent properties at the given level for all agents of clientId. Returns
	 * null on any failure; errors are shown to the user instead of thrown. folderPath is not used.
	 */
	private GetAgentPropertiesResponse  getClientNodeXML(ListPropertyLevels propLevel,String folderPath, int clientId) 
	 {
			GetAgentPropertiesRequest clientPropReq =null;
			Object clientXMLObject = null;
			GetAgentPropertiesResponse resp = null;
			
			try 
			   {
				clientPropReq =new GetAgentPropertiesRequest();
				
				Associations asso = new Associations() ;
				
				List listOfEntity = new ArrayList() ;
				
				GenericEntity entity = new GenericEntity() ;
				entity.setClientId(clientId) ;
				entity.set_type_(EntityType.APPTYPE_ENTITY) ;
				listOfEntity.add(entity) ;
				asso.setEntity(listOfEntity);
				
				ListOptions listOfOptions = new ListOptions() ;
				listOfOptions.setPropertyLevel(propLevel) ;
				
				clientPropReq.setFilterOptions(listOfOptions) ;
				clientPropReq.setAssociation(asso) ;
				
				clientXMLObject = XMLServerObject.getInstance(getContext()).requestServer(clientPropReq);
				
				
				if(clientXMLObject instanceof GetAgentPropertiesResponse)
				{
					resp = (GetAgentPropertiesResponse) clientXMLObject;	
				}
				else if(clientXMLObject instanceof  GenericEntityResponse && ((GenericEntityResponse)clientXMLObject).getErrorCode()>0)
				{
				  Utilities.showErrorMessage(((GenericEntityResponse)clientXMLObject).getErrorString());
				}

			   }
			  
			  catch(Exception e) {
				  Utilities.showErrorMessage(e.getMessage());
				  
			  }
			return resp;
			
          }
	

	/**
	 * Same lookup as the no-argument overload, but the request is handed to the runnable before
	 * sending so it can track or cancel it. Only the first ClientInfo in the reply is used.
	 */
	public ClientInfo loadClientProperties(IRequest runnable)
  {

    GetClientPropertiesRequest req = new GetClientPropertiesRequest();
  
    GenericEntity ent = new GenericEntity();
    ent.setClientId(getActualId());
    req.getAssociation().getEntity().add(ent);
    if(runnable != null)
      runnable.setRequest(req);
    Object resp = XMLServerObject.sendRquestObject(getContext(),req, (GetClientPropertiesResponse) new GetClientPropertiesResponse(), false,runnable);
    if(resp instanceof GetClientPropertiesResponse && ((GetClientPropertiesResponse)resp).getClientProperties().size() > 0)
    {
      // Set on success and on a server error alike, so callers do not request the properties again
      // after an error reply.
      gotSelfProperties = true;
      ClientInfo info = (ClientInfo) ((GetClientPropertiesResponse)resp).getClientProperties().get(0);
      setDirPath(info.getClient().getJobResulsDir().getPath());
      // Stored as 1 or 0 rather than a boolean.
      snapBackupsMaInstalled = info.getClientProps().getSnapBackupMAInstalled() ? 1 : 0;
      cvdPort = info.getClient().getCvdPort();
      evmgrcPort = info.getClient().getEvmgrcPort();
      return info;
     
    }
    else if(resp instanceof GetClientPropertiesResponse && ((GetClientPropertiesResponse)resp).getErrors().size() > 0)
    {
      gotSelfProperties = true;
      GenericEntityResponse xmlresp = (GenericEntityResponse) ((GetClientPropertiesResponse)resp).getErrors().get(0);
      // An error entry with code 0 is not shown; null is still returned.
      if(xmlresp.getErrorCode() != 0)
        Utilities.showErrorMessage(BaseFrame.instance(),xmlresp.getErrorString());
    }
  
    return null;

  }
 
  
	
	/**
	 * Loads the client properties and caches the job results directory, snap MA flag and the CVD
	 * and EvMgrC ports on this node. Returns null when the reply has neither properties nor
	 * errors.
	 */
	public ClientInfo loadClientProperties()
	{	    
		GetClientPropertiesRequest req = new GetClientPropertiesRequest();
	
		GenericEntity ent = new GenericEntity();
		ent.setClientId(getActualId());
		req.getAssociation().getEntity().add(ent);
		Object resp = XMLServerObject.sendRquestObject(getContext(),req, new GetClientPropertiesResponse(), false);
		if(resp instanceof GetClientPropertiesResponse && ((GetClientPropertiesResponse)resp).getClientProperties().size() > 0)
		{
		  gotSelfProperties = true;
			ClientInfo info = (ClientInfo) ((GetClientPropertiesResponse)resp).getClientProperties().get(0);
			setDirPath(info.getClient().getJobResulsDir().getPath());
			snapBackupsMaInstalled = info.getClientProps().getSnapBackupMAInstalled() ? 1 : 0;
			cvdPort = info.getClient().getCvdPort();
			evmgrcPort = info.getClient().getEvmgrcPort();
			return info;
		  
		}
		else if(resp instanceof GetClientPropertiesResponse && ((GetClientPropertiesResponse)resp).getErrors().size() > 0)
		{
		  gotSelfProperties = true;
  		GenericEntityResponse xmlresp = (GenericEntityResponse) ((GetClientPropertiesResponse)resp).getErrors().get(0);
  		if(xmlresp.getErrorCode() != 0)
  			Utilities.showErrorMessage(BaseFrame.instance(),xmlresp.getErrorString());
		}
	
		return null;
	}
	
	/**
	 * The summary request is scoped to this client before the parent loads it.
	 */
	public Object loadSummary()
	{
		
		
		GenericEntity entity = new GenericEntity() ;
		entity.setClientId(getId()) ;
		entity.set_type_(EntityType.CLIENT_ENTITY) ;
		
		this.summaryRequest.setEntity(entity);
		
		return super.loadSummary();
	}
	
	/**
	 * Keeps the local flag and the activity controller in step; controllerXML must be set before
	 * this is called.
	 */
	public void setBackup(boolean backup) {
		this.backup = backup;
		controllerXML.setBackup(backup);
	}

	/**
	 * Keeps the local flag and the activity controller in step; controllerXML must be set before
	 * this is called.
	 */
	public void setRestore(boolean restore) {
		this.restore = restore;
		controllerXML.setRestore(restore);
	}
	
	public ActivityControllerXML getControllerXML(){
		return controllerXML;
	}
	
	public void updateStatusXML() {
		
		
	}
   
}
