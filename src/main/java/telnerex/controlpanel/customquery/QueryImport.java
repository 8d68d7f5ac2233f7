/*
 * Represents one file in a query import: it reads a query definition from XML, lets its name be
 * edited and sends it to the server once. The constructor decodes the file and takes the
 * QueryDetail from a SetCustomRuleRequest, CreateQueryRequest or ModifyQueryRequest, recording a
 * load message for any other content or failure. getStatus describes readiness before import and
 * getImportStatus the outcome after it. processImport moves importStatus from NONE to IMPORTED,
 * SKIPPED or ERROR, and resetImport returns all but IMPORTED to NONE so that a repeated run only
 * retries rows that did not get through.
 */
package telnerex.controlpanel.customquery;

import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.CreateQueryRequest;
import telnerex.msgs.App.ModifyQueryRequest;
import telnerex.msgs.App.QueryDetail;
import telnerex.msgs.App.SetCustomRuleRequest;
import telnerex.net.XMLServerObject;
import telnerex.workflow.WorkflowStringBank;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

public class QueryImport {
    public enum ImportStatus {
    	NONE,
    	IMPORTED,
    	SKIPPED,
    	ERROR
    }

    private final static String IMPORT_SUCCESS = WorkflowStringBank.Imported.getI18n();
    private final static String IMPORT_SKIPPED = WorkflowStringBank.Skipped.getI18n();
    private File     file;
    /**
     * getStatus looks up getName().toLowerCase() in this list, so it only matches names stored in
     * lower case.
     */
    private List<String> existingQueryNames;
    private QueryDetail   queryDetail;
    /**
     * Set when decoding fails or the file holds an unexpected type; getStatus shows it only while
     * queryDetail is null.
     */
    private String  loadException = null;
    private ImportStatus importStatus = ImportStatus.NONE;
    private String savedException = null;
    private IContext context;

    public QueryImport(IContext context, File file, List<String> existingQueryNames){
        this.file = file;
        this.existingQueryNames = existingQueryNames;
        this.context = context;

        Object importedObject = null;
        try{
            // Any failure, such as a missing or malformed file, is caught and its message kept;
            // queryDetail then stays null and the row is not editable.
            importedObject = XMLDecoder.decode(new FileInputStream(file), null);
        }catch(Throwable th){
            th.printStackTrace();
            loadException = th.getMessage();
        }

        if(importedObject != null){
        	if(importedObject instanceof SetCustomRuleRequest)
        		queryDetail = ((SetCustomRuleRequest) importedObject).getQueryDetail() ;
        	else if(importedObject instanceof CreateQueryRequest)
        		queryDetail = ((CreateQueryRequest) importedObject).getQueryDetail();
        	else if (importedObject instanceof ModifyQueryRequest)
        		queryDetail = ((ModifyQueryRequest) importedObject).getQueryDetail();
        	else
        		loadException = ControlpanelStringBank.Invalid_Alert_Rule_File.getI18n();
        }

        // The query id is set to 0, so the id found in the file is never sent with the import.
        if(queryDetail != null)
        	queryDetail.getQueryEntity().setQueryId(0);


    }

    public String getFileName(){
        return file.getName();
    }

    public String getName(){
        if (queryDetail != null)
            return queryDetail.getQueryEntity().getQueryName();

        return "";
    }

    public void setName(String name){
        // The name is trimmed before storing; rows with no decoded query ignore the edit.
        if(queryDetail != null)
            queryDetail.getQueryEntity().setQueryName(name.trim());
    }

    public boolean isValid(){
        if(queryDetail == null)
            return false;

        // Only a name of length 0 is invalid; an existing name elsewhere does not make the row
        // invalid.
        if(queryDetail.getQueryEntity().getQueryName().length() == 0) {
            return false;
        }

        return true;
    }

    public void resetImport(){
        if(importStatus != ImportStatus.IMPORTED)
            importStatus = ImportStatus.NONE;
    }

    public void processImport(){
        // Invalid rows become SKIPPED on every run, and rows already IMPORTED are not sent again.
        if(!isValid()){
            importStatus = ImportStatus.SKIPPED;
            return;
        }

        if(importStatus == ImportStatus.IMPORTED)
            return;

        try{
        	// Whichever request type the file held, the query is always sent wrapped in a
        	// SetCustomRuleRequest.
        	SetCustomRuleRequest setContentRule = new SetCustomRuleRequest();
        	setContentRule.setQueryDetail(queryDetail);
            XMLServerObject.getInstance(context).requestServer(setContentRule);
            importStatus = ImportStatus.IMPORTED;
        }catch(Throwable th){
            th.printStackTrace();
            importStatus = ImportStatus.ERROR;
            // Kept so the status column can show the failure text for this row.
            savedException = th.getMessage();
        }

    }

    public boolean isEditable(){
        return queryDetail != null;
    }

    public long getSize(){
        return file.length();
    }

    public String getImportStatus(){
        // NONE shows an empty cell; ERROR shows the saved exception message, which can be null if
        // the throwable had none.
        switch(importStatus){
            case NONE:
                return "";

            case IMPORTED:
                return IMPORT_SUCCESS;

            case ERROR:
                return savedException;

            case SKIPPED:
                return IMPORT_SKIPPED;

            default:
                return "";
        }
    }

    public String getStatus(){
        if (queryDetail == null){
            if(loadException != null)
                return loadException;

            return ControlpanelStringBank.Invalid_Alert_Rule_File.getI18n();
        }

        if (queryDetail.getQueryEntity().getQueryName().length() == 0) 
            return ControlpanelStringBank.Invalid_Alert_Rule_Name.getI18n();

        // A name clash is only reported here; processImport still sends the row, because isValid
        // does not check this list.
        if (existingQueryNames.contains(getName().toLowerCase()))
            return ControlpanelStringBank.Alert_Rule_Name_Already_Exists.getI18n();
        
        return "";
    }
}
