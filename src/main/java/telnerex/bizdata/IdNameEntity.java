package telnerex.bizdata;

public enum IdNameEntity {
;}
