package telnerex.ccp;

import telnerex.client.ClientNode;
import telnerex.client.ClientStringBank;
import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.frame.BaseFrame;
import telnerex.msgs.EVGui.AppCCPListReq;
import telnerex.msgs.EVGui.AppCCPListResp;
import telnerex.msgs.EVGui.ccpClientObject;
import telnerex.net.XMLServerObject;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeRootNode;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * One node per CommCell; instances come from CommCellFactory through getInstance, never from the
 * constructor.
 */
@Singleton
public class ClientConfigurationPoliciesNode extends CommNetTreeRootNode
{
	
    /**
     * Cached menu label; menuAction matches the incoming action string against this text exactly.
     */
    private static final String CCP_NEW = new String(
            ClientStringBank.New_Client_Configuration_Policy.getI18n());

    private IContext context;

    public Vector cppPolicyList = new Vector();

    /*
     * Constructor, create the node name
     */
    private ClientConfigurationPoliciesNode(IContext context)
    {
        super(context, ClientStringBank.Client_Configuration_Policies.getI18n());    

        this.context = context;

        this.columnNames.add(StringBank.NAME.getI18n());

        setPopupStrings(new String[]
        { CCP_NEW });

        setTreeIcon(ImageManager.getInstance().getIcon("subClientPolicyIcon"));
    }

    // Do not allow the creation directly, create the instance through Commcell.
    public static ClientConfigurationPoliciesNode getInstance(IContext pcontext)
    {
        return CommCellFactory.instance(pcontext).createInstance(
                ClientConfigurationPoliciesNode.class);
    }

    /*
     * Load the client configuration policies from the server
     */
    public void loadFromServer()
    {
        //Load Policy List From Server
        Logger.instance().println(new Object[]
        { " CCP- load from server: " + CommCellRuntimeContext.DEFAULT_DOMAIN_ID });

        //busy cursor
        BaseFrame.instance().setFullBusyCursor();
        RuntimeContext.setRequestStatusMessage();

        Object responseObject;

        try
        {
            XMLServerObject xmlServer = XMLServerObject.getInstance(getContext());

            //Request to get the policy list
            AppCCPListReq clientListRequest = new AppCCPListReq();

            responseObject = xmlServer.requestServer(clientListRequest);

            // A reply that is not an AppCCPListResp throws ClassCastException, which is not caught
            // here; the unlock and cursor reset in the finally block still run.
            AppCCPListResp clientListResponse = (AppCCPListResp) responseObject;

            for (Iterator i = clientListResponse.getCcpList().iterator(); i.hasNext();)
            {
                ccpClientObject ccpObj = (ccpClientObject) i.next();

                // Only policies (this status value) are listed, each as a client of its own.
                if (ccpObj.getStatus() == 65536)
                {
                    addUnsorted(new ClientNode(getContext(), ccpObj.getClient().getClientName(), ccpObj.getClient().getClientId()));
                    //notify the explorers that a child was added
                    notifyAllExplorers(-7);

                }

            }

            sortChildren();

        } catch (RemoteException re)
        {
            Utilities.showErrorMessage(re.getMessage());
        } finally
        {
            // Runs however loading ends, so the lock is released and the
            // load-complete notification sent even when loading fails.
            releaseLock();

            //notify the completion load.
            notifyAllExplorers(-1);

            //reset busy cursor
            BaseFrame.instance().resetFullBusyCursor();
            RuntimeContext.resetStatusMessage();
            RuntimeContext.instance();
            RuntimeContext.setProgress(0);
        }
    }

    /*
     * Refresh the node (non-Javadoc)
     * @see telnerex.treenode.CommNetTreeNode#refresh()
     */
    public void refresh(Object obj)
    {
        loadFromServer();
    }

    public void refresh()
    {
        loadFromServer();
    }

    /**
     * Method menuAction.
     * @param actionString String
     */
    public void menuAction(String actionString)
    {
        if (actionString.equals(CCP_NEW))
        {
            createNewCCPAction();
        }

    }

    /**
     * Opens the new-policy dialog, then clears the children and reloads them from the server, so
     * that any policy created in the dialog appears; on the event thread, where the table shows them
     * (the action runs on a pool thread).
     */
    public void createNewCCPAction()
    {
        new NewCCPDialog(this).setVisible(true);
        SwingUtilities.invokeLater(() -> {
            removeAll();
            refresh();
        });
    }

    public IContext getContext()
    {
        return context;
    }
}
