/*
 * Deletes a replication policy by sending a command through the resource-command base class,
 * together with a result list passed in by the caller. The constructor picks an application type
 * id from a series of checks on the policy. getRequestData sends that id with the policy's id and
 * name in a five-item body. Sub-type, operation type and description are fixed values supplied
 * through overriding methods, and the context always comes from the policy.
 */
package telnerex.snrconfig.net;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.GUIMessageConstants;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.ReplicationPolicy;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public class DeleteReplicationPolicyCommand extends ManageGalaxyResourceCommand
{
    /**
     * Both strings are looked up once, at class initialisation.
     */
    private final static String _CREATE_ERROR_MSG_ = SnrconfigStringBank.Error7_Cannot_create_a_delete_QR_policy_request6.getI18n();
    private final static String _desc = StringBank.DELETE_1.getI18n();

    private ReplicationPolicy _policy;
    /**
     * Stays at Java's default of 0 when none of the constructor's checks match, because nothing
     * else assigns it.
     */
    private int _appTypeId;


    public final static boolean deleteReplicationPolicy(ReplicationPolicy policy, List resultList)
    {
        final DeleteReplicationPolicyCommand command = new DeleteReplicationPolicyCommand(policy, resultList);
        return command.sendRequest();
    }

    public DeleteReplicationPolicyCommand(ReplicationPolicy policy, List result)
    {
        // The policy must be non-null, since its context is read here before the policy is stored.
        super(policy.getContext(), result);
        _policy = policy;

        // The checks run in order and the first match wins. A policy that uses the snap engine
        // gets 0 even if it is also isDotNetCompatible. A policy that matches only
        // isSolarisCompatible gets 50.
        if (_policy.isUsingNetworkApplianceVolumeSnapEngine())
        {
            _appTypeId = 0;
        }
        else if (_policy.isDotNetCompatible() || _policy.isWindowsExcludeDotNetCompatible())
            _appTypeId = 47;
        else if(_policy.isSolarisCompatible())
            _appTypeId = 50;
    }


    protected int getCommandSubType()
    {
        return 11647;
    }

    protected String getOperationDescription()
    {
        return _desc;
    }

    protected int getOperationType()
    {
        return 2;
    }

    protected byte[] getRequestData()
    {
        ByteArrayOutputStream requestDataBuffer = new ByteArrayOutputStream();
        UTFOuputStream utfos = new UTFOuputStream(requestDataBuffer);

        try
        {
            // write msg size
            utfos.writeInt(5);

            // Read through getOperationType, so the item carries the same value, 2, that the
            // override reports.
            int operationType = getOperationType();

            // write operation type
            utfos.writeIDItem(GUIMessageConstants.OPERATION_ITEM, operationType);
            Object params[] = {"OPERATION_ITEM=" + GUIMessageConstants.OPERATION_ITEM + ", id=" + operationType};
            Logger.instance().println(params);

            // write domain id
            utfos.writeIDItem(GUIMessageConstants.COMM_CELL_ID_ITEM, CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
            params = new Object[]{"COMM_CELL_ID_ITEM=" + GUIMessageConstants.COMM_CELL_ID_ITEM + ", id=" + CommCellRuntimeContext.DEFAULT_DOMAIN_ID};
            Logger.instance().println(params);

            // write app type set
            utfos.writeIDItem(GUIMessageConstants.APP_TYPE_SET_ITEM, _appTypeId);
            params = new Object[]{"APP_TYPE_SET_ITEM=" + GUIMessageConstants.APP_TYPE_SET_ITEM + ", id=" + _appTypeId};
            Logger.instance().println(params);

            // Id and name are read once and used for both the item and its log line.
            int replicationPolicyID = _policy.getReplicationPolicyID();
            String replicationPolicyName = _policy.getReplicationPolicyName();

            // write replication policy id and name
            utfos.writeIDNameItem(GUIMessageConstants.REPLICATION_POLICY_ITEM, replicationPolicyID, replicationPolicyName);
            params = new Object[]{"REPLICATION_POLICY_ITEM=" + GUIMessageConstants.REPLICATION_POLICY_ITEM
                    + ", id=" + replicationPolicyID
                    + ", name=" + replicationPolicyName
            };
            Logger.instance().println(params);

            // write end item
            utfos.writeEndItem();
            params = new Object[]{"END_ITEM"};
            Logger.instance().println(params);
        }
        catch (IOException e)
        {
            // On failure the error is logged and shown, and the partly written buffer is still
            // returned.
            Object params2[] = {e};
            Logger.instance().println(params2);
            Utilities.showErrorMessage(_CREATE_ERROR_MSG_);
        }

        return requestDataBuffer.toByteArray();
    }

    /**
     * The context always comes from the policy, the same one handed to the base constructor.
     */
    public IContext getContext()
    {
        return _policy.getContext();
    }
}
