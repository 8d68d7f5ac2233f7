package telnerex.msgs.LogMonitoring;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetMonitoringPoliciesReq of the LogMonitoring subsystem.
 */
@Id(1)
@TagId(31)
public class GetMonitoringPoliciesReq {
}
