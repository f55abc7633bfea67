/*
 * Checks that this package's R ids equal those of the com.fendatix.app R classes, then inflates a
 * layout and reads the app name to show the resources resolve.
 */
package com.fendatix.jac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Config uses the plain Application, so the app's own application class is not created for
 * this test.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class ResourceIdsTest {

    @Test
    public void resourcesKeepTheIdsOfTheFirstCommit() {
        assertEquals(com.fendatix.app.R$layout.activity_splash, R.layout.activity_splash);
        assertEquals(com.fendatix.app.R$string.app_name, R.string.app_name);
        assertEquals(com.fendatix.app.R$id.view_title, R.id.view_title);
        View v = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_splash, null);
        assertNotNull(v);
        assertEquals("企业共享用车", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
