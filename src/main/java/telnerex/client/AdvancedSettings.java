/*
 * Loads the catalogue of advanced setting keys from the server once, gives each key a numeric ID
 * by its position in the returned list, and sorts those IDs into overlapping type sets (read-only,
 * development, admin, CommServe, cluster, MediaAgent). For a selected entity,
 * getInstallPackageList records the client ID and fetches its installed packages;
 * setAdvanceKeyInfoListForPackages then filters the catalogue down to the keys that apply and
 * stores them in currentClientKeys. The listing and lookup methods (getLocations, getALL,
 * getKeyList, the HTML details text) read either that current set or the full catalogue. Two
 * static caches keep per-client packages and key sets across calls. The nested panels build the
 * description box and the multi-line value editor.
 */
package telnerex.client;

import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.IClient;
import telnerex.clientgroup.ClientgroupStringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.AdvanceKeyInfo;
import telnerex.msgs.App.AdvanceSettingCreatedIn;
import telnerex.msgs.App.AdvanceSettingScope;
import telnerex.msgs.App.GetAdvanceKeyInfoReq;
import telnerex.msgs.App.GetAdvanceKeyInfoResp;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.TMMsg.InstallOSType;
import telnerex.msgs.TMMsg.InstallPackageInfo;
import telnerex.msgs.TMMsg.InstallPackageListReq;
import telnerex.msgs.TMMsg.InstallPackageListResp;
import telnerex.net.XMLServerObject;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.text.BadLocationException;

public class AdvancedSettings {
    /**
     * Names of the sets in allKeysByType; one key ID can belong to several of them at once, since
     * updateDescriptions tests each rule separately.
     */
    public enum Type {READ_KEY, DEV_KEY, ADMIN_KEY, COMMSERV_KEY,CLUSTER_KEY,MA_KEY};
    /**
     * Base location names that getLocations offers to ordinary clients, in addition to the paths
     * of the current keys.
     */
    private enum Locations {Base, CommServe, Cvd, Database, EventManager, Firewall, iDataAgent, Library, MediaAgent, MediaManager, Session};
    /**
     * Data type names returned by getDatatypes.
     */
    private enum Types {INTEGER, STRING, BOOLEAN, ENCRYPTED, MULTISTRING};
    /**
     * Client flag bit that, when set, makes setAdvanceKeyInfoListForPackages treat the client as a
     * cluster (CLUSTER or CLUSTER_CS).
     */
    private static final long HIDDEN_CLIENT_FLAG = 2L;
    /**
     * Package ID that a pseudo SAP HANA client matches against even when that package is not in
     * its installed list.
     */
    private static final int iDA_SAPHANA_PACKAGE_ID = 1210;
    /**
     * Entry in a key's package list meaning the key applies whatever package is installed, as long
     * as the client has at least one installed package.
     */
    private static final int ALL_PACKAGES = -1;
    private static AdvancedSettings instance = null;
    /**
     * Installed packages per client ID, filled by getInstallPackageList; static, so every caller
     * shares it, and nothing here removes entries.
     */
    private static Hashtable<Integer,Hashtable<Integer, String>> package_Clients_Cache = new Hashtable<Integer, Hashtable<Integer, String>>();
    /**
     * Filtered key ID sets per client ID; all client groups share the entry under 0, and all
     * users, user groups and name servers share the entry under -1.
     */
    private static Hashtable<Integer,TreeSet<Integer>> clientsKeyCache = new Hashtable<Integer,TreeSet<Integer>>();
    /**
     * Whole catalogue keyed by position in the server's list, starting at 0; only
     * updateDescriptions rebuilds it.
     */
    private Hashtable<Integer, AdvanceKeyInfo> dictInfo = new Hashtable<Integer, AdvanceKeyInfo>();
    /**
     * Holds one set per Type; every set exists after construction, which the many get(...) calls
     * below rely on.
     */
    private Map<Type, TreeSet<Integer>> allKeysByType = new EnumMap<Type, TreeSet<Integer>>(Type.class);
    /**
     * Key IDs that apply to the last selected entity; it may be the same object as a
     * clientsKeyCache entry, so changing one changes the other.
     */
    private TreeSet<Integer> currentClientKeys = new TreeSet<Integer>();
    private static IContext context;
    public enum ASEntityType {COMMCELL, CS, CLIENTGROUP,CLIENT,MEDIAAGENT,CLUSTER,CLUSTER_CS,
        USER,USERGROUP,NAMESERVER,NOTINITIALIZED};
    /**
     * Set by setAdvanceKeyInfoListForPackages and possibly promoted there to CS, CLUSTER or
     * CLUSTER_CS; the is...Node tests read it.
     */
    private ASEntityType entityType = ASEntityType.NOTINITIALIZED;
    /**
     * Selected client, set by getInstallPackageList and rewritten to 0 or -1 for group and
     * user-like entities.
     */
    private volatile int  clientID;
    /**
     * Pairs a catalogue ID with its bean; getBean returns ID -1 with a null bean when nothing
     * matches.
     */
    final class AdvancedKey {
        private final int index;
        private final AdvanceKeyInfo bean;
        AdvancedKey(int index, AdvanceKeyInfo bean){
            this.index = index;
            this.bean = bean;
        }
        public int getKeyID() {
            return index;
        }
        public AdvanceKeyInfo getBean() {
            return bean;
        }
    }
    /**
     * Private, so getInstance is the only way in; a failed fetch still runs updateDescriptions
     * with an empty list so that the type sets are created.
     */
    private AdvancedSettings(IContext context) {
        this.context = context;
        List<AdvanceKeyInfo> keyInfos = fetchRegInfo(context);
        updateDescriptions(keyInfos!=null ? keyInfos : new ArrayList<AdvanceKeyInfo>());
    }

