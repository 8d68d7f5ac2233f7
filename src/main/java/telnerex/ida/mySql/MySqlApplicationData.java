package telnerex.ida.mySql;

import telnerex.ida.common.DbApplicationData;

/**
 * The MySQL agent of a client as the client tree builds it.
 */
public class MySqlApplicationData extends DbApplicationData {


}
