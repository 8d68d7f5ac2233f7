package telnerex.bizdata.impl;

public class Client {
}
