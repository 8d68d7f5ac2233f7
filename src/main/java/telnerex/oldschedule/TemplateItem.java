/*
 * Holds one schedule policy (template) in memory: its id and name, application type, description,
 * type flags, owned actions and associated objects. Details are loaded lazily: getDetail fetches
 * them through TemplateMessanger once, and reload or outside code sets isVirgin to force another
 * fetch. addAppIdItem keeps the association list free of entries that overlap. Type flags are bit
 * values that can be combined, and they are turned into display text and SRM checks.
 */
package telnerex.oldschedule;

import telnerex.components.StringBank;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;

import java.util.Vector;

public class TemplateItem
{
    private IdNameItem[] clientGroupAssociations;
    public IdNameItem templateIdName;
    public IdNameItem appTypeIdName;
    public String description;
    public int status= 1;
    public int associatedCount= 0;

    private boolean enabled = true;

    private telnerex.cte.net.IdNameItem alert;

    private boolean isMyTemplate;  //ownership of the schedule
    private int schedulePolicyFlag;

    public void copySummary(TemplateItem fromTi) {
        // Both items must already have templateIdName; the existing name object is changed in
        // place rather than replaced.
        templateIdName.setName(fromTi.templateIdName.getName());
        enabled= fromTi.enabled;
        description= fromTi.description;
    }

    public int getAssociatedCount() {
        return associatedCount;
    }
    public void setAssociatedCount(int associatedCount) {
        this.associatedCount = associatedCount;
    }

