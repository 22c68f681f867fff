package frame.mvp.model;

/**
 * Marker of a data source used by a presenter.
 */
public interface Model {
}
