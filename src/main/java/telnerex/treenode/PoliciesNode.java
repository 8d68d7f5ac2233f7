/*
 * Singleton policies node whose children depend on user type, OEM type, preference and license.
 * When isNotResctrictedUser is false, only the schedule policy feature is added. Otherwise the
 * constructor adds devices, schedule, movement, subclient, workstation and virtual machine policy
 * nodes, and a SwingWorker adds optional ones later. populate adds the replication policy manager
 * on first expansion. refresh resets the children rather than this node, and instance gets the
 * node from CommCellFactory for a context.
 */
package telnerex.treenode;

import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.common.SwingWorker;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.Feature;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.features.logMonitoring.MonitoringPoliciesNode;
import telnerex.features.vmProvisioning.VirtualMachinePoliciesNode;
import telnerex.ida.common.ConfigurationPoliciesNode;
import telnerex.ida.workstation.WorkstationPoliciesNode;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.net.CvGuiCommError;
import telnerex.net.GetIsReplicationIdaInstalled;
import telnerex.oem.OEMType;
import telnerex.oldschedule.SchedulePoliciesNode;
import telnerex.schedule.ScheduleContext;
import telnerex.schedule.ScheduleStringBank;
import telnerex.schedule.ViewSchedulesPanel;
import telnerex.scp.SubclientPoliciesNode;
import telnerex.snrconfig.QrPoliciesCache;
import telnerex.snrconfig.ReplicationPolicyMgr;
import telnerex.sys.LicenseType;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;

@Singleton
public class PoliciesNode extends CommNetTreeNode {

    private PoliciesNode(IContext context) {
        super(context, StringBank.POLICIES_1.getI18n(), true);
        setTreeIcon(ImageManager.getInstance().getIcon("policiesSmallIcon"));

        // When isNotResctrictedUser returns false, the schedule policy feature is the only child.
        if (!RuntimeContext.isNotResctrictedUser()) {
            FeatureTreeNode feature = new FeatureTreeNode(getContext(), ScheduleStringBank.schedulePolicy.getI18n(),
                    ViewSchedulesPanel.class) {

                @Override
                protected Feature initantiateFeature() {
                    // The panel is built with a schedule policy context tied to this node.
                    return new ViewSchedulesPanel(ScheduleContext.createSchedulePolicyContext(PoliciesNode.this));
                }
            };
            feature.setTreeIcon(ImageManager.getInstance().getIcon("backupTemplateIcon12"));
            add(feature);
        }
        else {
            add(DevicesNode.instance(getContext()));
            // Schedule policies are left out for the OEM type checked here. Otherwise the user
            // preference picks the older SchedulePoliciesNode or the feature view.
            if (!OEMType.isLittleQOem()) {
                if (UserPreferences.instance().isOldViewSchedule()) {
                    add(SchedulePoliciesNode.instance(getContext()));
                }
                else {

                    FeatureTreeNode feature = new FeatureTreeNode(getContext(),
                            ScheduleStringBank.schedulePolicy.getI18n(), ViewSchedulesPanel.class) {

                        @Override
                        protected Feature initantiateFeature() {
                            return new ViewSchedulesPanel(ScheduleContext.createSchedulePolicyContext(PoliciesNode.this));
                        }
                    };
                    feature.setTreeIcon(ImageManager.getInstance().getIcon("backupTemplateIcon12"));
                    add(feature);
                }
            }
            // Movement policies are added with either the full or the lite vault tracker license.
            if (LicenseType.instance(getContext()).isVaultTrackerLicensed()
                    || LicenseType.instance(getContext()).isVaultTrackerLiteLicense()) {
                add(MovementPoliciesNode.instance(getContext()));
            }

            add(SubclientPoliciesNode.getInstance(getContext()));
            add(WorkstationPoliciesNode.getInstance(getContext()));

            add(VirtualMachinePoliciesNode.getInstance(getContext()));
            // feature checks run off the UI thread, the optional nodes are added when they finish
            final SwingWorker worker = new SwingWorker() {
                @Override
                public Object construct() {
                    UtilityRegistry registry = new UtilityRegistry();
                    registry.init();
                    return registry;
                }

                public void finished() {
                    UtilityRegistry registry = (UtilityRegistry) get();
                    if (registry.isLogMonitoringEnabled) {
                        add(MonitoringPoliciesNode.getInstance(PoliciesNode.this.getContext()));
                    }

                    if (registry.isOnePassClientCreationEnabled) {
                        add(telnerex.ccp.ClientConfigurationPoliciesNode.getInstance(PoliciesNode.this.getContext()));
                    }
                    sortChildren();
                }
            };

            worker.start();
        }
    }

    public static PoliciesNode instance(IContext context) {
        return CommCellFactory.instance(context).createInstance(PoliciesNode.class);
    }

    @Override
    public void refresh(Object data) {
        // Each child is emptied, marked virgin and told to refresh. This node keeps its own
        // children, so the nodes the constructor added survive.
        for (int index = 0; index < getChildCount(); index++) {
            CommNetTreeNode treeNode = (CommNetTreeNode) getChildAt(index);
            treeNode.removeAll();
            treeNode.setVirgin(true);
            treeNode.notifyAllExplorers(-1);
        }
        notifyAllExplorers(-7);
    }

    /** F5 and the other reloads go through refresh: a reload that empties this node drops the nodes its constructor made. */
    @Override
    public void repopulate() {
        repopulateByRefresh();
    }

    @Override
    public void populate() {
        // isVirgin makes the replication check run once. It is cleared before the server calls, so
        // a CvGuiCommError is logged and the check is not repeated until isVirgin is set again.
        if (!isVirgin) {
            return;
        }

        isVirgin = false;

        try {
            int QRPolicyCount = 0;

            QrPoliciesCache instance = QrPoliciesCache.getInstance(getContext());
            QRPolicyCount = instance.getReplicationPolicies().size();

            // For example, with 2 cached replication policies the manager is added even when the
            // replication agent check returns false.
            boolean qrpolicyAvail = (QRPolicyCount > 0) ? true : false;

            if (GetIsReplicationIdaInstalled.isReplicationIdaInstalled(getContext()) || qrpolicyAvail) {
                add(ReplicationPolicyMgr.getInstance(getContext()));
                sortChildren();
                notifyAllExplorers(-1);
            }
        }
        catch (CvGuiCommError e) {
            Object[] messages = { e };
            Logger.instance().println(messages);
        }
    }

    @Override
    public void loadChildren() {
        populate();
    }

    /**
     * Empty because the children come from the constructor and populate, not from a server load.
     */
    @Override
    public void loadFromServer() {
    }

    /**
     * Carries the two feature flags computed on the worker thread so finished can read them
     * together.
     */
    class UtilityRegistry {
        boolean isLogMonitoringEnabled;
        boolean isOnePassClientCreationEnabled;

        void init() {
            isLogMonitoringEnabled = Utilities.isLogMonitoringEnabled();
            isOnePassClientCreationEnabled = Utilities.isOnePassClientCreationEnabled();
        }
    }
}
