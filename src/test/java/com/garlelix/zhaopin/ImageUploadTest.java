/*
 * Robolectric tests that drive the JavaScript bridge and the chrome client of a page opened in
 * MainActivity. They answer permission prompts and started activities by hand and check what
 * reaches the page. Images come from a fake media provider registered under the "media" authority
 * and from files written by jpeg. uploaded reads back the javascript:fileUpload call the page
 * loaded last. Native graphics mode makes encoding and decoding real, so sizes and EXIF rotation
 * are actually measured.
 */
package com.garlelix.zhaopin;

import static com.garlelix.zhaopin.LocalSite.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.GridView;

import com.garlelix.upload.ImgUpload;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/** Images from the gallery, the camera and a page's file input, handed to the page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUploadTest {
    MainActivity main;
    WebView web;
    JavaScriptinterface bridge;

    @Before
    public void startPage() {
        // images is static and shared by all tests, so it is emptied before the provider is
        // registered for this one.
        Media.images.clear();
        Robolectric.setupContentProvider(Media.class, "media");
        Config.baseurl = LocalSite.CLOSED;
        main = StartTest.open(Config.baseurl + "company/c_shebao_step2.php");
        web = main.fragments.get(0).webview;
        // The bridge is fetched under the name pages use, so each test calls the same object a
        // script would.
        bridge = (JavaScriptinterface) shadowOf(web).getJavascriptInterface("appcommon");
    }

    /**
     * Writes a blank width×height JPEG into the app's files directory and, when given, stamps an
     * EXIF orientation. The pixels are not rotated, so only the tag says which way is up.
     */
    static String jpeg(String name, int width, int height, String orientation) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        if (orientation != null) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
            exif.saveAttributes();
        }
        return file.getPath();
    }

    /** What the page's fileUpload received, each image decoded back to its width and height. */
    int[] uploaded() throws Exception {
        waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:fileUpload("));
        // Strips the javascript:fileUpload(' prefix and the closing ') to leave the single string
        // argument.
        String arg = shadowOf(web).getLastLoadedUrl().replaceAll("^javascript:fileUpload\\('|'\\)$", "");
        // Images are joined by four asterisks; a limit of -1 keeps empty pieces instead of
        // dropping them.
        String[] images = arg.split("\\*\\*\\*\\*", -1);
        int[] sizes = new int[images.length * 2];
        for (int i = 0; i < images.length; i++) {
            // Undoes the encoding in reverse order: each '*' back to '%', then URL-decode, then
            // base64-decode. For example, "ab*2Bc" becomes "ab%2Bc" and then "ab+c".
            byte[] bytes = Base64.decode(URLDecoder.decode(images[i].replace('*', '%'), "UTF-8"), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            sizes[2 * i] = bitmap.getWidth();
            sizes[2 * i + 1] = bitmap.getHeight();
        }
        return sizes;
    }

    /** The device's media provider: lists the images a test offers and scans files as themselves. */
    public static class Media extends ContentProvider {
        static final List<String> images = new ArrayList<>();

        public boolean onCreate() {
            return true;
        }

        /**
         * Every query returns the listed paths in insertion order, one value per row, whatever the
         * URI or sort order. The projection must therefore have a single column, as ImgUpload's
         * does.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : images) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        /**
         * Any method name is answered by returning the argument path as a file Uri under
         * EXTRA_STREAM.
         */
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Checks the last permission request's code and first permission, then removes the next
     * pending start from both queues. That way the reads that follow see only what the permission
     * answer launches.
     */
    void answerPermission(String permission, int code, int grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(code, request.requestCode);
        assertEquals(permission, request.requestedPermissions[0]);
        shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).getNextStartedActivity();
        main.onRequestPermissionsResult(code, request.requestedPermissions, new int[]{grant});
    }

    @Test
    public void galleryImagesReachThePageScaledAndUpright() throws Exception {
        // 2600 is still above 1280 at scale 2 (1300) and fits at scale 4, so this image must
        // arrive as 650×10.
        String wide = jpeg("wide.jpg", 2600, 40, null);
        // Tagged ROTATE_90, this 40×20 image must arrive as 20×40.
        String turned = jpeg("turned.jpg", 40, 20, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        Media.images.add(wide);
        Media.images.add(turned);

        bridge.chooseImg();
        answerPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 100, PackageManager.PERMISSION_GRANTED);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1008, pick.requestCode);

        ImgUpload upload = Robolectric.buildActivity(ImgUpload.class, pick.intent).setup().get();
        GridView grid = upload.findViewById(R.id.id_gridView);
        // Position 0 is wide and position 1 is turned, in the provider's insertion order, because
        // the fake ignores the DATE_MODIFIED sort.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        upload.findViewById(R.id.choose_end).performClick();
        assertArrayEquals(new String[]{wide, turned}, shadowOf(upload).getResultIntent().getStringArrayExtra("files"));

        shadowOf(main).receiveResult(pick.intent, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        // The array holds a width and a height for each image, in selection order.
        assertArrayEquals(new int[]{650, 10, 20, 40}, uploaded());
    }

    @Test
    public void pickerCancelOrRefusalSendsNothing() {
        bridge.chooseImg();
        answerPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 100, PackageManager.PERMISSION_DENIED);
        assertEquals("用户不同意授权", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Built with an empty provider and no selection, confirm still returns RESULT_CANCELED.
        ImgUpload upload = Robolectric.buildActivity(ImgUpload.class).setup().get();
        upload.findViewById(R.id.choose_end).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(upload).getResultCode());
        upload = Robolectric.buildActivity(ImgUpload.class).setup().get();
        upload.findViewById(R.id.choose_cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(upload).getResultCode());
    }

    @Test
    public void photoReachesThePage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        bridge.takePhoto();
        answerPermission(Manifest.permission.CAMERA, 200, PackageManager.PERMISSION_GRANTED);
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(99, capture.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Stands in for the camera: a 30×60 JPEG is moved to the output Uri the capture intent
        // named.
        File photo = new File(jpeg("photo.jpg", 30, 60, null));
        photo.renameTo(new File(output.getPath()));

        // The result carries no data, so the photo can only be found through the output file.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // Both sides are under 1280 and there is no orientation tag, so the size arrives
        // unchanged.
        assertArrayEquals(new int[]{30, 60}, uploaded());
    }

    @Test
    public void fileInputGetsChosenFileCameraFileOrNull() throws Exception {
        // A one-element array lets the lambda record each value, null included, for checking after
        // each result.
        Uri[][] answer = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> answer[0] = value;
        MyWebChromeClient chrome = (MyWebChromeClient) shadowOf(web).getWebChromeClient();

        chrome.onShowFileChooser(web, callback, null);
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent camera = ((Intent[]) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS))[0];
        assertEquals(Uri.fromFile(new File(main.upload.cameraFilePath)), camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        Uri picked = Uri.parse("content://media/external/images/1");
        // First case: a content Uri in the result's data is passed through unchanged.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, answer[0]);

        chrome.onShowFileChooser(web, callback, null);
        chooser = shadowOf(main).getNextStartedActivityForResult();
        // Second case: no data, but a file at cameraFilePath, yields that file's Uri.
        new File(jpeg("shot.jpg", 10, 10, null)).renameTo(new File(main.upload.cameraFilePath));
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{Uri.fromFile(new File(main.upload.cameraFilePath))}, answer[0]);

        chrome.onShowFileChooser(web, callback, null);
        chooser = shadowOf(main).getNextStartedActivityForResult();
        // Third case: a cancel delivers null, which overwrites the previous answer.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertNull(answer[0]);

        Uri[] single = new Uri[]{picked};
        // The older single-Uri entry point is checked the same way. single starts out non-null, so
        // the null afterwards shows the callback ran.
        chrome.openFileChooser(value -> single[0] = value, "image/*", "");
        chooser = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertNull(single[0]);
    }
}
