/*
 * Tree root node listing analyzer server groups. Children are fetched on demand: loadChildren
 * calls loadFromServer on the first expansion, which requests index server groups of the analyzer
 * cluster type and adds a GroupNode for each group the local group data service can resolve.
 * refresh clears the children, marks the node virgin and repopulates. analyzerGroupNode holds the
 * last group node added, and its getter loads from the server while it is still null. Instances
 * come from a per-context factory through instance().
 */
package telnerex.treenode;

import telnerex.bizdata.IDataService;
import telnerex.bizdata.impl.DataService;
import telnerex.clientgroup.GroupNode;
import telnerex.commcell.CommCellFactory;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.DistributedClusterType;
import telnerex.msgs.App.IndexServerGroup;
import telnerex.msgs.App.IndexServerGroupReq;
import telnerex.msgs.App.IndexServerGroupResp;
import telnerex.net.XMLServerObject;
import telnerex.schedule.restore.RestoreStringBank;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;

public class AnalyzerServersNode extends CommNetTreeRootNode
{

    IContext context;
    private GroupNode analyzerGroupNode;

    public GroupNode getAnalyzerGroupNode()
    {
        // A full server load runs here, adding child nodes as a side effect; if no group matches,
        // the field stays null and each later call loads again.
        if (analyzerGroupNode == null)
        {
            loadFromServer();
        }
        return analyzerGroupNode;
    }

    public void setAnalyzerGroupNode(GroupNode analyzerGroupNode)
    {
        this.analyzerGroupNode = analyzerGroupNode;
    }

    public AnalyzerServersNode(IContext context)
    {
        super(context, RestoreStringBank.Compute_Servers.getI18n(), true);

        this.context = context;
        super.setTreeIcon(ImageManager.getInstance().getIcon("compute_server.png"));
    }

    public void loadChildren()
    {

        // First load fetches children, then releases the lock and notifies explorers with -7;
        // later calls only release the lock, notify with -1 and clear the status message and
        // progress.
        if (isVirgin())
        {
            isLoading = true;
            loadFromServer();
            releaseLock();
            notifyAllExplorers(-7);
        }
        else
        {
            releaseLock();
            notifyAllExplorers(-1);
            RuntimeContext.resetStatusMessage();
            RuntimeContext.instance().setProgress(0);
        }
    }

    public void loadFromServer()
    {

        IndexServerGroupReq req = new IndexServerGroupReq();

        req.setType(DistributedClusterType.ANALYZERSERVER);

        IndexServerGroupResp pResp = null;

        DataService dataService = DataService.getInstance(getContext());
        // The data service returned for 2 resolves client group ids to group objects through
        // getGroup.
        IDataService gdataService = dataService.getDataService(2);

        try
        {
            pResp = (IndexServerGroupResp) XMLServerObject
                    .getInstance(getContext()).requestServer(req);

            List<IndexServerGroup> pGrpLst = pResp.getCgEntity();

            Iterator<IndexServerGroup> itr = pGrpLst.iterator();
            IndexServerGroup grp;

            while (itr.hasNext())
            {
                grp = itr.next();
                // Groups the data service cannot resolve are skipped, so only locally known groups
                // appear.
                if (null == gdataService.getGroup(grp.getClientGroup()
                        .getClientGroupId()))
                    continue;

                // With several matching groups each becomes a child, but the field ends up holding
                // the last one.
                analyzerGroupNode = new GroupNode(getContext(),
                        gdataService.getGroup(grp.getClientGroup()
                        .getClientGroupId()));
                analyzerGroupNode.setTreeIcon(ImageManager.getInstance().getIcon("newclient/CA_cloud.png"));
                this.add(analyzerGroupNode);
            }
        }
        catch (RemoteException e)
        {
            // A remote failure is only printed, and the children added before it stay in place.
            e.printStackTrace();
        }
    }

    public void refresh(Object o)
    {
        // The busy cursor brackets the whole reload; removeAll with setVirgin(true) lets
        // loadChildren's isVirgin check take the first-load branch again.
        BaseFrame.instance().setFullBusyCursor();
        removeAll();
        setVirgin(true);
        populate();
        notifyAllExplorers(-1);
        xSummary = null;
        BaseFrame.instance().resetFullBusyCursor();
    }

    public static AnalyzerServersNode instance(IContext context)
    {

        // Returns the factory's instance for this context instead of constructing a new node.
        return CommCellFactory.instance(context).createInstance(
                AnalyzerServersNode.class);
    }

}
