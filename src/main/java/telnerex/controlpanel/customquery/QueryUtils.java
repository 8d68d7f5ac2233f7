/*
 * Builds the custom query wizard and turns the QueryDetail it collects into create or modify
 * requests, which it sends to the server through XMLServerObject. createCustomQueryWizard returns
 * a QueryWizardDialog whose finish and save-as-script hooks branch on the controller mode, 1 for
 * create and 2 for edit, and call the matching send method or save-as-script method. Before each
 * request, the criteria name is taken from the static QueryCriteriaSelection value, or cleared
 * when there are no parameters. Private queries have their user group associations cleared. The
 * most recently built dialog is kept in a static field so callers can ask afterwards which button
 * closed it.
 */
package telnerex.controlpanel.customquery;

import telnerex.components.StringBank;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.CVRemoteExecption;
import telnerex.dialog.WizardDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.CreateQueryRequest;
import telnerex.msgs.App.CreateQueryResponse;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.LMDataType;
import telnerex.msgs.App.ModifyQueryRequest;
import telnerex.msgs.App.QueryDetail;
import telnerex.msgs.App.Visibility;
import telnerex.net.XMLServerObject;
import telnerex.schedule.common.SaveAsScriptPropertiesDialog;
import telnerex.schedule.common.SaveasScriptListener;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class QueryUtils
{
    /**
     * Holds only the last wizard built by createCustomQueryWizard; isFinishClicked and
     * isCancelClicked read it, so they need a prior call to that method and always refer to the
     * newest dialog.
     */
    private static QueryWizardDialog queryWizardDialog;
    
    private QueryUtils(){}
    
    /**
     * Builds the dialog, a page provider and a controller over the same queryDetail, and seeds the
     * controller with only the general info page; later pages are appended one step at a time by
     * the controller through the provider. The dialog is packed but not shown, so the caller
     * decides when to display it.
     */
    public static QueryWizardDialog createCustomQueryWizard(final IContext context,QueryDetail queryDetail,List<QueryDetail> queryDetailsList, int mode)
    {
        String dialogTitle = null;
        
        // mode 1 = create, mode 2 = edit
        if(mode == 1)
            dialogTitle = ControlpanelStringBank.Custom_New_Query.getI18n();
        else
            dialogTitle = ControlpanelStringBank.Custom_Edit_Query.getI18n();

        queryWizardDialog = new QueryWizardDialog(context,BaseFrame.instance(),dialogTitle) {

            @Override
            public void finishButtonActionPerfomed(ActionEvent evt) {
                // The send methods return 0 on success, the server's code on a server error, and
                // -1 on a remote failure or an unexpected reply; a mode other than 1 or 2 leaves
                // -1.
                int errorCode = -1;
                if(getWizardController().getMode() == 1)
                    errorCode = sendCreateQueryReq(getContext(),(QueryDetail)getWizardController().getData());
                else if(getWizardController().getMode() == 2)
                    errorCode = sendEditQueryReq(getContext(),(QueryDetail)getWizardController().getData());

                // Only a zero code lets the base finish handling run, so on any error the wizard
                // stays as it is and the user can correct the input and press finish again.
                if(errorCode == 0)
                    super.finishButtonActionPerfomed(evt);
            }

            @Override
            protected void saveAsScriptActionPerformed(WizardDialog dialog) {
                // Runs after the dialog has hidden itself; the save-as-script methods then either
                // close it or show it again.
                if(getWizardController().getMode()==1)
                {
                   // The same fresh request object goes to the properties dialog and to the
                   // listener that later fills and sends it.
                   CreateQueryRequest createQueryReq = new CreateQueryRequest();
                   saveasScriptCreateReq(getContext(),dialog,(QueryDetail)getWizardController().getData(),createQueryReq);
                }
                else if(getWizardController().getMode() == 2)
                {
                    ModifyQueryRequest modifyQueryReq = new ModifyQueryRequest();
                    saveasScriptModifyReq(getContext(),dialog,(QueryDetail)getWizardController().getData(),modifyQueryReq);
                }
            }
        };
        
        // The provider builds every later page with this queryDetail, so each page writes into the
        // object the finish hook sends.
        QueryWizardPageProvider pageProvider = new QueryWizardPageProvider(queryWizardDialog, queryDetail);
        
        QueryWizardController queryWizardController = new QueryWizardController(mode,queryDetail,pageProvider);

        queryWizardController.addPage(new QueryGeneralInfoPage(queryWizardDialog, queryDetail, queryDetailsList));
        
        queryWizardDialog.setPreferredSize(new Dimension(700,565));

        queryWizardDialog.setWizardController(queryWizardController);
       
        queryWizardDialog.pack();

        return queryWizardDialog;
    }
    
    /**
     * Throws NullPointerException if no wizard has been built yet.
     */
    public static boolean isFinishClicked() {
        return (queryWizardDialog.getActionPerformed() == WizardDialog.FINISH);
    }
    
    public static boolean isCancelClicked() {
        return (queryWizardDialog.getActionPerformed() == WizardDialog.CANCEL_BUTTON);
    }
    
    /**
     * Sends a create request and shows any error to the user itself, returning the code for the
     * caller; queryDetail is changed in place before sending.
     */
    protected static int sendCreateQueryReq(IContext context, QueryDetail queryDetail)
    {
        CreateQueryRequest createQueryReq = new CreateQueryRequest();
        // With no query parameters the criteria name is cleared; otherwise it comes from
        // QueryCriteriaSelection's static value, and a null value there also clears it.
        if(queryDetail.getQueryParamsList().getQueryParamsList().isEmpty())
            queryDetail.setQueryCriteriaName(null);
        else
        {
            queryDetail.setQueryCriteriaName(QueryCriteriaSelection.getQueryCriteriaName() != null ? QueryCriteriaSelection.getQueryCriteriaName().toString() : null);
        }
        
        createQueryReq.setQueryDetail(queryDetail);
        createQueryReq.setScriptInformation(null);
        
        // For a private query the associated user groups and their operation type are cleared, so
        // no group associations are sent.
        if(createQueryReq.getQueryDetail().getVisibility().equals(Visibility.PRIVATE))
        {
            createQueryReq.getQueryDetail().getSecurity().setAssociatedUserGroups(null);
            createQueryReq.getQueryDetail().getSecurity().setAssociatedUserGroupsOperationType(null);
        }

        Object obj = null;
        try
        {
            obj = XMLServerObject.getInstance(context).requestServer(createQueryReq);
        }
        catch (RemoteException e)
        {
            // A remote failure is shown with its message and mapped to -1, the same code as an
            // unexpected reply.
            Utilities.showErrorMessage(BaseFrame.instance(), e.getMessage());
            return -1;
        }
        // The create reply wraps a GenericEntityResponse; a null or differently typed reply
        // returns -1 without any message.
        if (obj != null && obj instanceof CreateQueryResponse)
        {
            GenericEntityResponse response = ((CreateQueryResponse) obj).getResponse();
            int errorCode = response.getErrorCode();
            if(errorCode != 0) // ensure the operation successful
            {
                // A nonzero server code is shown and still returned, so finish leaves the wizard
                // open.
                Utilities.showErrorMessage(response.getErrorString());
            }
            return errorCode; 
        }
        else 
            return -1;
    }
    
    /**
     * Sends a modify request, first changing queryDetail in place: a possible new script GUID, the
     * criteria name and a new revision.
     */
    protected static int sendEditQueryReq(IContext context, QueryDetail queryDetail)
    {
        ModifyQueryRequest modifyQyeryReq = new ModifyQueryRequest();
       
        // Read before the criteria name is rewritten below, so it holds the value from before this
        // method ran.
        String queryCriteriaNameBeforeEdit = queryDetail.getQueryCriteriaName();
        String queryName = queryDetail.getQueryEntity().getQueryName();

        // A new GUID is given only when the query name and the earlier criteria name are both
        // non-empty and differ; for example, criteria name Sales with the query renamed to Sales2
        // gets a fresh GUID, while a null or empty criteria name keeps the old one.
        if (!queryName.isEmpty() && queryCriteriaNameBeforeEdit != null && !queryCriteriaNameBeforeEdit.isEmpty() && !queryName.equals(queryCriteriaNameBeforeEdit))
        {
            queryDetail.getAdditionalQueryDetails().getScriptDescription().setGuid(UUID.randomUUID().toString());
        }

        if(queryDetail.getQueryParamsList().getQueryParamsList().isEmpty())
            queryDetail.setQueryCriteriaName(null);
        else
        {
            queryDetail.setQueryCriteriaName(QueryCriteriaSelection.getQueryCriteriaName() != null ? QueryCriteriaSelection.getQueryCriteriaName().toString() : null);
        }

        // The revision is passed through modifyRevision on every edit, before the request is
        // built.
        queryDetail.getAdditionalQueryDetails().getScriptDescription().setRevision(telnerex.components.Utilities.modifyRevision(queryDetail.getAdditionalQueryDetails().getScriptDescription().getRevision()));
        modifyQyeryReq.setQueryDetail(queryDetail);
        modifyQyeryReq.setScriptInformation(null);

        modifyQyeryReq.setModifiedQueryName(queryDetail.getQueryEntity().getQueryName());

        if (modifyQyeryReq.getQueryDetail().getVisibility().equals(Visibility.PRIVATE))
        {
            modifyQyeryReq.getQueryDetail().getSecurity().setAssociatedUserGroups(null);
            modifyQyeryReq.getQueryDetail().getSecurity().setAssociatedUserGroupsOperationType(null);
        }

        Object obj = null;
        try
        {
            obj = XMLServerObject.getInstance(context).requestServer(modifyQyeryReq);
        }
        catch (RemoteException e)
        {
            Utilities.showErrorMessage(BaseFrame.instance(), e.getMessage());
            return -1;
        }
        // Unlike the create reply, the modify reply is expected to be a GenericEntityResponse
        // itself rather than a wrapper.
        if (obj != null && obj instanceof GenericEntityResponse) {
            int errorCode = ((GenericEntityResponse) obj).getErrorCode();
            if (errorCode != 0) // ensure the operation successful
            {
                Utilities.showErrorMessage(((GenericEntityResponse) obj).getErrorString());
            }
            return errorCode;
        }
        else 
            return -1;
    }
    
    /**
     * Shows the script properties dialog for a create request. Its listener accepts any input and
     * sends through sendQueryCreateSaveAsScriptRequest, passing RemoteException on to its caller.
     * The hidden wizard is closed when the properties dialog ends with the OK command, compared
     * case-insensitively with the localized text; otherwise the wizard is shown again.
     */
    protected static void saveasScriptCreateReq(final IContext context, final WizardDialog dialog,final QueryDetail queryDetail,final CreateQueryRequest createQueryReq)
    {
        SaveAsScriptPropertiesDialog saveAsScriptPropertiesDialog = new SaveAsScriptPropertiesDialog(context,createQueryReq,StringBank.SAVE_AS_SCRIPT.getI18n(),
                new SaveasScriptListener()
                {
                public boolean validateUserInput() {
                    return true;
                }

                public void saveAsScriptAction() throws RemoteException {
                    sendQueryCreateSaveAsScriptRequest(context,createQueryReq,queryDetail);
                }});
        saveAsScriptPropertiesDialog.setVisible(true);
       
        if (saveAsScriptPropertiesDialog.getActionCommand().equalsIgnoreCase(StringBank.OK.getI18n())) {
            dialog.close();
        } else {
            // The recorded action is reset to 0, so the earlier save-as-script press does not
            // count as the wizard's outcome once it is shown again.
            dialog.setActionPerformed(0);
            dialog.setVisible(true);
        }
    }
    
    /**
     * Same flow as saveasScriptCreateReq, for a modify request sent through
     * sendQueryModifySaveAsScriptRequest.
     */
    protected static void saveasScriptModifyReq(final IContext context,final WizardDialog dialog, final QueryDetail queryDetail,final ModifyQueryRequest modifyQyeryReq) 
    {
        SaveAsScriptPropertiesDialog saveAsScriptPropertiesDialog = new SaveAsScriptPropertiesDialog(context,modifyQyeryReq,StringBank.SAVE_AS_SCRIPT.getI18n(),
                 new SaveasScriptListener()
                 {
                 public boolean validateUserInput() {
                     return true;
                 }

                 public void saveAsScriptAction() throws RemoteException {
                     sendQueryModifySaveAsScriptRequest(context,modifyQyeryReq,queryDetail);
                 }});
        saveAsScriptPropertiesDialog.setVisible(true);
         
         
        if (saveAsScriptPropertiesDialog.getActionCommand().equalsIgnoreCase(StringBank.OK.getI18n())) {
         dialog.close();
        } else {
            dialog.setActionPerformed(0);
            dialog.setVisible(true);
            }
    }
    
    /**
     * Prepares queryDetail as sendCreateQueryReq does, but signals a nonzero server code by
     * throwing CVRemoteExecption instead of showing a message; remote failures propagate
     * unchanged.
     */
    public static void sendQueryCreateSaveAsScriptRequest(IContext context, CreateQueryRequest createQueryReq,QueryDetail queryDetail) throws RemoteException 
    {

        if(queryDetail.getQueryParamsList().getQueryParamsList().isEmpty())
            queryDetail.setQueryCriteriaName(null);
        else
        {
            queryDetail.setQueryCriteriaName(QueryCriteriaSelection.getQueryCriteriaName() != null ? QueryCriteriaSelection.getQueryCriteriaName().toString() : null);
        }

        createQueryReq.setQueryDetail(queryDetail);
        createQueryReq.setScriptInformation(null);

        if(createQueryReq.getQueryDetail().getVisibility().equals(Visibility.PRIVATE))
        {
            createQueryReq.getQueryDetail().getSecurity().setAssociatedUserGroups(null);
            createQueryReq.getQueryDetail().getSecurity().setAssociatedUserGroupsOperationType(null);
        }

        Object obj = null;
        obj = XMLServerObject.getInstance(context).requestServer(createQueryReq);

        // The create reply is unwrapped first, so one GenericEntityResponse check covers both
        // shapes; any other reply, null included, passes without error.
        if(obj instanceof CreateQueryResponse)
            obj = ((CreateQueryResponse) obj).getResponse();
        if(obj instanceof GenericEntityResponse) {
            GenericEntityResponse response = (GenericEntityResponse) obj;
            if (response.getErrorCode() != 0L)
                throw new CVRemoteExecption(response.getErrorCode(), response.getErrorString());
        }
    }
    
    /**
     * Like sendEditQueryReq without the GUID and revision steps, and it throws on a nonzero code
     * instead of showing it.
     */
    public static void sendQueryModifySaveAsScriptRequest(IContext context, ModifyQueryRequest modifyQyeryReq,QueryDetail queryDetail) throws RemoteException
    {
        if(queryDetail.getQueryParamsList().getQueryParamsList().isEmpty())
            queryDetail.setQueryCriteriaName(null);
        else
        {
            queryDetail.setQueryCriteriaName(QueryCriteriaSelection.getQueryCriteriaName() != null ? QueryCriteriaSelection.getQueryCriteriaName().toString() : null);
        }
        
        // With query modification off, the SQL text and parameter list are dropped; the parameter
        // check above has already read the list before it is cleared.
        if (!queryDetail.getIsQueryModifyEnabled())
        {
            queryDetail.setSqlQuery(null);
            queryDetail.setQueryParamsList(null);
        }
        
        queryDetail.setTaskInfoXml(null);
        modifyQyeryReq.setQueryDetail(queryDetail);
        modifyQyeryReq.setScriptInformation(null);
       
        modifyQyeryReq.setModifiedQueryName(queryDetail.getQueryEntity().getQueryName());
       
        if(modifyQyeryReq.getQueryDetail().getVisibility().equals(Visibility.PRIVATE))
        {
            modifyQyeryReq.getQueryDetail().getSecurity().setAssociatedUserGroups(null);
            modifyQyeryReq.getQueryDetail().getSecurity().setAssociatedUserGroupsOperationType(null);
        }
        
        
        Object obj = null;
        obj = XMLServerObject.getInstance(context).requestServer(modifyQyeryReq);
               
        if(obj instanceof GenericEntityResponse)
        {
            GenericEntityResponse response = (GenericEntityResponse) obj;
            if(response.getErrorCode() != 0L)
                throw new CVRemoteExecption(((GenericEntityResponse)obj).getErrorCode(), ((GenericEntityResponse)obj).getErrorString());
        }

    }
    
    /**
     * Returns 15 LMDataType values in alphabetical order of their names, in a new array on each
     * call.
     */
    public static LMDataType[] getDataTypeModel() {
        
        List<LMDataType> list = new ArrayList<LMDataType>();
        list.add(LMDataType.APPTYPE_ENTITY);
        list.add(LMDataType.BACKUP_SET_ENTITY);
        list.add(LMDataType.BOOLEAN);
        list.add(LMDataType.CLIENT_ENTITY);
        list.add(LMDataType.CLIENT_GROUP);
        list.add(LMDataType.DATE);
        list.add(LMDataType.DOUBLE);
        list.add(LMDataType.FLOAT);
        list.add(LMDataType.INSTANCE_ENTITY);
        list.add(LMDataType.INT);
        list.add(LMDataType.LONG);
        list.add(LMDataType.SHORT);
        list.add(LMDataType.STRING);
        list.add(LMDataType.SUBCLIENT_ENTITY);
        list.add(LMDataType.XML);

        
        return list.toArray((new LMDataType[0]));
    }
}
