package frame.mvp.presenter;

/**
 * Marker of the app's presenters.
 */
public interface BasePresenter extends MvpPresenter {
}
