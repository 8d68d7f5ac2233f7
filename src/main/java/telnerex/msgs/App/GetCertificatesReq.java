package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetCertificatesReq of the App subsystem.
 */
@Id(114)
@TagId(1)
public class GetCertificatesReq {
}
