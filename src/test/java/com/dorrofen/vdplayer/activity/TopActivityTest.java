/*
 * Covers TopActivity's entry flow: the permission request on launch, the explanation dialog that
 * comes first when a rationale is due, the start and rate buttons, and back leading to the exit
 * screen.
 */
package com.dorrofen.vdplayer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dorrofen.vdplayer.Finger;
import com.dorrofen.vdplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TopActivityTest {
    /**
     * Order matters, because assertArrayEquals compares position by position with the array the
     * activity requests.
     */
    private static final String[] PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MODIFY_AUDIO_SETTINGS};

    private static void assertAsked(TopActivity top) {
        ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        // 123 is the request code the activity uses for this permission set.
        assertEquals(123, request.requestCode);
        assertArrayEquals(PERMS, request.requestedPermissions);
    }

    @Test
    public void asksForPermissions() {
        assertAsked(Robolectric.buildActivity(TopActivity.class).setup().get());
    }

    @Test
    public void explainsFirstThenAsksOnOk() {
        Application app = RuntimeEnvironment.getApplication();
        // A rationale flag on the first permission alone makes the activity show its dialog
        // instead of requesting at once; the request follows only on the positive button.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PERMS[0], true);
        TopActivity top = Robolectric.buildActivity(TopActivity.class).setup().get();
        assertNull(shadowOf(top).getLastRequestedPermission());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Finger.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertAsked(top);
    }

    @Test
    public void startRateAndBack() {
        Application app = RuntimeEnvironment.getApplication();
        TopActivity top = Robolectric.buildActivity(TopActivity.class).setup().get();
        Finger.tap(top.findViewById(R.id.rel_start));
        assertEquals(SecondMainActivity.class.getName(), shadowOf(top).getNextStartedActivity().getComponent().getClassName());

        // No store app: the web page opens.
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + app.getPackageName());
        // Only the web URL resolves, to a made-up browser. With checkActivities on, starting an
        // intent that nothing resolves fails, so the market link cannot open and the activity
        // turns to the store web page.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(app).checkActivities(true);
        Finger.tap(top.findViewById(R.id.rel_rat));
        assertEquals(web, shadowOf(top).getNextStartedActivity().getData());

        // Back opens the exit screen and finishes this one.
        top.onBackPressed();
        assertEquals(SaxThankuActivity.class.getName(), shadowOf(top).getNextStartedActivity().getComponent().getClassName());
        assertTrue(top.isFinishing());
    }
}
