package telnerex.ida.sybase;

import telnerex.ida.common.DbApplicationData;

/**
 * The Sybase agent of a client as the client tree builds it.
 */
public class SybaseApplicationData extends DbApplicationData {


}
