package frame.mvp.presenter;

/**
 * Root type of every presenter a screen hands to BaseTitleActivity.
 */
public interface MvpPresenter {
}
