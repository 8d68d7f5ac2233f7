package telnerex.bizdata.impl;

public class DataService {
}
