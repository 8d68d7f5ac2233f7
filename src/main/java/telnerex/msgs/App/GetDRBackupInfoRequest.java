package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/** Message data class of the App subsystem. */
@Id(40)
@TagId(1)
public class GetDRBackupInfoRequest {
}