    public boolean isEnabled() {
        return enabled;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    public String isEnabledString() {
        if(isEnabled())
            return StringBank.ENABLED_1.getI18n();
        else
            return StringBank.DISABLED.getI18n();
    }

    private int type= 0;

    public void setType(int i) {
        type= i;
    }
    public int getType() {
        return type;
    }
    public String getTypeString()
    {
        StringBuffer result = new StringBuffer();

        // Flags are tested independently. Example: type 10 (GENERIC 8 plus BACKUP 2) gives the
        // generic label, a space, then the data-protection label.
        if ((getType() & ST_TYPE_GENERIC) !=0)
        {
            result.append(OldscheduleStringBank.Generic.getI18n());
            result.append(" ");
        }

        if ((getType() & ST_TYPE_BACKUP) !=0)
            result.append(StringBank.DATA_PROTECTION.getI18n());

        if ((getType() & ST_TYPE_AUXCOPY) !=0)
            result.append(StringBank.AUXILIARY_COPY.getI18n());

        if ((getType() & ST_TYPE_SNAP) !=0)
            result.append(OldscheduleStringBank.Backup_Copy.getI18n());
        
        return result.toString();
    }


    public String getAppTypeIdNameString() {
        String str= "";
        //showing appType for backup/restore or srm datacollection
        if(getType() == ST_TYPE_BACKUP || (getType() & ST_TYPE_SRM_DC)!=0)
            str= appTypeIdName.toString();
        return str;
    }

    public static boolean isSrmDCTemplate(int templateTypeFlags) {
        // True when bit 32 is set, whatever other bits are present; for example, 34 qualifies.
        return (templateTypeFlags & ST_TYPE_SRM_DC)==ST_TYPE_SRM_DC;
    }

    public boolean saved = false;
    private boolean associationsChanged= false;

    //actions owned by this schedule template
    public Vector actions = new Vector();
    //objects associated to this schedule template
    public Vector associations = new Vector();

    public TemplateItem copyItem() {
        TemplateItem ti= new TemplateItem();
        // The app-type name is copied only inside this check, so a copy of an item that has a name
        // also needs a non-null appTypeIdName.
        if(templateIdName != null) {
            ti.templateIdName= templateIdName.copy();
            ti.appTypeIdName= appTypeIdName.copy();
        }
        ti.description= description;
        ti.status= status;
        ti.setType(getType());
        ti.saved= saved;
        // New vectors hold the same element objects, so adding to or removing from the copy's
        // lists leaves this item's lists unchanged. Fields not set here, such as enabled and the
        // policy flag, keep their defaults in the copy.
        ti.actions= new Vector(actions);
        ti.associations= new Vector(associations);
        ti.setAssociationsChanged(isAssociationsChanged());
        ti.alert= alert;
        ti.isVirgin= isVirgin;
        return ti;
    }

    public TemplateItem(){
    }


    public TemplateItem(IdNameItem templateIdName,IdNameItem appTypeIdName, String description){

        this();
        this.templateIdName= templateIdName;
        this.appTypeIdName= appTypeIdName;
        this.description= description;
        this.status= 3;
    }

    public void reload(){
        // Clears the loaded state first, so the getDetail call below always fetches again.
        isVirgin= true;
        getDetail();
    }

    public boolean isVirgin= true;

    public final static int ST_TYPE_BACKUP = 2;
    public final static int ST_TYPE_AUXCOPY = 4;
    public final static int ST_TYPE_GENERIC = 8;
    public final static int ST_TYPE_SNAP = 64;
    public final static int ST_TYPE_SRM_DC = 32;
    public final static int ST_TYPE_SRM_REPORT = 16;

    /**
     * Lists only the backup, aux-copy and snap types; generic and SRM types have no entry.
     */
    public static final Vector TYPE_LIST= new Vector();

    static {
        TYPE_LIST.addElement(new IdNameItem(ST_TYPE_BACKUP, StringBank.DATA_PROTECTION.getI18n()));
        TYPE_LIST.addElement(new IdNameItem(ST_TYPE_AUXCOPY,  StringBank.AUXILIARY_COPY.getI18n()));
        TYPE_LIST.addElement(new IdNameItem(ST_TYPE_SNAP,  OldscheduleStringBank.Backup_Copy.getI18n()));
    }

    //loads the template detail once until the next reload
    public void getDetail(){
        if(isVirgin){
            TemplateMessanger.instance().getTemplateDetail(this);
            isVirgin= false;
        }
    }


    /**
     * Add an applicationIdItem to the selection list. It removes it if it becomes redundant
     * @param associatedObj
     * @return false if the object is already included in an edavanced selection (stronger)
     */
    public boolean addAppIdItem(CvEntity associatedObj){
        boolean result= true;
        int relationship;
        // The list is scanned from the end so that remove(i) shifts only entries that have already
        // been visited. A compare result of 0 or 1 with any entry rejects the new object and stops
        // the scan; a result of 2 removes that entry and continues.
        for(int i=  associations.size()-1; i>= 0 ; i--){
            relationship= CvEntity.compare(
                    (CvEntity)associations.elementAt(i),associatedObj);
            if(relationship == 1
                    || relationship == 0){
                result= false;
                break;
            }
            if(relationship == 2){
                //the new item override as it is more general
                associations.remove(i);
            }
        }
        if(result){
            associations.addElement(associatedObj);
        }
        return result;
    }

    public void save(){
    }
    public void saveAs(String name, String desc){
        status= 1;
    }
    public void delete(){
    }
    public String toString() {
        // An item without an id and name shows as an empty string, and this text is used as the
        // policy label in the decouple dialog.
        if (templateIdName !=null)
        return templateIdName.toString();
        return "";
    }

	/**
	 * @return Returns the associationsChanged.
	 */
	public boolean isAssociationsChanged() {
		return associationsChanged;
	}
	/**
	 * @param associationsChanged The associationsChanged to set.
	 */
	public void setAssociationsChanged(boolean associationsChanged) {
		this.associationsChanged = associationsChanged;
	}

    public IdNameItem[] getClientGroupAssociations() {
        return clientGroupAssociations;
    }

    public void setClientGroupAssociations(IdNameItem[] clientGroupAssociations) {
        this.clientGroupAssociations = clientGroupAssociations;
    }

    public telnerex.cte.net.IdNameItem getAlert() {
        return alert;
    }

    public void setAlert(telnerex.cte.net.IdNameItem alert) {
        this.alert = alert;
    }

    public boolean isMyTemplate() {
        return isMyTemplate;
    }

    private void setMyTemplate(boolean isMyTemplate) {
        this.isMyTemplate = isMyTemplate;
    }

    public int getSchedulePolicyFlag() {
        return schedulePolicyFlag;
    }

    public void setSchedulePolicyFlag(int schedulePolicyFlag) {
        this.schedulePolicyFlag = schedulePolicyFlag;
        // Only the lowest bit is checked, and it can only turn ownership on; a later flag without
        // that bit leaves isMyTemplate true.
        if((schedulePolicyFlag & 1) != 0){
            setMyTemplate(true);
        }
    }
    
   
}
