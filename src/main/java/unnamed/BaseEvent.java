/*
 * Base for events, holding their attributes in a JsonAttributes object.
 */
package unnamed;

public abstract class BaseEvent<T extends BaseEvent> {

    JsonAttributes attributes;
}
