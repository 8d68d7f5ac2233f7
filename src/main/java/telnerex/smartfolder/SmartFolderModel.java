/*
 * Describes a smart folder for one entity type: the server supplies the selectable properties
 * (identifiers) and the comparison filters for each property type, and the class turns saved rule
 * trees into editable conditions and back. populateIdentifiers and populateFilters fill the
 * per-instance caches `ids` and `SCG_FILTERS`, which every lookup, extractCondition and
 * formatQuery depend on, so initModel (or those two calls) must run first. loadFolderDefinition
 * rebuilds a GroupCondition tree from a stored SmartFolderRuleGroup. The save methods work the
 * other way: they collect the rule group from a UI container, wrap it in a PerformSmartFolderReq,
 * send it as a Create or Update, and report the outcome through message dialogs. formatQuery
 * renders the same request as indented text.
 */
package telnerex.smartfolder;

import telnerex.clientgroup.ClientgroupStringBank;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.PerformSmartFolderReq;
import telnerex.msgs.App.PerformSmartFolderResp;
import telnerex.msgs.App.SmartFolder;
import telnerex.msgs.App.SmartFolderEntityInfo;
import telnerex.msgs.App.SmartFolderFilter;
import telnerex.msgs.App.SmartFolderFilterLabel;
import telnerex.msgs.App.SmartFolderFiltersReq;
import telnerex.msgs.App.SmartFolderFiltersResp;
import telnerex.msgs.App.SmartFolderOperation;
import telnerex.msgs.App.SmartFolderOperationType;
import telnerex.msgs.App.SmartFolderPropListReq;
import telnerex.msgs.App.SmartFolderPropListResp;
import telnerex.msgs.App.SmartFolderPropType;
import telnerex.msgs.App.SmartFolderProperty;
import telnerex.msgs.App.SmartFolderRuleGroup;
import telnerex.msgs.App.SmartFolderRuleWraper;
import telnerex.msgs.App.SmartFoldersReq;
import telnerex.msgs.App.SmartFoldersResp;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.SmartFolderEntity;
import telnerex.net.XMLServerObject;
import telnerex.workflow.WorkflowStringBank;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Holds the definition of the Smart Group( Properties and Operations).An instance of this class is
 * required to bootstrap a RulesQuery Component instance.
 */
public class SmartFolderModel {

    /**
     * Context passed to XMLServerObject.getInstance for every server request this model makes.
     */
    private final IContext context;
    

    /**
     * Entity type whose properties are requested in populateIdentifiers.
     */
    private final EntityType entityType;


    /**
     * @return the entityType
     */
    public EntityType getEntityType() {
        return entityType;
    }


    /**
     * @return the context
     */
    public IContext getContext() {
        return context;
    }


    public SmartFolderModel(IContext context, EntityType type) {
        this.context = context;
        this.entityType = type;
    }


    /**
     * Fetches the identifiers lazily on first use, so the new group condition always gets a filled
     * identifier array. Each call returns a fresh object that is not stored in groupCondition.
     */
    public GroupCondition getDefaultGroupCondition() {
        if (ids == null) {
            populateIdentifiers();
        }
        GroupCondition gc = new GroupCondition(ids);
        gc.scgModel = this;
        return gc;
    }


    /**
     * Builds a condition over a property picked at random, with the first filter and a random
     * value from 0 to 99 as text.
     */
    private static Condition getRandomCondition(Random r, Identifier[] ids) {
        Condition c = new Condition(ids);

        c.idIndex = Math.abs(r.nextInt()) % ids.length;

        c.filterIndex = 0;

        c.value = "" + r.nextInt(100);
        return c;
    }


    private static GroupCondition getRandomGC(Random r, Identifier[] ids) {
        GroupCondition gc = new GroupCondition(ids);
        // The low bits of nanoTime give gIndex 0 or 1, which matches the two entries in groupIds.
        gc.setgIndex((int) (System.nanoTime() % 2));
        gc.setIdIndex(r.nextInt(ids.length));
        gc.setFilterIndex(0);
        gc.setValue("0");
        return gc;
    }

