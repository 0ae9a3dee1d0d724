/*
 * Stand-in for the device's home screen: under Robolectric, the app's host here, it starts the
 * app's launcher activity from the manifest the way the launcher does, with the service stand-in
 * running, creates the preview's surface as the window system would, and tells what is showing.
 * Run: mvn -q test -Dtest=Launcher
 */
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.qihoo360.saoma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        ServiceStub.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                    intent).setup().get();
            SurfaceView surface = activity.findViewById(R.id.surface);
            SurfaceHolder holder = surface.getHolder();
            for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
                // Only surfaceCreated is called here, whereas Android's window system also calls
                // surfaceChanged at least once after it, with the surface's format and size.
                callback.surfaceCreated(holder);
            }
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Started " + activity.getClass().getSimpleName() + " ("
                    + activity.getTitle() + "), preview " + surface.getWidth() + "x"
                    + surface.getHeight() + ", scan frame "
                    + activity.findViewById(R.id.barcode_layout).getLayoutParams().width + " px"
                    + ", service stand-in on " + context.getString(R.string.barcode_service_url));
        } finally {
            ServiceStub.stop();
        }
    }
}
