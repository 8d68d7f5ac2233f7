package telnerex.msgs.LogMonitoring;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetCloudPolicyConfigReq of the LogMonitoring subsystem.
 */
@Id(2)
@TagId(31)
public class GetCloudPolicyConfigReq {
}
