package telnerex.msgs.Workflow;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetWebServicesRequest of the Workflow subsystem.
 */
@Id(11)
@TagId(8)
public class GetWebServicesRequest {

}