    /**
     * Builds the instance on the first call only; later calls return it and ignore their context
     * argument.
     */
    public static synchronized AdvancedSettings getInstance(IContext context){
        if(instance == null)
            instance = new AdvancedSettings(context);
        return instance;
    }
    public static IContext getContext() {
        return context;
    }
    /**
     * Sends a GetAdvanceKeyInfoReq through XMLServerObject; returns null when the call throws
     * RemoteException or the response is null, and the constructor treats null as an empty
     * catalogue.
     */
    public static List<AdvanceKeyInfo> fetchRegInfo(IContext context){
        GetAdvanceKeyInfoReq req = new GetAdvanceKeyInfoReq();
        GetAdvanceKeyInfoResp resp = null;
        try {
            resp=(GetAdvanceKeyInfoResp)XMLServerObject.getInstance(context).requestSPFromServer(req);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
        return resp!=null? resp.getKeyInfoList(): null;
    }
    /**
     * CommServe-like entities (CS, COMMCELL, CLUSTER_CS) keep every version-valid key without any
     * package check.
     */
    public boolean isCSNode() {
        return (entityType == ASEntityType.CS||entityType==ASEntityType.COMMCELL||entityType == ASEntityType.CLUSTER_CS);
    }
    public boolean isCommcellNode() {
        return (entityType == ASEntityType.COMMCELL);
    }
    public boolean isClusterNode() {
        return (entityType == ASEntityType.CLUSTER);
    }
    public boolean isClientGroup() {
        return (entityType==ASEntityType.CLIENTGROUP);
    }
    /**
     * A dummy client here is one without the hidden cluster flag that is marked for delete and
     * lacks the CommCell package. It looks up clientID's client directly, so its callers check
     * that the client exists before calling it.
     */
    public boolean isDummyClient(){
        int flag=0;
        IClient selectedClient=ClientsUtil.getInstance(context).getClient(clientID);
        return ((!Utilities.isFlagSet(selectedClient.getClientFlag(),HIDDEN_CLIENT_FLAG))&& 
                selectedClient.isMarkedForDelete() && selectedClient.isCommCellPackageAbsent());
    }
    /**
     * Works out which keys apply to the entity and stores them in currentClientKeys and
     * clientsKeyCache. It expects getInstallPackageList to have set clientID first; installedList
     * is that method's result and may be null. Order matters: the entity type is normalised before
     * clientID is rewritten, the cache is checked before any filtering, and read-only and
     * development keys are removed before the group and client branches. Results are cached per
     * clientID but entityType is not, so the cached path recomputes the cluster promotion.
     */
    public void setAdvanceKeyInfoListForPackages(final Hashtable<Integer, String> installedList,ASEntityType Etype) {
        entityType=Etype;
        // A client or MediaAgent whose ID equals the CommCell's ID is handled as the CommServe, so
        // it keeps CommServe keys.
        if((entityType==ASEntityType.CLIENT||entityType==ASEntityType.MEDIAAGENT) && clientID==CommCellRuntimeContext.instance(getContext()).getCommCell().getId()){
            entityType=ASEntityType.CS;
        }
        // These reassignments give all groups, and all user-like entities, one shared cache entry
        // each.
        if(isClientGroup())
                clientID = 0;
        if(isUser()|| isUserGroup() || isNameServer())
            clientID = -1;
        // Cache hit: reuse the stored set, then adjust only what depends on this call.
        if ( clientsKeyCache.containsKey(clientID)){
            currentClientKeys = clientsKeyCache.get(clientID);
            // For a MediaAgent, MA keys valid for its version are added to the cached set itself,
            // so they stay in the entry for later calls. Example: version 11 keeps a key valid
            // until 12 or 0 and skips one valid until 10.
            if (Etype==ASEntityType.MEDIAAGENT){
                int maVersionID=ClientsUtil.getInstance(context).getClient(clientID).getVersionId();
                for(Integer key:allKeysByType.get(Type.MA_KEY)){
                    AdvanceKeyInfo advInfo = dictInfo.get(key);
                    if(advInfo!=null&&(maVersionID <= advInfo.getValidUntilRelease() || advInfo.getValidUntilRelease()==0)){
                        currentClientKeys.add(key);
                    }
                }
            }
            else{
                //this is toupdate the nodes in the client if the client is in  cluster.
                IClient Client = ClientsUtil.getInstance(context).getClient(clientID);
                // Unknown client: keep the cached keys and leave entityType as already set.
                if (Client==null)
                    return;
                // Hidden-flag clients become CLUSTER or CLUSTER_CS again, as on the uncached path.
                if ((entityType!=ASEntityType.CLIENTGROUP)&&
                        (Utilities.isFlagSet(Client.getClientFlag(),HIDDEN_CLIENT_FLAG)))  { 
                    if(isCSNode()){
                        entityType=ASEntityType.CLUSTER_CS;
                    }
                    else{
                        entityType=ASEntityType.CLUSTER;
                    }
                }
            }
            return;
        }

        // Cache miss: start from every catalogue ID.
        TreeSet<Integer> clientKeys = new TreeSet<Integer>(dictInfo.keySet());		
        // Exclude all read-only keys
        if(!clientKeys.isEmpty())
            clientKeys.removeAll(allKeysByType.get(Type.READ_KEY));

        // Exclude development keys
        if(!clientKeys.isEmpty())
            clientKeys.removeAll(allKeysByType.get(Type.DEV_KEY));
        // For a client group, go away with the remaining keys for client if any.
        if(!clientKeys.isEmpty() && (isClientGroup() 
                || isUserGroup()|| isUser()
                || isNameServer())){
            //remove admin key
            clientKeys.removeAll(allKeysByType.get(Type.ADMIN_KEY));
            //remove comserv keys
            clientKeys.removeAll(allKeysByType.get(Type.COMMSERV_KEY));
            // User-like entities discard the group result and get only the console keys from
            // getKeysForUserUserGroupNameServers.
            if(isUserGroup() || isUser()|| isNameServer()){
                clientKeys.clear();
               clientKeys = getKeysForUserUserGroupNameServers();
            }
            // Group and user-like results skip the version and package filters below.
            clientsKeyCache.put(clientID, clientKeys);
            currentClientKeys = clientKeys;
            return;
        }
        //remove all the client Keys if we are not for group...
        IClient cacheList = ClientsUtil.getInstance(context).getClient(clientID);
        // cacheList is the selected client or null; a null client gives version 0 and skips the
        // pseudo-client checks.
        boolean isPseudoSAP = (cacheList!=null &&cacheList.isPseudoSAPHANA());

        int versionID=cacheList!=null ? cacheList.getVersionId() : 0;

        // mark the client as a cluster type if the mask is set at client level.
        if(cacheList!=null && Utilities.isFlagSet(cacheList.getClientFlag(),HIDDEN_CLIENT_FLAG)){
            if(isCSNode()) {
                entityType=ASEntityType.CLUSTER_CS;
            }
            else {
                entityType=ASEntityType.CLUSTER;
            }

        }
        // A cluster gets the cluster key set in place of the filtered one.
        if(isClusterNode()){
            clientKeys = new TreeSet<Integer>(allKeysByType.get(Type.CLUSTER_KEY)); 
        }
        else if(!isCSNode() && !clientKeys.isEmpty()){
            //remove admin key, commservdb from client keys
            clientKeys.removeAll(allKeysByType.get(Type.ADMIN_KEY)); 
            clientKeys.removeAll(allKeysByType.get(Type.COMMSERV_KEY));
            // MediaAgent keys are kept only when the entity was passed in as MEDIAAGENT.
            if (Etype!=ASEntityType.MEDIAAGENT){
                clientKeys.removeAll(allKeysByType.get(Type.MA_KEY));
            }
        } 
        // Copied to an array because the set is cleared and then refilled with only the keys that
        // pass.
        Integer [] arrayKeys=clientKeys.toArray(new Integer[0]);
        clientKeys.clear();
        for (int key : arrayKeys) {
            AdvanceKeyInfo advInfo = dictInfo.get(key);
            // A key passes when its validUntilRelease is 0 or not below the client's version; for
            // example, version 11 passes 11 and 0 but not 10.
            if(advInfo!=null &&(versionID <= advInfo.getValidUntilRelease() || advInfo.getValidUntilRelease()==0)) {
                // CommServe-like entities keep every version-valid key; other clients also need a
                // package match.
                if(isCSNode()){
                    // add all keys for commcell
                    clientKeys.add(key);
                }
                else{
                    //for client if any of the packages is installed, then add key to the client keys.
                    if(isPseudoSAP && advInfo.getPackages().contains(iDA_SAPHANA_PACKAGE_ID)){
                        // A pseudo SAP HANA client takes any key tied to the SAP HANA package,
                        // installed or not.
                        clientKeys.add(key);
                    }
                    else{
                        // A key is kept when its package list holds any installed package ID or
                        // ALL_PACKAGES; with a null or empty installed list nothing is added here.
                        // Example: installed {51, 702} and packages [702] keeps the key.
                        if (installedList!=null){
                            for(int packageID : installedList.keySet()) {
                                if(advInfo.getPackages().contains(packageID)||
                                        advInfo.getPackages().contains(ALL_PACKAGES)){
                                    clientKeys.add(key);						
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // comservKeys for pseudo clouds, dummy clients and dag clients
        if(cacheList!=null && (isDummyClient() || cacheList.isPseudoCloudConnectorClient() 
                || cacheList.isPseudoExchangeOnePass() 
                || cacheList.isClientMarkedPsuedoDAG()
                || cacheList.isPseudoExchange()
                || cacheList.isPseudoSRMClient()
                || cacheList.isPseudoVmwareClient()
                || cacheList.isClientMarkedPsuedoRac()
                || cacheList.isClientMarkedPsuedoDPF()
                ||cacheList.isNasClient()
                || cacheList.isEdgeDriveClient())){
            // These special clients also get CommServe keys whose path contains CommServDB., then
            // lose admin keys unless entityType is exactly CS, so CLUSTER_CS and COMMCELL lose
            // them here as well.
            for(int key : allKeysByType.get(Type.COMMSERV_KEY)){
                AdvanceKeyInfo advInfo = dictInfo.get(key);
                if(advInfo!=null){
                    if(advInfo.getRelativePath().indexOf("CommServDB.")!=-1)
                        clientKeys.add(key);
                }
            }
            // skip all Admin keys unless this is the CommServe
            if(entityType != ASEntityType.CS)
                clientKeys.removeAll(allKeysByType.get(Type.ADMIN_KEY)); 
        }
        // Cached under the possibly rewritten clientID; currentClientKeys shares the same set
        // object.
        clientsKeyCache.put(clientID, clientKeys);
        currentClientKeys = clientKeys;
    }
    /**
     * Collects console-related keys from the CommServe and admin sets by case-sensitive substring
     * match on the relative path; a key in both sets is added once, because the result is a set.
     */
    private TreeSet<Integer> getKeysForUserUserGroupNameServers() {

        TreeSet<Integer >listKeys = new TreeSet<Integer>();
        for(int key : allKeysByType.get(Type.COMMSERV_KEY)){
            AdvanceKeyInfo advInfo = dictInfo.get(key);
            if(advInfo!=null) {
                if(advInfo .getRelativePath().indexOf("CommServDB.Console") !=-1||
                        advInfo.getRelativePath().indexOf("CommservDB.AdminConsole") != -1 ||
                        advInfo .getRelativePath().indexOf("CommServDB.WebConsole") != -1)
                    listKeys.add(key);
            }
        }
        for(int key : allKeysByType.get(Type.ADMIN_KEY)){
            AdvanceKeyInfo advInfo = dictInfo.get(key);
            if(advInfo!=null) {
                if(advInfo .getRelativePath().indexOf("CommServDB.Console") !=-1||
                        advInfo.getRelativePath().indexOf("CommservDB.AdminConsole") != -1 ||
                        advInfo .getRelativePath().indexOf("CommServDB.WebConsole") != -1)
                    listKeys.add(key);
            }
        }
        return listKeys;
    }
    public boolean isNameServer() {
        return (entityType == ASEntityType.NAMESERVER);
    }
    public boolean isUserGroup() {
        return (entityType == ASEntityType.USERGROUP);
    }
    public boolean isUser() {
        return (entityType == ASEntityType.USER);
    }
    /**
     * Returns sorted, case-insensitively distinct paths: the base Locations names for ordinary
     * clients, plus the relative path of each current key. It relies on currentClientKeys holding
     * only IDs present in dictInfo.
     */
    public TreeSet<String> getLocations(){
        TreeSet<String> listLocations = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
        IClient cacheList = ClientsUtil.getInstance(context).getClient(clientID);

        // Cluster, dummy and pseudo clients get no base names, only the paths of their keys.
        if(cacheList != null && !isClusterNode() && !isDummyClient() && !cacheList.isPseudoCloudConnectorClient() 
                && !cacheList.isPseudoExchangeOnePass() 
                && !cacheList.isClientMarkedPsuedoDAG()
                && !cacheList.isPseudoExchange()
                && !cacheList.isPseudoSRMClient()
                && !cacheList.isPseudoVmwareClient()
                && !cacheList.isClientMarkedPsuedoRac()
                && !cacheList.isClientMarkedPsuedoDPF()
                && !cacheList.isNasClient()
                && !cacheList.isEdgeDriveClient()
        ) {
            for (Locations loc : Locations.values()) {
                listLocations.add(loc.toString());
            }
        }
        for(int index : currentClientKeys) {
            listLocations.add(dictInfo.get(index).getRelativePath());
        }
        return listLocations;
    }
    /**
     * Type names in case-insensitive order; the result does not depend on the selected entity.
     */
    public  TreeSet<String> getDatatypes() {
        TreeSet<String> listDatatypes = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
        for (Types type : Types.values()) {
            listDatatypes.add(type.toString());
        }
        return listDatatypes;
    }
    /**
     * One row per current key in ascending ID order, with nine columns: name, path, type, default,
     * description, allowed values, packages, valid-until release and scope. Values and packages
     * are flattened with toString.
     */
    public Vector<Vector<Object>> getALL() {
        Vector<Vector< Object>> rt = new Vector<Vector<Object>>();
        for(int index : currentClientKeys) {
            AdvanceKeyInfo bean = dictInfo.get(index);
            if(bean != null) {
                Vector<Object> v = new Vector<Object>();
                v.addElement(bean.getKeyName());
                v.addElement(bean.getRelativePath());
                v.addElement(bean.getType());
                v.addElement(bean.getDefaultValue());
                v.addElement(bean.getKeyDescription());
                v.addElement(bean.getValues().toString());
                v.addElement(bean.getPackages().toString());
                v.addElement(bean.getValidUntilRelease());
                v.addElement(bean.getScope().toString());
                rt.addElement(v);
            }
        }
        return rt;
    }
    /**
     * Direct lookup by catalogue ID; null for an unknown ID.
     */
    public AdvanceKeyInfo getKey(int keyID){
        return dictInfo.get(keyID);
    }
    // names of the keys available for the current client
    public String[] getKeyList(){
        String [] rt = null;
        TreeSet<String> na = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);;
        // Names are deduplicated case-insensitively, so a key name under several paths appears
        // once.
        for(int index : currentClientKeys) {
            na.add(dictInfo.get(index).getKeyName());
        }
        rt = new String[na.size()];
        na.toArray(rt);

        return rt;
    }
    // return the KeyBean if the keyname and path matches a val
    public AdvancedKey getBean(String name, String path){
        AdvancedKey advKey=new AdvancedKey(-1,null);
        // Matches name and path case-insensitively across the whole catalogue, not just the
        // current keys; callers test getKeyID() for -1 to detect no match.
        for (Map.Entry<Integer, AdvanceKeyInfo> entry : dictInfo.entrySet()) {
            if (entry.getValue().getKeyName().equalsIgnoreCase(name) && entry.getValue().getRelativePath().equalsIgnoreCase(path)){
                return new AdvancedKey(entry.getKey(), entry.getValue());
            }
        }
        return advKey;
    }
    // return the KeyBean if the keyname and path matches a val
    public AdvanceKeyInfo getSimpleBean(String name, String path){
        // Same match as getBean, but returns the bean alone, or null.
        for (AdvanceKeyInfo info : dictInfo.values()) {
            if (info.getKeyName().equalsIgnoreCase(name) && info.getRelativePath().equalsIgnoreCase(path)){
                return info;
            }
        }
        return null;
    }
    /**
     * Returns the path, type and default of the first key with this name in Hashtable iteration
     * order, so for a name under several paths the returned one is not fixed. All three entries
     * stay null when the name is unknown.
     */
    public String[] getValuesforKey(String key){
        String[] valuelist = new String[3];
        for (AdvanceKeyInfo info : dictInfo.values()) {
            if (info.getKeyName().equalsIgnoreCase(key)){
                valuelist[0] = info.getRelativePath();
                valuelist[1] = info.getType();
                valuelist[2] = info.getDefaultValue();
                break;
            }
        }
        return valuelist;
    }
    /**
     * Case-insensitive name search over the whole catalogue that ignores the path.
     */
    public boolean keyInList(String key){
        boolean keyfound = false;
        for (AdvanceKeyInfo info : dictInfo.values()) {
            if (info.getKeyName().equalsIgnoreCase(key)){
                keyfound = true;
                break;
            }
        }
        return keyfound;
    }
    /**
     * Records clientID for the following setAdvanceKeyInfoListForPackages call even on a cache
     * hit, then returns the cached table if there is one.
     */
    public Hashtable<Integer, String> getInstallPackageList(int clientID){
        this.clientID = clientID;
        if (package_Clients_Cache.containsKey(clientID))
            return package_Clients_Cache.get(clientID);
        Hashtable<Integer, String> packages = new Hashtable<Integer, String>();
        try {
            InstallPackageListReq request = new InstallPackageListReq();
            ClientEntity clientEntity = new ClientEntity();
            clientEntity.setClientId(clientID);
            request.setClientEntity(clientEntity);
            request.setInstallOSType(InstallOSType.ANY);
            // Only packages flagged as already installed are kept, keyed by package ID with the
            // display name as value.
            request.setIncludeOnlyInstalledPackages(true);
            request.setRequestForUninstall(true);
            InstallPackageListResp response = (InstallPackageListResp)XMLServerObject.getInstance(context).requestServer(request);
            if (response != null){
                List<InstallPackageInfo> installPackageInfo = response.getInstallPackageInfo();
                for(InstallPackageInfo iInfo:installPackageInfo) {
                    if (iInfo.getIsPackageAlreadyInstalled()){
                        packages.put(iInfo.getPackageId(), iInfo.getDisplayName());
                    }
                }
                package_Clients_Cache.put(clientID,packages);
                return packages;}
            // A null response still caches an empty table, so the server is not asked again for
            // this client.
            package_Clients_Cache.put(clientID,packages);
            return packages;
        } catch (Exception ee) {
            ee.printStackTrace();
            return null;
        }
    }
    /**
     * Lists every relative path under which the bean's key name appears (compared
     * case-insensitively), joined by commas, for use in the HTML details text.
     */
    public String getCategories(AdvanceKeyInfo bean) {
        final StringBuffer rt = new StringBuffer("");
        List<String> cats = new ArrayList<String>();
        for (AdvanceKeyInfo info : dictInfo.values()) {
            if (info.getKeyName().equalsIgnoreCase(bean.getKeyName())){
                // Angle brackets are escaped because the result is embedded in HTML.
                cats.add(info.getRelativePath().replaceAll("<", "&lt;").replaceAll(">", "&gt;"));
            }
        }
        if (cats!= null){
            for(String val:cats){
                if (!val.equalsIgnoreCase("")){
                    rt.append(val).append(", ");
                }
            }
            if (rt.length()>=2)
                rt.delete(rt.length()-2, rt.length()-1);
        }
        return rt.toString();
    }
    /**
     * Unescaped variant: sorted, case-insensitively distinct paths for one key name.
     */
    public TreeSet<String> getCategoryList(String key) {
        TreeSet<String> categories = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
        for (AdvanceKeyInfo info : dictInfo.values()) {
            if (info.getKeyName().equalsIgnoreCase(key)){
                categories.add(info.getRelativePath());
            }
        }
        return categories;
    }
    /**
     * Builds an HTML fragment of labelled lines through formatDetailsText; returns an empty string
     * for a null bean.
     */
    public String getDetailsFortheBean(AdvanceKeyInfo bean){
        //build the html text describing the key.
        final StringBuffer rt = new StringBuffer("");
        if (bean!=null) {
            // Escaping stops description text from being read as HTML tags.
            String descText = bean.getKeyDescription().replaceAll("<", "&lt;").replaceAll(">", "&gt;");
            rt.append("<html>");
            // A blank description gets no line.
            if (descText.trim().length()>=1)
                rt.append(formatDetailsText(ClientgroupStringBank.description.getI18n(), descText));

            rt.append(formatDetailsText(ClientgroupStringBank.type.getI18n(), bean.getType()));
            rt.append(formatDetailsText(ClientgroupStringBank.Categories.getI18n(), getCategories(bean)));
            String valueData=bean.getType();
            String defaultValue=bean.getDefaultValue();
            // Booleans with a default show it as false or true (0 and 1 are mapped; other text
            // passes through unchanged), followed by a fixed allowed-values line.
            if (!bean.getDefaultValue().equalsIgnoreCase("") && valueData.equalsIgnoreCase("BOOLEAN") ){
                if (defaultValue.equalsIgnoreCase("0") || defaultValue.equalsIgnoreCase("false"))
                    defaultValue = "false";
                else if (defaultValue.equalsIgnoreCase("1") || defaultValue.equalsIgnoreCase("true"))
                    defaultValue = "true";
                rt.append(formatDetailsText(ClientgroupStringBank.defaultValue.getI18n(), defaultValue));
                rt.append(formatDetailsText(ClientgroupStringBank.allowedValues.getI18n(), "false, true"));
            }
            else{
                if (!bean.getDefaultValue().equalsIgnoreCase("")){
                    rt.append(formatDetailsText(ClientgroupStringBank.defaultValue.getI18n(), bean.getDefaultValue()));
                }
                
                // Min and max lines appear only for non-string, non-boolean types, and each is
                // skipped when it equals Integer.MIN_VALUE, which this code treats as unset.
                if (!(bean.getType().equalsIgnoreCase("STRING")||
                        bean.getType().equalsIgnoreCase("REG_MULTI_SZ")||
                        bean.getType().equalsIgnoreCase("REG_SZ") ||
                        bean.getType().equalsIgnoreCase("BOOLEAN"))){
                    //show min and max value only when the data type is not String
                    if(bean.getMinValue()!=Integer.MIN_VALUE)
                        rt.append(formatDetailsText(ClientgroupStringBank.minimumValue.getI18n(), bean.getMinValue()));
                    if(bean.getMaxValue()!=Integer.MIN_VALUE)
                        rt.append(formatDetailsText(ClientgroupStringBank.maximumValue.getI18n(), bean.getMaxValue()));
                } 
                // Allowed values are listed only when the first entry is non-empty.
                if (bean.getValues().size()>0 && !(bean.getValues().get(0).equalsIgnoreCase(""))){
                    StringBuffer s = new StringBuffer();
                    for(String val: bean.getValues()){s.append(val).append(", ");}
                    if (s.toString().endsWith(", "))
                        s.delete(s.length()-2,s.length()-1);
                    rt.append(formatDetailsText(ClientgroupStringBank.allowedValues.getI18n(), s));

                }
            }

        }
        return rt.toString();
    }

    /**
     * Rebuilds dictInfo and allKeysByType from the list; IDs follow list order, so the first bean
     * gets 0. The HTML text pane turns the description plus the additional doc text into plain
     * text. Name, path and default are trimmed so later case-insensitive comparisons match.
     */
    private void updateDescriptions(final List<AdvanceKeyInfo> list) {
        final JTextPane textPane = new JTextPane();
        textPane.setContentType("text/html");
        AdvanceKeyInfo currentBean=null;
        dictInfo.clear();
        int currentKey = -1;
        // Every type set is created even for an empty list, so later get calls never return null.
        for (Type type : Type.values()) {
            allKeysByType.put(type, new TreeSet<Integer>());
        }
        for (AdvanceKeyInfo bean : list) {
            currentKey++;
            final String desc = bean.getKeyDescription() + " " + bean.getAdditionalDocDescription();
            currentBean = bean;
            textPane.setText(desc);
            try {
                // Reading the document back yields the text without the HTML markup that setText
                // parsed.
                currentBean.setKeyDescription(textPane.getDocument().getText(0, textPane.getDocument().getLength()));
                currentBean.setKeyName(currentBean.getKeyName().trim());
                currentBean.setRelativePath(currentBean.getRelativePath().trim());
                currentBean.setDefaultValue(currentBean.getDefaultValue().trim());
            } catch (BadLocationException e) {
                e.printStackTrace();
            }
            // The bean is stored even if the text conversion failed, which keeps IDs aligned with
            // list positions.
            dictInfo.put(currentKey, currentBean);
            if(currentBean.getReadOnly()==1)
                allKeysByType.get(Type.READ_KEY).add(currentKey);
            if(currentBean.getScope()==AdvanceSettingScope.DEVELOPMENT)
                allKeysByType.get(Type.DEV_KEY).add(currentKey);
            // The tests below are independent, so one key can land in several sets; for example, a
            // CommServer-created key at CommServDB.Console is both an admin and a CommServe key.
            if(currentBean.getRelativePath().equalsIgnoreCase("CommServDB.GxGlobalParam") || 
               currentBean.getRelativePath().equalsIgnoreCase("CommServDB.Console") ||
               currentBean.getRelativePath().equalsIgnoreCase("CommServDB.WebConsole") ||
               currentBean.getRelativePath().equalsIgnoreCase("CommServDB.AdminConsole"))
                allKeysByType.get(Type.ADMIN_KEY).add(currentKey);
            if(currentBean.getCreatedIn()==AdvanceSettingCreatedIn.COMMSERVER)
                allKeysByType.get(Type.COMMSERV_KEY).add(currentKey);
            // Paths starting with MACHINES\< in any letter case mark cluster keys.
            if (currentBean.getRelativePath().toUpperCase().startsWith("MACHINES\\<"))
                allKeysByType.get(Type.CLUSTER_KEY).add(currentKey);
            if(currentBean.getCreatedIn()==AdvanceSettingCreatedIn.MEDIAAGENT)
                allKeysByType.get(Type.MA_KEY).add(currentKey);
        }
    }
    /**
     * Wraps text by breaking at the first space at least lineLength characters after the start of
     * the current line, so lines can run longer than lineLength, and the space begins the next
     * line. Example with lineLength 5: 'aaa bbb ccc ddd' gives 'aaa bbb' and then ' ccc ddd'.
     */
    public String getGoodText(String txtToFormat, int lineLength){
        // Newlines are flattened first; ##### markers later become <BR>.
        final String txt = txtToFormat.replaceAll("\n", " ").trim();
        final StringBuffer goodText = new StringBuffer("");
        if (txt.length()>lineLength ){
            final int rightLim = lineLength;
            int leftLim = 0, lastChar=0;
            while((lastChar=txt.indexOf(' ',leftLim+rightLim))>0){
                if (lastChar>=txt.length()){
                    goodText.append(txt.substring(leftLim,txt.length()));
                    break;}
                goodText.append(txt.substring(leftLim,lastChar)+"\n");
                leftLim = lastChar;
            }
            // When no further space is found, the rest of the text is appended.
            if (lastChar==-1){
                goodText.append(txt.substring(leftLim));
            }
        }
        else
            goodText.append(txt);
        // Results of one character or less become an empty string.
        if (goodText.toString().trim().length()<=1)
            return "";

        return  goodText.toString().replaceAll("#####", "<BR>").trim();
    }
    /**
     * Produces '<B>tag:</B>' followed by two non-breaking spaces, the value and <BR>; the value
     * goes through string concatenation, so any type works.
     */
    public static<T> String formatDetailsText(final String tag, final T value) {
        return "<B>"+tag + ":</B>&nbsp;&nbsp;" + value +"<BR>";
    }
    /**
     * Read-only HTML box for key descriptions, framed by a titled border.
     */
    static class DescriptionPanel extends JPanel{
        private JTextPane textArea;
        public DescriptionPanel(){
            super();
            textArea = new JTextPane();
            textArea.setContentType("text/html");
            // Disabled so it cannot be edited, with a black disabled text colour so it stays
            // readable.
            textArea.setEnabled(false);
            textArea.setForeground((Color) UIManager.getDefaults().get("Label.disabledForeground") );
            textArea.setDisabledTextColor(Color.BLACK );
            setLayout(new BorderLayout());
            add(new JScrollPane(textArea));
            setPreferredSize(new Dimension(300, 95));
            setBorder(new TitledBorder(ClientgroupStringBank.details.getI18n()){
                public Insets getBorderInsets(Component c) {
                    return new Insets(20, 10, 10, 10); //top, left, bottom, right
                }
            }
            );
        }

        /**
         * Reads the static instance, so getInstance must have been called before this.
         */
        public void resetDescription(String desc) {
            // Format the description - break at 35 chars and replace ##### with <BR>.
            textArea.setText(AdvancedSettings.instance.getGoodText(desc,35));	
        }
        public void setEditable(boolean flag) {
            this.textArea.setEditable(flag); 
        }
    }
    /**
     * Panel with a read-only name field and a scrollable text area, shown in a modal dialog by
     * getInputData to edit multi-line values.
     */
    static class MyDialog extends JPanel
    {
        JLabel valueName = new JLabel("<html><B>"+ClientgroupStringBank.name.getI18n()+"</B>");
        JTextField keyValue = new JTextField(50);
        JLabel valueData = new JLabel("<html><B>"+ClientgroupStringBank.value.getI18n()+"</B>");
        JTextArea input;
        Component parent;

        MyDialog(String existingValue, String name, Component parent)
        {
            setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
            input = new JTextArea(existingValue, 10, 50);
            keyValue.setText(name);
            keyValue.setEditable(false);
            this.parent = parent;
            input.setEditable(true);
            JScrollPane newScrollPane = new JScrollPane(input, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

            valueName.setAlignmentX(LEFT_ALIGNMENT);
            add(valueName);
            keyValue.setAlignmentX(LEFT_ALIGNMENT);
            add(keyValue);
            add(Box.createRigidArea(new Dimension(0, 10)));
            add(valueData);
            newScrollPane.setAlignmentX(LEFT_ALIGNMENT);
            add(newScrollPane);
        }
        /**
         * Shows the panel in an OK/Cancel option dialog and blocks until it closes; option 0 is
         * OK. On cancel or close, the text held before the dialog opened is returned.
         */
        public String getInputData(){
            String inputValue=input.getText();
            int doption = JOptionPane.showOptionDialog(parent, this, 
                    ClientgroupStringBank.MULTILINE_EDITOR.getI18n(), 
                    JOptionPane.OK_CANCEL_OPTION, -1, null, null, null);
            if(doption==0){
                inputValue=input.getText();
                // Leading or doubled newlines trigger a warning; then every empty line is dropped
                // and each kept line ends with a newline, so '\na\n\nb' becomes 'a\nb\n'.
                if (inputValue.startsWith("\n")||inputValue.contains("\n\n")){ // Remove extra blank lines
                    Utilities.showWarningMessage(this, 
                            ClientgroupStringBank.MULTILINE_EDITOR_WARNING.getI18n());
                    final Scanner scanner  = new Scanner(inputValue);
                    final StringBuffer fvalues = new StringBuffer();
                    while(scanner.hasNextLine()){
                        String nextLine = scanner.nextLine();
                        if (!nextLine.equals("")){
                            fvalues.append(nextLine+"\n");
                        }
                    }
                    inputValue=fvalues.toString(); // get the inputData
                }	
            }
            return inputValue;
        }
    }
}
