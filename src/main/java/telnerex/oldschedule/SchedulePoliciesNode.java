/*
 * Tree node that lists schedule policies, with one SchedulePolicyNode child per template that
 * TemplateMessanger returns; instances come from the context's CommCellFactory. loadFromServer
 * fetches the templates synchronously under a busy cursor, then sorts the children and notifies
 * explorers. getAssociatedCount sends an asynchronous request with this node as observer. update
 * copies the associated counts it receives onto matching children and, on the completion message,
 * releases the lock and notifies explorers and state listeners. The New Schedule Policy menu entry
 * opens a policy dialog on a pool thread.
 */
package telnerex.oldschedule;

import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.frame.BaseFrame;
import telnerex.net.GUIMessageIterator;
import telnerex.net.ObserverEx;
import telnerex.oldschedule.policy.BackupTemplateDialog;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.TreenodeStringBank;

import java.util.Observable;
import java.util.Vector;

@Singleton
public class SchedulePoliciesNode extends CommNetTreeNode implements ObserverEx
{ 
    /**
     * The same label serves as the popup entry and as the command that menuAction compares
     * against.
     */
    private static final String NEW_POLICY = TreenodeStringBank.New_Schedule_Policy.getI18n();  
    private String[] m_popupStrings = new String[]{NEW_POLICY};
    private IContext context;

    /**
     * Private, so instances are made through instance(). It sets the icon and seven column headers
     * in display order.
     */
    private SchedulePoliciesNode (IContext context)
    {
        super(context, TreenodeStringBank.Schedule_Policies.getI18n(), false);
        this.context = context;
        setTreeIcon(ImageManager.getInstance().getIcon("backupTemplateIcon12"));
        columnNames.addElement(StringBank.NAME.getI18n());
        columnNames.addElement(StringBank.TYPE.getI18n());
        columnNames.addElement(StringBank.IDATAAGENT.getI18n());
        columnNames.addElement(StringBank.DESCRIPTION_1.getI18n());
        columnNames.addElement(StringBank.STATUS.getI18n());
        columnNames.addElement(TreenodeStringBank.Associated_Objects.getI18n());
        columnNames.addElement(StringBank.ALERT_1.getI18n());
    }


    /**
     * Creation goes through the CommCellFactory of the given context rather than through the
     * constructor.
     */
    public static SchedulePoliciesNode instance(IContext context) {
        return CommCellFactory.instance(context).createInstance(
                SchedulePoliciesNode.class);
    }
    

    public String[] getPopupStrings ()
    {
        return m_popupStrings;
    }
    
    /**
     * The argument is ignored; each refresh reloads all children.
     */
    public void refresh(Object object)
    {
        reloadChildren();
    }
    
    /**
     * Null templates are skipped. Releasing the lock, sorting and notifying explorers happen only
     * after every child is added, and the cursor, status and progress are reset last.
     */
    public void loadFromServer()
    {
        RuntimeContext.setRequestStatusMessage();
        BaseFrame.instance().setFullBusyCursor();
            Vector templates = TemplateMessanger.instance().getTemplates();
        for(int i=0; i<templates.size(); i++)
        {
            TemplateItem ti = (TemplateItem) templates.get(i);
            if(null == ti)
            	continue;
                this.addLogicalChild(new SchedulePolicyNode(ti));
        }
        releaseLock();
        sortChildren();
        notifyAllExplorers(-1);
        BaseFrame.instance().resetFullBusyCursor();
        RuntimeContext.resetStatusMessage();
        RuntimeContext.instance().setProgress(0);
    }
    
    /**
     * Returns before any data arrives; the counts reach update() because this node is passed as
     * the observer.
     */
    public void getAssociatedCount()
    {
        RuntimeContext.setRequestStatusMessage();
        TemplateMessanger.instance().getTemplatesOfAppId(0, 1, this);
    }
    
    public void loadChildren()
    {
            loadFromServer();
    }
    /**
     * Builds the whole vector of generic policies just to test that it is non-empty.
     */
    public boolean isGenericSchedulePolicyPresent()
    {
        return (this.getGenericSchedulePolicies().size() > 0);
        
    }
    public Vector getGenericSchedulePolicies()
    {
        Vector genericSPinSystem= new Vector();
        // populate() is called first so the children exist; the cast below expects every logical
        // child to be a SchedulePolicyNode.
        populate();
        for(int i=0;i< this.getLogicalChildCount();i++){
            SchedulePolicyNode spn = (SchedulePolicyNode)this.getLogicalChildAt(i);
            if(spn.isGenericPolicy()){
            	genericSPinSystem.add(spn.getTemplateItem());
            }
        }
        return genericSPinSystem;
    }


