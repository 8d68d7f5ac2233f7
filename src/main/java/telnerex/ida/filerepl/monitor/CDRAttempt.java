package telnerex.ida.filerepl.monitor;

public class CDRAttempt {
}