    public static enum ConditionType {
        STRING("STRING"), INTEGER("INTEGER"), BOOLEAN("BOOLEAN"), ENUM("ENUM"), DATE("DATE"), SELECTION(
                "SELECTION");

        ConditionType(String name) {
        }

    }


    /**
     * One selectable property: the label shown to the user, the server-side property name, its
     * value type and the server property id.
     */
    public static class Identifier {
        private final String name;

        private final String enumName;

        private final ConditionType type;
        
        private final int id;


        /**
         * Uses id -1 and an empty enumName, so findIDByPropID only matches this identifier when it
         * is asked for -1.
         */
        public Identifier(String name, ConditionType type) {
            this.name = name;
            this.type = type;
            this.enumName = "";
            this.id=-1;
        }


        public Identifier(String name, String enumName, ConditionType type, int id) {
            this.name = name;
            this.type = type;
            this.enumName = enumName;
            this.id = id;
        }

        
        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }


        public ConditionType getType() {
            return type;
        }


        public String getEnumName() {
            return enumName;
        }


        /**
         * Returns the label so that list and combo renderers show the property label.
         */
        public String toString() {
            return name;
        }
    }


    /**
     * Unlike getDefaultGroupCondition, this does not fetch identifiers, so `ids` is null here
     * unless initModel or populateIdentifiers has already run.
     */
    public Condition getDefaultCondition() {
        Condition condition = new Condition(ids);
        condition.scgModel = this;
        return condition;
    }

    /**
     * One rule row. idIndex points into identifiers, and filterIndex points into the filter array
     * for that identifier's ConditionType in SCG_FILTERS. Both are -1 when extractCondition cannot
     * find a match.
     */
    public static class Condition {

        protected SmartFolderModel scgModel;

        private Identifier[] identifiers;

        private int idIndex;

        private int filterIndex;

        private String value;

        /**
         * Second operand. formatQuery reads it as the upper bound for BETWEEN and NOT_IN, and as
         * the display value for boolean and enum properties.
         */
        private String secValue;


        public String getSecValue() {
            return secValue;
        }


        public void setSecValue(String secValue) {
            this.secValue = secValue;
        }


        public SmartFolderModel getSCGModel() {
            return scgModel;
        }


        public void setIdentifiers(Identifier[] identifiers) {
            this.identifiers = identifiers;
        }


        public void setIdIndex(int idIndex) {
            this.idIndex = idIndex;
        }


        public void setFilterIndex(int filterIndex) {
            this.filterIndex = filterIndex;
        }


        public void setValue(String value) {
            this.value = value;
        }


        public int getIdIndex() {
            return idIndex;
        }


        public String getValue() {
            return value;
        }


        public int getFilterIndex() {
            return filterIndex;
        }


        public Condition(Identifier[] identifiers) {
            this.identifiers = identifiers;
        }


        public Identifier[] getIdentifiers() {
            return identifiers;
        }

    }

    /**
     * A rule group: a condition that holds child conditions, each of which may itself be a nested
     * GroupCondition, combined by the operator chosen through opIndex.
     */
    public static class GroupCondition extends Condition {


        public GroupCondition(Identifier[] identifiers) {
            super(identifiers);
        }


        /**
         * Children in row order. extractCondition appends to this list directly, so the getter
         * hands out the live list rather than a copy.
         */
        private final List<Condition> conditions = new ArrayList<Condition>();

        private int gIndex;

        /**
         * extractCondition sets 0 for an AND operation and 1 for anything else.
         */
        private int opIndex;


        public List<Condition> getConditions() {
            return conditions;
        }

        /**
         * True for conditions created in the UI. extractCondition clears it for groups rebuilt
         * from a stored rule.
         */
        private boolean createDefaultRule = true;


        public boolean isCreateDefaultRule() {
            return createDefaultRule;
        }


        public void setCreateDefaultRule(boolean createDefaultRule) {
            this.createDefaultRule = createDefaultRule;
        }


        public int getOpIndex() {
            return opIndex;
        }


        public void setOpIndex(int opIndex) {
            this.opIndex = opIndex;
        }


        public int getgIndex() {
            return gIndex;
        }


        public void setgIndex(int gIndex) {
            this.gIndex = gIndex;
        }

        /**
         * Localized labels for the two group modes, resolved once from the string bank.
         */
        private final String[] groupIds = new String[] { ALL, ANY };


        public String[] getGroupIds() {
            return groupIds;
        }

    }

    /**
     * Wraps a server filter definition so it can be shown directly in UI lists.
     */
    public static class Filter {
        SmartFolderFilter SmartFolderFilter;


        public Filter(SmartFolderFilter SmartFolderFilter) {
            this.SmartFolderFilter = SmartFolderFilter;
        }


        public SmartFolderFilter getSmartFolderFilter() {
            return SmartFolderFilter;
        }


        /**
         * Turns the label enum into readable text, e.g. EQUAL_TO becomes "equal to" and NOT_IN
         * becomes "not in".
         */
        public String toString() {
            return SmartFolderFilter.getLabel().name().toLowerCase().replaceAll("_", " ");
        }
    }

    /**
     * Makes the two server round trips that fill the identifier and filter caches. Lookups,
     * extractCondition and formatQuery need both caches.
     */
    public void initModel() {
        populateIdentifiers();
        populateFilters();
    }

    private GroupCondition groupCondition;


    public GroupCondition getGroupCondition() {
        // Returns the tree loaded by loadFolderDefinition, or else a new default group that is not
        // cached, so repeated calls give different objects.
        return (groupCondition == null) ? getDefaultGroupCondition() : groupCondition;
    }


    /**
     * Per-instance cache of filter choices keyed by ConditionType. findFilterByID and
     * extractCondition read it by the type derived from a rule's property type.
     */
    Map<ConditionType, Filter[]> SCG_FILTERS = 
        new HashMap<SmartFolderModel.ConditionType, SmartFolderModel.Filter[]>();

    private String cName;

    private String cDesc;

    /**
     * Indentation source for formatQuery, which takes a prefix of it. The nesting depth plus one
     * must stay within its length, or substring throws.
     */
    private static final String TABS = 
        "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t";


    /**
     * Builds a single EQUAL_TO filter for enum properties and stores it under ENUM. If this runs
     * before populateFilters, the map is no longer empty, so populateFilters skips the server
     * request entirely.
     */
    public Filter[] getEnumFilter() {
        SmartFolderFilter filter = new SmartFolderFilter();
        filter.setFilterID(SmartFolderFilterLabel.EQUAL_TO.getEnumValue());
        filter.setLabel(SmartFolderFilterLabel.EQUAL_TO);
        filter.setType(SmartFolderPropType.SCGP_ENUM);
        Filter filters[] = new Filter[]{new Filter(filter)};
        SCG_FILTERS.put(getConditionType(SmartFolderPropType.SCGP_ENUM), filters);
        return filters;
    }

    public void populateFilters() {

        // The cache is filled only once per model. Later calls do nothing, even if the earlier
        // request failed and left the map empty.
        if (SCG_FILTERS.isEmpty()) {
            try {
                Map<SmartFolderPropType, List<SmartFolderFilter>> filters = 
                    new HashMap<SmartFolderPropType, List<SmartFolderFilter>>();
                SmartFolderFiltersReq req = new SmartFolderFiltersReq();
                SmartFolderFiltersResp resp = null;
                Object serverObj = XMLServerObject.getInstance(context).requestServer(req);
                resp = (SmartFolderFiltersResp) serverObj;
                List<SmartFolderFilter> recdFilters = resp.getFilters();
                // Groups the returned filters by property type, keeping the order in which the
                // server sent them, so filterIndex positions follow that order.
                for (SmartFolderFilter filter : recdFilters) {
                    SmartFolderPropType type = filter.getType();
                    if (!filters.containsKey(type))
                        filters.put(type, new ArrayList<SmartFolderFilter>());
                    filters.get(type).add(filter);
                }
                
                for(SmartFolderPropType type: filters.keySet()) {
                    List<SmartFolderFilter> list = filters.get(type);
                    Filter [] result = new Filter[list.size()];
                    for(int i=0; i< list.size(); i++) {
                        result[i]= new Filter(list.get(i));
                    }
                    // Each SmartFolderPropType maps to a distinct ConditionType, so the entries do
                    // not overwrite one another.
                    SCG_FILTERS.put(getConditionType(type), result);
                }
                
                // Dates use the same Filter array instance as integers, replacing anything the
                // server sent for dates. This keeps filterIndex values consistent between the two
                // types.
                SCG_FILTERS.put(getConditionType(SmartFolderPropType.SCGP_DATE), SCG_FILTERS.get(getConditionType(SmartFolderPropType.SCGP_INT)));

            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

    }


    public void updateQuery(GroupRuleComponent container) {
    }

    public void updateQuery(SmartFolderPanel container) {
    }

    public String getQueryStr(SmartFolderPanel container) {
        // Builds a throwaway request with no name or description and renders it starting at depth
        // 0.
        return formatQuery(0, getRulesQuery(null, -1, null, container));
    }

    /**
     * Sends the panel's rules as a new folder, or with overwrite as an Update of folderId.
     * Outcomes are reported in dialogs, and exceptions are only printed.
     */
    public void saveFolderDefinition(int folderId, String groupName, String description,
            GroupRuleComponent container, IContext ic, boolean overwrite) {
        PerformSmartFolderReq req = getRulesQuery(groupName, folderId, description, container);
        Object serverObj = null;
        try {
            // Marks the folder as rule-driven before sending.
            req.getFolderDetail().setIsAutomatic(true);
            if (overwrite){               
                req.getFolderDetail().getFolder().setSmartFolderId(folderId);
                req.setOperationType(SmartFolderOperationType.Update);
            }else{
                req.setOperationType(SmartFolderOperationType.Create);
            }
            serverObj = XMLServerObject.getInstance(ic).requestServer(req);

            // Any response other than the two checked types, including null, shows no message.
            if (serverObj instanceof PerformSmartFolderReq) {
                Utilities.showInfoMessage(WorkflowStringBank.Success.getI18n(), ClientgroupStringBank.Smart_Group.getI18n());
            } else if (serverObj instanceof GenericResp) {
                GenericResp generic = (GenericResp) serverObj;
                // A positive error code means failure. Zero or below counts as success, and a
                // success message appears only for a create.
                if (generic.getErrorCode() > 0) {
                    Utilities.showErrorMessage(ClientgroupStringBank.Error_in_Saving_Query.getI18n());
                } else {
                    if (!overwrite) { 
                        Utilities.showInfoMessage(ClientgroupStringBank.Smart_Group.getI18n() + ClientgroupStringBank.Created_Successfully.getI18n(),
                                ClientgroupStringBank.Smart_Group.getI18n());
                     } 
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as saveFolderDefinition, but for a SmartFolderPanel. A PerformSmartFolderResp
     * shows the created message, and a successful GenericResp shows the updated message only when
     * overwriting.
     */
    public void saveClientDefinition(int clientGroupId, String groupName, String description,
            SmartFolderPanel container, IContext ic, boolean overwrite) {
        PerformSmartFolderReq req = getRulesQuery(groupName,clientGroupId, description, container);
        Object serverObj = null;
        try {
            req.getFolderDetail().setIsAutomatic(true);
            if (overwrite){               
                req.getFolderDetail().getFolder().setSmartFolderId(clientGroupId);
                req.setOperationType(SmartFolderOperationType.Update);
            }else{
                req.setOperationType(SmartFolderOperationType.Create);
            }
            serverObj = XMLServerObject.getInstance(ic).requestServer(req);

            if (serverObj instanceof PerformSmartFolderResp) {
                Utilities.showInfoMessage(groupName +ClientgroupStringBank.Created_Successfully.getI18n(), ClientgroupStringBank.Smart_Group.getI18n());
            } else if (serverObj instanceof GenericResp) {
                GenericResp generic = (GenericResp) serverObj;
                if (generic.getErrorCode() > 0) {
                    Utilities.showErrorMessage(ClientgroupStringBank.Error_in_Saving_Query.getI18n());
                } else {
                    if (overwrite) { 
                        Utilities.showInfoMessage(ClientgroupStringBank.Updated_Successfully.getI18n(),
                                ClientgroupStringBank.Smart_Group.getI18n());
                     } 
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always sends a Create, because overwrite is passed as false.
     */
    public void saveFodlerDefinition(int groupId, String groupName, String description,
            GroupRuleComponent container, IContext ic) {
        saveFolderDefinition(groupId, groupName, description, container, ic,false);
    }

    public String getGroupName() {
        return cName;
    }


    public String getClientDescription() {
        return cDesc;
    }


    /**
     * Fetches identifiers and filters before extractCondition, since extraction maps property ids
     * and filter ids to positions in those caches.
     */
    public static SmartFolderModel loadFolderDefinition(IContext context, SmartFolderEntityInfo folderInfo) {
        SmartFolderModel model = new SmartFolderModel(context, folderInfo.getFolder().getFolderType());
        model.initModel();
        model.cName = folderInfo.getFolder().getSmartFolderName();
        model.cDesc = folderInfo.getDescription();
        model.groupCondition = extractCondition(0, folderInfo.getFolderRule(),   model);
        return model;
    }


    /**
     * Case-insensitive match on the identifier label. A null label matches nothing and gives null.
     */
    private Identifier findIDByLabel(String label) {
        for (Identifier id : ids) {
            if (label != null && label.equalsIgnoreCase(id.getName()))
                return id;
        }
        return null;
    }
    
    /**
     * Expects an entry for the type in SCG_FILTERS. Returns null when no filter has the given id.
     */
    private Filter findFilterByID(int label, ConditionType type) {
        for (Filter _filter : SCG_FILTERS.get(type)) {
            if (_filter.getSmartFolderFilter().getFilterID() == (label))
                return _filter;
        }
        return null;
    }
    
    /**
     * Finds the identifier whose server property id equals propId, or null when none does.
     */
    private Identifier findIDByPropID(int propId){
        for (Identifier id : ids) {
            if (propId == id.getId())
                return id;
        }
        return null;
    }


    /**
     * Compares by reference, not equals, so only the exact objects from the caches are found. A
     * null item returns -1 because the arrays hold no nulls.
     */
    private static <T> int findIndex(T[] items, T item) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == item) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Recursively turns a stored rule group into a GroupCondition tree. Rows that have sub-rules
     * become nested groups, and the remaining rows become leaf conditions.
     */
    private static GroupCondition extractCondition(int depth, 
             SmartFolderRuleGroup rule, SmartFolderModel scgModel) {
        GroupCondition condition = new GroupCondition(scgModel.ids);
        condition.scgModel = scgModel;
        condition.setOpIndex((rule.getOp() == SmartFolderOperation.SCGP_AND) ? 0 : 1);
        condition.setCreateDefaultRule(false);
        List<SmartFolderRuleWraper> subList = rule.getRules();
        for (SmartFolderRuleWraper tableRow : subList) {
            SmartFolderRuleGroup subRule = tableRow.getRule();
            // A row with a non-empty rule list is a group even if it also carries property fields.
            // A null or empty list marks a leaf.
            if (subRule.getRules() != null && subRule.getRules().size() != 0) {
                GroupCondition gc = extractCondition(depth + 1, subRule,  scgModel);
                condition.conditions.add(gc);
            } else {
                SmartFolderRuleGroup subR = subRule;
                Condition c = new Condition(scgModel.ids);
                c.scgModel = scgModel;
                c.setValue(subR.getValue());
                c.setSecValue(subR.getSecValue());
                // Turns the stored property id into a position in `ids`. For example, if the
                // property with id 7 sorts third, idIndex becomes 2. An id that is not found gives
                // -1.
                c.setIdIndex(findIndex(scgModel.ids, scgModel.findIDByPropID(subR.getPropID())));
                ConditionType type = getConditionType(subR.getPropType());
                // The filter position is looked up inside the array for the property's
                // ConditionType, so the same filter id can map to different indexes for different
                // types.
                c.setFilterIndex(findIndex(scgModel.SCG_FILTERS.get(type), scgModel.findFilterByID(subR.getFilterID(),type)));
                condition.conditions.add(c);
            }

        }
        return condition;
    }

    /**
     * Packs the container's rule tree into a request with the given name and description. The
     * folder id is set later by saveFolderDefinition when overwriting.
     */
    public PerformSmartFolderReq getRulesQuery(String groupName, int clientGroupId, String description, 
            GroupRuleComponent container) {
        PerformSmartFolderReq req = new PerformSmartFolderReq();
        SmartFolderEntityInfo folderDetail = new SmartFolderEntityInfo();
        SmartFolderEntity folder = new SmartFolderEntity();
        folder.setSmartFolderName(groupName);
        folderDetail.setFolder(folder);
        folderDetail.setDescription(description);
        folderDetail.setFolderRule(GroupRuleComponent.extractGroup(container));
        req.setFolderDetail(folderDetail);
        return req;
    }


    public PerformSmartFolderReq getRulesQuery(String groupName, int clientGroupId, String description,
            SmartFolderPanel container) {   
        PerformSmartFolderReq req = new PerformSmartFolderReq();
        SmartFolderEntityInfo folderDetail = new SmartFolderEntityInfo();
        SmartFolderEntity folder = new SmartFolderEntity();
        folder.setSmartFolderName(groupName);
        folderDetail.setFolder(folder);
        folderDetail.setDescription(description);
        // When SmartFolderPanel.getContainer finds a properties dialog for this panel, its folder
        // id is copied so the request refers to the folder being edited.
        SmartFolderPropertiesDialog dialog = SmartFolderPanel.getContainer(container, SmartFolderPropertiesDialog.class);
        if(dialog!= null ){   
            folder.setSmartFolderId(dialog.getSmartFolderEntityInfo().getFolder().getSmartFolderId());

        }
        folderDetail.setFolderRule(GroupRuleComponent.extractGroup(container));
        req.setFolderDetail(folderDetail);       
        return req;
    }

    /**
     * Renders a rule group as indented text. A leaf becomes "(label filter value)", for example
     * "(Name equal to 'abc')" for a string rule. A nested group is wrapped in "(" and ")" lines
     * indented by depth + 1 tabs, and its content is rendered at depth + 2.
     */
    public String formatQuery(int depth, PerformSmartFolderReq req) {
        SmartFolderRuleGroup rulesGrp = req.getFolderDetail().getFolderRule();
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (SmartFolderRuleWraper row : rulesGrp.getRules()) {
            SmartFolderRuleGroup rule = row.getRule();
            if (rule.getRules() != null && rule.getRules().size() > 0) {
                SmartFolderRuleGroup grp = rule;
                builder.append(TABS.substring(0, depth + 1)).append("(\n");
                // Wraps the sub-group in a temporary request because this method reads its rules
                // from a request object.
                PerformSmartFolderReq subReq = new PerformSmartFolderReq();    
                SmartFolderEntityInfo folderDetail = new SmartFolderEntityInfo();
                subReq.setFolderDetail(folderDetail);
                folderDetail.setFolderRule(grp);
                builder.append(formatQuery(depth + 2, subReq));
                builder.append("\n").append(TABS.substring(0, depth + 1)).append(")");
            } else {
                SmartFolderRuleGroup subRule = rule;
                // Rows with no property type are skipped. They add no text, and the index used for
                // placing connectors is not advanced for them.
                if(subRule.getPropType() == null) {
                    continue;
                }
                Filter filter = findFilterByID(subRule.getFilterID(), getConditionType(subRule.getPropType()));
                builder.append(TABS.substring(0, depth)).append("(");
                // Uses Filter.toString, so the readable filter label appears between the property
                // label and the value.
                builder.append(findIDByPropID(subRule.getPropID()).getName()).append(" ").append(filter);
                
                switch(subRule.getPropType()){
                    case SCGP_STRING:                        
                        builder.append(" '").append(subRule.getValue()).append("'");
                        break;
                        
                    case SCGP_INT:
                    case SCGP_DATE:
                        // Range filters print both operands in braces, for example "{5 AND 10}"
                        // for BETWEEN or "{5 THROUGH 10}" for NOT_IN, using the localized
                        // connector words.
                        if (filter.getSmartFolderFilter().getLabel() == SmartFolderFilterLabel.BETWEEN) { // in between operator
                            builder.append(" {").append(subRule.getValue()).append(" ").append(AND).append(
                                    " ").append(subRule.getSecValue()).append("}");
                        } 
                        else if (filter.getSmartFolderFilter().getLabel() == SmartFolderFilterLabel.NOT_IN) { // not in operator
                            builder.append(" {").append(subRule.getValue()).append(" ").append(THROUGH).append(
                                    " ").append(subRule.getSecValue()).append("}");
                        }
                        else {
                            builder.append(subRule.getValue());
                        }
                        break;
                        
                    case SCGP_BOOL:
                    case SCGP_ENUM:
                        // Boolean and enum rules print the second value with underscores turned
                        // into spaces, for example ENABLED_ONLY becomes 'ENABLED ONLY'.
                        builder.append(" '").append(subRule.getSecValue().replaceAll("_", " ")).append("'");
                        break;     
                        
                    default:
                        break;
                        
                }            
                builder.append(")");
            }            
            ++index;
            // A connector is written after every counted row except the last, taken from the
            // group's own operation: AND for SCGP_AND and OR for anything else.
            if (index < rulesGrp.getRules().size()) {
                builder.append("\n").append(TABS.substring(0, depth + 1));
                builder.append(rulesGrp.getOp() == SmartFolderOperation.SCGP_AND ? AND : OR);
            }
        }

        return builder.toString();
    }


    /**
     * Requests the property list for entityType once and caches it. Each property becomes an
     * Identifier whose label is the display name and whose server name is kept as enumName.
     */
    public Identifier[] populateIdentifiers() {
        SmartFolderPropListReq req;
        SmartFolderPropListResp resp = null;
        if (ids == null) {
            Object serverObj = null;          
            try {
                req = new SmartFolderPropListReq();
                req.getFolder().setFolderType(entityType);                         
                serverObj = XMLServerObject.getInstance(context).requestServer(req);
                resp = (SmartFolderPropListResp) serverObj;                
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            List<SmartFolderProperty> props = resp.getProps();
            List<Identifier> identifiers = new ArrayList<Identifier>();
            for (SmartFolderProperty _prop : props) {
                identifiers.add(new Identifier(_prop.getLabel(), _prop.getName(),
                        getConditionType(_prop.getPropType()), _prop.getId()));
            }
            // Sorts by label ignoring case, so idIndex values refer to this sorted order and not
            // to the server's order.
            Collections.sort(identifiers, new Comparator<Identifier>() {
                public int compare(Identifier IdLHS, Identifier IdRHS) {
                    return IdLHS.getName().compareToIgnoreCase (IdRHS.getName());
                }
            });
            ids = identifiers.toArray(new Identifier[identifiers.size()]);
            
        }
        return ids;

    }

    /**
     * Sorted identifier cache, null until populateIdentifiers succeeds, and shared by every
     * Condition this model creates.
     */
    private Identifier[] ids;

    public static final boolean TESTING = false;

    // Messages/i18n
    public static final String ALL = ClientgroupStringBank.SCG_ALL_OP.getI18n();
    
    
    /**
     * The localized strings below are looked up once, when the class is initialized.
     */
    public static final String ANY = ClientgroupStringBank.SCG_ANY_OP.getI18n();
    
    public static final String RULE_TEXT = ClientgroupStringBank.SCG_RULE_TEXT.getI18n();
    public static final String MATCH = ClientgroupStringBank.SCG_MATCH.getI18n();
    public static final String TO_TEXT = ClientgroupStringBank.SCG_TO_TEXT.getI18n();

    /**
     * Connector words used by formatQuery between rows and inside range values.
     */
    public static final String AND = ClientgroupStringBank.SCG_AND_TEXT.getI18n();
    public static final String OR = ClientgroupStringBank.SCG_OR_TEXT.getI18n();
    public static final String THROUGH = ClientgroupStringBank.SCG_THROUGH_TEXT.getI18n();
    
    public static final String SELECT_CLAUSE = ClientgroupStringBank.SCG_SELECT_ALL.getI18n();
    
    public static final String REFRESH_QUERY = ClientgroupStringBank.SCG_REFRESH_QUERY.getI18n();
    
    public static final String NAME_TEXT = StringBank.GROUP_NAME_1.getI18n();
    
    public static final String DESCRIPTION_TEXT = StringBank.DESCRIPTION_2.getI18n();
    public static final String GROUPS_TEXT = ClientgroupStringBank.SCG_GROUPS_TEXT.getI18n();
    public static final String RULE_GROUP = ClientgroupStringBank.SCG_RULE_GROUP.getI18n();
    
    public static final String SCG_ADD_RULE_GROUP = ClientgroupStringBank.SCG_ADD_RULEGROUP.getI18n();
 

    /**
     * Maps a server property type to its ConditionType, one to one, and falls back to INTEGER when
     * no case matches.
     */
    private static ConditionType getConditionType(SmartFolderPropType type) {
        switch (type) {
        case SCGP_STRING:
            return ConditionType.STRING;
        case SCGP_INT:
            return ConditionType.INTEGER;
        case SCGP_DATE:
            return ConditionType.DATE;
        case SCGP_BOOL:
            return ConditionType.BOOLEAN;
        case SCGP_ENUM:
            return ConditionType.ENUM;
        case SCGP_SELECTION:
            return ConditionType.SELECTION;
            
        }
        return ConditionType.INTEGER;
    }

    /**
     * Stores the rules of the given panel in the given folder info.
     */
    public void saveFolderDefinition(SmartFolderEntityInfo smartFolderEntityInfo, SmartFolderPanel smartFolderPanel, IContext context2, boolean b) {
        // Only copies the panel's rule tree into the given folder info. Nothing is sent to the
        // server here.
        SmartFolderRuleGroup smartFolderRuleGrp = GroupRuleComponent.extractGroup(smartFolderPanel);
        smartFolderEntityInfo.setFolderRule(smartFolderRuleGrp);        
    }
    
    /**
     * Get the list of SmartFolders for the given IContext and EntityType
     */
    public static List<SmartFolder> getSmartFolderList(IContext context, EntityType entityType) {
        // Stays null when the server answers with an error or the request throws, so callers
        // receive null instead of an empty list.
        List<SmartFolder> smartFolders = null;
        Object recdObj = null;
        SmartFoldersReq smartFoldersReq = new SmartFoldersReq();
        XMLServerObject componentProp = XMLServerObject.getInstance(context);
        smartFoldersReq.setFolderType(entityType.getEnumValue());

        try {
            recdObj = componentProp.requestServer(smartFoldersReq);
            if (recdObj instanceof SmartFoldersResp) {
                smartFolders = ((SmartFoldersResp) recdObj).getFolder();
            } else if (recdObj instanceof GenericResp) {
                GenericResp genericResp = (GenericResp) recdObj;
                // Only a positive error code is shown to the user, using the message text from the
                // server.
                if (genericResp.getErrorCode() > 0) {
                    Utilities.showErrorMessage(genericResp.getErrorMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }       
        return smartFolders;
    }
}
