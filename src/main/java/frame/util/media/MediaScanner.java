package frame.util.media;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Manages initialization and clean up of {@link MediaScannerConnection
 * MediaScannerConnection}.
 * <p>
 * Simple example to scan an image file:
 * <pre>
 * final MediaScanner scanner = new MediaScanner(context);
 * scanner.scanFile(path, "image/*");
 * </pre>
 * <p>
 * Simple example to scan multiple files:
 * <pre>
 * final MediaScanner scanner = new MediaScanner(context);
 * scanner.scanFiles(paths, null);
 * </pre>
 */

public class MediaScanner {
	/**
	 * One connection per instance. connect() is asynchronous, so pending paths wait in these
	 * fields until onMediaScannerConnected reads them.
	 */
	private MediaScannerConnection connection = null;
	private ConnectionListener connectionListener = null;
	private String filePath = null;
	private String mimeType = null;
	private String[] filePaths = null;
	private final AtomicInteger pendingScans = new AtomicInteger();

	public MediaScanner(Context context){
		if(this.connectionListener == null){
			this.connectionListener = new ConnectionListener();
		}

		if(this.connection == null){
			this.connection = new MediaScannerConnection(context, connectionListener);
		}
	}

	/**
	 * Only stores the request and connects; the scan starts in onMediaScannerConnected.
	 */
	public void scanFile(String filePath, String mimeType){
		this.filePath = filePath;
		this.mimeType = mimeType;

		connection.connect();
	}

	/**
	 * Scans several files with one connection.
	 *
	 * @param filePaths
	 * @param mimeType
     */
	public void scanFiles(String[] filePaths, String mimeType){
		this.filePaths = filePaths;
		this.mimeType = mimeType;

		connection.connect();
	}

	public String getFilePath(){
		return this.filePath;
	}

	public void setFilePath(String filePath){
		this.filePath = filePath;
	}

	public String getMimeType(){
		return this.mimeType;
	}

	public void setMimeType(String mimeType){
		this.mimeType = mimeType;
	}

	class ConnectionListener implements MediaScannerConnection.MediaScannerConnectionClient{

		@Override
		public void onMediaScannerConnected() {
			// A single path and a path array can both be pending, and each is scanned with the
			// same mimeType.
			pendingScans.set((filePath != null ? 1 : 0) + (filePaths != null ? filePaths.length : 0));
			if(filePath != null){
				connection.scanFile(filePath, mimeType);
			}

			if(filePaths != null){
				for (String filePath : filePaths) {
					connection.scanFile(filePath, mimeType);
				}
			}

			// Cleared after dispatch so a later connect does not scan these paths again.
			filePath = null;
			mimeType = null;

			filePaths = null;
		}

		@Override
		public void onScanCompleted(String path, Uri uri) {
			// Closes the connection once every dispatched scan has completed; the next scanFile
			// or scanFiles call connects again.
			if(pendingScans.decrementAndGet() <= 0){
				connection.disconnect();
			}
		}
	}
}
