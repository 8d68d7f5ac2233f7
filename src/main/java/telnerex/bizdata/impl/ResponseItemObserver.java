package telnerex.bizdata.impl;

public class ResponseItemObserver {
}
