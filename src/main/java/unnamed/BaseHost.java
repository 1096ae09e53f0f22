/*
 * Abstract subclass of TextComposables that adds no members.
 */
package unnamed;

public abstract class BaseHost extends TextComposables {
}
