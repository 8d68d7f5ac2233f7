/*
 * Picks, for each label, title, message and show/hide flag of the replication and volume-pool
 * screens, either the OSSV wording or the older QR wording, and returns the matching localized
 * text from one of several string banks. Nearly every method branches on the no-argument
 * isUIChangeNeeded, which returns true, so callers receive the OSSV variant. Two private overloads
 * instead check the owning client's version and fall back to that same global answer. A static
 * key-value map also lets any caller store an object under a string key and read it back later
 * from elsewhere.
 */
package telnerex.client;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.recdir.RDQrSubClientData;
import telnerex.ida.recdir.RecdirStringBank;
import telnerex.jobmanager.JobmanagerStringBank;
import telnerex.reports.ReportsStringBank;
import telnerex.snrconfig.RVScratchPoolMgr;
import telnerex.snrconfig.ReplicationApplicationNode;
import telnerex.snrconfig.ReplicationPolicy;
import telnerex.snrconfig.ReplicationPolicyMgr;
import telnerex.snrconfig.ReplicationSubClientNode;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;

import java.util.HashMap;
import java.util.Map;

import javax.swing.tree.TreeNode;

/**
 * Centralizes the OSSV UI decisions so that the places depending on them are easy to identify.
 */
public class OSSVMigrationUtil{
    /**
     * Static and shared by every caller of this class; an entry stays until removeData is called
     * with the same key, so a stored object outlives the component that put it there.
     */
    private static Map<String, Object> bridgeData = new HashMap<String, Object>();
    
    /**
     * Returns null both for an absent key and for a key stored with a null value, so callers
     * cannot tell the two cases apart.
     */
    public static Object getData(String key){
        if (bridgeData.containsKey(key)){
            return bridgeData.get(key);
        }
        return null;
    }
    
    /**
     * Overwrites any value already stored under the key; a null key or value is accepted because
     * the map is a HashMap.
     */
    public static void putData(String key, Object obj){
        bridgeData.put(key, obj);
    }
    
    /**
     * Does nothing when the key is absent.
     */
    public static void removeData(String key){
        if (bridgeData.containsKey(key)){
            bridgeData.remove(key);
        }
    }
    
    /**
     * Private, so the class is used only through its static methods.
     */
    private OSSVMigrationUtil(){
        
    }

    /**
     * Global switch behind nearly every method below; it returns true unconditionally, so each
     * branch that tests it picks the OSSV string or flag, and the QR branches run only when it
     * returns false.
     */
    public static boolean isUIChangeNeeded() {
    	return true;
    }
    
    /**
     * Finds the client node that owns an application node (its parent) or a subclient node (its
     * grandparent). Returns true when that client's version id is 14 or more: 14 gives true, 13
     * gives false. A null node, any other node type, or an owner that is not a ClientNode falls
     * back to the global switch. A subclient node must have a parent, since getParent is chained
     * without a check.
     */
    private static boolean isUIChangeNeeded(CommNetTreeNode treeNode){
    	if (treeNode != null){
    		TreeNode rootNode=null;
    		if (treeNode instanceof ReplicationApplicationNode){
    			rootNode=treeNode.getParent();
    		}else if (treeNode instanceof ReplicationSubClientNode){
    			rootNode=treeNode.getParent().getParent();
    		}
    		if (rootNode != null && rootNode instanceof ClientNode){
    			return ((ClientNode)rootNode).getClient().getVersionId()>=14;
    		}
    	}
    	return isUIChangeNeeded();
    }
    
    /**
     * Same version rule as the tree-node overload, but the client is looked up by id in the
     * ClientsNode instance for the given context, reading getVersionID on that node. An id with no
     * client node falls back to the global switch.
     */
    private static boolean isUIChangeNeeded(int clientId, IContext iContext){
    	ClientNode clientNode=ClientsNode.instance(iContext).getClientForId(clientId);
    	if (clientNode != null){
    		return clientNode.getVersionID()>=14;
    	}
    	return isUIChangeNeeded();
    }
    
    /**
     * The pool manager argument is not read; only the global switch decides.
     */
    public static boolean isChangeScratchPoolCreationDialogNeeded(RVScratchPoolMgr poolMgr) {
        return isUIChangeNeeded();
    }

    /**
     * The manager argument is not read; the label depends only on the global switch.
     */
    public static String getNewPolicyString(ReplicationPolicyMgr replicationPolicyMgr) {
        if (!isUIChangeNeeded()) {
            return SnrconfigStringBank.Create_New_QR_Policy.getI18n();
        }
        return OSSVStringBank.Create_New_OSSV_Policy.getI18n();
    }

