package telnerex.bizdata.impl;

public class DataResponseObserver {
}
