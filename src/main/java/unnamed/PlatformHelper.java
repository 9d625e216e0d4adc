/*
 * Static wrappers that each make a single Android or java.nio call: content queries with a Bundle
 * of query arguments, notification channel creation, relative path building and symbolic link
 * creation. Behavior and exceptions are those of the wrapped API.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileAttribute;

public abstract class PlatformHelper {
	public static void noOp() {
	}
	
	public static Cursor queryContent(ContentResolver resolver, Uri uri, Bundle queryArgs) {
		// A null projection asks for all columns; query can return null, which callers must
		// handle.
		return resolver.query(uri, null, queryArgs, null);
	}
	
	public static Cursor queryImages(ContentResolver resolver, Bundle queryArgs) {
		return resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, queryArgs, null);
	}
	
	public static NotificationChannel createChannel(int importance, String id, String name) {
		return new NotificationChannel(id, name, importance);
	}
	
	public static NotificationChannel createDefaultChannel(String id, String name) {
		return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
	}
	
	public static Path createParentPath(String[] pathSegments) {
		// Builds a relative path that starts with "..", so the segments {"a","b"} give ../a/b.
		return Paths.get("..", pathSegments);
	}
	
	public static Path createPath(String[] pathSegments) {
		return Paths.get("", pathSegments);
	}
	
	public static void createSymlink(Path link, Path target, FileAttribute[] attrs) throws IOException {
		// Fails if the link path already exists; the target is stored as given, so a relative
		// target resolves against the link's directory.
		Files.createSymbolicLink(link, target, attrs);
	}
}