    public static String getPolicyCreationDialogTitle(ReplicationPolicy replicationPolicy) {
        if (!isUIChangeNeeded()) {
            return StringBank.QR_POLICY.getI18n();
        }
        return OSSVStringBank.OSSV_Policy.getI18n();
    }

    /**
     * Ignores its argument, like the other policy-dialog checks.
     */
    public static boolean isChangePolicyCreationDialogNeeded(ReplicationPolicy replicationPolicy) {
        return isUIChangeNeeded();
    }

    /**
     * Unlike the policy checks, this one goes through the tree-node overload, so the node's owning
     * client version decides.
     */
    public static boolean isChangeReplicationSubClientDialogNeeded(ReplicationApplicationNode node) {
        return isUIChangeNeeded(node);
    }

    /**
     * Chooses the message from the version of the subclient's own client, using the id and context
     * the data object carries. The node and its client must be non-null because both are
     * dereferenced.
     */
    public static String getSubclientConfigErrorMessage(RDQrSubClientData node) {
        if (!isUIChangeNeeded(node.getClient().getId(), node.getContext())) {
            return RecdirStringBank.ida_recdir_RDQrSubClientConfigPanel_key18.getI18n();
        }
        return OSSVStringBank.Subclient_Config_Error.getI18n();
    }

    /**
     * Inverted flag. The launch warning, mount options, detect-volumes selection and
     * recovery-on-replica browse are shown only under the QR wording, so while the switch is true
     * each of them is hidden.
     */
    public static boolean showVolumeExplorerLaunchWarning() {
        return !isUIChangeNeeded();
    }
    public static boolean showMountVolumeOptions(){
        return !isUIChangeNeeded();
    }
    public static boolean isLastMountedAtColumnToBeHidden() {
    	return isUIChangeNeeded();
    }

    public static boolean isDetectVolumesSelectionToBeShown() {
        return !isUIChangeNeeded();
    }

    public static boolean isOSSVChangeToBeAppliedToBackupPanel() {
        return isUIChangeNeeded();
    }

    public static boolean isOSSVChangeToBeAppliedToNDMPHostDialogProps()  {
        return isUIChangeNeeded();
    }

    /**
     * Despite its name, this is only the per-client version check on the given node, with the same
     * fallback to the global switch.
     */
    public static boolean isOSSVNode(CommNetTreeNode treeNama){
        return isUIChangeNeeded(treeNama);
    }
    
    /**
     * Plain code check with no version logic: true only for application type 47 or 50.
     */
    public static boolean isOSSVAppType(int appType){
        return (appType == 47 || appType == 50);
    }

    /**
     * The manager is passed on as a tree node. Unless it is an application or subclient node, the
     * answer comes from the global switch.
     */
    public static String getVolumeCreationEnabledString(ReplicationPolicyMgr mgr){
        if (isOSSVNode(mgr)){
            return OSSVStringBank.OSSV_Volume_Creation_Enabled.getI18n();
        }
        return SnrconfigStringBank.QR_Volume_Creation_Enabled.getI18n();
    }

    public static boolean showRecoveryOnReplicaBrowse(){
        return !isUIChangeNeeded();
    }

    public static String getVolumeDeletionConfirmation(){
        if (isUIChangeNeeded()){
            return OSSVStringBank.Volume_Deletion_Confirmation.getI18n();
        }
        return SnrconfigStringBank.Are_you_sure_that_wish_to_delete_this_QR_volume9.getI18n();
    }

    public static String getAddVolumeDialogTitle(){
        if (isUIChangeNeeded()){
            return OSSVStringBank.Add_Volume_To_Destination_Volume_Pool.getI18n();
        }
        return SnrconfigStringBank.Add_Volume_To_Scratch_Volume_Pool.getI18n();
    }

    public static String getLabelForDestinationPoolName(){
        if (isUIChangeNeeded()){
            return OSSVStringBank.Please_enter_a_name_for_the_destination_pool.getI18n();
        }
        return SnrconfigStringBank.Please_enter_a_name_for_the_scratch_pool7.getI18n();
    }

    public static String getDuplicateVolumePoolNameError(RVScratchPoolMgr poolMgr){
        if (isUIChangeNeeded()){
            return OSSVStringBank.The_specified_destination_volume_pool_already_exists.getI18n();
        }
        return SnrconfigStringBank.The_specified_scratch_volume_pool_already_exists6.getI18n();
    }

