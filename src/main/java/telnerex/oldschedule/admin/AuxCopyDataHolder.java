/*
 * Holds the secondary-copy options that the advanced dialog's panels read and write: locations,
 * media settings, priority and start-suspended flags. It also holds a fixed 1025-character buffer
 * of '0'/'1' extended option flags, which can be set whole from a string or one index at a time
 * and is read back as a string of its full length.
 */
package telnerex.oldschedule.admin;

import telnerex.cte.net.IdIdNameItem;
import telnerex.ida.common.Utils;

/**
 * Data holder class for secondary copy.
 */
public class AuxCopyDataHolder {
    private boolean editable=true;
    public boolean exportMediaAfterJob;

    /** export location */
    public IdIdNameItem exportLocation;

    /** in transit location */
    public IdIdNameItem inTransitLocation;

    public boolean useVms;

    /** media drive option info
     */
    public int mediaStatus =386;

    private int newPriority;
    private boolean isStartSuspended;
    private boolean defaultPriority;

    /**
     * The index must be below 1025 or the array store throws.
     */
    public void setExtendedOption(int index, boolean istrue){
        extendedOptions[index]=istrue ? '1' : '0';
    }

    /**
     * An out-of-range index answers false instead of throwing; only the character '1' counts as
     * set.
     */
    public boolean isExtendedOptionExists(int index){
        if( extendedOptions.length <= index ){
            return false;
        }
        return extendedOptions[index] == '1';
    }

    /**
     * Null, empty or over-1025-character input is ignored. Otherwise only the leading positions
     * are overwritten: "01" sets indexes 0 and 1 and leaves the rest unchanged.
     */
    public void setExtendedOptions(String extendedOptions1) {
        if( extendedOptions1 == null
                || extendedOptions1.length() == 0
                || extendedOptions1.length() > 1025 ){
            return ;
        }

        char[] options = extendedOptions1.toCharArray();
        for(int i=0;i<options.length;i++){
            extendedOptions[i] = options[i];
        }
    }
    /**
     * The result is always 1025 characters long, whatever length was set.
     */
    public String getExtendedOptions(){
        return new String(extendedOptions);
    }
    private char[] extendedOptions= Utils.fillChars(new char[1025],0,1023,'0');

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean inEditable) {
        editable = inEditable;
    }
    public void setnewPriority( int newPriority) {this.newPriority = newPriority;}
    public int getNewPriority() {return newPriority;}

    public void setStartSuspended(boolean suspended) {isStartSuspended = suspended;}
    public boolean isStartSuspended() {return isStartSuspended;}

    public void useDefaultPriority(boolean defaultPriority) {this.defaultPriority = defaultPriority;}
    public boolean isDefaultPriority() {return defaultPriority;}

}
