package telnerex.ida.common.subclient;

public interface IFSDataHandler {
}