    public static String getDeleteDestinationPoolErrorTitle(){
        if (isUIChangeNeeded()){
            return OSSVStringBank.Delete_Dest_Vol_Pool_Error_Title.getI18n();
        }
        return SnrconfigStringBank.Delete_Scratch_Volume_Pool.getI18n();
    }

    public static String getDeleteDestinationPoolError(){
        if (isUIChangeNeeded()){
            return OSSVStringBank.Delete_Dest_Vol_Pool_Error.getI18n();
        }
        return SnrconfigStringBank.snrconfig_RVScratchPool_key7.getI18n();
    }
    public static String getVolumePoolsTitle(){
        if (isUIChangeNeeded()){
            return OSSVStringBank.Destination_Volume_Pools.getI18n();
        }
        return SnrconfigStringBank.Scratch_Volume_Pools.getI18n();
    }

    public static String getQRPoliciesTitle(){
        if (isUIChangeNeeded()){
            return OSSVStringBank.OSSV_Policies.getI18n();
        }
        return SnrconfigStringBank.QR_Policies.getI18n();
    }

    public static String getPolicyPropsChangeTitle(){
        if (isUIChangeNeeded()){
            return OSSVStringBank.OSSV_PolicyProperties_Change_Title.getI18n();
        }
        return SnrconfigStringBank.QR_policy_properties.getI18n();
    }

    public static String getPolicyPropsChangeWarning(){
        if (isUIChangeNeeded()){
            return OSSVStringBank.OSSV_PolicyProperties_Change_Warning.getI18n();
        }
        return SnrconfigStringBank.snrconfig_RepPolicyDlg_key18.getI18n();
    }

    public static String getDeltePolicyWarning(){
        if (isUIChangeNeeded()){
            return OSSVStringBank.DeleteOSSVPolicyWarning.getI18n();
        }
        return SnrconfigStringBank.snrconfig_ReplicationPolicy_key5.getI18n();
    }

    public static String getImportHostWarning(){
        if (isUIChangeNeeded()){
            return OSSVStringBank.ImportHostWarning.getI18n();
        }
        return SnrconfigStringBank.snrconfig_ReplicationSubClientPropertyDialog_key37.getI18n();
    }

    public static String getVolumeDeletionConfirmationTitle() {
        if (isUIChangeNeeded()) {
            return OSSVStringBank.Delete_OSSV_Volume.getI18n();
        }
        return SnrconfigStringBank.Are_you_sure_that_wish_to_delete_this_QR_volume9.getI18n();
    }

    public static String getScratchPoolPropsDialogTitle() {
        if (isUIChangeNeeded()) {
            return OSSVStringBank.Destination_Volume_Pool_Properties.getI18n();
        }
        return SnrconfigStringBank.Scratch_Pool_Properties.getI18n();
    }

    public static String getScheduleOSSVVolCreationError(){
        if (isUIChangeNeeded()) {
            return OSSVStringBank.OSSV_Vol_Sch_Error2.getI18n();
        }
        return SnrconfigStringBank.snrconfig_ReplicationBackupTypeOptionPanel_key8.getI18n();
    }

    public static String getScheduleOSSVVolWithIncUpdatesCreationError() {
        if (isUIChangeNeeded()) {
            return OSSVStringBank.OSSV_Vol_Sch_Error1.getI18n();
        }
        return SnrconfigStringBank.snrconfig_ReplicationBackupTypeOptionPanel_key7.getI18n();
    }

    public static String getQRVolCreationNotEnabledError(){
        if (isUIChangeNeeded()) {
            return OSSVStringBank.QRVolCreationNotEnabledError.getI18n();
        }
        return SnrconfigStringBank.snrconfig_ReplicationSubClientNode_key2.getI18n();
    }

    public static String getQRVolCreationNotEnabledErrorTitle(){
        if (isUIChangeNeeded()) {
            return OSSVStringBank.QRVolCreationNotEnabledErrorTitle.getI18n();
        }
        return SnrconfigStringBank.Cannot_Create_QR_Volume3s4666.getI18n();
    }

    public static String getJobDetailDialogTitle() {
        if (isUIChangeNeeded()) {
            return OSSVStringBank.OSSV_BackupJobDetailDialog_Title.getI18n();
        }
        return JobmanagerStringBank.dialog_BackupJobDetailDialog_key48.getI18n();
    }

    /**
     * Returns the enum constant itself rather than resolved text, typed as raw Enum so a constant
     * from either bank fits. The OSSV constant's text holds a {0} placeholder for the caller to
     * fill.
     */
    public static Enum getBkpJobHistoryFilterDialog() {
        if (isUIChangeNeeded()) {
            return OSSVStringBank.OSSV_BackupJobHistoryFilterDialog;
        }
        return JobmanagerStringBank.QR_BackupJobHistoryFilterDialog;
    }

