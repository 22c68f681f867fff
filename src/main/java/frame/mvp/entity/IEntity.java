package frame.mvp.entity;

/**
 * Marker of a data bean parsed from the server.
 */
public interface IEntity {
}
