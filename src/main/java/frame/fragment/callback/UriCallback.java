package frame.fragment.callback;

import android.net.Uri;

/**
 * Callback that delivers a uri to its holder.
 */
public interface UriCallback {

    /**
     * Delivers the given uri
     * @param uri the uri to deliver
     */
    public void onUriSelected(Uri uri);
}
