package telnerex.bizdata.impl;

public interface ClientGroupConstants {
}
