/*
 * Reads and saves commcell properties by sending request objects through the context's
 * XMLServerObject. A read falls back to an empty CommCellProps on a RemoteException or an
 * unexpected response. A save shows the server's messages in dialogs and returns whether no error
 * was reported.
 */
package telnerex.commcell;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.CommCellPropertiesFilter;
import telnerex.msgs.App.CommCellProps;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.GetCommCellPropertiesReq;
import telnerex.msgs.App.GetCommCellPropertiesResp;
import telnerex.msgs.App.SetCommCellPropertiesReq;
import telnerex.msgs.App.SetCommCellPropertiesResp;
import telnerex.msgs.CvEntities.CommCellEntity;
import telnerex.net.XMLServerObject;
import telnerex.sys.CommCellRuntimeContext;

import java.rmi.RemoteException;
import java.util.List;

public class CommCellUtils {
    public static CommCellProps getCommcellProperties(IContext context, CommCellPropertiesFilter filter)
    {
        GetCommCellPropertiesReq commCellPropertiesReq = new GetCommCellPropertiesReq ();
        commCellPropertiesReq.setPropertiesFilter(filter);
        CommCellEntity commCellEntity = new CommCellEntity();
        // The commcell id sent to the server comes from CommCellRuntimeContext, not from
        // context.getCommCellId().
        commCellEntity.setCommCellId(CommCellRuntimeContext.instance(context).getCommCell().getId());
        commCellPropertiesReq.setCommCellEntity(commCellEntity);

        Object response = null;
        try{
            response = XMLServerObject.getInstance(context).requestServer(commCellPropertiesReq);
        }
        catch (RemoteException rexp)
        {
            Utilities.showErrorMessage(rexp.getMessage());
            // On a remote error the message is shown and an empty record is returned rather than
            // null.
            return new CommCellProps();
        }

        if (response instanceof GetCommCellPropertiesResp)
        {
            return ((GetCommCellPropertiesResp) response).getCommCellInfo();
        }
        // Any response that is not a GetCommCellPropertiesResp also yields an empty record.
        return new CommCellProps();
    }

    public static boolean saveCommcellProperties (IContext context, CommCellProps commCellRecord)
    {
        SetCommCellPropertiesReq commCellPropertiesReq = new SetCommCellPropertiesReq();
        commCellPropertiesReq.setCommCellInfo(commCellRecord);
        Object response = null;
        try{
            response = XMLServerObject.getInstance(context).requestServer(commCellPropertiesReq);
        }
        catch (RemoteException rexp)
        {
            Utilities.showErrorMessage(rexp.getMessage());
            return false;
        }

        // Success is the default. Unrecognised response types and non-positive error codes leave
        // it true.
        boolean ret = true;
        if (response instanceof SetCommCellPropertiesResp)
        {
            boolean errors=false;
            StringBuffer infoLog=  new StringBuffer();
            StringBuffer errorString=  new StringBuffer();

            // With a single response, code 2 is shown as information, and only if its text is
            // non-empty; it does not fail the save. Any other positive code is shown as an error
            // and fails the save. Warnings are not checked in this branch.
            if(((SetCommCellPropertiesResp) response).getResponse().size() == 1)
            {
                GenericEntityResponse entityResponse= ((SetCommCellPropertiesResp) response).getResponse().get(0);
                if(entityResponse.getErrorCode() == 2)
                {
                    if(entityResponse.getErrorString().length()!=0)
                        Utilities.showInfoMessage(Utilities.wrapStringInHtml(entityResponse.getErrorString()+"\n", true), StringBank.INFORMATION.getI18n());
                }
                else if(entityResponse.getErrorCode() > 0)
                {
                    Utilities.showErrorMessage(Utilities.wrapStringInHtml(entityResponse.getErrorString(), true), StringBank.ERROR_MESSAGE.getI18n());
                    ret = false;
                }
            }
            else
            {
                // With several responses, the messages are batched into one info dialog and one
                // error dialog. Warnings are shown one dialog per entry, and only for entries with
                // code 0. For example, codes [2 "a", 5 "b", 0 with a warning] show the warning
                // first, then info "a", then error "b", and return false.
                for(GenericEntityResponse entityResponse: ((SetCommCellPropertiesResp) response).getResponse())
                {
                    if(entityResponse.getErrorCode() == 2)
                    {
                        if(entityResponse.getErrorString().length() == 0)
                            continue;
                        infoLog.append(entityResponse.getErrorString());
                        infoLog.append("\n");
                    }
                    else if(entityResponse.getErrorCode() > 0)
                    {
                        errors=true;
                        errorString.append(entityResponse.getErrorString()).append("\n");
                    }

                    if(entityResponse.getErrorCode() == 0 && entityResponse.getWarningCode() != 0) {
                        Utilities.showWarningMessage(Utilities.wrapStringInHtml(entityResponse.getWarningMessage(), true));
                    }
                }
                // Any info text is shown, and any collected errors are shown as well, with ret
                // set to false when errors occurred.
                if ( infoLog.toString().length() > 0)
                    Utilities.showInfoMessage(Utilities.wrapStringInHtml(infoLog.toString(), true), StringBank.INFORMATION.getI18n());
                if ( errors )
                {
                    Utilities.showErrorMessage(Utilities.wrapStringInHtml(errorString.toString(), true), StringBank.ERROR_MESSAGE.getI18n());
                    ret = false;
                }
            }
        }
        else if(response instanceof GenericEntityResponse)
        {
            // A bare GenericEntityResponse fails the save only when its code is positive.
            if(((GenericEntityResponse)response).getErrorCode() > 0 ) {
                Utilities.showErrorMessage(((GenericEntityResponse)response).getErrorString());
                ret = false;

            }
        }
        return ret;
    }
}
