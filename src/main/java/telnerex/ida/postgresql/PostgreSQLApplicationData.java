package telnerex.ida.postgresql;

import telnerex.ida.common.DbApplicationData;

/**
 * The PostgreSQL agent of a client as the client tree builds it.
 */
public class PostgreSQLApplicationData extends DbApplicationData {


}
