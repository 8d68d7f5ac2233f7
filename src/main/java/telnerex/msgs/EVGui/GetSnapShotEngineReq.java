package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Request of the EVGui subsystem for the snapshot engines; it carries no parameters.
 */
@Id(34)
@TagId(22)
public class GetSnapShotEngineReq {
}
