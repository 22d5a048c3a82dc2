package unnamed;

/** Stand-in for Answers' PredefinedEvent (not served): getPredefinedType() the event's predefined type. */
public abstract class PredefinedEvent<T extends PredefinedEvent> extends BaseEvent<T> {
    abstract String getPredefinedType();
}
