package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/** Reads the cloud connector applications of the CommCell. */
@Id(216)
@TagId(1)
public class GetCloudConnectorConfigReq {
}