    public void menuAction(String strCommand)
    {
        // The match ignores case and is against the localized label.
        if (strCommand.equalsIgnoreCase(NEW_POLICY))
        {
            addSchedulePolicyAction();
        }
    }

    public void addSchedulePolicyAction()
    {      
        BaseFrame.instance().setFullBusyCursor();
        // The dialog runs on a shared pool thread. The busy cursor set here is reset at the end of
        // that job, after setVisible returns.
        ThreadPoolManager.runJobInSharedInstance(
                new Runnable()
                {
                    public void run()
                    {
                        TemplateItem ti = new TemplateItem();
                        BackupTemplateDialog btd = new BackupTemplateDialog(getContext(), ti, true);
                        btd.setVisible(true);
                        // ti.saved is read once setVisible returns, and children are reloaded only
                        // when it is set.
                        if(ti.saved)
                        	reloadChildren();           
                        BaseFrame.instance().resetFullBusyCursor();
                    }                    
                });
    }

    /**
     * Linear search for the child whose template id equals id; returns null when none matches, and
     * update then skips the item.
     */
    private SchedulePolicyNode getTemplateItemOfId(int id)
    {
        for(int i=0; i<getRowCount(); i++)
        {
            SchedulePolicyNode spn = (SchedulePolicyNode) this.getLogicalChildAt(i);
            TemplateItem ti = spn.getTemplateItem();
            if(ti.templateIdName.getId() == id)
                return spn;
        }
        return null;
    }
    
    public void update(Observable o, Object arg)
    {
        // arg is cast without a check, so every notification must carry a GUIMessageIterator.
        GUIMessageIterator guimi = (GUIMessageIterator)arg;
        int type = guimi.getType();
        int subType = guimi.getSubType();
        switch(type)
        {
            // XML data with associated object counts
            case 9:
                try
                {
                    // Each next() moves to one item; unknown items are discarded so the iterator
                    // stays aligned with the next item.
                    while(guimi.next())
                    {

                        int itemType = guimi.getItemType();
                        int itemSize = guimi.getItemSize();
                        switch (itemType)
                        {
                            // associated object count of a template
                            case 3813: 
                                // Fields are read in a fixed order: id, client, agent, subclient
                                // and associated counts, a 64-length name, then a type string.
                                // Only id and associatedCount are used, but every field is read to
                                // consume the item.
                                int id = guimi.readInt();
                                int clientCount = guimi.readInt();
                                int agentCount = guimi.readInt();
                                int subClientCount = guimi.readInt();
                                int associatedCount = guimi.readInt();
                                String name = guimi.getString(64);
                                String type1 = guimi.getString();
                                
                                SchedulePolicyNode spn = getTemplateItemOfId(id);
                                if(spn != null)
                                {
                                	spn.getTemplateItem().setAssociatedCount(associatedCount);
                                	spn.updateProperties();
                                }
                            break;
                            default:
                                guimi.discard();
                                break;
                        }
                    }
                }
                catch (Exception e)
                {
                    // A failure ends parsing of this batch; the exception is logged, and children
                    // already updated keep their counts.
                    Object [] args = {  e  };
                    Logger.instance().println(args);
                }

            break;                     

            // request completed
            case 8:
                // The completion message clears the request state and refreshes explorers before
                // the listeners are told of an ADD on this node.
                releaseLock();
                notifyAllExplorers(-1);
                RuntimeContext.resetStatusMessage();
                RuntimeContext.instance().setProgress(0);
                // The listeners are copied to an array first, so the loop works on a snapshot.
                CommNetTreeNodeStateChangeListener[] listeners = CommNetTreeNode.getNodeStateChangeListeners().toArray(new CommNetTreeNodeStateChangeListener[0]);
                for(CommNetTreeNodeStateChangeListener listener: listeners){
                    listener.stateChanged(null, this, "ADD");
                }
                break;
            default:
                break;
        }           
    }
    /**
     * Enable, disable and delete are offered when several policies are selected together.
     */
    public String[] getMultiSelectPopupString()
    {
        return new String[]{StringBank.ENABLE_1.getI18n(), StringBank.DISABLE_1.getI18n(), 
                StringBank.DELETE.getI18n()};
    }
}
