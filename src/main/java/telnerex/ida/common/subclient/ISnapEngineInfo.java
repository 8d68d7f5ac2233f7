package telnerex.ida.common.subclient;

public interface ISnapEngineInfo {
}
