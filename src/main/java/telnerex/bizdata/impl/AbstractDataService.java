package telnerex.bizdata.impl;

public abstract class AbstractDataService {
}