    public static String getCreationJobDetailDialogTitle() {
        if (isUIChangeNeeded()) {
            return OSSVStringBank.OSSV_Volume_Creation_Job_Details.getI18n();
        }
        return JobmanagerStringBank.Quick_Recovery_Agent_Volume_Creation_Job_Details.getI18n();
    }

    public static String getVolumesLabelForBkHistoryJobDetail() {
        if (isUIChangeNeeded()) {
            return OSSVStringBank.OSSV_Volumes.getI18n();
        }
        return JobmanagerStringBank.Quick_Recovery_Agent_Volumes7.getI18n();
    }

    /**
     * Both branches use a key of the same name, but from different banks; the OSSV bank's entry
     * reads OSSV Volume Creations.
     */
    public static String getVolumeCreationLabelForDataProtectionDialog() {
        if (isUIChangeNeeded()) {
            return OSSVStringBank.Quick_Recovery_Agent_Volume_Creations.getI18n();
        }
        return JobmanagerStringBank.Quick_Recovery_Agent_Volume_Creations.getI18n();
    }

    /**
     * The OSSV bank reuses the reports bank's key names for this and the following report strings,
     * so only the bank differs between the two branches.
     */
    public static String getOperationsTypeString() {
        if (isUIChangeNeeded()) {
            return OSSVStringBank.QR_Volume_Creation5.getI18n();
        }
        return telnerex.reports.ReportsStringBank.QR_Volume_Creation5.getI18n();
    }

    public static String getVolCreationHistoryRepString() {
        if (isUIChangeNeeded()) {
            return OSSVStringBank.QR_Volume_Creation_Job_Summary_Report.getI18n();
        }
        return telnerex.reports.ReportsStringBank.QR_Volume_Creation_Job_Summary_Report.getI18n();
    }

    public static String getQRCreationString() {
        if (isUIChangeNeeded()) {
            return OSSVStringBank.QRCreation.getI18n();
        }
        return telnerex.reports.ReportsStringBank.QRCreation.getI18n();
    }

    public static String getVolRecoverySummaryRepString() {
        if (isUIChangeNeeded()) {
            return OSSVStringBank.QR_Volume_Recovery_Job_Summary_Report.getI18n();
        }
        return telnerex.reports.ReportsStringBank.QR_Volume_Recovery_Job_Summary_Report.getI18n();
    }

    public static String getVolumeRecoveryString() {
        if (isUIChangeNeeded()) {
            return OSSVStringBank.QR_Volume_Recovery.getI18n();
        }
        return telnerex.reports.ReportsStringBank.QR_Volume_Recovery.getI18n();
    }

    public static String getVolumeCreationString() {
        if (isUIChangeNeeded()) {
            return OSSVStringBank.QR_Volume_Creation.getI18n();
        }
        return telnerex.reports.ReportsStringBank.QR_Volume_Creation.getI18n();
    }

    /**
     * Yields the same pair of strings as getPolicyCreationDialogTitle, with the test written the
     * other way round.
     */
    public static String getQRPolicyString() {
        if (isUIChangeNeeded()) {
            return OSSVStringBank.OSSV_Policy.getI18n();
        }
        return StringBank.QR_POLICY.getI18n();
    }

    /**
     * Windows variant; getSubclientCreationErrorUnix below mirrors it with the Unix-specific keys
     * of both banks.
     */
    public static String getSubclientCreationErrorWin() {
        if (isUIChangeNeeded()) {
            return OSSVStringBank.Subclient_Creation_Error_Win.getI18n();
        }
        return SnrconfigStringBank.snrconfig_ReplicationApplicationNode_key17.getI18n();
    }

    public static String getSubclientCreationErrorUnix() {
        if (isUIChangeNeeded()) {
            return OSSVStringBank.Subclient_Creation_Error_Unix.getI18n();
        }
        return SnrconfigStringBank.snrconfig_ReplicationApplicationNode_key19.getI18n();
    }

    /**
     * The OSSV text reads Browse OSSV Volume(s); the QR fallback comes from the snrconfig bank.
     */
    public static String getBrowseVolumesString() {
        if(isUIChangeNeeded())
            return OSSVStringBank.Browse_OSSV_Volumes1.getI18n();
        return SnrconfigStringBank.Browse_QR_Volume3s4.getI18n();
    }
}
